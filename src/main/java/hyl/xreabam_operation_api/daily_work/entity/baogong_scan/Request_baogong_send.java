/*
 * Request carrying one submitted record: CJ, GX and BZ name/code pairs, OkQty and NoQty counts,
 * Age, BaseBat, Remark, DocDate, Order and CeateUser, plus base token fields.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_baogong_send extends BaseRequest_TokenId_Talvonia {

    public String Age;
    public String CJName;
    public String CJCode;
    public String GXName;
    public String GXCode;
    public int OkQty;
    public int NoQty;
    public String BZName;
    public String BZCode;
    public String BaseBat;
    public String Remark;
    public String DocDate;

    public String Order;
    public String CeateUser;

}
