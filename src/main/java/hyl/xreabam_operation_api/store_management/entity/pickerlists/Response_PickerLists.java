/*
 * One page of pick-list rows in DataLine, with the total count, page index, page size and page
 * count.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_PickerLists extends BaseResponse_Talvonia {

    public int TotalCount;
    public int PageIndex;
    public int PageSize;
    public int PageCount;
    public List<PickerListsItem> DataLine;
}
