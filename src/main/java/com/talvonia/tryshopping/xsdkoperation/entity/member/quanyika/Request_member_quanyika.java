/*
 * Paged request naming a memberId, an isShopCart string, a sort field and an integer goods type.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_member_quanyika extends BaseRequest_Page_Talvonia {
    public String memberId;
    public String isShopCart;// 是否需要加购物车权益卡
    public String orderField;
    public int type;// 商品类型：30优惠券 40消费卡

}
