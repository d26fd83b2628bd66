package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 名称 请求品牌列表
 * 类型 Get
 * URL /1.0/car/brand/list?lang=xx&id=brand&token={{token}}
 */
public class Request_carList extends BaseRequest_TokenId_Talvonia {
}
