/*
 * Paged list request giving PageIndex and PageSize with BegDate, EndDate, Batch, Type, DocType and
 * DocEntry strings.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_OrderList extends BaseRequest_TokenId_Talvonia {

    public int PageIndex;
    public int PageSize;
    public String BegDate;
    public String EndDate;
    public String Batch;
    public String Type;
    public String DocType;
    public String DocEntry;
}
