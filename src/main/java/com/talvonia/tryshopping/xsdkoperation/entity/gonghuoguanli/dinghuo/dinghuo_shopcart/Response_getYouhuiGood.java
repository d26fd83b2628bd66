/*
 * Serializable response extending the shared base response with an error code string and two
 * quantity fields held as doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getYouhuiGood extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;  //1没有这个商品 2没有对应的优惠
    public double  getQty; //商品的赠送数量
    public double giveQty; //对应赠品的赠送数量
}
