package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"expectedDate": "2021-03-11",
//                    "needPay": 0
public class Bean_CartCompanyInfo_dinghuo implements Serializable {

    /**
     * 公司名字
     */
    public String companyName;

    /**
     * 预计送达时间
     */
    public String expectedDate;

    /**
     * 订单结算方式 0不需要立即付款 1需要立即支付
     */
    public int needPay;

}
