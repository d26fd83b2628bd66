/*
 * Describes one fixed-price set plan with an int that sets how the price may be modified, and a
 * list of Bean_PackageBoms_zhuhe_chuxiao groups.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_Data_zhuhe_chuxiao {
    /**套装固定优惠的金额，只有套装固定方案为优惠状态此字段才有意义*/
    public double discouAmount;
    /**解决数据纬度丢失问题*/
    public String itemKey;
    /**套装固定优惠方案*/
    public String planId;
    /**
     * An int status with no comment; it is 0 if absent.
     */
    public int planStatus;
    public String planTitle;
    /** 套装固定的价格*/
    public double suitPrice;
    /** 0：不可修改，固定价格；1：可修改，可修改加多少（原型图中为-表示减价）；2：可修改，可设置最终打的折扣*/
    public int isCanModifySuitPrice;
    /** 固定价格套餐list*/
    public List<Bean_PackageBoms_zhuhe_chuxiao> packageBoms;
}
