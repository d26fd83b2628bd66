/*
 * Add-gift response holding cart totals and the cart line after the change.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_AddGift extends BaseResponse_Talvonia implements Serializable {

    /**
     * cItemQty : 20
     * cItemTotalQty : 60
     * totalQty : 0
     * ySelQty : 20
     * totalMoney : 40000
     * totalPromotionMoney : 0
     * totalRealMoney : 40000
     * ySelMoney : 40000
     * ySelPromotionMoney : 0
     * ySelRealMoney : 40000
     */

    public int cItemQty;
    public int cItemTotalQty;
    public int totalQty;
    /**
     * In the sample, ySelQty is 20 while totalQty is 0, and both the total and ySel money fields
     * show 40000.
     */
    public int ySelQty;
    public double totalMoney;
    public double totalPromotionMoney;
    public double totalRealMoney;
    public double ySelMoney;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    /**
     * Nests the full cart line, including its items and plans lists.
     */
    public Bean_GWC_ListItem_shopCart shopCart;
}
