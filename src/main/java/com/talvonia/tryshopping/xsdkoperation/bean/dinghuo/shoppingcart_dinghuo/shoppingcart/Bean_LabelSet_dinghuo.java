package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"labelName": "简装款式1",
//                "labelId": "85zi4haxno6jxymccfeznm7vjsfx6rj5"
public class Bean_LabelSet_dinghuo implements Serializable {

    /**
     * 标签ID
     */
    public String labelId;

    /**
     * 标签名称
     */
    public String labelName;

}
