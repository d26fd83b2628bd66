/*
 * Exposes the preview bean to page script as one JSON string. The bean is serialized on every
 * call, so the page sees its current values.
 */
package com.talvonia.tryshopping.ui.custom_content;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

public class JavaScript_CustomContentPreview_webview_SetData {

    Bean_CustomContentPreview item;

    public JavaScript_CustomContentPreview_webview_SetData(Bean_CustomContentPreview item) {
        this.item = item;
    }

    //H5 页面提供获取数据的接口
    @JavascriptInterface
    public String getData() {
        return new Gson().toJson(item);
    }
}
