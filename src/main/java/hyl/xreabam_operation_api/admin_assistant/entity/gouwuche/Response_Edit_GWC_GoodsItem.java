/*
 * Carries the totals returned together with one edited line in shopCart. It has no logic, so any
 * field that nothing sets keeps its Java default: 0 for numbers, null for shopCart. It has the
 * same fields as Response_UpdatePlan and Response_change_GWC_GoodsItem.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_Edit_GWC_GoodsItem extends BaseResponse_Talvonia implements Serializable {

    /**
     * totalMoney : 2527.1
     * totalPromotionMoney : 0
     * totalRealMoney : 2527.1
     * totalQty : 9
     * ySelQty : 0
     * ySelPromotionMoney : 0
     * ySelRealMoney : 0
     * ySelMoney : 0
     * cItemTotalQty : 0
     * cItemQty : 1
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
     * The two cItem counts are int, while every money field is double.
     */
    public int cItemTotalQty;
    public int cItemQty;
}
