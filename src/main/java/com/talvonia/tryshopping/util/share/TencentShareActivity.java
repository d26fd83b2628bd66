/*
 * Sends a message to WeChat through the WeChat open SDK, either to a chat or to Moments. Both
 * shape overloads create an IWXAPI for the fixed appid, pass the activity's intent to
 * handleIntent, register the app, build a WXMediaMessage and send it with a timestamped
 * transaction id. The two-argument entry points choose the scene. The Uri overload also attaches
 * an image object and a PNG thumbnail decoded from the file at the Uri's path.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.talvonia.tryshopping.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class TencentShareActivity {
    private static final String appid = "YOUR_WECHAT_APP_ID";
    private static final Integer FRIENDS = 0;// 好友
    private static final Integer ALL_FRIENDS = 1;// 朋友圈

    public static void shapeFriends(Activity activity, String url,
                                    String title) {
        shape(activity, FRIENDS, url, title);
    }

    public static void shapeAllFriends(Activity activity, String url,
                                       String title) {
        shape(activity, ALL_FRIENDS, url, title);
    }

    /**
     * 发送到微信
     *
     * @param activity
     */
    public static void shape(Activity activity, int flag, String url,
                             String title) {
        // 创建对象
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        // handleIntent processes the activity's current intent with a handler whose onResp only
        // reads the error code into a local and whose onReq is empty, so no response reaches the
        // caller.
        api.handleIntent(activity.getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                int errCode = resp.errCode;
            }

            @Override
            public void onReq(BaseReq req) {
            }
        });
        // 注册
        api.registerApp(appid);

        WXWebpageObject webpage = new WXWebpageObject();
        // A trailing space is appended to the URL, title and description; a null argument becomes
        // the text "null ".
        webpage.webpageUrl = url + " ";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title + " ";
        msg.description = title + " ";
        // The app's launcher icon is the thumbnail for every link share sent by this overload.
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(),
                R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("ShareWeb");
        req.message = msg;
        // flag is compared with the unboxed FRIENDS value. 0 sends to a chat session, and every
        // other int, not just 1, goes to the Moments timeline.
        req.scene = flag == FRIENDS ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, for example "ShareWeb"
        // plus those digits; a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    public static void shape(Activity activity, int flag, String url,
                             String title, Uri bitm) {
        // 创建对象
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.handleIntent(activity.getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                int errCode = resp.errCode;
            }

            @Override
            public void onReq(BaseReq req) {
            }
        });
        // 注册
        api.registerApp(appid);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url + " ";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title + " ";
        msg.description = title + " ";
        WXImageObject media = new WXImageObject();
        // Assigning mediaObject replaces the web page object given to the constructor, so this
        // overload sends an image message whose path is the Uri's string form.
        media.setImagePath(bitm.toString());
        msg.mediaObject = media;
        // decodeFile returns null for an unreadable path, and then no thumbnail is set.
        Bitmap bmp = BitmapFactory.decodeFile(bitm.getPath());
        if (bmp != null) {
            // The thumbnail is forced to 750x750 regardless of the source aspect ratio; the source is
            // recycled once a separate scaled copy exists.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 750, 750, true);
            if (thumb != bmp) {
                bmp.recycle();
            }
            // thumbData receives the scaled bitmap as PNG bytes from bitmaptoByt.
            msg.thumbData = bitmaptoByt(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("ShareWeb");
        req.message = msg;
        req.scene = flag == FRIENDS ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG into an in-memory stream and returns the bytes. PNG is lossless,
     * so the quality argument of 100 does not change the output.
     */
    public static byte[] bitmaptoByt(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
