/*
 * Changes the quantity of one spec within a BOM of a cart entry. The existing comments mark the
 * first four fields as required and barcodes as the alternative to them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_ZhuHeTaoZhuangSelect_changeCount extends BaseRequest_TokenId_Talvonia {

    //必传
    public String shopCartId;
    public String bomId;
    public String specId;
    /**
     * This is a String, so the caller must format the number, as "2".
     */
    public String quantity;


    //二选一
    public List<String> barcodes;
}
