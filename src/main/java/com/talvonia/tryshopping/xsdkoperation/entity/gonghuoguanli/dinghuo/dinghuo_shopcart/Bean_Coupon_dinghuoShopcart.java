/*
 * Empty class with no fields; it only serves as the type of the plan's coupon field.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

public class Bean_Coupon_dinghuoShopcart {
}
