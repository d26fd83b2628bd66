/*
 * Per-spec quantities within one order line: the total to pick, the amount already picked, and the
 * owning order item id.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import java.io.Serializable;

public class PickerListsItemDetails_orderItems_specs implements Serializable {

    public String specId;
    public String specName;
    public int quantity;
    public int pickQty;
    public String orderItemId;
}
