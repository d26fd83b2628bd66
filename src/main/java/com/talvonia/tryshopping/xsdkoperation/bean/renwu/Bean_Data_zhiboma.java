package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

/**
 * Live-code record; portType names the platform, as tiktok does in the sample.
 */
public class Bean_Data_zhiboma {
    /**
     * id : 4
     * personStatusName : 进入前调查
     * modifyDate : 2019-03-25 16:02:20
     * portType : tiktok
     * remark : 11
     * statusName : 启用
     * createId : 4a4cf0dbc868444a8f74f30640b9eb43
     * roomCode : 7808
     * status : 1
     * taskCode : 11
     * createDate : 2019-03-25 16:02:20
     * taskName : 进入前调查
     * groupId :
     * modifyId : 4a4cf0dbc868444a8f74f30640b9eb43
     */

    public String id;
    public String personStatusName;
    public String createName;
    public String modifyName;
    public String modifyDate;
    public String portType;
    public String remark;
    public String statusName;
    public String createId;
    public String url;
    public String roomCode;
    public int status;
    public String taskCode;
    public String createDate;
    public String taskName;
    public String groupId;
    public String modifyId;
}
