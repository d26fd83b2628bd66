package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 商品图片更新--业务通信
 */
@ApiCode("Product/UpdateItemImg")
public class ProductSingleDetailUpLoadImageRequest extends BaseRequest {

    private String ItemCode;//	ItemCode	Y				商品编号


    // the second parameter is not sent
    public ProductSingleDetailUpLoadImageRequest(String itemCode,String temp) {
        ItemCode = itemCode;
    }

}
