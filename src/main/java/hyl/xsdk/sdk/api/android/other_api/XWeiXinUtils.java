/*
 * Wraps the WeChat Open SDK for an Android app. One shared api object, created by init, is used by
 * every other method: to open a mini program, to share text, web pages, images, music, video or a
 * mini program card, to request payment, and to pass incoming intents to a handler. init must run
 * first; until then each method logs and returns, and pay returns false. Each share builds a media
 * object and wraps it in a WXMediaMessage, with an optional 150-pixel square PNG thumbnail from
 * bmpToByteArray. It then tags most requests with a buildTransaction string, picks the scene from
 * shareType and calls sendReq. Some methods are static and others are instance methods, but all of
 * them read the same static fields.
 */
package hyl.xsdk.sdk.api.android.other_api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class XWeiXinUtils {
    /**
     * Edge length in pixels of the square thumbnail. Thumbs are scaled to 150 by 150 whatever the
     * source's aspect ratio, so a 300 by 600 image is stretched into a square. The music and video
     * shares use the literal 150, which has the same value.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Shared api instance, null until init runs. Every other method checks it first and only logs
     * and returns when it is null, so calls made before init send nothing.
     */
    public static IWXAPI iwxapi;
    /**
     * App id the api was registered with. init compares against it to skip re-creation, and pay
     * copies it into each PayReq.
     */
    public static String AppID = "";

    /**
     * Creates and registers a new api only when appId differs from the stored one. Repeated calls
     * with the same id keep the existing instance, while a different id replaces it. appId must
     * not be null, since equals is called on it. The api is built from the application context and
     * held in a static field.
     */
    public static void init(Context context, String appId) {
        if (!appId.equals(AppID)) {
            AppID = appId;
            iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
            iwxapi.registerApp(appId);
        }
    }


    /**
     * 拉起微信小程序
     * userName    小程序原始id
     * path        拉起小程序页面的可带参路径
     * miniprogramType 要打开的小程序版本
     */
    public static void openMiniProgram(String userName, String path, int miniprogramType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        // userName and path are not checked; they are passed to WeChat exactly as given.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;            // 拉起小程序页面的可带参路径
        req.miniprogramType = miniprogramType;//可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }


    /**
     * 分享小程序
     *
     * @param userName       小程序原始id
     * @param path           拉起小程序页面的可带参路径
     * @param miniprogramType 要打开的小程序版本
     * @param webpageUrl     兼容低版本的网页链接，为空时使用 http://www.qq.com
     * @param title          小程序消息title
     * @param description    小程序消息desc
     * @param bitmap         小程序消息封面图片
     */
    public static void shareMiniProgramToWeixin(String userName, String path, int miniprogramType, String title, String description, Bitmap bitmap, String webpageUrl) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // A null or empty webpageUrl falls back to a fixed default page, so the object always
        // carries a web address.
        miniProgramObj.webpageUrl = TextUtils.isEmpty(webpageUrl) ? "http://www.qq.com" : webpageUrl;
        miniProgramObj.miniprogramType = miniprogramType;
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        // Mini program cards always go to a chat; this method takes no shareType.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // With no title and no bitmap, the message carries only the mini program object.
        if (!TextUtils.isEmpty(title) || bitmap != null) {
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            if (bitmap != null) {
                // The caller's bitmap is recycled right after scaling, so the caller must not draw
                // or reuse it after this call. The scaled thumb is recycled inside bmpToByteArray.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                bitmap.recycle();
                msg.thumbData = bmpToByteArray(thumb, true);  // 小程序消息封面图片
            }
            msg.title = title;
            msg.description = description;
            req.message = msg;
        }
        // message is still null here only when title is empty and bitmap is null, for example
        // title null and bitmap null, which skip the block above.
        if (req.message == null) {
            req.message = new WXMediaMessage(miniProgramObj);
        }

        iwxapi.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网页的url地址
     * @param title       标题
     * @param description 详细描述
     * @param bitmap      缩略图
     * @param shareType   分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public static void shareWebToWeixin(String webpageUrl, String title, String description, Bitmap bitmap, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        // 初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        // 填写自己的网页url
        webPage.webpageUrl = webpageUrl;
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        // 填写标题
        msg.title = title;
        // 填写描述
        msg.description = description;
        // Unlike the mini program share, the caller's bitmap is left intact here; only the scaled
        // copy is recycled by bmpToByteArray. Without a bitmap the message has no thumbnail.
        if (bitmap != null)
            //填写缩略图
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);
        // 构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (shareType == 0) {
            //发送给朋友,默认模式
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            //发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            //添加到收藏
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            // Any shareType other than 0, 1 or 2, such as 3 or -1, falls back to a chat, like 0.
            // Every share method below repeats this same mapping.
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口，发送数据到微信
        iwxapi.sendReq(req);

    }


    /**
     * 分享文本
     *
     * @param text      分享文本内容
     * @param shareType 分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public static void shareTextToWeixin(String text, int shareType) {

        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // The same text is stored both in the text object and as the message description.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        if (shareType == 0) {
            //发送给朋友,默认模式
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            //发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            //添加到收藏
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        iwxapi.sendReq(req);

    }

    /**
     * 分享本地图片
     *
     * @param bitmap    分享图片bitmap
     * @param shareType 分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public static void shareLocalImageToWeixin(Bitmap bitmap, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        // bitmap must not be null: it goes straight into the image object and is then scaled, with
        // no check.
        WXImageObject imageObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The caller's bitmap is recycled once the thumb exists, after the image object was built
        // from it, so callers must not use it afterwards.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (shareType == 0) {
            //发送给朋友,默认模式
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            //发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            //添加到收藏
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        iwxapi.sendReq(req);
    }


    /**
     * Instance method, though it only reads the static api. The image is handed over by file path
     * rather than as bytes, and the file is decoded here only to build the thumbnail.
     */
    public void shareLocalImageToWeixin(String bitmapPath, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        File path = new File(bitmapPath);
        // A missing file is logged and nothing is sent.
        if (!path.exists()) {
            L.sdk("imgFile is not exist.");
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(bitmapPath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // decodeFile returns null for an undecodable file; that is logged and nothing is sent.
        Bitmap bmp = BitmapFactory.decodeFile(bitmapPath);
        if (bmp == null) {
            L.sdk("imgFile can not be decoded.");
            return;
        }
        // The full-size decoded bitmap serves only as the thumb's source, so it is recycled as
        // soon as the scaled copy exists.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;

        if (shareType == 0) {
            //发送给朋友,默认模式
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            //发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            //添加到收藏
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        iwxapi.sendReq(req);
    }


    /**
     * 分享图片网络地址
     *
     * @param imageUrl  图片的网络地址
     * @param shareType 分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public void shareImageToWeixin(String imageUrl, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        try {
            WXImageObject wxImageObject = new WXImageObject();
            // The image data and the thumb are both taken from the bitmap fetched over the
            // network below.

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxImageObject;

            // The download runs on the calling thread, so this must not be called from the main
            // thread; failures, including a null decode, are caught below and only logged. The
            // opened stream is closed once decoded.
            InputStream in = new URL(imageUrl).openStream();
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // needRecycle is false because bmp is still needed for the thumb below, and it is
            // recycled right after that. The full image is stored as PNG bytes, which can be much
            // larger than the downloaded file.
            wxImageObject.imageData = bmpToByteArray(bmp, false);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
                    THUMB_SIZE, true);
            bmp.recycle();
            // 设置缩略图
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (shareType == 0) {
                //发送给朋友,默认模式
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareType == 1) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (shareType == 2) {
                //添加到收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            iwxapi.sendReq(req);
        } catch (Exception e) {
            // Any failure, from a malformed URL to a network error, leaves the share unsent with
            // only a log entry; the caller gets no signal.
            L.sdk(e);
        }

    }


    /**
     * 分享音乐
     *
     * @param musicWebUrl    目标音乐的网络地址
     * @param musicTitle     标题
     * @param musicDetail    详细描述
     * @param bitmapThumburl 缩略图
     * @param shareType      分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public void shareMusicToWeixin(String musicWebUrl, String musicTitle, String musicDetail, Bitmap bitmapThumburl, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        try {
            WXMusicObject music = new WXMusicObject();
            //填写音乐的url
            music.musicUrl = musicWebUrl;
            WXMediaMessage msg = new WXMediaMessage();
            //填写音乐消息
            msg.mediaObject = music;
            msg.title = musicTitle;
            msg.description = musicDetail;
            // The caller's thumb bitmap is not recycled; only the 150 by 150 copy is.
            if (bitmapThumburl != null)
                //填写缩略图
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmapThumburl, 150, 150, true), true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (shareType == 0) {
                //发送给朋友,默认模式
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareType == 1) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (shareType == 2) {
                //添加到收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            iwxapi.sendReq(req);
        } catch (Exception e) {
            L.sdk(e);
        }

    }


    /**
     * 分享音乐
     *
     * @param musicWebUrl    目标音乐的低带宽网络地址
     * @param musicTitle     标题
     * @param musicDetail    详细描述
     * @param bitmapThumburl 缩略图
     * @param shareType      分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public void shareMusicToWeixin2(String musicWebUrl, String musicTitle, String musicDetail, Bitmap bitmapThumburl, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        try {
            WXMusicObject music = new WXMusicObject();
            //填写音乐的url
            music.musicLowBandUrl = musicWebUrl;
            WXMediaMessage msg = new WXMediaMessage();
            //填写音乐消息
            msg.mediaObject = music;
            msg.title = musicTitle;
            msg.description = musicDetail;
            if (bitmapThumburl != null)
                //填写缩略图
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmapThumburl, 150, 150, true), true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (shareType == 0) {
                //发送给朋友,默认模式
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareType == 1) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (shareType == 2) {
                //添加到收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            iwxapi.sendReq(req);
        } catch (Exception e) {
            L.sdk(e);
        }

    }


    /**
     * 分享视频
     *
     * @param videoWebUrl    目标视频的网络地址
     * @param videoTitle     标题
     * @param videoDetail    详细描述
     * @param bitmapThumburl 缩略图
     * @param shareType      分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public void shareVideoToWeixin(String videoWebUrl, String videoTitle, String videoDetail, Bitmap bitmapThumburl, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        try {
            WXVideoObject video = new WXVideoObject();
            // This share fills the normal video URL. shareVideoToWeixin2 differs only in filling
            // the low-bandwidth URL.
            video.videoUrl = videoWebUrl;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = video;
            msg.title = videoTitle;
            msg.description = videoDetail;
            // The caller's bitmap is kept; bmpToByteArray recycles only the scaled copy.
            if (bitmapThumburl != null) {
                // 设置缩略图
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmapThumburl, 150, 150, true), true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (shareType == 0) {
                //发送给朋友,默认模式
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareType == 1) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (shareType == 2) {
                //添加到收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            iwxapi.sendReq(req);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    /**
     * 分享视频
     *
     * @param videoWebUrl    目标视频的低带宽网络地址
     * @param videoTitle     标题
     * @param videoDetail    详细描述
     * @param bitmapThumburl 缩略图
     * @param shareType      分享类型。0.对话框，1.朋友圈，2.收藏夹
     */
    public void shareVideoToWeixin2(String videoWebUrl, String videoTitle, String videoDetail, Bitmap bitmapThumburl, int shareType) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        try {
            WXVideoObject video = new WXVideoObject();
            // Only the low-bandwidth URL is filled; videoUrl is left unset.
            video.videoLowBandUrl = videoWebUrl;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = video;
            msg.title = videoTitle;
            msg.description = videoDetail;
            if (bitmapThumburl != null) {
                // 设置缩略图
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmapThumburl, 150, 150, true), true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (shareType == 0) {
                //发送给朋友,默认模式
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareType == 1) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (shareType == 2) {
                //添加到收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            iwxapi.sendReq(req);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    /**
     * Tags a request with type followed by the current time in milliseconds. For example, type
     * "img" at 1234 ms gives "img1234", and a null type yields only the digits. Two requests of
     * the same type in the same millisecond get equal strings.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ?
                String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; PNG is lossless, so the quality
     * value 100 has no effect. When needRecycle is true the bitmap is recycled after compressing.
     * The stream already holds the bytes, so the result is unaffected, but the caller must not use
     * that bitmap again.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing an in-memory stream releases nothing external; any failure is only printed,
            // and the bytes are still returned.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @param partnerId    商户号
     * @param prepayId     预支付交易会话ID
     * @param packageValue 扩展字段
     * @param nonceStr     随机字符串
     * @param timeStamp    时间戳
     * @param sign         签名
     * @param extData      附加数据
     */
    public static boolean pay(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String extData) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return false;
        }
        // minimum WeChat API level that supports payment
        boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
        if (iwxapi.isWXAppInstalled() && isPaySupported) {
            PayReq req = new PayReq();
            // appId is not a parameter: it comes from the id given to init, so pay uses whichever
            // id was registered last.
            req.appId = AppID;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            req.extData = extData; // optional
            iwxapi.sendReq(req);
            // true means only that the request was passed to sendReq, not that the payment
            // succeeded.
            return true;
        } else {
            L.sdk("设备不支持微信支付.");
            return false;
        }
    }

    /**
     * 监听微信状态/回调
     *
     * @param activity  接收intent的Activity
     * @param wxHandler 微信回调接口
     */
    public static void handleIntent(Activity activity, IWXAPIEventHandler wxHandler) {
        if (iwxapi == null) {
            L.sdk("iwxapi = null,没有初始化.");
            return;
        }
        // Reads whatever getIntent returns at call time and hands it to the api, which calls back
        // wxHandler. A newer intent delivered to the activity is used only if it was set as the
        // activity's intent before this call.
        iwxapi.handleIntent(activity.getIntent(), wxHandler);
    }

}
