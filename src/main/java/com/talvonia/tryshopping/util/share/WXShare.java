/*
 * Shares a web page link to WeChat, to the timeline or to one chat, through the Tencent open SDK.
 * Both public wrappers only choose the scene constant and hand off to sendUrl. sendUrl registers
 * an API handle, checks that WeChat is installed, then builds the message and request and sends
 * it. Failures show up only as centred toasts, and nothing is returned to the caller.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXShare {

    /**
     * Url分享到朋友圈
     * @param activity
     * @param url 网页链接
     * @param title
     * @param description
     * @param thumbBmp 缩略图
     */
    public static void sendUrlToCircle(Activity activity,String url, String title, String description, Bitmap thumbBmp) {
        // Uses the timeline scene; the chat variant below differs only in this constant.
        sendUrl(activity, SendMessageToWX.Req.WXSceneTimeline, url, title, description, thumbBmp);
    }

    /**
     * Url分享到朋友
     * @param activity
     * @param url 网页链接
     * @param title
     * @param description
     * @param thumbBmp 缩略图
     */
    public static void sendUrlToChat(Activity activity,String url, String title, String description, Bitmap thumbBmp) {
        sendUrl(activity, SendMessageToWX.Req.WXSceneSession, url, title, description, thumbBmp);
    }

    public static void sendUrl(Activity activity,int scene,String url, String title, String description, Bitmap thumbBmp){
        // A new handle is created and registered on every call from the WX_APPKEY string resource,
        // and the final true asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.WX_APPKEY),true);
        //然后注册app到微信
        api.registerApp(activity.getString(R.string.WX_APPKEY));
        //判断设备是否安装了微信
        boolean wxAppInstalled = api.isWXAppInstalled();
        // When WeChat is missing, the method stops here with a toast, before any message or
        // thumbnail is built.
        if (!wxAppInstalled){
            App.api.toastxAlignCenter("设备未安装微信");
            return;
        }

        BaseReq req = createReq(getWxMediaMessage(activity,url,title,description,thumbBmp), scene);
        // A false result only means the request could not be handed to WeChat; whether the user
        // finished sharing is not known here.
        boolean sendReq = api.sendReq(req);
        if (!sendReq){
            App.api.toastxAlignCenter("分享失败");
        }
    }

    private static WXMediaMessage getWxMediaMessage(Activity activity, String url, String title, String description, Bitmap thumbBmp) {

        // Company and staff ids read from preferences are appended as extra query parameters, so
        // page?id=5 becomes page?id=5&companyId=C&staffId=S.
        WXWebpageObject webpage = new WXWebpageObject(url+"&companyId="+PreferenceUtil.getString("CompanyId")+"&staffId="+PreferenceUtil.getString("fid"));
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // A null thumbnail is replaced by the launcher icon decoded from resources.
        if (thumbBmp == null) {
            thumbBmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher); // 默认图片
        }
        msg.setThumbImage(thumbBmp);

        // A space is appended to both fields, so an empty title is sent as a single space.
        msg.title = title+" ";
        msg.description = description+" ";

        return msg;
    }

    private static BaseReq createReq(WXMediaMessage msg, int scene){
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene; // 1 代表发送到朋友圈，0 代表发送给朋友
        return req;
    }
}
