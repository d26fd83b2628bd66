package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

/**
 * boolCurrent marks the plan that is currently applied.
 */
public class Bean_Data_list_shoppingcartItemPromotionPlan {

    /**
     * boolCurrent : true
     * planId : 1968647a10674731a7e4645aa0cb4d73
     * planTypeName : 卖赠方案
     * planName : 测试一下
     * spType : 1
     * planTitle : 花B
     * spTypeName : 涨价方案
     * projectId : null
     * planType : 01
     */

    public boolean boolCurrent;
    public String planId;
    public String planTypeName;
    public String planName;
    public String spType;
    public String planTitle;
    public String spTypeName;
    public String projectId;
    public String planType;

}
