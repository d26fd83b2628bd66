/*
 * Returns the totals with the affected line in shopCart. Unlike its sibling responses, it declares
 * no Serializable and has no totalRealMoney, ySelRealMoney or cItemTotalQty.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

//请求添加商品到购物车
public class Response_add_good_to_gwc extends BaseResponse_Talvonia {
    /**
     * totalMoney : 13106.3
     * totalPromotionMoney : 0
     * totalQty : 31
     * ySelQty : 13
     * ySelPromotionMoney : 0
     * ySelMoney : 6856.3
     * cItemQty : 9
     */

    public Bean_GWC_ListItem_shopCart shopCart;
    public double totalMoney;
    public double totalPromotionMoney;
    public int totalQty;
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelMoney;
    public int cItemQty;


}
