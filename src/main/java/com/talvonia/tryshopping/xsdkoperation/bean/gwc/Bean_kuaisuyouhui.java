package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.io.Serializable;

/** 快速优惠 值对象 */
public class Bean_kuaisuyouhui implements Serializable {

    public String id;
    public String companyId;//      企业系统编码
    public String customDiscountWayId;//      [string] 自定义折扣方式编码
    public String fastWayDiscountCode;//      [string] 快速方式折扣方式编码
    public String discountRemark;//      [string] 备注
    /**
     * Decides how discountValue is read: 1 a discount rate, 2 an amount subtracted, 3 a fixed
     * package price.
     */
    public int fastWayDiscountType;//   [int] 折扣方式 1 折扣 2减 3 套餐价
    public String fastWayDiscountTypeName;//  [string] 折扣方式名称
    public double discountValue;// [double] 折扣值
    public String sort;// 折扣方式排序值
    /**
     * Marks the discount the user has chosen in the list.
     */
    public boolean isUserSelect;//   [boolean]是否选中
}
