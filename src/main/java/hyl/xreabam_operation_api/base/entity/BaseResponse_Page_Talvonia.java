/*
 * Paged response that adds total count, page index, page count and page size fields.
 */
package hyl.xreabam_operation_api.base.entity;

public class BaseResponse_Page_Talvonia extends BaseResponse_Talvonia {

    public int TotalCount;
    public int PageIndex;
    public int PageCount;
    public int PageSize;



}
