/*
 * Singleton that turns app actions into JSON POST calls to the per-user server address and passes
 * the replies to caller listeners. Each request method first reloads the server address and
 * session token. It then builds a request bean carrying that token, serializes it with Gson and
 * posts it through AndroidApi. On success the raw JSONObject goes on unchanged; on failure
 * HttpRequestErrorCode goes on with the Volley error text. Photo upload takes two steps: the
 * server first supplies UPYUN form parameters, then UPYUN_API sends the file. Image loading and
 * WeChat sharing are forwarded as they are to AndroidApi and WeiXin_API.
 */
package com.talvonia.tryshopping.util.sdk.operation;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.talvonia.tryshopping.ui.custom_content.Bean_CustomContentPreview;
import com.talvonia.tryshopping.ui.custom_content.Bean_Request_CustomContentPreview_get_preview_body_data;
import com.talvonia.tryshopping.ui.custom_content.Bean_Request_CustomContentPreview_public;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.sdk.android.AndroidApi;
import com.talvonia.tryshopping.util.sdk.android.other.UPYUN_API;
import com.talvonia.tryshopping.util.sdk.android.other.WeiXin_API;
import com.talvonia.tryshopping.util.sdk.data.TempData;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.Request_GetUPYUNParamsFROM;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.Request_Get_AdvancedFilterList;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.Request_get_share_url_to_weixin;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Request_public_share_confirm;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.inventory_management.Request_InventoryManagement_Search;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.promotion.PromotionListRequest;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_item_kuncunInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Operations_API {

    /**
     * Shared instance; its context and AndroidApi are fixed by whichever getInstance call runs
     * first.
     */
    private static Operations_API op_api;

    private AndroidApi api;
    private UPYUN_API upyun_api;
    private WeiXin_API weixin_api;

    public String base_main_url = AppConstants.HOST;
    /**
     * Overwritten by initTokenIdDynamicUrl at the start of every request method, so a value
     * assigned from outside lasts only until the next request.
     */
    public String base_dynamic_url;
    private Context context;
    /**
     * Session token copied from LoginManager before each request and placed in the JSON body, not
     * in a header.
     */
    public String tokenId;

    private String TAG = "XSDK";

    /**
     * A ResultInt of 0 is treated as success in the upload flow. Transport failures report -1, so
     * a server ResultInt of -1 cannot be told apart from a failed request.
     */
    public static int HttpRequestSuccessCode = 0;
    public static int HttpRequestErrorCode = -1;

    private Operations_API(Context context, AndroidApi api) {
        // The application context is stored so this long-lived singleton keeps no reference to a
        // shorter-lived component such as an Activity.
        this.context = context.getApplicationContext();
        this.api = api;
        upyun_api = UPYUN_API.getInstance();
        weixin_api = WeiXin_API.getInstance(context);
    }

    /**
     * The first call builds and stores op_api; later calls return it.
     */
    public synchronized static Operations_API getInstance(Context context, AndroidApi api) {
        // Synchronization keeps two threads from building separate instances. Arguments passed
        // after the first call are ignored.
        if (op_api == null) {
            op_api = new Operations_API(context, api);
        }
        return op_api;
    }

    /**
     * A new empty map each call, so requests carry no extra headers; authentication travels as
     * tokenId inside the body.
     */
    private Map<String, String> getHeader() {
        return new HashMap<>();
    }

    /**
     * Reading from preferences and LoginManager on every call picks up a changed account or server
     * address without rebuilding the singleton.
     */
    private void initTokenIdDynamicUrl() {
        base_dynamic_url = PreferenceUtil.getString("user_url");
        tokenId = LoginManager.getSessionToken();
    }

    /**
     * 当登出或切换账号后，清除保存的 tokenId 和动态地址
     */
    public void delTokenDynamicUrl() {
        // The cleared values stay cleared only until the next request method, which reloads both
        // from preferences and LoginManager.
        base_dynamic_url = null;
        tokenId = null;
    }

    /**
     * 获取活动列表
     */
    public void getPromotionList(int pageindex, int pageSize, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/MediaPromotion/List";

        // The constructor takes pageSize before pageindex, the reverse of this method's parameter
        // order.
        PromotionListRequest request = new PromotionListRequest(tokenId, pageSize, pageindex);
        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(request);

        // Results arrive on Volley's callback; this wrapper adds no parsing and no check of
        // ResultInt, so callers must read the server status themselves.
        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, "getPromotionList response=" + response.toString());
            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());

                Log.d(TAG, "getPromotionList error=" + volleyError.toString());
            }
        });
    }

    /**
     * Pass-through to AndroidApi: the two drawable ids are shown while loading and when loading
     * fails.
     */
    public void getImage_Network(String imageUrl, final ImageView imageView,
                                 int maxWidth, int maxHeight,
                                 final int R_drawable_defaultImage, final int R_drawable_failedImage) {
        api.request_load_image(imageUrl, imageView, maxWidth, maxHeight, R_drawable_defaultImage, R_drawable_failedImage);
    }

    // 分享到微信好友，分享到朋友圈..（最终的分享操作在此）
    public void shareWebToWeixin(final String webUrl, String title, String descriptionStr, final byte[] bytes, final int TIMELINE_orSESSION) {
        // TIMELINE_orSESSION picks the WeChat target (moments or a chat), and bytes is handed on
        // as given.
        weixin_api.shareWebToWeixin(webUrl, title, descriptionStr, bytes, TIMELINE_orSESSION);
    }

    /**
     * First step of upload: asks the server for signed UPYUN form fields for this uploadType. The
     * file itself is sent only if the server answers with ResultInt 0. httpCodeListener hears the
     * outcome of this first step only; myUPYUNListener hears the outcome of the file upload.
     */
    private void uploadPhoto_to_UPYUN(final File file, final String uploadType, final HttpCodeListener httpCodeListener, final UPYUN_API.MyUPYUNListener myUPYUNListener) {

        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Common/GetUpyunFormParams";

        Request_GetUPYUNParamsFROM getUPYUNParamsFROM = new Request_GetUPYUNParamsFROM(tokenId, uploadType);

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(getUPYUNParamsFROM);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {

                Log.d(TAG, "HttpRequest response=" + response.toString());

                // optInt returns 0 when ResultInt is absent or not a number, so such a reply is
                // handled like success.
                int code = response.optInt("ResultInt");

                // Called before the branch, so the listener gets every server code, including
                // non-zero ones after which no upload follows.
                httpCodeListener.notifyHttpResponseCode(code);

                if (code == 0) {

                    String imageZone = response.optString("imageZone");
                    // Must be stored before the upload starts so later code can build the public
                    // image address; an absent imageZone stores an empty string.
                    TempData.UpYun_url = imageZone;
                    String action = response.optString("action");
                    String policy = response.optString("policy");
                    String signature = response.optString("signature");
                    Log.d(TAG, "UPYUN Params action=" + action + ",policy=" + policy);

                    // Policy and signature come from the server unchanged. This class never
                    // computes a signature, it only forwards what the server issued.
                    upyun_api.uploadFile_to_UPYUN_FROM_for_Talvonia(file, action, policy, signature, myUPYUNListener);
                }
            }

            @Override
            public void failed(VolleyError volleyError) {
                Log.d(TAG, "HttpRequest error=" + volleyError.toString());
                // Transport failure reports -1, and UPYUN_API is never called, so myUPYUNListener
                // gets nothing in this case.
                httpCodeListener.notifyHttpResponseCode(HttpRequestErrorCode);
            }
        });
    }

    /**
     * 上传照片
     * 上传结果，调用完接口后，根据相应的成功回调来执行自己想要做的，
     */
    public void customContent_photo_upload_to_UPYUN(final File file, final HttpCodeListener httpCodeListener, final UPYUN_API.MyUPYUNListener myUPYUNListener) {
        // Custom-content photos always use the fixed upload type "other"; adding another upload
        // kind means adding a wrapper like this with its own type string.
        String uploadType = "other";
        uploadPhoto_to_UPYUN(file, uploadType, httpCodeListener, myUPYUNListener);
    }

    /**
     * Sends the caller's list of content blocks with the token so the server can build a preview;
     * the list is serialized as it is, in list order.
     */
    public void getPreviewEntityData(List<Bean_CustomContent_promotion_content> promotion_content, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/MediaPromotion/Preview";

        Bean_Request_CustomContentPreview_get_preview_body_data get_preview_body_data = new Bean_Request_CustomContentPreview_get_preview_body_data(tokenId, promotion_content);

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(get_preview_body_data);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, "HttpRequest response=" + response.toString());
            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, "HttpRequest error=" + volleyError.toString());
            }
        });
    }


    /**
     * 发布自定义内容
     */
    public void publicPreview(Bean_CustomContentPreview bean_CustomContentPreview, final HttpResponseListener listener) {
        // The bean must not be null, because its title, imageUrl, intro and items fields are read
        // directly to build the request.
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/MediaPromotion/Add";


        Bean_Request_CustomContentPreview_public customContentPreview_public = new Bean_Request_CustomContentPreview_public(tokenId, bean_CustomContentPreview.title,
                bean_CustomContentPreview.imageUrl,
                bean_CustomContentPreview.intro,
                bean_CustomContentPreview.items);

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(customContentPreview_public);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, "requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, "HttpRequest response=" + response.toString());
            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, "HttpRequest error=" + volleyError.toString());
            }
        });

    }

    /**
     * 获取分享内容的URL
     */
    public void getShareUrl(String contentType, String contentId, String shareTarget, final HttpResponseListener listener) {
        // contentType, contentId and shareTarget go into the body unchanged; the reply's share
        // address is left for the caller to read.
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Company/getShareUrl";

        Request_get_share_url_to_weixin shareToWeixin_api = new Request_get_share_url_to_weixin(tokenId, contentType, contentId, shareTarget);

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(shareToWeixin_api);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, "requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, "HttpRequest response=" + response.toString());
            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, "HttpRequest error=" + volleyError.toString());
            }
        });
    }

    /**
     * 向服务器添加分享记录
     */
    public void publicShareConfirm(String contentType, String contentId, String shareTarget, final HttpResponseListener listener) {
        // Normally called after a share has happened, with the same three values used for
        // getShareUrl, so the server records which content went to which target.
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Company/ShareRecords/Add";

        Request_public_share_confirm share_confirm = new Request_public_share_confirm(tokenId, contentType, contentId, shareTarget);

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(share_confirm);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, "requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, "HttpRequest response=" + response.toString());
            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, "HttpRequest error=" + volleyError.toString());
            }
        });
    }

    /**
     * The caller's search object is changed in place: its tokenId is overwritten before
     * serialization, so reusing the object later still carries the current token.
     */
    public void getGoodsList_InventoryMangement(Request_InventoryManagement_Search request_InventoryManagement_Search, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Product/Inventory/List";

        request_InventoryManagement_Search.tokenId = tokenId;

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(request_InventoryManagement_Search);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, " getGoodsList_InventoryMangement requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                Log.d(TAG, " getGoodsList_InventoryMangement HttpRequest response=" + response.toString());
                // Unlike the other methods, this one logs before notifying the listener, so the
                // log entry appears even if the listener throws.
                listener.succeed(response);
            }

            @Override
            public void failed(VolleyError volleyError) {
                Log.d(TAG, " getGoodsList_InventoryMangement HttpRequest error=" + volleyError.toString());
                listener.failed(HttpRequestErrorCode, volleyError.toString());
            }
        });
    }

    /**
     * Looks up stock for one spec across other stores; only specId and tokenId are set, and any
     * other request fields keep their default values.
     */
    public void getOtherStore_list_InventoryMangement(String specId, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Product/Inventory/Company";

        Request_cunhuo_item_kuncunInfo request_InventoryManagement_OtherStore = new Request_cunhuo_item_kuncunInfo();

        request_InventoryManagement_OtherStore.specId = specId;
        request_InventoryManagement_OtherStore.tokenId = tokenId;

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(request_InventoryManagement_OtherStore);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, " getOtherStore_list_InventoryMangement requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, " getOtherStore_list_InventoryMangement response=" + response.toString());

            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, " getOtherStore_list_InventoryMangement error=" + volleyError.toString());

            }
        });
    }

    /**
     * Fetches the spec detail rows of one item by itemId; it follows the same token-refresh,
     * serialize and post path as the other inventory calls.
     */
    public void getGGMX_list_InventoryMangement(String itemId, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Product/Inventory/ItemSpec";

        Request_cunhuo_ggmx request_InventoryManagement_GGMX = new Request_cunhuo_ggmx();

        request_InventoryManagement_GGMX.itemId = itemId;
        request_InventoryManagement_GGMX.tokenId = tokenId;

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(request_InventoryManagement_GGMX);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, " getGGMX_list_InventoryMangement requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, " getGGMX_list_InventoryMangement response=" + response.toString());

            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, " getGGMX_list_InventoryMangement error=" + volleyError.toString());

            }
        });
    }

    public void getAdvancedFilterList(String moduleCode, List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans, final HttpResponseListener listener) {
        initTokenIdDynamicUrl();

        String url = base_dynamic_url + "/app/Common/AdvancedFilterList";

        Request_Get_AdvancedFilterList request_Get_advancedFilterList = new Request_Get_AdvancedFilterList();

        request_Get_advancedFilterList.tokenId = tokenId;
        // The module code is sent under the JSON key filterType, so the server sees it by that
        // name.
        request_Get_advancedFilterList.filterType = moduleCode;
        // The list is referenced, not copied, so changes the caller makes before Gson runs on the
        // next line would be serialized.
        request_Get_advancedFilterList.searchBeans = searchBeans;

        Gson gson1 = new Gson();
        String requestBody = gson1.toJson(request_Get_advancedFilterList);

        Log.d(TAG, "url=" + url);
        Log.d(TAG, " getAdvancedFilterList requestBody=" + requestBody);

        api.httpRequest_Volley_ByPOST_JSON(url, getHeader(), requestBody, new AndroidApi.HttpResponseListener_Volley_JSON() {
            @Override
            public void succeed(JSONObject response) {
                listener.succeed(response);
                Log.d(TAG, " getAdvancedFilterList response=" + response.toString());

            }

            @Override
            public void failed(VolleyError volleyError) {
                listener.failed(HttpRequestErrorCode, volleyError.toString());
                Log.d(TAG, " getAdvancedFilterList error=" + volleyError.toString());

            }
        });
    }

    //********网络请求监听********
    public interface HttpResponseListener {

        /**
         * Every request method here passes the org.json JSONObject reply, typed as Object so
         * callers cast it.
         */
        public void succeed(Object response);

        /**
         * errorCode is always HttpRequestErrorCode (-1) from this class, and errorMgs is the
         * VolleyError's toString text.
         */
        void failed(int errorCode, String errorMgs);
    }

    /**
     * Used only by the upload flow: it receives the server's ResultInt, or -1 when the request
     * itself failed.
     */
    public interface HttpCodeListener {
        void notifyHttpResponseCode(int responseCode);
    }

}
