/*
 * Shares a link with a summary through the Tencent QQ SDK, either to a QQ chat or to Qzone. Both
 * public entry points pass a target tag to sendUrl. sendUrl creates a Tencent instance from the
 * app key resource, builds the matching Bundle with the app name as its title, and hands it to the
 * SDK with a listener whose callbacks do nothing.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShare {

    /**
     * QQ分享
     *
     * @param activity
     * @param url
     * @param content
     */
    public static void sendUrlToQQ(Activity activity, String url,
                                   String content) {
        sendUrl(activity, "QQ", url, content);
    }

    /**
     * QQ空间分享
     *
     * @param activity
     * @param url
     * @param content
     */
    public static void sendUrlToQzone(Activity activity, String url,
                                      String content) {
        sendUrl(activity, "qzone", url, content);
    }

    public static void sendUrl(Activity activity, String at, String url,
                                String content) {
        Tencent mTencent = Tencent.createInstance(activity.getString(R.string.QQ_APPKEY), activity);
        IUiListener listener = new BaseUIListener(); // 信息监听初始化
        // Only the exact tags "QQ" and "qzone" share anything; any other string falls through the
        // switch without acting.
        switch (at) {
            case "QQ":
                mTencent.shareToQQ(activity, createQQBundle(activity.getString(R.string.app_name), url, content), listener);
                break;
            case "qzone":
                mTencent.shareToQzone(activity, createQzoneBundle(activity.getString(R.string.app_name), url, content), listener);
                break;
        }
    }

    /**
     * QQ 图文分享
     *
     * @param title   分享标题
     * @param url     分享链接
     * @param content 分享内容
     * @return
     */
    private static Bundle createQQBundle(String title, String url, String content) {
        // The keys are the ones the QQ SDK reads for a link share: title, summary and targetUrl.
        Bundle params = new Bundle();
        params.putString("title", title);// 标题
        params.putString("summary", content);// 描述
        params.putString("targetUrl", url);// 网页连接
        return params;
    }

    /**
     * QQ空间 图文分享
     *
     * @param title   分享标题
     * @param url     分享链接
     * @param content 分享内容
     * @return
     */
    private static Bundle createQzoneBundle(String title, String url, String content) {
        Bundle params = new Bundle();
        // Qzone gets the image-and-text type and an imageUrl list. The list here is always empty,
        // so only the title, summary and link are sent.
        params.putInt("req_type", 1);// 标识该消息的类型为图文混合。必填。
        params.putString("title", title);// 标题
        params.putString("summary", content);// 描述
        params.putString("targetUrl", url);// 网页连接
        ArrayList<String> images = new ArrayList<>();
        params.putStringArrayList("imageUrl", images);// 图片地址列表
        return params;
    }

    /**
     * Every callback is empty, so share success, error and cancel are never reported back to the
     * caller.
     */
    static class BaseUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {

        }
    }
}
