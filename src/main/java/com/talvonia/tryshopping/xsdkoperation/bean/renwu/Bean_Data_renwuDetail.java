package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

/**
 * Detail of one task. Dates are kept as formatted strings, not parsed types.
 */
public class Bean_Data_renwuDetail {

    /**
     * personStatusName : 进入前调查
     * createName : system
     * modifyName : system
     * id : 655dd14a930b48ec8ba72b3c7a1ff486
     * modifyDate : 2018-10-19 15:11:55
     * liveCodePersonId : 66916b3366dd4ebbb8b85fc87c2ab22a
     * completeRemark :
     * effectiveDuration : 60
     * taskName : 111
     * remark : 111
     * endTime : 2018-10-24 14:05:00
     * status : 1
     * statusName : 进行中
     * groupId :
     * taskCode : cs
     * createDate : 2018-10-19 14:48:13
     * personStatusCode : intro
     * startTime : 2018-10-24 14:06:00
     * createId :
     * modifyId :
     */

    public String personStatusName;
    public String createName;
    public String modifyName;
    public String id;
    public String modifyDate;
    public String liveCodePersonId;
    public String completeRemark;
    /**
     * Read as long; the sample gives 60, and its unit is not stated.
     */
    public long effectiveDuration;
    public String taskName;
    public String remark;
    public String endTime;
    /**
     * Numeric status; statusName carries the matching label, for example 1 with 进行中.
     */
    public int status;
    public String statusName;
    public String groupId;
    public String taskCode;
    public String createDate;
    public String personStatusCode;
    public String startTime;
    public String createId;
    public String modifyId;
    /**
     * Not in the sample; added alongside the documented fields.
     */
    public String url;

}
