/*
 * Adds PageIndex and PageCount to the empty SAP_MTC_2 response base.
 */
package hyl.xreabam_operation_api.base.entity;

public class BaseResponse_SAP_MTC_2_Page extends BaseResponse_SAP_MTC_2 {

    public int PageIndex;
    public int PageCount;

}
