package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 设置返点 红包
 leisureOrder/updateOrderGiftHongbao        POST
 支持版本：v1
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	参数名	可空  备注
 帐户信息	    tokenId      否  用户凭据
 非接口参数(类似docCode)	                   redoubledId       是  倍率编码
 非接口参数                                     redoubledMoney    否   倍率金额
 购物车信息	    rebatesRewardId    是  返点编码
 非接口参数(类似type)	                           type              否   区分业务类型(shopcart / bill)
 ▼请求参数：
 {"docCode":"","redoubledId":"6118244586","rebatesRewardId":null,"redoubledMoney":0}
 */
public class Request_updateOrderGiftHBFDForXDSY extends BaseRequest_TokenId_Talvonia {
    /**
     * May be empty. The sample sends a numeric string.
     */
    public String redoubledId;
    /**
     * A primitive, so it always goes out as a number, 0 when not set.
     */
    public double redoubledMoney;
    /**
     * May be null, as in the request sample.
     */
    public String rebatesRewardId;
    /**
     * Tells the business type apart: shopcart or bill.
     */
    public String type;
}
