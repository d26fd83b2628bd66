/*
 * Add request for one item, given by itemId, specId and an int quantity, plus memberId and an
 * isSuit string flag.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_add_good_to_gwc extends BaseRequest_TokenId_Talvonia {

    /**
     * memberId : ZnJOPAka
     * itemId : string
     * specId : string
     * quantity : 1
     * isSuit : 0
     * itemList : [{"itemId":"string","specId":"string","quantity":1}]
     */

    public String memberId;
    public String itemId;
    public String specId;
    public int quantity;
    public String isSuit;
    /**
     * Further item, spec and quantity entries go here as Bean_AddGoodToGWC_ListItem objects.
     */
    public List<Bean_AddGoodToGWC_ListItem> itemList;
}
