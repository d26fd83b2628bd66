package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 名称 请求此配件的适用汽车颗粒
 * 类型 Get
 * URL /1.0/car/good/fits?id={{自定id}}&item_no={{车品no}}&tokenId={{用户token}}&brand=all&series=all&lang=zh-CN
 */
public class Request_good_fix_car extends BaseRequest_TokenId_Talvonia {

    /**
     * id : 00010023919019
     * itemNo : 00010023919019
     * tokenId : {{用户token}}
     */

    public String id;
    public String itemNo;
}
