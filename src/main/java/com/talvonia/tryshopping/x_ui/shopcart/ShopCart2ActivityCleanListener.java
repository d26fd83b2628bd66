/*
 * Response callback for clearing the shopping cart that reports back to its ShopCart2Activity. On
 * success it calls the activity's gwclist(); on failure it hides the activity's loading indicator
 * and toasts the server message.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_clean_gwc;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

// 清除购物车
class ShopCart2ActivityCleanListener implements XResponseListener2<Response_clean_gwc> {
    final ShopCart2Activity activity;

    ShopCart2ActivityCleanListener(ShopCart2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Response_clean_gwc ret, Map<String, String> header) {
        activity.gwclist();
    }

    @Override
    public void failed(String statuCode, String statuMessage) {
        activity.hideLoad();
        activity.toast(statuMessage);
    }
}
