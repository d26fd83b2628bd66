/*
 * One itemList entry of Request_add_good_to_gwc: an item id, its spec id and an int quantity.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

public class Bean_AddGoodToGWC_ListItem implements Serializable {

    /**
     * itemId : string
     * specId : string
     * quantity : 0
     */

    public String itemId;
    public String specId;
    public int quantity;
}
