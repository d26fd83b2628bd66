/*
 * One line of a pick order's detail. It holds the item, its total and already-picked counts, and
 * the per-spec breakdown in specs.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import java.io.Serializable;
import java.util.List;

public class PickerListsItemDetails_orderItems implements Serializable {

    public String orderLineId;
    public String itemId;
    public String itemName;
    public int specType;//0和1
    public int quantity;//总的拣货数量
    public int pickQty;//已经拣货数量
    public List<PickerListsItemDetails_orderItems_specs> specs;
}
