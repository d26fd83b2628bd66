/*
 * Request carrying one record as strings: Type, Temp, Humi, Light, Carbon, Remark, BaseBat,
 * DocDate and CeateUser, plus base token fields.
 */
package hyl.xreabam_operation_api.daily_work.entity.jiance;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jiance_send extends BaseRequest_TokenId_Talvonia {

    public String Type;
    public String Temp;
    public String Humi;
    public String Light;
    public String Carbon;
    public String Remark;
    public String BaseBat;
    public String DocDate;

    public String CeateUser;

}
