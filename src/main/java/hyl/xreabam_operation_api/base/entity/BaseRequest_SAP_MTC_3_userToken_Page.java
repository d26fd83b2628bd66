/*
 * Adds PageIndex, which starts at 0, and PageSize, which defaults to 20.
 */
package hyl.xreabam_operation_api.base.entity;

public class BaseRequest_SAP_MTC_3_userToken_Page extends BaseRequest_SAP_MTC_3_userToken {

    public int PageIndex;
    public int PageSize = 20;

}
