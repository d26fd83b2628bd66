package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

//{
//        "ErrorCode": "99",
//        "Success": false,
//        "Message": "登陆失败",
//        "TotalCount": 0,
//        "CostTime": 15,
//        "TotalMap": {},
//        "Data": {},
//        "Messages": [
//        "登陆失败"
//        ]
//        }

public class Response_getShoppingcartDetailForDinghuo extends BaseResponse_Talvonia implements Serializable {

    /**
     * The cart detail payload; it stays null when Data is empty or absent, as in the failed-login
     * sample where Success is false.
     */
    public Bean_Data_shoppingcartDetail data;
}
