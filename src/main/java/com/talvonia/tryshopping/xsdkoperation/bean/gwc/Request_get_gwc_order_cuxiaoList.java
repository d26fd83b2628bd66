package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 线下单整单赠送的方案列表接口: 获取整单赠送的商品处理结果并创建购物车对象orderGiftListNew */
public class Request_get_gwc_order_cuxiaoList extends BaseRequest_TokenId_Talvonia {

}
