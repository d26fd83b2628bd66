/*
 * Single shared entry point that forwards app calls to two helpers: an AndroidApi for toasts,
 * preferences, activity and fragment navigation, broadcasts, bitmaps and files, and an
 * Operations_API for server requests, image loading, uploads and sharing. Both helpers are built
 * once, in the private constructor, when getInstance is first called, and the Operations_API is
 * given that same AndroidApi. Each network method wraps the caller's HttpListener in an
 * Operations_API.HttpResponseListener. On success the response object is passed through unchanged.
 * On failure the wrapper queues a message to mHandler, which shows a timeout toast, and in most
 * methods also forwards the code and message to the listener.
 */
package com.talvonia.tryshopping.util.sdk;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.ui.custom_content.Bean_CustomContentPreview;
import com.talvonia.tryshopping.util.sdk.android.AndroidApi;
import com.talvonia.tryshopping.util.sdk.android.other.UPYUN_API;
import com.talvonia.tryshopping.util.sdk.operation.Operations_API;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.inventory_management.Request_InventoryManagement_Search;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class OpenAPI {
    /**
     * Created lazily by getInstance and never reset, so every later caller receives this same
     * object.
     */
    private static OpenAPI instance;
    /**
     * Context from the first getInstance call only; methods that take their own Context argument
     * use that argument instead of this field.
     */
    private Context context;
    private AndroidApi api;
    private Operations_API operationsApi;


    /**
     * The AndroidApi must be obtained before Operations_API.getInstance, because it is passed in
     * as a dependency.
     */
    private OpenAPI(Context context) {
        this.context = context;
        api = AndroidApi.getInstance(context);
        operationsApi = Operations_API.getInstance(context, api);
    }

    /**
     * Synchronized, so two threads making the first call at the same time still build only one
     * instance; a Context passed after the first call is ignored.
     */
    public static synchronized OpenAPI getInstance(Context context) {
        if (instance == null) {
            instance = new OpenAPI(context);
            return instance;
        } else {
            return instance;
        }
    }

    public Context getContext() {
        return context;
    }

    /* AndroidApi */

    public void toast(String text) {
        api.toast(text);
    }

    public void toast(int R_String) {
        api.toast(R_String);
    }

    public void saveStringBySharedPreferences(Context context, String saveInfoName, String... info) {
        api.saveStringBySharedPreferences(context, saveInfoName, info);
    }

    public void saveIntBySharedPreferences(Context context, String saveInfoName, int... info) {
        api.saveIntBySharedPreferences(context, saveInfoName, info);
    }

    public void saveBooleanBySharedPreferences(Context context, String saveInfoName, boolean... info) {
        api.saveBooleanBySharedPreferences(context, saveInfoName, info);
    }

    public String getStringBySharedPreferences(Context context, String saveInfoName, int index) {
        return api.getStringBySharedPreferences(context, saveInfoName, index);
    }

    public int getIntBySharedPreferences(Context context, String saveInfoName, int index) {
        return api.getIntBySharedPreferences(context, saveInfoName, index);
    }

    public boolean getBooleanBySharedPreferences(Context context, String saveInfoName, int index) {
        return api.getBooleanBySharedPreferences(context, saveInfoName, index);
    }

    public void startActivitySerializable(Context context, Class<?> activityClass, boolean isFinish, Serializable... data) {
        api.startActivitySerializable(context, activityClass, isFinish, data);
    }

    public void startActivityParcelable(Context context, Class<?> activityClass, boolean isFinish, Parcelable... data) {
        api.startActivityParcelable(context, activityClass, isFinish, data);
    }

    public void startActivityNewTashParcelable(Context context, Class<?> activityClass, Parcelable... data) {
        api.startActivityNewTashParcelable(context, activityClass, data);
    }

    /**
     * Despite the short name, this forwards to the AndroidApi new-task launch that carries
     * Serializable extras.
     */
    public void startActivityBS(Context context, Class<?> activityClass, Serializable... data) {
        api.startActivityNewTashSerializable(context, activityClass, data);
    }

    /**
     * The Serializable extras go to the started activity, and requestCode is returned with its
     * result so the caller can tell which request it came from.
     */
    public void startActivityForResult(Context context, Class<?> activityClass, int requestCode, Serializable... data) {
        api.startActivityForResultSerializable(context, activityClass, requestCode, data);
    }

    public void startActivityWithResult(Context context, Serializable... data) {
        api.startActivityWithResultSerializable(context, data);
    }

    public void setDataToFragment(Fragment fragment, Bundle args) {
        api.setDataToFragment(fragment, args);
    }

    public void setDataToFragment(Fragment fragment, Serializable... serializables) {
        api.setDataToFragment(fragment, serializables);
    }

    public void replaceFragment(Context context, int R_id_layout, Fragment fragment) {
        api.replaceFragment(context, R_id_layout, fragment);
    }

    public void setFragment(Context context, int R_id_layout, Fragment... fragment) {
        api.setFragment(context, R_id_layout, fragment);
    }

    public void showFragment(Context context, Fragment showfragment, Fragment hidefragment, Serializable... serializables) {
        api.showFragment(context, showfragment, hidefragment, serializables);
    }

    public void hideFragment(Context context, Fragment fragment) {
        api.hideFragment(context, fragment);
    }

    public void sendBroadcastSerializable(Context context, String action, Serializable... data) {
        api.sendBroadcastSerializable(context, action, data);
    }

    public void sendBroadcastParcelable(Context context, String action, Parcelable... data) {
        api.sendBroadcastParcelable(context, action, data);
    }

    public void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, String... action) {
        api.registerBroadcastReceiver(context, receiver, action);
    }

    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        api.unregisterReceiver(context, receiver);
    }

    public void hideSoftKeyboard(Context context) {
        api.hideSoftKeyboard(context);
    }

    public void hideSoftInput(Context context, View view) {
        // Done here with the platform InputMethodManager rather than through AndroidApi; the
        // keyboard is hidden for the window that holds the given view, with flags 0.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openCamera(Context context, Uri imgUri_output, int camera_request_code) {
        api.openCamera(context, imgUri_output, camera_request_code);
    }

    public void openPhotoFile(Context context, int requestCode) {
        api.openPhotoFile(context, requestCode);
    }

    public int getStatusHeight(Context context) {
        return api.getStatusHeight(context);
    }

    public View getView(Context context, int R_layout) {
        return api.getView(context, R_layout);
    }

    public AlertDialog createAlertDialog(Context context, View view) {
        return api.createAlertDialog(context, view);
    }

    public PopupWindow createPopupWindow(View view, int width, int height, Drawable backgroundDrawable, boolean isOutsideTouchable, boolean isFocusable) {
        return api.createPopupWindow(view, width, height, backgroundDrawable, isOutsideTouchable, isFocusable);
    }

    public String getAppTempFilePath() {
        return api.getAppTempFilePath();
    }

    public Uri getUriFromFile(String path, String fileName) {
        return api.getUriFromFile(path, fileName);
    }

    public Bitmap compressBitmap(String pathName, int width, int height) {
        return api.compressBitmap(pathName, width, height);
    }

    public Bitmap compressBitmap(byte unCompressedBitmapByte[], int widthScale, int heightScale) {
        return api.compressBitmap(unCompressedBitmapByte, widthScale, heightScale);
    }

    public byte[] toByteFromBitmap(Bitmap bitmap) {
        // Calls AndroidApi's static method directly, so it does not depend on the api field.
        return AndroidApi.toByteFromBitmap(bitmap);
    }

    public void saveBitmap(Bitmap bm, String path, String bitmapName) {
        api.saveBitmap(bm, path, bitmapName);
    }

    public Bitmap saveBitmap(Bitmap bm, String path, String bitmapName, int width, int height) {
        return api.saveBitmap(bm, path, bitmapName, width, height);
    }

    public LruCache<String, Bitmap> getBitmapCache() {
        return api.getBitmapCache();
    }

    public String getAndroid_UUID() {
        return api.getAndroid_UUID();
    }

    public String getTime() {
        return api.getTime();
    }

    public void deleteFilesInDirectory(String dir) {
        api.deleteFilesInDirectory(dir);
    }

    /* Operations_API */

    public void delTokenDynamicUrl() {
        operationsApi.delTokenDynamicUrl();
    }

    public void getImage_Network(String url, ImageView imageView, int maxWidth, int maxHeight, int R_drawable_defaultImage, int R_drawable_failedImage) {
        operationsApi.getImage_Network(url, imageView, maxWidth, maxHeight, R_drawable_defaultImage, R_drawable_failedImage);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first creates this singleton; that thread must have a Looper, or construction throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -1 is the only message code handled; every failure wrapper below sends it, so any
            // network error shows the same timeout toast.
            if (msg.what == -1) {
                api.toast("网络请求超时.");
            }
        }
    };

    /**
     * Requests one page of promotions; the caller chooses only the page, while the page size is
     * fixed here.
     */
    public void getPromotionList(int pageIndex, final HttpListener listener) {
        // Every page holds 15 items, so pageIndex 2 asks for the third or second block of 15,
        // depending on how Operations_API counts pages.
        int pageSize = 15;
        operationsApi.getPromotionList(pageIndex, pageSize, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                // The response object reaches the caller unchanged; the caller must cast it to the
                // type this request produces.
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                // The toast is only queued on mHandler at this point, so this listener call can
                // run before the toast appears.
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void customContent_photo_upload_to_UPYUN(File file, Operations_API.HttpCodeListener httpCodeListener, UPYUN_API.MyUPYUNListener myUPYUNListener) {
        // No wrapper here: both listeners go straight to Operations_API, so a failure raises no
        // timeout toast from this class.
        operationsApi.customContent_photo_upload_to_UPYUN(file, httpCodeListener, myUPYUNListener);
    }

    public void getPreviewEntityData(List<Bean_CustomContent_promotion_content> promotionContents, final HttpListener listener) {
        // Same success and failure routing as getPromotionList, applied to the list of promotion
        // contents.
        operationsApi.getPreviewEntityData(promotionContents, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void publicPreview(Bean_CustomContentPreview bean, final HttpListener listener) {
        // Sends the preview bean and routes the response the same way as getPromotionList.
        operationsApi.publicPreview(bean, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void getGoodsList_InventoryMangement(final Request_InventoryManagement_Search search, final HttpListener listener) {
        // The search request object is passed through as is; the caller fills in all the filter
        // fields.
        operationsApi.getGoodsList_InventoryMangement(search, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void getOtherStore_list_InventoryMangement(String specsId, final HttpListener listener) {
        // Looks up one specsId; the response and any failure are routed the same way as the other
        // requests.
        operationsApi.getOtherStore_list_InventoryMangement(specsId, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void removeAllRequest() {
        // Forwarded to AndroidApi, not Operations_API, so cancellation goes through the Android
        // helper.
        api.removeAllRequest();
    }

    /**
     * On failure this method only queues the timeout toast; the listener's failHttpResponse is
     * never called, so a caller waiting on it gets no reply.
     */
    public void getShareUrl(final String fromType, final String contentId, final String shareTarget, final HttpListener listener) { // 获取分享链接
        operationsApi.getShareUrl(fromType, contentId, shareTarget, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    public void publicShareConfirm(final String fromType, final String contentId, final String shareTarget, final HttpListener listener) {
        // Failure behaves as in getShareUrl: the toast is queued, and the listener hears only
        // about success.
        operationsApi.publicShareConfirm(fromType, contentId, shareTarget, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    public void shareWebToWeixin(final String url, final String title, final String description, final byte[] thumb, final int shareType) { // 分享-网页
        // Returns nothing and takes no listener, so this class reports no success or failure for
        // the share.
        operationsApi.shareWebToWeixin(url, title, description, thumb, shareType);
    }

    public void getGGMX_list_InventoryMangement(String itemId, final HttpListener listener) {
        // Looks up one itemId, with the same success and failure routing as the other inventory
        // lookups.
        operationsApi.getGGMX_list_InventoryMangement(itemId, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    public void getAdvancedFilterList(final String keyVal, final List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans, final HttpListener listener) {
        // Both the key value and the list of search beans are passed on unchanged to
        // Operations_API.
        operationsApi.getAdvancedFilterList(keyVal, searchBeans, new Operations_API.HttpResponseListener() {
            @Override
            public void succeed(Object object) {
                listener.notifyHttpResponse(object);
            }

            @Override
            public void failed(int code, String errorMessage) {
                // 网络错误或者服务器出错
                mHandler.sendEmptyMessage(-1);
                listener.failHttpResponse(code, errorMessage);
            }
        });
    }

    /**
     * Callback contract that callers implement; each wrapped request calls at most one of its two
     * methods per reply.
     */
    public interface HttpListener {
        /**
         * Receives the raw success object passed through from Operations_API.
         */
        void notifyHttpResponse(Object object);

        /**
         * Receives the failure code and message unchanged; not called by getShareUrl or
         * publicShareConfirm.
         */
        void failHttpResponse(int code, String errorMessage);
    }
}
