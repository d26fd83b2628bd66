/*
 * Two int flags saying whether the return form must ask for a return way and a refund way.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

//退货 是否要求填写退货方式、退款方式
public class Bean_tuihuoRequire {


    public int isRequireReturnWay;
    public int isRequireRefundWay;
}
