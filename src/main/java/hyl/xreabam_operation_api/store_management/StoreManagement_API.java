/*
 * Singleton client for the warehouse picking service. Each public business method appends a fixed
 * path to getXHostUrl(), fills a request entity and passes it to request_post_json, which turns it
 * into JSON with the inherited gson and posts it through XVolleyUtils with getRequestHeader(). Raw
 * responses go to a handler built with the calling activity and the expected response class:
 * HandlerResponse_CallBack_StoreManagement in most methods, HandlerResponse_CallBack_bindCode for
 * barcode binding. Its succeed and failed overrides forward to the caller's XResponseListener, and
 * each failure is logged under the method's tag first.
 */
package hyl.xreabam_operation_api.store_management;

import android.app.Activity;
import android.content.Context;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.base.entity.advance_filter.Request_Advance_Filter;
import hyl.xreabam_operation_api.base.entity.advance_filter.Response_Advance_Filter;
import hyl.xreabam_operation_api.store_management.entity.bindbarcode.Request_BindBarCode;
import hyl.xreabam_operation_api.store_management.entity.bindbarcode.Response_BindBarCode;
import hyl.xreabam_operation_api.store_management.entity.login.Request_Login;
import hyl.xreabam_operation_api.store_management.entity.login.Response_Login;
import hyl.xreabam_operation_api.store_management.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails_scan_goods;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails_send_scan;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists_ItemDetails;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists_ItemDetails_scan_goods;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.ScanRecords;
import hyl.xreabam_operation_api.store_management.entity.taskcenter.Request_TaskCenter;
import hyl.xreabam_operation_api.store_management.entity.taskcenter.Response_TaskCenter;
import hyl.xreabam_operation_api.store_management.update_app.Service_UpdateApp_StoreManagment;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import java.util.List;

/**
 * <pre>
 *     desc   : 仓库管理API:
 * 1.登录/注销
 * 2.条码绑定
 * 3.任务中心
 * 4.检货单
 * 5.检货单明细
 * 6.商品
 * 7.检货单扫码记录
 * </pre>
 */


public class StoreManagement_API extends TalvoniaOperationAPI {

    /**
     * The one shared instance, created lazily by getInstance; nothing in this class replaces it
     * afterwards.
     */
    private static StoreManagement_API storeManagement_api;

    /**
     * 构造私有化
     */
    private StoreManagement_API(Context context, TalvoniaConfig talvoniaConfig){
        super(context, talvoniaConfig);
    }

    /**
     * 单例
     */
    public static synchronized StoreManagement_API getInstance(Context context, TalvoniaConfig talvoniaConfig){
        // The method is synchronized on the class, so concurrent first calls still build only one
        // instance; once it exists, later calls return it and ignore the context and config they
        // pass.
        if (storeManagement_api == null) {
            storeManagement_api = new StoreManagement_API(context, talvoniaConfig);
        }
        return storeManagement_api;
    }

    /**
     * 业务线的设置,目前没有需要设置的东西
     */
    @Override
    public void initialize() {}

    /**
     * 调用网络请求, 返回json的接口都需要走这里
     * param1: url
     * param2: 请求request
     * param3: 处理完响应的回调
     */
    private void request_post_json(String url, XRequest request, final HandlerResponse_CallBack_StoreManagement listener){
        L.sdk("class name="+request.getClass().getSimpleName());
        //把request类型转号json
        String requestbody = gson.toJson(request);
        // Login bodies stay out of the log because they carry the password digest; every other
        // body is logged after passing through L.hideSecrets.
        if (!(request instanceof Request_Login)) {
            L.sdk("requestbody="+L.hideSecrets(requestbody));
        }
        // The Volley callbacks only relay: notify hands the raw response object to the handler's
        // handlerResponse, and failed passes the code and message through unchanged.
        XVolleyUtils.request_VolleyPOST_JSON(url,  getRequestHeader(), requestbody,
                new XVolleyUtils.VolleyResponseListener() {
            @Override
            public void notify(Object response) {
                listener.handlerResponse(response);
            }

            @Override
            public void failed(int result, String message) {
                listener.failed(result, message);
            }
        });
    }
    /**
     * 检查app更新
     */
    public void checkForUpdateApp(){
        // No request is made from this class; the update check is left entirely to the started
        // service.
        api.startService(Service_UpdateApp_StoreManagment.class);
    }
    /**********************************************业务****************************************************/
    /**
     * 用户登录 请求
     * @param activity 页面
     * @param responseListener 回调
     */
    public void login(Activity activity, String userCode, String password, final XResponseListener<Response_Login> responseListener){
        // The host value is used as-is and the path always starts with a slash, so any trailing
        // slash on the host is doubled in the final URL.
        String url = getXHostUrl() + "/app/Pick/User/Login";
        L.sdk("url="+url);

        // Only the digest from api.md5 goes into the request, never the plain password.
        String s = api.md5(password);
        Request_Login request_login = new Request_Login();
        request_login.userCode = userCode;
        request_login.password = s;
        // Only the user code is logged here; the password digest is left out.
        L.sdk("Request_Get_LoginUser_QRCode userCode="+request_login.userCode);

        // The handler gets Response_Login.class, so succeed already receives a typed
        // Response_Login and hands it straight to the caller.
        request_post_json(url, request_login, new HandlerResponse_CallBack_StoreManagement<Response_Login>(activity, Response_Login.class) {
            @Override
            public void succeed(Response_Login response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                // The failure is logged, then forwarded with the same code and message the handler
                // reported.
                L.sdk("login failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 登出
     * @param activity 页面
     * @param responseListener 回调
     */
    public void logout(Activity activity, final XResponseListener<BaseResponse_Talvonia> responseListener){
        String url = getXHostUrl() + "/app/Pick/User/LoginOut";
        L.sdk("url="+url);

        // No fields are set on the logout request here, so its body holds only what the entity
        // itself provides.
        Request_Logout request_logout = new Request_Logout();
        L.sdk("Request_Logout="+gson.toJson(request_logout));

        request_post_json(url, request_logout, new HandlerResponse_CallBack_StoreManagement<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("logout failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 绑定条码
     * @param activity 页面
     * @param responseListener 回调
     */
    public void bindBarCode(Activity activity, String barCode, String pCode, final XResponseListener<Response_BindBarCode> responseListener){
        String url = getXHostUrl() +"/app/Pick/Barcode/Bind";
        L.sdk("url="+url);

        Request_BindBarCode request_bindBarCode = new Request_BindBarCode();
        request_bindBarCode.barcode = barCode;
        request_bindBarCode.pcode = pCode;
        // The body is logged here and again, in its own form, inside request_post_json.
        L.sdk("Request_BindBarCode="+gson.toJson(request_bindBarCode));

        // This call uses HandlerResponse_CallBack_bindCode rather than the generic handler, so
        // succeed is typed as BaseResponse_Talvonia and needs a cast.
        request_post_json(url, request_bindBarCode, new HandlerResponse_CallBack_bindCode(activity, Response_BindBarCode.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                // The cast holds only if the handler delivers an instance of Response_BindBarCode,
                // the class given to its constructor; any other subtype throws ClassCastException
                // here.
                Response_BindBarCode re = (Response_BindBarCode) response;
                responseListener.succeed(re);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("bindBarCode failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 更新任务中心信息
     * @param activity 页面
     * @param responseListener 回调
     */
    public void updateTaskCenterInfo(Activity activity, final XResponseListener<Response_TaskCenter> responseListener){
        String url = getXHostUrl() +"/app/Pick/Tasks";
        L.sdk("url="+url);

        // Like the logout request, the task request carries no fields set by this method.
        Request_TaskCenter request_taskCenter = new Request_TaskCenter();
        L.sdk("Request_TaskCenter="+gson.toJson(request_taskCenter));

        request_post_json(url, request_taskCenter, new HandlerResponse_CallBack_StoreManagement<Response_TaskCenter>(activity, Response_TaskCenter.class) {
            @Override
            public void succeed(Response_TaskCenter response) {
                // The generic handler already types the result as Response_TaskCenter, so unlike
                // bindBarCode no cast is needed.
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("getTaskCenterInfo failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 获取检货单列表
     * @param activity 页面
     * @param request_pickerLists 请求实体类
     * @param responseListener 回调
     */
    public void pickerLists(Activity activity, Request_PickerLists request_pickerLists, final XResponseListener<Response_PickerLists> responseListener){
        String url = getXHostUrl() +"/app/Pick/Order/List";
        L.sdk("url="+url);
        // The caller builds the whole list request; this method logs it and sends it unchanged.
        L.sdk("Request_PickerLists="+gson.toJson(request_pickerLists));

        request_post_json(url, request_pickerLists, new HandlerResponse_CallBack_StoreManagement<Response_PickerLists>(activity, Response_PickerLists.class) {
            @Override
            public void succeed(Response_PickerLists response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("pickerLists failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 获取检货单明细
     * @param activity 页面
     * @param orderId 检货单id
     * @param responseListener 回调
     */
    public void pickerListsItemDetails(Activity activity, String orderId, final XResponseListener<Response_PickerLists_ItemDetails> responseListener){
        String url = getXHostUrl()+"/app/Pick/Order/Detail";
        L.sdk("url="+url);

        Request_PickerLists_ItemDetails request_pickerLists_itemDetails = new Request_PickerLists_ItemDetails();
        // orderId is copied as given; null or empty values are not checked before sending.
        request_pickerLists_itemDetails.orderId = orderId;
        L.sdk("Request_PickerLists_ItemDetails="+gson.toJson(request_pickerLists_itemDetails));

        request_post_json(url, request_pickerLists_itemDetails, new HandlerResponse_CallBack_StoreManagement<Response_PickerLists_ItemDetails>(activity, Response_PickerLists_ItemDetails.class) {
            @Override
            public void succeed(Response_PickerLists_ItemDetails response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("pickerListsItemDetails failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 获取扫描商品
     * @param activity 页面
     * @param itemId 检货单明细ID
     * @param barcode 条码
     * @param responseListener 回调
     */
    public void scanGoods(Activity activity, String itemId, String barcode, final XResponseListener<Response_PickerLists_ItemDetails_scan_goods> responseListener){
        String url = getXHostUrl()+"/app/Pick/Order/Scan";
        L.sdk("url="+url);

        Request_PickerLists_ItemDetails_scan_goods request_pickerLists_itemDetails_scan_goods = new Request_PickerLists_ItemDetails_scan_goods();
        // The itemId argument lands in orderItemId, which ties the scanned barcode to one line of
        // a pick order.
        request_pickerLists_itemDetails_scan_goods.orderItemId = itemId;
        request_pickerLists_itemDetails_scan_goods.barcode = barcode;
        L.sdk("Request_PickerLists_ItemDetails_scan_goods="+gson.toJson(request_pickerLists_itemDetails_scan_goods));

        request_post_json(url, request_pickerLists_itemDetails_scan_goods, new HandlerResponse_CallBack_StoreManagement<Response_PickerLists_ItemDetails_scan_goods>(activity, Response_PickerLists_ItemDetails_scan_goods.class) {
            @Override
            public void succeed(Response_PickerLists_ItemDetails_scan_goods response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("scanGoods failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 发送扫描
     * @param activity 页面
     * @param orderId 检货单ID
     * @param scanRecordsList 扫描记录
     * @param responseListener 回调
     */
    public void sendScan(Activity activity, String orderId, List<ScanRecords> scanRecordsList, final XResponseListener<BaseResponse_Talvonia> responseListener){
        String url = getXHostUrl() + "/app/Pick/Order/SubmitScan";
        L.sdk("url="+url);

        Request_PickerLists_ItemDetails_send_scan request_pickerLists_itemDetails_send_scan = new Request_PickerLists_ItemDetails_send_scan();
        request_pickerLists_itemDetails_send_scan.orderId = orderId;
        // The caller's list is referenced, not copied, but request_post_json turns it into JSON
        // before sendScan returns, so edits made after the call do not change what is sent.
        request_pickerLists_itemDetails_send_scan.scanRecords = scanRecordsList;
        L.sdk("Request_PickerLists_ItemDetails_send_scan="+gson.toJson(request_pickerLists_itemDetails_send_scan));

        request_post_json(url, request_pickerLists_itemDetails_send_scan, new HandlerResponse_CallBack_StoreManagement<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("sendScan failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**
     * 高级筛选请求
     * @param activity 页面
     * @param responseListener 回调
     */
    public void getAdvanceFilterList(Activity activity, final XResponseListener<Response_Advance_Filter> responseListener){
        String url = getXHostUrl() + "/app/Pick/Order/AdvancedFilterList";
        L.sdk("url="+url);

        // Sent with no fields set here, like the logout and task requests.
        Request_Advance_Filter request_advance_filter = new Request_Advance_Filter();
        L.sdk("Request_Advance_Filter="+gson.toJson(request_advance_filter));

        request_post_json(url, request_advance_filter, new HandlerResponse_CallBack_StoreManagement<Response_Advance_Filter>(activity, Response_Advance_Filter.class) {
            @Override
            public void succeed(Response_Advance_Filter response) {
                responseListener.succeed(response);
            }

            @Override
            public void failed(int result, String message) {
                L.sdk("getAdvanceFilterList failed="+result+","+message);
                responseListener.failed(result, message);
            }
        });
    }

    /**********************************************业务****************************************************/

}
