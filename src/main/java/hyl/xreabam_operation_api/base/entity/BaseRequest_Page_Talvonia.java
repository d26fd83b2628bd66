/*
 * Adds two pairs of paging fields, each with defaults, to the tokenId request.
 */
package hyl.xreabam_operation_api.base.entity;

public class BaseRequest_Page_Talvonia extends BaseRequest_TokenId_Talvonia {

    public int pageSize = 20;
    public int pageIndex = 1;

    public int page = 0;
    public int size = 20;

}
