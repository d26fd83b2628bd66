/*
 * Wraps the picking app's server endpoints: login and logout, barcode binding, task counts, pick
 * order lists and details, item and location scanning, submitting scans, filter lists and the
 * whole-order outbound picking flow. Each public method builds a URL from getXHostUrl() plus a
 * path, fills a request object and hands it to request_post_json. Where a method switches on
 * Tag_API_Url_of_SAP_or_TryShopping, 0 picks an /api path and 2 an /app path; the other methods
 * always use an /app path. request_post_json serializes the request with gson, posts it through
 * XVolleyUtils with the shared headers, and routes the outcome to a
 * HandlerResponse_CallBack_Picker built with the expected response class. Its succeed and failed
 * overrides forward to the caller's XResponseListener, so results reach callers only through that
 * listener.
 */
package hyl.xreabam_operation_api.picker;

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
import hyl.xreabam_operation_api.picker.entity.pickerlists.Request_PickerLists_ItemDetails;
import hyl.xreabam_operation_api.picker.entity.pickerlists.Request_PickerLists_ItemDetails_scan_goods;
import hyl.xreabam_operation_api.picker.entity.pickerlists.Request_PickerLists_ItemDetails_scan_goods_kuwei;
import hyl.xreabam_operation_api.picker.entity.pickerlists.Request_PickerLists_ItemDetails_send_scan;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists_ItemDetails;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.Response_PickerLists_ItemDetails_scan_goods;
import hyl.xreabam_operation_api.picker.entity.pickerlists.Response_PickerLists_ItemDetails_scan_goods_kuwei;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.ScanRecords;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Request_Scan_Order_Goods_Code;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Request_Scan_Order_Unique_Code;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Request_SendScanOrder;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Response_Scan_Order_Goods_Code;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Response_Scan_Order_Unique_Code;
import hyl.xreabam_operation_api.picker.entity.scan_order_zyxc.Response_SendScanOrder;
import hyl.xreabam_operation_api.picker.entity.taskcenter.Request_TaskCenter;
import hyl.xreabam_operation_api.picker.entity.taskcenter.Response_TaskCenter;
import hyl.xreabam_operation_api.picker.entity.taskcenter.Response_TaskCenter2;
import hyl.xreabam_operation_api.picker.update_app.Service_UpdateApp_Picker;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

import java.util.List;

/**
 * Extends TalvoniaOperationAPI, from which gson, api, xConfig, getXHostUrl() and
 * getRequestHeader() are used; the only state declared here is the singleton reference.
 */
public class Picker_API extends TalvoniaOperationAPI {
	/**
	 * Set on the first getInstance call and never reset in this class.
	 */
	private static Picker_API picker_api;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private Picker_API(Context context, TalvoniaConfig xConfig) {
		super(context, xConfig);
	}

	/**
	 * Synchronized so that two threads making the first call together still create just one
	 * instance; later calls ignore their context and config arguments and return the first
	 * instance.
	 */
	public static synchronized Picker_API getInstance(Context context, TalvoniaConfig xConfig) {
		if (picker_api == null)
			picker_api = new Picker_API(context, xConfig);
		return picker_api;
	}

	/**
	 * Intentionally empty: this class needs no setup beyond what the superclass constructor does.
	 */
	@Override
	public void initialize() {

	}


	/**
	 * Shared POST path for every endpoint below. Success hands the raw response to the callback's
	 * handlerResponse, while failure goes straight to its failed with the code and message from
	 * XVolleyUtils. The callback therefore has to be built with the response class the endpoint
	 * returns.
	 */
	private void request_post_json(String url,XRequest request,final HandlerResponse_CallBack_Picker listener){
		// Logs only the simple class name, so each log entry can be matched to the endpoint that
		// sent it.
		L.sdk("class name="+request.getClass().getSimpleName());
		// The body is built here, synchronously, before the post starts, so later changes to the
		// request object do not alter what is sent.
		String requestbody= gson.toJson(request);
		// the login body carries the password hash, so it is not logged
		L.sdk("requestbody="+(request instanceof Request_Login ? "***" : requestbody));

		// Headers are fetched from getRequestHeader() on every request rather than kept by this
		// class.
		XVolleyUtils.request_VolleyPOST_JSON(url, getRequestHeader(),requestbody
				, new XVolleyUtils.VolleyResponseListener() {
					@Override
					public void notify(Object response) {
						listener.handlerResponse(response);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	//---------------------------- method -----------------------------


	public void checkForUpdateApp() {
		api.startService(Service_UpdateApp_Picker.class);
	}


	/*
	 * 登录
	 */
	public void login(Activity activity,String userCode, String password,
					  final XResponseListener<Response_Login> listener) {
		// url starts empty and is replaced only when the tag is 0 or 2; for any other tag value
		// the empty string is passed on to request_post_json. The same pattern recurs in every
		// method that switches on the tag.
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url =getXHostUrl()+ "/api/common/Login";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl()+ "/app/Pick/User/Login";
		}
		L.sdk("url=" + url);

		// Only the MD5 hash from api.md5 goes into the request; the plain password is neither
		// stored in the request nor logged.
		String pwd_md5 = api.md5(password);
		Request_Login request_login = new Request_Login();
		request_login.userCode = userCode;
		request_login.password = pwd_md5;
		// Logs the user code alone; together with the masking in request_post_json, neither the
		// password nor its hash appears in the log.
		L.sdk("login=" + request_login.userCode);

		// The callback is given Response_Login.class, the type its succeed override receives.
		request_post_json(url, request_login
				, new HandlerResponse_CallBack_Picker<Response_Login>(activity,Response_Login.class) {
					@Override
					public void succeed(Response_Login resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						// The failure is logged before it is passed on, so it is recorded even if
						// the listener throws.
						L.sdk("login failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/*
	 * 登出
	 */
	public void logout(Activity activity,final XResponseListener<BaseResponse_Talvonia> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			// Tag 0 and tag 2 point to different logout paths, each matching the prefix of the
			// login path used in that mode.
			url =getXHostUrl()+ "/api/common/LoginOut";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url =getXHostUrl()+ "/app/Pick/User/LoginOut";
		}
		L.sdk("url=" + url);

		// No fields are filled in; the request carries only what Request_Logout sets itself, plus
		// the shared headers.
		Request_Logout logout = new Request_Logout();
		L.sdk("Request_Logout=" + gson.toJson(logout));

		request_post_json(url, logout
				, new HandlerResponse_CallBack_Picker(activity,BaseResponse_Talvonia.class) {
					@Override
					public void succeed(BaseResponse_Talvonia resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("logout failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/**
	 * Pairs barcode with pcode. It always uses the /app path, whatever the tag value.
	 */
	public void bindBarCode(Activity activity,String barcode, String pcode,
							final XResponseListener<Response_BindBarCode> listener) {
		String url = "";
		url =getXHostUrl()+ "/app/Pick/Barcode/Bind";
		L.sdk("url=" + url);

		Request_BindBarCode request = new Request_BindBarCode();
		request.barcode = barcode;
		request.pcode = pcode;

		L.sdk("Request_BindBarCode=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker_BindCode(activity,Response_BindBarCode.class) {
					@Override
					public void succeed(BaseResponse_Talvonia resp) {
						// The cast expects the callback to deliver an instance of the class given
						// at construction; any other type throws ClassCastException here, inside
						// the response callback.
						Response_BindBarCode response_BindBarCode=(Response_BindBarCode)resp;
						listener.succeed(response_BindBarCode);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("bindBarCode failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/**
	 * 获取拣货单等待任务的数量
	 */
	public void updateTaskCenterInfo(Activity activity,final XResponseListener<Response_TaskCenter> listener) {
		String url = "";
		// Always posts to /app/Pick/Tasks whatever the tag, and expects Response_TaskCenter;
		// updateTaskCenterInfo2 is the variant that switches by tag.
		url = getXHostUrl() + "/app/Pick/Tasks";
		L.sdk("url=" + url);

		// Sent with no fields set.
		Request_TaskCenter request = new Request_TaskCenter();
		L.sdk("Request_TaskCenter=" + gson.toJson(request));

		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_TaskCenter>(activity,Response_TaskCenter.class) {
					@Override
					public void succeed(Response_TaskCenter resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						// Both task-count methods log failures under the same label,
						// getTaskCenterInfo.
						L.sdk("getTaskCenterInfo failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});

	}

	/**
	 * Sends the same empty Request_TaskCenter as updateTaskCenterInfo, but follows the tag for its
	 * endpoint and expects Response_TaskCenter2.
	 */
	public void updateTaskCenterInfo2(Activity activity,final XResponseListener<Response_TaskCenter2> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/Tasks";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl() + "/app/Pick/Tasks";
		}
		L.sdk("url=" + url);

		Request_TaskCenter request = new Request_TaskCenter();
		L.sdk("Request_TaskCenter=" + gson.toJson(request));

		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_TaskCenter2>(activity,Response_TaskCenter2.class) {
					@Override
					public void succeed(Response_TaskCenter2 resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("getTaskCenterInfo failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});

	}

	/*
	 * 获取拣货单列表
	 */
	public void pickerLists
	(Activity activity, Request_PickerLists request_pickerLists,
	 final XResponseListener<Response_PickerLists> listener) {
		// The request arrives already built by the caller and is posted as given; only the URL is
		// chosen here.
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/Documents";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl() + "/app/Pick/Order/List";
		}
		L.sdk("url=" + url);

		L.sdk("Request_PickerLists=" + gson.toJson(request_pickerLists));

		request_post_json(url, request_pickerLists
				, new HandlerResponse_CallBack_Picker<Response_PickerLists>(activity,Response_PickerLists.class) {
					@Override
					public void succeed(Response_PickerLists resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("pickerLists failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/*
	 * 获取拣货单条目详情
	 */
	public void pickerListsItemDetails
	(Activity activity,String typeCode, String orderId,
	 final XResponseListener<Response_PickerLists_ItemDetails> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/Documentlines";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl() + "/app/Pick/Order/Detail";
		}
		L.sdk("url=" + url);

		// Identifies the order by typeCode and orderId; both go in as given, with no checks here.
		Request_PickerLists_ItemDetails request = new Request_PickerLists_ItemDetails();
		request.typeCode = typeCode;
		request.orderId = orderId;
		L.sdk("Request_PickerLists_ItemDetails=" + gson.toJson(request));

		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_PickerLists_ItemDetails>(activity,Response_PickerLists_ItemDetails.class) {
					@Override
					public void succeed(Response_PickerLists_ItemDetails resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("pickerListsItemDetails failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/*
	 * 商品扫码
	 */
	public void scanGoods(Activity activity,String typeCode, String orderId, String orderItemId,
						  String barcode,
						  final XResponseListener<Response_PickerLists_ItemDetails_scan_goods> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/ScanItem";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl() + "/app/Pick/Order/Scan";
		}
		L.sdk("url=" + url);

		// Each scan names the order, the order line and the scanned barcode, so the server can
		// match the code to that line.
		Request_PickerLists_ItemDetails_scan_goods request = new Request_PickerLists_ItemDetails_scan_goods();
		request.typeCode = typeCode;
		request.orderItemId = orderItemId;
		request.orderId = orderId;
		request.barcode = barcode;
		L.sdk("Request_PickerLists_ItemDetails_scan_goods=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_PickerLists_ItemDetails_scan_goods>(activity,Response_PickerLists_ItemDetails_scan_goods.class) {
					@Override
					public void succeed(Response_PickerLists_ItemDetails_scan_goods resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("scanGoods failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/**
	 * Sends only locId. Only tag 0 has a path here, /api/Pick/ScanLoc.
	 */
	public void scanGoods_kuwei(Activity activity,String locId, final XResponseListener<Response_PickerLists_ItemDetails_scan_goods_kuwei> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/ScanLoc";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			// no location scan endpoint in this mode, url stays empty
		}
		L.sdk("url=" + url);

		Request_PickerLists_ItemDetails_scan_goods_kuwei request = new Request_PickerLists_ItemDetails_scan_goods_kuwei();
		request.locId = locId;
		L.sdk("Request_PickerLists_ItemDetails_scan_goods_kuwei=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_PickerLists_ItemDetails_scan_goods_kuwei>(activity,Response_PickerLists_ItemDetails_scan_goods_kuwei.class) {
					@Override
					public void succeed(Response_PickerLists_ItemDetails_scan_goods_kuwei resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("scanGoods_kuwei failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/*
	 * 上传扫码，完成一次拣货单的拣货
	 */
	public void sendScan(Activity activity,String typeCode, String orderId, List<ScanRecords> scanRecords,
						 final XResponseListener<BaseResponse_Talvonia> listener) {
		String url = "";
		if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==0){
			url = getXHostUrl() + "/api/Pick/SubmitScan";
		}else if(((TalvoniaConfig) xConfig).Tag_API_Url_of_SAP_or_TryShopping==2){
			url = getXHostUrl() + "/app/Pick/Order/SubmitScan";
		}
		L.sdk("url=" + url);

		// scanRecords is placed in the request as the same list reference and is read when gson
		// serializes it, in the log line and again in request_post_json. Both happen before this
		// method returns, so changes the caller makes to the list afterwards do not alter the
		// body.
		Request_PickerLists_ItemDetails_send_scan request = new Request_PickerLists_ItemDetails_send_scan();
		request.orderId = orderId;
		request.typeCode = typeCode;
		request.scanRecords = scanRecords;
		L.sdk("Request_PickerLists_ItemDetails_send_scan=" + gson.toJson(request));

		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker(activity,BaseResponse_Talvonia.class) {
					@Override
					public void succeed(BaseResponse_Talvonia resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("sendScan failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}


	public void getAdvanceFilterList(Activity activity,final XResponseListener<Response_Advance_Filter> listener){
		String url = "";
		// Fixed /app path, whatever the tag; the request carries no fields set here.
		url = getXHostUrl() + "/app/Pick/Order/AdvancedFilterList";
		L.sdk("url=" + url);

		Request_Advance_Filter request = new Request_Advance_Filter();
		L.sdk("Request_Advance_Filter=" + gson.toJson(request));

		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_Advance_Filter>(activity,Response_Advance_Filter.class) {
					@Override
					public void succeed(Response_Advance_Filter resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("getAdvanceFilterList failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/*============出库拣货-全部生成START===============*/
	public void scanChuKuOrderGoodCode(Activity activity,String orderId, String skuBarcode,
														  final XResponseListener<Response_Scan_Order_Goods_Code> listener) {
		// Start of the whole-order outbound flow. All three methods use fixed /app paths whatever
		// the tag, and each has its own typed response. This one sends the orderId together with
		// the scanned skuBarcode.
		String url = "";
		url = getXHostUrl() + "/app/Pick/Order/wholeScan";
		L.sdk("url=" + url);

		Request_Scan_Order_Goods_Code request = new Request_Scan_Order_Goods_Code();
		request.orderId = orderId;
		request.skuBarcode = skuBarcode;
		L.sdk("Request_Scan_Order_Goods_Code=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_Scan_Order_Goods_Code>(activity,Response_Scan_Order_Goods_Code.class) {
					@Override
					public void succeed(Response_Scan_Order_Goods_Code resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("scanOrderGoodCode failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	public void scanChuKuOrderUniqueCode(Activity activity, String barcode, final XResponseListener<Response_Scan_Order_Unique_Code> listener) {
		String url = "";
		// Unlike scanChuKuOrderGoodCode, it sends no orderId; only the barcode goes to the server.
		url = getXHostUrl() + "/app/Pick/Order/wholeBarcodeo";
		L.sdk("url=" + url);

		Request_Scan_Order_Unique_Code request = new Request_Scan_Order_Unique_Code();
		request.barcode = barcode;
		L.sdk("Request_Scan_Order_Unique_Code=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker< Response_Scan_Order_Unique_Code>(activity,Response_Scan_Order_Unique_Code.class) {
					@Override
					public void succeed(Response_Scan_Order_Unique_Code resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("scanOrderUniqueCode failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	public void sendChuKuScanOrder(Activity activity, String orderId, List<ScanRecords> scanRecords,
								   final XResponseListener<Response_SendScanOrder> listener) {
		String url = "";
		// Submits the collected scanRecords for the order. Unlike sendScan, it sends no typeCode
		// and expects Response_SendScanOrder instead of the base response.
		url = getXHostUrl() + "/app/Pick/Order/wholeSubmitScan";
		L.sdk("url=" + url);

		Request_SendScanOrder request = new Request_SendScanOrder();
		// As in sendScan, the list is serialized before this method returns, so later edits by the
		// caller are not sent.
		request.orderId = orderId;
		request.scanRecords = scanRecords;
		L.sdk("Request_Scan_Order_Unique_Code=" + gson.toJson(request));
		request_post_json(url, request
				, new HandlerResponse_CallBack_Picker<Response_SendScanOrder>(activity,Response_SendScanOrder.class) {
					@Override
					public void succeed(Response_SendScanOrder resp) {
						listener.succeed(resp);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						L.sdk("sendScanOrder failed=" + errorCode + "," + errorMsg);
						listener.failed(errorCode, errorMsg);
					}
				});
	}
	/*============出库拣货-全部生成END=================*/
}
