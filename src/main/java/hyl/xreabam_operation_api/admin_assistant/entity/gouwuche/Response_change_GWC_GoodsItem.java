/*
 * Holds the totals returned with one changed line in shopCart, using the same fields as
 * Response_Edit_GWC_GoodsItem.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_change_GWC_GoodsItem extends BaseResponse_Talvonia implements Serializable {

    /**
     * totalMoney : 13106.3
     * totalPromotionMoney : 0
     * totalRealMoney : 13106.3
     * totalQty : 31
     * ySelQty : 9
     * ySelPromotionMoney : 0
     * ySelRealMoney : 4856.3
     * ySelMoney : 4856.3
     * cItemTotalQty : 10
     * cItemQty : 12
     */

    public Bean_GWC_ListItem_shopCart shopCart;
    public double totalMoney;
    public double totalPromotionMoney;
    public double totalRealMoney;
    public int totalQty;
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    public double ySelMoney;
    /**
     * In the sample, cItemQty is 12 while cItemTotalQty is 10. The type sets no ordering between
     * the two counts.
     */
    public int cItemTotalQty;
    public int cItemQty;


}
