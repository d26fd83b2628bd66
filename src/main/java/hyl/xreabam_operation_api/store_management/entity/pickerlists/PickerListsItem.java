/*
 * One row of the pick-list page, with order identity, type, task date, warehouse, status, total
 * quantity and quantity still waiting to be picked.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

public class PickerListsItem {

    public String orderNo;
    public String orderId;
    public String typeName;
    public String typeCode;
    public String taskDate;
    public String whsId;
    public String whsName;
    public String status;
    public String statusName;
    public int totalQuantity;
    public int waitPickQty;
}
