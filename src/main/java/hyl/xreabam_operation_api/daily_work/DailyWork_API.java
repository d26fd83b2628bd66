/*
 * Client for a set of production-work HTTP endpoints: login, logout, batch scan lookup, inspection
 * types, submitting work and inspection documents, and listing, detail and cancel of documents.
 * Each public call builds its URL from getXHostUrl() plus a fixed path and fills a request entity
 * from its arguments. It then hands the entity to requestForJsonByPost_DailyWork, which serializes
 * it with gson and POSTs it through XVolleyUtils with getRequestHeader(). The reply goes to a
 * HandlerResponse_CallBack_DailyWork built with the expected response class, which parses it,
 * checks the result code and calls the inner succeed or failed. Those in turn log and forward to
 * the caller's XResponseListener.
 */
package hyl.xreabam_operation_api.daily_work;

import android.app.Activity;
import android.content.Context;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.logout.Request_Logout;
import hyl.xreabam_operation_api.base.entity.logout.Response_Logout;
import hyl.xreabam_operation_api.daily_work.entity.Request_cancel_order;
import hyl.xreabam_operation_api.daily_work.entity.Response_cancel_order;
import hyl.xreabam_operation_api.daily_work.entity.baogong_scan.Request_baogong_scan;
import hyl.xreabam_operation_api.daily_work.entity.baogong_scan.Request_baogong_send;
import hyl.xreabam_operation_api.daily_work.entity.baogong_scan.Response_baogong_scan;
import hyl.xreabam_operation_api.daily_work.entity.baogong_scan.Response_baogong_send;
import hyl.xreabam_operation_api.daily_work.entity.jiance.Request_jiance_send;
import hyl.xreabam_operation_api.daily_work.entity.jiance.Request_jiance_type;
import hyl.xreabam_operation_api.daily_work.entity.jiance.Response_jiance_send;
import hyl.xreabam_operation_api.daily_work.entity.jiance.Response_jiance_type;
import hyl.xreabam_operation_api.daily_work.entity.list.Request_OrderList;
import hyl.xreabam_operation_api.daily_work.entity.list.Request_baogong_detail;
import hyl.xreabam_operation_api.daily_work.entity.list.Request_jiance_detail;
import hyl.xreabam_operation_api.daily_work.entity.list.Response_OrderList;
import hyl.xreabam_operation_api.daily_work.entity.list.Response_baogong_detail;
import hyl.xreabam_operation_api.daily_work.entity.list.Response_jiance_detail;
import hyl.xreabam_operation_api.daily_work.entity.login.Request_Login;
import hyl.xreabam_operation_api.daily_work.entity.login.Response_Login;
import hyl.xreabam_operation_api.daily_work.update_app.Service_UpdateApp_DailyWork;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class DailyWork_API extends TalvoniaOperationAPI {
    public DailyWork_API(Context context, TalvoniaConfig config) {
        super(context, config);
    }

    private static DailyWork_API dailyWorkApi;

    public static synchronized DailyWork_API getInstance(final Context context, final TalvoniaConfig config) {
        return dailyWorkApi == null ? new DailyWork_API(context, config) : dailyWorkApi;
    }

    @Override
    public void initialize() {

    }

    // BroadcastReceiver Action
    public String Broadcast_Action_Advance_Filter_find="Broadcast_Action_Advance_Filter_find";

    /**
     * Shared transport for every endpoint below. A reply is passed whole to handlerResponse, where
     * parsing and the result-code checks happen. Transport errors skip parsing and go straight to
     * failed with the code and message reported by XVolleyUtils.
     */
    private void requestForJsonByPost_DailyWork(final String url, final XRequest request, final HandlerResponse_CallBack_DailyWork listener) {
        L.sdk("class name=" + request.getClass().getSimpleName());
        // Serialized once and used for both the log line and the request body, so any body that is
        // logged is exactly what is sent.
        String requestbody = gson.toJson(request);
        // the login body carries the password hash, keep it out of the log
        if (!(request instanceof Request_Login)) {
            L.sdk("requestbody=" + L.hideSecrets(requestbody));
        }
        XVolleyUtils.request_VolleyPOST_JSON(url, getRequestHeader(), requestbody, new XVolleyUtils.VolleyResponseListener() {
            @Override
            public void notify(Object response) {
                listener.handlerResponse(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Only starts Service_UpdateApp_DailyWork through api.startService. The update check itself
     * lives in that service, and no result comes back through this class.
     */
    public void checkForUpdateApp() {
        api.startService(Service_UpdateApp_DailyWork.class);
    }

    /*登录*/

    public void login(final Activity activity, String userCode, String password, final XResponseListener<Response_Login> listener) {
        String url = getXHostUrl() + "/api/Common/Login";
        L.sdk("url=" + url);
        String s = api.md5(password);
        Request_Login request_login = new Request_Login();
        request_login.userCode = userCode;
        request_login.password = s;
        request_login.appVersion = api.getAppVersionName();
        // Logs the user code only, so neither the password nor its hash appears in this method's
        // log output.
        L.sdk("Request_Login userCode=" + userCode);
        // Response_Login.class tells the handler which type to parse the reply into. A ResultInt
        // of 0 ends in listener.succeed, and any other code ends in listener.failed.
        requestForJsonByPost_DailyWork(url, request_login, new HandlerResponse_CallBack_DailyWork<Response_Login>(activity, Response_Login.class) {
            @Override
            public void succeed(Response_Login response) {
                listener.succeed(response);
            }

            // Reached both for transport errors and for non-zero result codes from the handler,
            // including -1 when the reply could not be parsed into Response_Login.
            @Override
            public void failed(int code, String msg) {
                L.sdk("login failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*注销*/

    public void logout(final Activity activity, final XResponseListener<Response_Logout> listener) {
        String url = getXHostUrl() + "/api/Common/LoginOut";
        L.sdk("url=" + url);
        Request_Logout request_logout = new Request_Logout();
        L.sdk("Request_Logout=" + gson.toJson(request_logout));
        requestForJsonByPost_DailyWork(url, request_logout, new HandlerResponse_CallBack_DailyWork<Response_Logout>(activity, Response_Logout.class) {
            @Override
            public void succeed(Response_Logout response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("logout failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-工单报工*/

    public void checkForBaoGongBarCode(final Activity activity, String Batch, final XResponseListener<Response_baogong_scan> listener) {
        String url = getXHostUrl() + "/api/Produce/CraftMaster";
        L.sdk("url=" + url);
        Request_baogong_scan request_baogong_scan = new Request_baogong_scan();
        request_baogong_scan.Batch = Batch;
        L.sdk("Request_baogong_scan=" + gson.toJson(request_baogong_scan));
        requestForJsonByPost_DailyWork(url, request_baogong_scan, new HandlerResponse_CallBack_DailyWork<Response_baogong_scan>(activity, Response_baogong_scan.class) {
            @Override
            public void succeed(Response_baogong_scan response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("checkForBaoGongBarCode failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-工单检测类型列表*/

    public void checkForJianCeType(final Activity activity, final XResponseListener<Response_jiance_type> listener) {
        String url = getXHostUrl() + "/api/Produce/MonitorType";
        L.sdk("url=" + url);
        Request_jiance_type request_jiance_type = new Request_jiance_type();
        L.sdk("Request_jiance_type=" + gson.toJson(request_jiance_type));
        requestForJsonByPost_DailyWork(url, request_jiance_type, new HandlerResponse_CallBack_DailyWork<Response_jiance_type>(activity, Response_jiance_type.class) {
            @Override
            public void succeed(Response_jiance_type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("checkForJianCeType failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-工单报工单据上传*/

    public void sendBaoGongOrder(final Activity activity, String CeateUser, String BaseBat, String Order, String GXName, String GXCode, String CJName, String CJCode, String BZName, String BZCode, int OkQty, int NoQty, String Remark, String DocDate, String Age, final XResponseListener<Response_baogong_send> listener) {
        String url = getXHostUrl() + "/api/Produce/WorkDocument";
        L.sdk("url=" + url);
        Request_baogong_send request_baogong_send = new Request_baogong_send();
        request_baogong_send.CeateUser = CeateUser;
        request_baogong_send.BaseBat = BaseBat;
        request_baogong_send.Order = Order;
        request_baogong_send.GXName = GXName;
        request_baogong_send.GXCode = GXCode;
        request_baogong_send.CJName = CJName;
        request_baogong_send.CJCode = CJCode;
        request_baogong_send.BZName = BZName;
        request_baogong_send.BZCode = BZCode;
        request_baogong_send.OkQty = OkQty;
        request_baogong_send.NoQty = NoQty;
        request_baogong_send.Remark = Remark;
        request_baogong_send.DocDate = DocDate;
        request_baogong_send.Age = Age;
        L.sdk("Request_baogong_send=" + gson.toJson(request_baogong_send));
        requestForJsonByPost_DailyWork(url, request_baogong_send, new HandlerResponse_CallBack_DailyWork<Response_baogong_send>(activity, Response_baogong_send.class) {
            @Override
            public void succeed(Response_baogong_send response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("sendBaoGongOrder failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-工单检测单据上传*/

    public void sendJianCeOrder(final Activity activity, String CeateUser, String BaseBat, String Type, String Temp, String Humi, String Carbon, String Light, String Remark, String DocDate, final XResponseListener<Response_jiance_send> listener) {
        String url = getXHostUrl() + "/api/Produce/MonitorDocument";
        L.sdk("url=" + url);
        Request_jiance_send request_jiance_send = new Request_jiance_send();
        request_jiance_send.CeateUser = CeateUser;
        request_jiance_send.BaseBat = BaseBat;
        request_jiance_send.Type = Type;
        request_jiance_send.Temp = Temp;
        request_jiance_send.Humi = Humi;
        request_jiance_send.Carbon = Carbon;
        request_jiance_send.Light = Light;
        request_jiance_send.Remark = Remark;
        request_jiance_send.DocDate = DocDate;
        L.sdk("Request_jiance_send=" + gson.toJson(request_jiance_send));
        requestForJsonByPost_DailyWork(url, request_jiance_send, new HandlerResponse_CallBack_DailyWork<Response_jiance_send>(activity, Response_jiance_send.class) {
            @Override
            public void succeed(Response_jiance_send response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("sendJianCeOrder failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-单据列表查询*/

    public void getOrderList(final Activity activity, int PageIndex, int PageSize, String DocType, String DocEntry, String BegDate, String EndDate, String Type, String Batch, final XResponseListener<Response_OrderList> listener) {
        String url = getXHostUrl() + "/api/Produce/DocumentList";
        L.sdk("url=" + url);
        Request_OrderList request_orderList = new Request_OrderList();
        request_orderList.PageIndex = PageIndex;
        request_orderList.PageSize = PageSize;
        request_orderList.DocType = DocType;
        request_orderList.DocEntry = DocEntry;
        request_orderList.BegDate = BegDate;
        request_orderList.EndDate = EndDate;
        request_orderList.Type = Type;
        request_orderList.Batch = Batch;
        L.sdk("Request_OrderList=" + gson.toJson(request_orderList));
        requestForJsonByPost_DailyWork(url, request_orderList, new HandlerResponse_CallBack_DailyWork<Response_OrderList>(activity, Response_OrderList.class) {
            @Override
            public void succeed(Response_OrderList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("getOrderList failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-报工单据详情查询*/

    public void getBaogongOrderDetail(final Activity activity, String DocEntry, final XResponseListener<Response_baogong_detail> listener) {
        String url = getXHostUrl() + "/api/Produce/WorkDocDetail";
        L.sdk("url=" + url);
        Request_baogong_detail request_baogong_detail = new Request_baogong_detail();
        request_baogong_detail.DocEntry = DocEntry;
        L.sdk("Request_baogong_detail=" + gson.toJson(request_baogong_detail));
        requestForJsonByPost_DailyWork(url, request_baogong_detail, new HandlerResponse_CallBack_DailyWork<Response_baogong_detail>(activity, Response_baogong_detail.class) {
            @Override
            public void succeed(Response_baogong_detail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("getBaogongOrderDetail failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-检查单据详情查询*/

    public void getJianceOrderDetail(final Activity activity, String DocEntry, final XResponseListener<Response_jiance_detail> listener) {
        String url = getXHostUrl() + "/api/Produce/MonitorDocDetail";
        L.sdk("url=" + url);
        Request_jiance_detail request_jiance_detail = new Request_jiance_detail();
        request_jiance_detail.DocEntry = DocEntry;
        L.sdk("Request_jiance_detail=" + gson.toJson(request_jiance_detail));
        requestForJsonByPost_DailyWork(url, request_jiance_detail, new HandlerResponse_CallBack_DailyWork<Response_jiance_detail>(activity, Response_jiance_detail.class) {
            @Override
            public void succeed(Response_jiance_detail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("getJianceOrderDetail failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

    /*工单App-PDA废弃单据*/

    public void cancelOrder(final Activity activity, String DocType, String DocEntry, final XResponseListener<Response_cancel_order> listener) {
        String url = getXHostUrl() + "/api/Produce/DocumentCancel";
        L.sdk("url=" + url);
        Request_cancel_order request_cancel_order = new Request_cancel_order();
        request_cancel_order.DocType = DocType;
        request_cancel_order.DocEntry = DocEntry;
        L.sdk("Request_jiance_detail=" + gson.toJson(request_cancel_order));
        requestForJsonByPost_DailyWork(url, request_cancel_order, new HandlerResponse_CallBack_DailyWork<Response_cancel_order>(activity, Response_cancel_order.class) {
            @Override
            public void succeed(Response_cancel_order response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                L.sdk("getJianceOrderDetail failed=" + code + "," + msg);
                listener.failed(code, msg);
            }
        });
    }

}
