/*
 * Edit request for a cart line. itemId and specId pick the goods, isSuit and isSelect are string
 * flags such as "1" or "0", and the request also carries a remark and an addressId.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Edit_GWC_GoodsItem extends BaseRequest_TokenId_Talvonia {

    /**
     * isSuit : 1
     * itemId : 1
     * specId : 1
     * isSelect : 0
     * quantity : 20
     * remark : 123
     * addressId : string
     */

    public String isSuit;
    public String itemId;
    public String specId;
    public String isSelect;
    /**
     * quantity is a long here, while the other cart requests use an int.
     */
    public long quantity;
    public String remark;
    public String addressId;
}
