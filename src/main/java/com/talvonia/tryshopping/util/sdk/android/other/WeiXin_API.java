/*
 * Holds one app-wide WeChat OpenSDK handle. On creation it reads the app id from a string
 * resource, creates the IWXAPI and registers the app. shareWebToWeixin builds a webpage message
 * with a title, description and thumbnail bytes, then sends it to a chosen scene.
 */
package com.talvonia.tryshopping.util.sdk.android.other;

import android.content.Context;

import com.talvonia.tryshopping.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXin_API {
    private String AppID;
    private IWXAPI api;
    private static WeiXin_API weixin_api;

    private WeiXin_API(Context context) {
        AppID = context.getString(R.string.WX_APPKEY);

        api = WXAPIFactory.createWXAPI(context, AppID, true);
        api.registerApp(AppID);
    }

    /**
     * Only the context from the first call is used; later calls ignore their argument and return
     * the existing instance.
     */
    public synchronized static WeiXin_API getInstance(Context context) {
        if (weixin_api == null) {
            weixin_api = new WeiXin_API(context);
            return weixin_api;
        } else {
            return weixin_api;
        }
    }


    /**
     * Scene codes: 0 is a chat, 1 is Moments, 2 is favorites, and any other value falls back to a
     * chat.
     */
    public   void shareWebToWeixin(String webUrl,String title,String description,byte[] bitmapByte,int scene) {
        // 初始化一个WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail bytes are used as given, with no resizing or compression here.
        msg.thumbData = bitmapByte;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 设置message
        req.message = msg;
        // 设置发送到朋友圈/朋友/添加到微信收藏
        if(scene==0){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if(scene==1){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else if(scene==2){
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 微信发送请求到微信
        api.sendReq(req);
    }


}
