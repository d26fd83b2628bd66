/*
 * Wraps the list of coupons returned in the coupon response.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan;

import java.util.List;

public class Bean_Data {


    public List<Bean_Coupons> coupons;
}
