/*
 * Describes one fixed-price set plan: its price, discount amount and plan identifiers, plus the
 * list of Bean_DataLine_SearchGood2 items it covers.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_Data_gudingTaocanList {
    /**套装固定优惠的金额，只有套装固定方案为优惠状态此字段才有意义*/
    public double discouAmount;
    /**解决数据纬度丢失问题*/
    public String itemKey;
    /**套装固定优惠方案*/
    public String planId;
    public String planTitle;
    /**
     * A plain int that defaults to 0 when the field is absent.
     */
    public int planStatus;
    /** 套装固定的价格*/
    public double suitPrice;
    /**
     * 方案中商品list
     */
    public List<Bean_DataLine_SearchGood2> itemProducts;
}
