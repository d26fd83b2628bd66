/*
 * Response with cart totals for money, real money, quantity and promotion money, plus the single
 * updated line in shopCart and that line's quantity in cItemQty.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_updateCuXiaoDinghuoShopcart  extends BaseResponse_Talvonia implements Serializable {
    public String  ErrorCode;
    public double ySelMoney;
    public double ySelRealMoney;
    public double ySelQty;
    public Bean_DataLine_dinghuoShopCart shopCart;//更新过的单个商品条
    public double cItemQty; //更新过的单个商品条的数量
    public double ySelPromotionMoney;

}
