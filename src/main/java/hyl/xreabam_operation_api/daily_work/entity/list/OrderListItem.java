/*
 * One row of Response_OrderList.oDocList, with every field, DocEntry included, held as a string.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

public class OrderListItem {

    public String DocEntry;
    public String Batch;
    public String TypeCode;
    public String TypeName;
    public String DocName;
    public String DocStatus;
    public String TaxDate;
}
