/*
 * Detail response for one document with CJ, GX and BZ names, ThisSum, OkQty, NoQty and LastSum
 * counts, item name and code, BaseBat, CeateUser, Remark and Order; it is Serializable.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_baogong_detail extends BaseResponse_Talvonia implements Serializable {
    public String DocName;
    public String DocStatus;
    public String CJName;
    public String GXName;
    public String BZName;
    public int ThisSum;
    public int OkQty;
    public int NoQty;
    public int LastSum;
    public String ItemName;
    public String ItemCode;
    public String BaseBat;
    public String CeateUser;

    public String Remark;
    public String Order;

}
