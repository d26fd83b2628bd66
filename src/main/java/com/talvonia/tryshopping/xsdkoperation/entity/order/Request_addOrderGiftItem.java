/*
 * Token request whose quantity is an int, so fractional amounts cannot be held, while
 * Response_addOrderGiftItem reports quantity as a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_addOrderGiftItem extends BaseRequest_TokenId_Talvonia {

    public int quantity;
    public String specId;
    public String planId;
    public List<String> barcodes;

}
