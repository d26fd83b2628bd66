package hyl.xsdk.sdk.api.android.other_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XGlideUtils {

    public static void loadImage(Context context, String imgPath, ImageView imageView) {
        Glide.with(context)
                .load(imgPath)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImage(Context context, String imgPath, ImageView imageView, int R_mipmap_zanwei, int R_mipmap_error) {
        Glide.with(context)
                .load(imgPath)
                .centerCrop()
                .placeholder(R_mipmap_zanwei)//如果图片还没加载出来，则在ImageView中使用占位图形
                .error(R_mipmap_error)//指定错误图形
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    public static void loadImage_fitCenter(Context context, String imgPath, ImageView imageView, int R_mipmap_zanwei, int R_mipmap_error) {
        Glide.with(context)
                .load(imgPath)
                .fitCenter()
                .placeholder(R_mipmap_zanwei)//如果图片还没加载出来，则在ImageView中使用占位图形
                .error(R_mipmap_error)//指定错误图形
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageAtLocal(Context context,int R_mipmap, ImageView imageView) {
        Glide.with(context)
                .load(R_mipmap)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    /*以下是用于下载图片的功能
    *
    * */
    //单线程池，保证排队下载
    private static ExecutorService singleExecutor = null;

    private static void runOnQueue(Runnable run) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(run);
    }

    public static void downLoadImagesToFile(Context context, String imgUrl, Object tag, ImageDownLoadCallBack callBack) {
        DownLoadImageRunnable service = new DownLoadImageRunnable(context, imgUrl, tag, callBack);
        runOnQueue(service);
    }

    public static void downLoadSingleImageToFile(Context context, String imgUrl, final ImageDownLoadListener listener) {
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        listener.onDownLoadSuccess(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    private static class DownLoadImageRunnable implements Runnable {
        private Context context;
        private String imgUrl;
        private ImageDownLoadCallBack callBack;
        private Object imgIndexTag;//用来标记下载图片下标

        public DownLoadImageRunnable(Context context, String imgUrl, Object tag, ImageDownLoadCallBack callBack) {
            this.imgUrl = imgUrl;
            this.callBack = callBack;
            this.context = context;
            this.imgIndexTag = tag;
        }

        @Override
        public void run() {
            File file = null;
            boolean flag = false;
            try {
                file = Glide.with(context)
                        .downloadOnly()
                        .load(imgUrl)
                        .submit()
                        .get();
                if (file != null) {
                    flag = true;
                }
            } catch (Exception e) {
                flag = false;
                L.sdk(e);
            } finally {
                if (flag) {
                    callBack.onDownLoadSuccess(file, imgIndexTag);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }
    }

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(File file, Object tag);

        void onDownLoadFailed();
    }

    public interface ImageDownLoadListener {
        void onDownLoadSuccess(Bitmap bitmap);
    }
    //-------------------------------------------下载图片功能结束----------------------
}
