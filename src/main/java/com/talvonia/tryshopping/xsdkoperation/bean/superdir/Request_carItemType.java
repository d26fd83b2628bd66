/*
 * Request for the third-level car item list; extends the token request base and adds only id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 名称 请求车品列表(3级)
 * 类型 Get
 * URL /1.0/car/cat/itemtype?id=car&parentId={{车品id}}&lang=zh-CN&token={{用户token}}
 */
public class Request_carItemType extends BaseRequest_TokenId_Talvonia {
    public String id;
}
