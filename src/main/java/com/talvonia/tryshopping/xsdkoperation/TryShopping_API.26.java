package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.stock.OutStorageRequest;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Request_guanlian_orderList;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Response_guanlian_order_list;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Request_daifaDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_payrefresh;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Request_memberShexiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Response_memberShexiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_changeAddress;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Bean_OutboundOrderItems;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Bean_PickOrderItems;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Request_cancelPick;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Request_createPickOut;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Request_submitPick;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_MemberIdsMap_send_yhq;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_send_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_youhuiquan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_youhuiquan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_youhuiquan_qrcode;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_youhuiquan_sendnote_list;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_qrcode;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_sendnote_list;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.pick.Response_pickDetail;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

public class TryShopping_API extends TalvoniaOperationAPI {

	//会员优惠券  列表
	public void youhuiquanList(Activity softContext, int pageIndex, String sword,
							   String companyId,String couponType,String isActive,
							   List<FilterBean> searchBeans,
							   final XResponseListener2<Response_youhuiquan_list> listener){
		// Pages start from the caller's pageIndex. The search word, company, coupon type, active
		// flag and filter list all go to the server unchanged.
		String url = getXServerUrl2()+"/mem/coupon/list";

		Request_youhuiquan_list request = new Request_youhuiquan_list();
		request.pageIndex=pageIndex;
		request.sword=sword;
		request.companyId=companyId;
		request.couponType=couponType;
		request.isActive=isActive;
		request.searchBeans=searchBeans;

		// Every callback here forwards success, with headers, and failure straight to the caller's
		// listener, without extra handling. Any error display comes from the shared callback base
		// or from the listener.
		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_youhuiquan_list>(softContext, Response_youhuiquan_list.class){

			@Override
			public void succeed(Response_youhuiquan_list response, Map<String, String> headerMap) {
					listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}
	//会员优惠券  详情
	public void youhuiquanDetail(Activity softContext, String couponId, final XResponseListener2<Response_youhuiquan_detail> listener){
		String url = getXServerUrl2()+"/mem/coupon/detail";

		Request_youhuiquan_detail request = new Request_youhuiquan_detail();
		request.couponId = couponId;
		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_youhuiquan_detail>(softContext, Response_youhuiquan_detail.class){

			@Override
			public void succeed(Response_youhuiquan_detail response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}
	//会员优惠券  二维码
	public void getYouhuiquanQR(Activity activity,String couponId, final  XResponseListener2<Response_youhuiquan_qrcode> listener){
		// Coupon QR code export, on the file export path of the second server base.
		String url = getXServerUrl2()+"/file/export/coupon/qrcode";

		Request_youhuiquan_qrcode request = new Request_youhuiquan_qrcode();
		request.couponId = couponId;
		// The second argument here is the request class's simple name, not the device id used by
		// the list and detail calls. Keep whichever value a method already passes when changing
		// it.
		requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_youhuiquan_qrcode>(activity, Response_youhuiquan_qrcode.class){

			@Override
			public void succeed(Response_youhuiquan_qrcode response, Map<String, String> headerMap) {
				listener.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}
	//会员优惠券  领取记录
	public void youhuiquanSendNoteList(Activity activity, int pageIndex, String couponId, List<FilterBean> searchBeans,
												  final  XResponseListener2<Response_youhuiquan_sendnote_list> listener){
		// Coupon claim records, paged by the caller's index and narrowed by the filter list.
		String url = getXServerUrl2()+"/mem/couponGet/list";

		Request_youhuiquan_sendnote_list request = new Request_youhuiquan_sendnote_list();
		request.couponId = couponId;
		request.pageIndex = pageIndex;
		request.searchBeans=searchBeans;
		requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_youhuiquan_sendnote_list>(activity, Response_youhuiquan_sendnote_list.class){

			@Override
			public void succeed(Response_youhuiquan_sendnote_list response, Map<String, String> headerMap) {
				listener.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}
	//优惠券赠送
	public void sendYouhuiquan(Activity activity, String couponId, List<Bean_MemberIdsMap_send_yhq> memberIdsMap,
										   final  XResponseListener2<BaseResponse_Talvonia> listener){
		// Gives one coupon to every member in the map list in a single request. Success returns
		// only the base response.
		String url = getXServerUrl2()+"/mem/coupon/give";

		Request_send_youhuiquan request = new Request_send_youhuiquan();
		request.couponId = couponId;
		request.memberIdsMap = memberIdsMap;
		requestJsonByOkHttpPost( activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class){

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}

//	 业务数据更新

	public void payRefresh(Activity activity, String orderId, String orderType, final XResponseListener2<BaseResponse_Talvonia> listener){
		// The path is joined to the second server base as written, character for character. Keep
		// it exact when editing, because it is sent as the request URL.
		String url = getXServerUrl2()+"/core-retail/app/Business/payRefresh ";
		Request_payrefresh request = new Request_payrefresh();
		request.orderId = orderId;
		request.orderType = orderType;
		requestJsonByOkHttpPost( activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class){

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}


//	充值送优惠券
	public void getChuzhongYouhuiquanList(Activity activity,String id,final  XResponseListener2<Response_chongZhi_youhuiquanList> listener){
		String url = getXServerUrl2()+"/mem/benefit/card/coupon";

		Request_chongZhi_youhuiquanList request = new Request_chongZhi_youhuiquanList();
		request.id = id;
		// Asks for page 1 with a page size of 9999, so the whole list comes back in one call and
		// the caller does no paging. A list longer than 9999 entries would be cut off at that
		// size.
		request.pageIndex = 1;
		request.pageSize = 9999;
		requestJsonByOkHttpPost( activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chongZhi_youhuiquanList>(activity, Response_chongZhi_youhuiquanList.class){

			@Override
			public void succeed(Response_chongZhi_youhuiquanList response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}


//	权益日赠送优惠券
	public void getQuanyiYouhuiquanList(Activity activity,String id,final  XResponseListener2<Response_chongZhi_youhuiquanList> listener){
		String url = getXServerUrl2()+"/mem/benefit/day/coupon";

		Request_chongZhi_youhuiquanList request = new Request_chongZhi_youhuiquanList();
		request.id = id;
		// Same one-page fetch as the recharge coupon list: page 1, size 9999. The request and
		// response types are shared with that method; only the URL differs.
		request.pageIndex = 1;
		request.pageSize = 9999;
		requestJsonByOkHttpPost( activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chongZhi_youhuiquanList>(activity, Response_chongZhi_youhuiquanList.class){

			@Override
			public void succeed(Response_chongZhi_youhuiquanList response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});

	}


	// -------------------------- 拣货------------------------
	public void pickOrderList(Activity activity, int pageIndex,
							  List<FilterBean> filterList, String sword,
							  final XResponseListener2<OutStorageResponse> listener) {
		String url = getXServerUrl2() + "/product/whsOut/picking/list";
		// The first two constructor arguments are left null, so only the filter list, page index
		// and search word reach the server. The filters are set through the constructor, not by a
		// field.
		OutStorageRequest request = new OutStorageRequest(null,null,filterList);
		request.pageIndex = pageIndex;
		request.sword = sword;

		requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
				new HandlerResponse_CallBack_TryShopping2<OutStorageResponse>(activity, OutStorageResponse.class) {

					@Override
					public void succeed(OutStorageResponse response, Map<String, String> headerMap) {
						listener.succeed(response, headerMap);
					}

					@Override
					public void failed(String errorCode, String errorMessage) {
						listener.failed(errorCode, errorMessage);
					}

				});
	}
	// -------------------------- 分销管理 总部代发单------------------------
	public void daifaOrderList(Activity activity, int pageIndex,
							   List<FilterBean> filterList, String sword,
							   final XResponseListener2<Response_daifaList> listener) {
		// This uses the first server base, not the second one the coupon and picking calls use.
		// Moving a call between bases changes which server it reaches.
		String url = getXServerUrl() + "/app/sales/hq/list";
		// The distributor list reuses the outbound-storage request type with the same null
		// constructor arguments. The response is parsed as the distributor list type instead.
		OutStorageRequest request = new OutStorageRequest(null,null,filterList);
		request.pageIndex = pageIndex;
		request.sword = sword;

		requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
				new HandlerResponse_CallBack_TryShopping2<Response_daifaList>(activity, Response_daifaList.class) {

					@Override
					public void succeed(Response_daifaList response, Map<String, String> headerMap) {
						listener.succeed(response, headerMap);
					}

					@Override
					public void failed(String errorCode, String errorMessage) {
						listener.failed(errorCode, errorMessage);
					}

				});
	}
	public void daifaOrderDetail(Activity activity,String id,
							  final XResponseListener2<Response_daifaDetail> listener) {
		// Uses the first server base, like the distributor list.
		String url = getXServerUrl() + "/app/sales/hq/detail";
		Request_daifaDetail request = new Request_daifaDetail();
		request.id = id;
		requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
				new HandlerResponse_CallBack_TryShopping2<Response_daifaDetail>(activity, Response_daifaDetail.class) {

					@Override
					public void succeed(Response_daifaDetail response, Map<String, String> headerMap) {
						listener.succeed(response, headerMap);
					}

					@Override
					public void failed(String errorCode, String errorMessage) {
						listener.failed(errorCode, errorMessage);
					}

				});
	}

	/**
	 * 拣货明细
	 */
	public void pickDetail(final Activity activity, int pageIndex, String whsOutId,
							   String sword, final XResponseListener<Response_pickDetail> listener) {
		// Picking detail is paged, with an optional search word within one outbound order.
		String url = getXServerUrl2()+"/product/whsOut/picking/detail";

		Request_chukuDetail request = new Request_chukuDetail();
		request.pageIndex = pageIndex;
		request.whsOutId = whsOutId;
		request.sword = sword;

		// This is the only call that uses requestForJsonByPost_TryShopping and the older callback
		// type. Its failure code is an int and success gets no header map, unlike every other
		// method here, which passes a String code and the headers.
		requestForJsonByPost_TryShopping( activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_pickDetail>(activity, Response_pickDetail.class){

			@Override
			public void succeed(Response_pickDetail response) {
				listener.succeed(response);
			}

			@Override
			public void failed(int errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}

	/**
	 * 编辑订单收货地址
	 */
	public void changeAddress(Activity softContext,String orderId,String consignee,String address,String phone,
									   final XResponseListener2<BaseResponse_Talvonia> listener){
		// Address editing also uses the first server base. Every field is sent as given, with no
		// check for empty values.
		String url = getXServerUrl()+"/app/sales/order/address/update";

		Request_changeAddress request = new Request_changeAddress();
		request.orderId = orderId;
		request.consignee = consignee;
		request.address = address;
		request.phone = phone;
		requestJsonByOkHttpPost(softContext, api.getAndroid_UUID(), url, request,
				new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(softContext,BaseResponse_Talvonia.class ) {

					@Override
					public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
						listener.succeed(response, headerMap);
					}

					@Override
					public void failed(String errorCode, String errorMessage) {
						listener.failed(errorCode, errorMessage);
					}

				});
	}

	//关联单据
	public void guanlianOrderList(Activity softContext, String orderId, String orderType,
								  final XResponseListener2<Response_guanlian_order_list> listener){
		// orderType is expected to be a value from getGuanlianOrderType, such as "WhsIn" or
		// "CheckVouch".
		String url = getXServerUrl2()+"/product/inventory/source/order/list";

		Request_guanlian_orderList request = new Request_guanlian_orderList();
		request.orderId=orderId;
		request.orderType=orderType;

		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_guanlian_order_list>(softContext, Response_guanlian_order_list.class){

			@Override
			public void succeed(Response_guanlian_order_list response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}
	/**
	 * Maps a screen or document tag to the order type sent as orderType in guanlianOrderList. The
	 * tag must not be null, because the first test calls a method on it. Any tag that matches no
	 * branch returns null, so callers must handle a null order type.
	 */
	public String getGuanlianOrderType(String tag){
		// Most tests ignore case, so "whsin" and "WhsIn" both map to "WhsIn". Both the screen tag
		// and the order type it returns are accepted, so passing "WhsIn" back in gives "WhsIn"
		// again.
		if(tag.equalsIgnoreCase("storage") || tag.equalsIgnoreCase("WhsIn")|| tag.equalsIgnoreCase("storage")){//入库
			return "WhsIn";
		}
		else if(tag.equalsIgnoreCase("outStorage")  || tag.equalsIgnoreCase("WhsOut")|| tag.equalsIgnoreCase("outStorage") ){//出库
			return "WhsOut";
		}
		else if(tag.equalsIgnoreCase("allotOrder") || tag.equalsIgnoreCase("allotTemp")
				|| tag.equalsIgnoreCase("TAG_diaobo_ruku_scan")
				|| tag.equalsIgnoreCase("TAG_Detail_Order_diaobo_Caogao")
				|| tag.equalsIgnoreCase("TAG_Detail_Order_diaobo_shouhuo")
				|| tag.equalsIgnoreCase("TAG_Detail_Order_diaobo_fahuo")){//调拨（入库、出库）
			// All six transfer tags map to one type, whether the screen is a draft, receive, send
			// or inbound scan.
			return "Dallotorder";
		}
		else if(tag.equalsIgnoreCase("check")|| tag.equalsIgnoreCase("XNewPanDian")
				|| "TAG_Add_New_PanDian".equalsIgnoreCase(tag) || "check".equalsIgnoreCase(tag)){//盘点
			return "CheckVouch";
		}
		else if("TAG_Add_New_DingHuo_Order".equalsIgnoreCase(tag)){//订货下单
			return "B2bOrder";
		}
		else if(tag.equals("TAG_Add_New_TuiHuo_Order") || "TAG_DingHuo_tuihuohuo_Order".equalsIgnoreCase(tag)){//订货退货
			return "B2bRefund";
		}
		else if(tag.equalsIgnoreCase("TAG_Add_New_CaiGouShouHuoOrder") || tag.equalsIgnoreCase("TAG_Add_New_CaiGouOrder")
				|| tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
				|| tag.equalsIgnoreCase("TAG_caigou_ruku_scan")){//采购入库
			return "GoodsinOrder";
		}
		else if(tag.equalsIgnoreCase("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")){
			return "PurchaseReturn";
		}
		else if(tag.equalsIgnoreCase("TAG_pick_out") || tag.equalsIgnoreCase("TAG_pick_in")){
			return "WhsOutPicking";
		}

		return null;

	}

	/**拣货创建拣货出库单
	 */
	public void createOutboundOrder(Activity softContext, String whsOutId,
										String whsId,  String postingDate, String whsOutTypeCode,
										String whsOutTypeName, String  remark, String sourceId,
										String sourceType, String sourceNo, List<String> attachmentFileURLList,
										int source, String logisticsProviders, String logisticsNumber, String deliveryDate,
										String inCompanyId, String inCompanyName, String departmentId, String departmentName,
										String pickTypeCode, String pickTypeName, String conAddress, String contactsPhone, String contacts ,
										List<Bean_OutboundOrderItems> outboundOrderItems,
										final XResponseListener2<BaseResponse_Talvonia> listener){
		// Every argument is copied one to one into the request without checks. Null lists or
		// strings are passed on for the server to judge. The int source has no null state, so it
		// is always sent.
		String url = getXServerUrl2()+"/warehouse/picking/createOutboundOrder";

		Request_createPickOut request = new Request_createPickOut();
		request.whsOutId = whsOutId;
		request.whsId = whsId;
		request.postingDate = postingDate;
		request.whsOutTypeCode = whsOutTypeCode;
		request.whsOutTypeName = whsOutTypeName;
		request.remark = remark;
		request.sourceId = sourceId;
		request.sourceType = sourceType;
		request.sourceNo = sourceNo;
		request.attachmentFileURLList = attachmentFileURLList;
		request.source = source;
		request.logisticsProviders = logisticsProviders;
		request.logisticsNumber = logisticsNumber;
		request.deliveryDate = deliveryDate;
		request.inCompanyId = inCompanyId;
		request.inCompanyName = inCompanyName;
		request.departmentId = departmentId;
		request.departmentName = departmentName;
		request.pickTypeCode = pickTypeCode;
		request.pickTypeName = pickTypeName;
		request.conAddress = conAddress;
		request.contactsPhone = contactsPhone;
		request.contacts = contacts;
		// The items list is passed as the caller's own reference, so changing it before the
		// request is serialized changes what is sent.
		request.outboundOrderItems = outboundOrderItems;

		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(softContext, BaseResponse_Talvonia.class){

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}
	/**
	 * 拣货订单取消
	 */
	public void cancelPick(Activity softContext, String whsOutId,
								   final XResponseListener2<BaseResponse_Talvonia> listener){
		// Cancels by outbound id alone; no other field is set on the request.
		String url = getXServerUrl2()+"/warehouse/picking/order/cancel";

		Request_cancelPick request = new Request_cancelPick();
		request.whsOutId = whsOutId;
		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(softContext, BaseResponse_Talvonia.class){

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}
	/**
	 * 拣货订单提交
	 */
	public void submitPick(Activity softContext,String whsOutId, String pickTypeCode, String whsOutTypeCode,
								   String remark,
								   List<Bean_PickOrderItems> pickOrderItems,
								   final XResponseListener2<BaseResponse_Talvonia> listener){
		// Submits picked items for one outbound id. The remark and type codes are sent as given.
		String url = getXServerUrl2()+"/warehouse/picking/mobile/create/order";

		Request_submitPick request = new Request_submitPick();
		request.whsOutId = whsOutId;
		request.pickTypeCode = pickTypeCode;
		request.whsOutTypeCode = whsOutTypeCode;
		request.pickOrderItems = pickOrderItems;
		request.remark = remark;

		requestJsonByOkHttpPost( softContext, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(softContext, BaseResponse_Talvonia.class){

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener.succeed(response,headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}

	//会员赊销列表
	public void memberShexiaoList(Activity activity, int pageIndex,String id,String sword,
										  final XResponseListener2<Response_memberShexiaoList> listener){
		// Member credit list, sent to the first server base with the page index, member id and
		// search word.
		String url = getXServerUrl()+"/app/Business/Member/credit";
		Request_memberShexiaoList request = new Request_memberShexiaoList();
		request.pageIndex = pageIndex;
		request.id = id;
		request.sword = sword;
		requestJsonByOkHttpPost( activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_memberShexiaoList>(activity, Response_memberShexiaoList.class){

			@Override
			public void succeed(Response_memberShexiaoList response, Map<String, String> headerMap) {
				listener.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener.failed(errorCode, errorMessage);
			}

		});
	}

}
