package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 名称 车型搜索接口
 * 类型 Get
 * URL /1.0/car/search?q={{关键字}}&vin={{VIN码}}&token={{用户token}}&lang=zh-cn
 */
public class Request_search_car extends BaseRequest_TokenId_Talvonia {

    /**
     * q : AS
     * tokenId : {{用户token}}
     */

    public String q;

}
