/*
 * Serializable detail response for one document: DocName, DocStatus and Type, the Temp, Humi,
 * Light and Carbon values as strings, Remark, BaseBat and CeateUser.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_jiance_detail extends BaseResponse_Talvonia implements Serializable {

    public String DocName;
    public String DocStatus;
    public String Type;

    public String Temp;
    public String Humi;
    public String Light;
    public String Carbon;
    public String Remark;

    public String BaseBat;
    public String CeateUser;
}
