/*
 * Token-based request that names a memberId, a staffId and an oId. It also carries giveItem, a
 * list of Bean_ChongZhiGift2 entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Wg888代表充值成功,Wg100代表账户异常,
 Wg360代表余额不足,Wg000代表订单金额异常,
 Wg061代表接口URL地址错误,Wg062代表接口传入参数错误
 */

public class Request_quanyiCZ extends BaseRequest_TokenId_Talvonia {
    public String memberId;

    public String staffId;
    public String oId;
    public List<Bean_ChongZhiGift2> giveItem;//智能推荐赠送的商品
}
