package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//  "createTime": "2021-05-10 18:05:35",
//          "isOpenInvoice": 1,
//          "invoiceName": "默认普票",
//          "updateTime": "2021-05-10 18:05:35",
//          "updateUserId": "HO9UYNDBX6XR9XU0XTNILJS984PMOC2G",
//          "invoiceId": "902W64J4HCSFK0Z8BLW8OI2XR4B82MVM",
public class Bean_cartInvoiceHeader_dinghuo implements Serializable {

    /**
     * 是否开发票 0不开 1开
     */
    public int isOpenInvoice;

    /**
     * 发票名字
     */
    public String invoiceName;

    /**
     * 发票ID
     */
    public String invoiceId;

}
