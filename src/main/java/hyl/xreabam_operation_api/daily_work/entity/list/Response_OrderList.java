/*
 * Paged response with PageIndex, PageSize, TotalCount and PageCount counters and the rows in
 * oDocList.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_OrderList extends BaseResponse_Talvonia {

    public int PageIndex;
    public int PageSize;
    public int TotalCount;
    public int PageCount;
    public List<OrderListItem> oDocList;
}
