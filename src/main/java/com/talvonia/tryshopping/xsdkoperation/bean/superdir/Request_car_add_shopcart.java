package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 名称 车品加入购物车
 * 类型 Post
 * URL /1.0/car/deal/cartAdd
 */
public class Request_car_add_shopcart extends BaseRequest_TokenId_Talvonia {

    /**
     * itemNo : 00009061510039
     * images : ["/asdas/asd/qwe.jpg"]
     * quantity : 10
     * tokenId : guid
     */

    public String itemNo;
    public double quantity;
    public List<String> images;
}
