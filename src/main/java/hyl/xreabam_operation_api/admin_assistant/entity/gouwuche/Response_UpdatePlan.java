/*
 * Holds the totals returned with one affected line in shopCart. It has no logic, and each field
 * keeps its Java default when nothing sets it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_UpdatePlan extends BaseResponse_Talvonia implements Serializable {

    /**
     * totalMoney : 1414
     * totalPromotionMoney : 0
     * totalRealMoney : 1414
     * totalQty : 2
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
     * cItemTotalQty and cItemQty are separate int counts. The sample shows 0 and 1, so neither is
     * bounded by the other here.
     */
    public int cItemTotalQty;
    public int cItemQty;

}
