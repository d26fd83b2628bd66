/*
 * Loads images into ImageViews with Glide or XGlideUtils using the application context, and sizes
 * a view to keep an image's aspect ratio. The String loader remembers the last url in a view tag
 * and skips a repeat request for the same url; clear forgets it. The Uri and avatar variants
 * decode the Uri and end in that String loader.
 */
package com.talvonia.tryshopping.util;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;

/**
 * 图片加载
 */
public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    public static void loader(Uri resUri, ImageView imageView) {
        loader(Uri.decode(resUri.toString()), imageView);
    }

    public static void loader(int resId, ImageView imageView) {
        // Resource ids go straight to Glide and neither read nor update the url tag.
        Glide.with(AppBridge.App()).load(resId).into(imageView);
    }

    public static void loaderAvatar(Uri resUri, ImageView imageView) {
        loaderAvatar(Uri.decode(resUri.toString()), imageView);
    }

    public static void loaderAvatar(String url, ImageView imageView) {
        loader(url, imageView);
    }

    public static void loader(String url, ImageView imageView) {
        //优化图片加载，防止重复加载，频繁闪烁。
        Object tag = imageView.getTag(R.id.tag_image_cache);
        if (url.equals(tag))
            return;
        // The tag is stored before the emptiness check, so an empty url is remembered and a repeat
        // of it also returns early.
        imageView.setTag(R.id.tag_image_cache, url);
        if (StringUtil.isNotEmpty(url)) {
            XGlideUtils.loadImage(AppBridge.App(), url, imageView);
        }
    }

    /** Empties the view and forgets its cached url, so the next load of any url runs again. */
    public static void clear(ImageView imageView) {
        imageView.setTag(R.id.tag_image_cache, null);
        imageView.setImageDrawable(null);
    }

    /**
     * 按视图宽度等比设置图片高度，尺寸无效时高度置0
     */
    public static void ScaleViewByViewWidth(int orgWidth, int orgHeight, int scaleWidth, ImageView iv) {
        if (orgWidth <= 0 || orgHeight <= 0 || scaleWidth <= 0) {
            iv.setMaxHeight(0);
            iv.setMinimumHeight(0);
            return;
        }
        // Integer math multiplies before dividing: 800x600 scaled to width 400 gives 600*400/800 =
        // 300.
        int scaleHeight = orgHeight * scaleWidth / orgWidth;
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp == null) {
            // Without existing layout params, the view gets full width and the computed height.
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.height = scaleHeight;
        iv.setLayoutParams(lp);
        iv.setMaxHeight(scaleHeight);
        iv.setMinimumHeight(scaleHeight);
    }
}
