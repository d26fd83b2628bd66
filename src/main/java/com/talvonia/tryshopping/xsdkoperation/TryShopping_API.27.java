package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Request_huilvList;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Response_huilvlist;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getShouliSetting;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getShouliSetting;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Request_daifaDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_remove_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Request_peisong_qianshou;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Request_getItemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Request_itemPiciList;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Request_piciList;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_getItemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_itemPiciList;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_piciList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_carItem;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_carItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_carList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_search_carGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_carItem;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_carItemtype;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_carList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_search_carGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_cancel_duihuanquan;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_use_duihuanquan;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_OutboundOrderItems_chuku;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_OutboundOrderItems_submit;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chuku_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chuku_submit;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_newchuku;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_itemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_itemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Bean_ReceiptItems_ruku;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Bean_ReceiptItems_submit_ruku;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Request_new_ruku;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Request_ruku_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Request_ruku_submit;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each public method builds one request bean, POSTs it as JSON, and relays the parsed response
 * unchanged to the caller's listener. Nothing is validated or defaulted here, so null fields are
 * passed straight into the request.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

	/**
	 * 汇率列表接口
	 */
	public void huilvList(Activity act, final XResponseListener2<Response_huilvlist> listener2){
		// Request_huilvList is sent with no fields set, so the list is not narrowed by anything
		// the caller chooses.
		String url = getXServerUrl2() + "/config/v1/finance/currency/exchangeRate/action/list";
		Request_huilvList request = new Request_huilvList();
		// Every call sends api.getAndroid_UUID() with the request. On success the response headers
		// are forwarded, while failure gives only the error code and message.
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_huilvlist>(act, Response_huilvlist.class) {

			@Override
			public void succeed(Response_huilvlist response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}


	public void daifaDetailGoods(Activity act, int pageIndex, String id, String sword, List<FilterBean> searchBeans, final XResponseListener2<Response_daifaGoods> listener2){
		// This uses getXServerUrl(), not getXServerUrl2(). The two base URLs are not
		// interchangeable, and each path must stay paired with the base it is written against.
		String url = getXServerUrl() +  "/app/sales/hq/detail/items";
		Request_daifaDetailGoods request = new Request_daifaDetailGoods();
		// pageIndex is passed through as given. The first page value expected by the server is not
		// fixed here.
		request.pageIndex = pageIndex;
		request.sword = sword;
		request.id = id;
		request.searchBeans = searchBeans;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_daifaGoods>(act, Response_daifaGoods.class) {

			@Override
			public void succeed(Response_daifaGoods response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	/**
	 * 批次列表接口
	 */
	public void piciList(Activity act, int pageInex, int pageSize,String specId,String whsId,String sword,final XResponseListener2<Response_piciList> listener2){
		// This path is also used by getItemPici. Keep the two in step if the endpoint moves.
		String url = getXServerUrl2() + "/warehouse/batch/list";
		Request_piciList request = new Request_piciList();
		// The parameter is named pageInex but is copied into pageIndex. Only the request field
		// name reaches the server.
		request.pageIndex=pageInex;
		request.pageSize=pageSize;
		request.specId=specId;
		request.whsId=whsId;
		request.sword=sword;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_piciList>(act, Response_piciList.class) {

			@Override
			public void succeed(Response_piciList response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	//订单可选批次
	public void getItemPiciList(Activity act,String docItemId,String  docType,int isDraft,int inOrOut,final XResponseListener2<Response_itemPiciList> listener2){
		// docType, isDraft and inOrOut are sent exactly as given. This method does not check which
		// values are allowed.
		String url = getXServerUrl2() + "/warehouse/batch/doc/item/record";
		Request_itemPiciList request = new Request_itemPiciList();
		request.docItemId = docItemId;
		request.docType=docType;
		request.isDraft = isDraft;
		request.inOrOut=inOrOut;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_itemPiciList>(act, Response_itemPiciList.class) {

			@Override
			public void succeed(Response_itemPiciList response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

 	public void getItemPici(Activity act,int pageIndex,String specId,String whsId,String sword,final XResponseListener2<Response_getItemPici> listener2){
		// This hits the same path as piciList but sends Request_getItemPici, which sets no
		// pageSize. Paging is left to whatever that bean or the server defaults to.
		String url = getXServerUrl2() + "/warehouse/batch/list";
		Request_getItemPici request = new Request_getItemPici();
		request.pageIndex = pageIndex;
		request.specId=specId;
		request.whsId=whsId;
		request.sword=sword;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getItemPici>(act, Response_getItemPici.class) {
			@Override
			public void succeed(Response_getItemPici response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void clearShopCardAllDiscount_buyNow(Activity act,  String shopCartKey,final XResponseListener2<BaseResponse_Talvonia> listener2){
		// Cart discount clearing goes to the getXServerUrl2() base, unlike the coupon calls on the
		// other base.
		String url = getXServerUrl2() +  "/retail/app/shopping/cart/clear/clearShopCardAllDiscount";
		Request_remove_gwc_memberInfo request = new Request_remove_gwc_memberInfo();
		// shopCartKey may be null, because clearShopCardAllDiscount calls this method with null.
		request.shopCartKey = shopCartKey;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}





	public void clearShopCardAllDiscount(Activity act,final XResponseListener2<BaseResponse_Talvonia> listener2){
		// Passing a null shopCartKey makes this the general cart variant of
		// clearShopCardAllDiscount_buyNow. Whatever the server does with an absent key decides
		// which cart is cleared.
		clearShopCardAllDiscount_buyNow(act,null,listener2);
	}

	public void getOrderShouliSetting(Activity act,String  orderType,String docType,String companyId,final XResponseListener2<Response_getShouliSetting> listener2){
		// The accept setting is looked up by the combination of orderType, docType and companyId.
		String url = getXServerUrl2() + "/config/orderType/accept/get";
		Request_getShouliSetting request = new Request_getShouliSetting();
		request.orderType = orderType;
		request.docType = docType;
		request.companyId = companyId;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShouliSetting>(act, Response_getShouliSetting.class) {
			@Override
			public void succeed(Response_getShouliSetting response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void useDuihuanQuan(Activity act, String couponId,String couponSku,final XResponseListener2<BaseResponse_Talvonia> listener2){
		// Confirming an exchange coupon goes to the getXServerUrl() base. Its counterpart
		// cancelDuihuanQuan uses the same base.
		String url = getXServerUrl() + "/app/shopping/cart/item/coupon/exchange/confirm";
		Request_use_duihuanquan request = new Request_use_duihuanquan();
		request.couponId=couponId;
		request.couponSku=couponSku;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void cancelDuihuanQuan(Activity act, String itemKey,final XResponseListener2<BaseResponse_Talvonia> listener2){
		// Cancelling is keyed by itemKey, not by couponId, so the caller must hold the cart item
		// key that useDuihuanQuan produced.
		String url = getXServerUrl() + "/app/shopping/cart/item/coupon/exchange/cancel";
		Request_cancel_duihuanquan request = new Request_cancel_duihuanquan();
		request.itemKey=itemKey;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void getItemDetail(Activity act, String id, final XResponseListener2<Response_itemDetail> listener2){
		// The method takes an id, but the path fetches a spec detail, so callers pass a spec id
		// here.
		String url = getXServerUrl2() + "/product/info/getSpecDetailBySpecId";
		Request_itemDetail request = new Request_itemDetail();
		request.id=id;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_itemDetail>(act, Response_itemDetail.class) {
			@Override
			public void succeed(Response_itemDetail response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	//创建日记账入库的单据
	/**
	 * whsInTypeCode String 是 入库类型编码(RK期初 RK盘盈 RK财审）
	 * whsId String 是 仓库id
	 * receiptItems Array[Object] 是 单据项
	 * remark String 否 备注
	 * attachmentFileURLList Array
	 */
	public void confirmNewRuku(Activity act, String whsInTypeCode,String whsId,List<Bean_ReceiptItems_ruku> receiptItems,String remark, List<String> attachmentFileURLList, final XResponseListener2<BaseResponse_Talvonia> listener2){

		// The receipt is created from whsInTypeCode, whsId and receiptItems, which the Javadoc
		// above marks as required. remark and the attachment list are optional.
		String url = getXServerUrl2() + "/warehouse/createWarehouseReceipt";
		Request_new_ruku request = new Request_new_ruku();
		request.whsInTypeCode=whsInTypeCode;
		request.whsId=whsId;
		request.receiptItems=receiptItems;
		request.remark=remark;
		request.attachmentFileURLList=attachmentFileURLList;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}


	public void confirmNewChuku(Activity act, String whsOutTypeCode, String whsId, List<Bean_OutboundOrderItems_chuku> outboundOrderItems, String remark, String departmentId,String departmentName,List<String> attachmentFileURLList,final XResponseListener2<BaseResponse_Talvonia> listener2){
		// The department id and name are sent in addition to the fields the receipt call sends.
		// The item and attachment lists are attached by reference, not copied.
		String url = getXServerUrl2() + "/warehouse/createOutboundOrder";
		Request_newchuku request = new Request_newchuku();
		request.whsOutTypeCode = whsOutTypeCode;
		request.whsId=whsId;
		request.departmentId=departmentId;
		request.departmentName=departmentName;
		request.outboundOrderItems=outboundOrderItems;
		request.remark=remark;
		request.attachmentFileURLList=attachmentFileURLList;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void rukuShouli(Activity act,String whsInId, String status, String acceptRemark, final XResponseListener2<BaseResponse_Talvonia> listener2){
		// status carries the accept or reject outcome for the receipt whsInId. This method passes
		// it through without checking it.
		String url = getXServerUrl2() + "/warehouse/accept/warehouseReceipt";
		Request_ruku_shouli request = new Request_ruku_shouli();
		request.whsInId = whsInId;
		request.status = status;
		request.acceptRemark = acceptRemark;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void chukuShouli(Activity act,String whsOutId, String status, String acceptRemark, final XResponseListener2<BaseResponse_Talvonia> listener2){
		// This mirrors rukuShouli for outbound orders, keyed by whsOutId instead of whsInId.
		String url = getXServerUrl2() + "/warehouse/accept/outboundOrder";
		Request_chuku_shouli request = new Request_chuku_shouli();
		request.whsOutId = whsOutId;
		request.status = status;
		request.acceptRemark = acceptRemark;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void submitRuku(Activity act,String whsInId, String whsId, List<Bean_ReceiptItems_submit_ruku> receiptItems, final XResponseListener2<BaseResponse_Talvonia> listener2){
		// This confirms an existing receipt. whsInId identifies the document and whsId the
		// warehouse, and the submit item beans are distinct from the ones used at creation.
		String url = getXServerUrl2() + "/warehouse/confirm/warehouseReceipt";
		Request_ruku_submit request = new Request_ruku_submit();
		request.whsInId = whsInId;
		request.whsId = whsId;
		request.receiptItems = receiptItems;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void submitChuku(Activity act,String whsOutId, String whsId, List<Bean_OutboundOrderItems_submit> outboundOrderItems, final XResponseListener2<BaseResponse_Talvonia> listener2){
		// This mirrors submitRuku for outbound orders and uses the submit item beans.
		String url = getXServerUrl2() + "/warehouse/confirm/outboundOrder";
		Request_chuku_submit request = new Request_chuku_submit();
		request.whsOutId = whsOutId;
		request.whsId = whsId;
		request.outboundOrderItems = outboundOrderItems;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}
	public void peisongOrderQianshou(Activity act, String orderId, String orderNo,String deliveryId,String deliveryNo,String remark, List<String> imageUrls, final XResponseListener2<BaseResponse_Talvonia> listener2){
		// The delivery sign-off goes to the getXServerUrl() base with both id and number fields
		// for the order and for the delivery.
		String url = getXServerUrl() + "/app/order/receiptCertificate";
		Request_peisong_qianshou request = new Request_peisong_qianshou();
		request.orderId = orderId;
		request.orderNo = orderNo;
		request.deliveryId = deliveryId;
		request.deliveryNo = deliveryNo;
		request.remark = remark;
		request.imageUrl = imageUrls;
		// isWatermark is always set to 1, so callers cannot turn it off. The image list is
		// attached by reference, not copied.
		request.isWatermark=1;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(act, BaseResponse_Talvonia.class) {

			@Override
			public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void superDirCarList(Activity act, final XResponseListener2<Response_carList> listener2){
		// The car directory is browsed in three levels: first all brands, then entries by brand
		// through superDirCarItemList, then entries by series through superDirCarItemTypeList.
		String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/getallautobrand";
		Request_carList request = new Request_carList();
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_carList>(act, Response_carList.class) {

			@Override
			public void succeed(Response_carList response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void superDirCarItemList(Activity act, String id, final XResponseListener2<Response_carItem> listener2){
		// Here id is a brand id taken from the superDirCarList results.
		String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/getautoselectbybrand";
		Request_carItem request = new Request_carItem();
		request.id = id;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_carItem>(act, Response_carItem.class) {

			@Override
			public void succeed(Response_carItem response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}

	public void superDirCarItemTypeList(Activity act, String id, final XResponseListener2<Response_carItemtype> listener2){
		// Here id is a series id taken from the superDirCarItemList results.
		String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/getautoselectbyseries";
		Request_carItemType request = new Request_carItemType();
		request.id = id;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_carItemtype>(act, Response_carItemtype.class) {

			@Override
			public void succeed(Response_carItemtype response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}


	public void superDirSearchCarGoods(Activity act,int type,String autoKey, String oemno,String partsno, String vin, String fmsi,String cats, List<FilterBean> searchBeans, final XResponseListener2<Response_search_carGoods> listener2){
		// All search keys are copied as given. Which of them the server reads depends on type,
		// which this method does not interpret.
		String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/searchpartitems";
		Request_search_carGoods request = new Request_search_carGoods();
		request.type = type;
		request.autoKey = autoKey;
		request.oemno = oemno;
		request.partsno = partsno;
		request.vin = vin;
		request.fmsi = fmsi;
		request.cats = cats;
		request.searchBeans = searchBeans;
		requestJsonByOkHttpPost(act, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_search_carGoods>(act, Response_search_carGoods.class) {

			@Override
			public void succeed(Response_search_carGoods response, Map<String, String> headerMap) {
				listener2.succeed(response, headerMap);
			}

			@Override
			public void failed(String errorCode, String errorMessage) {
				listener2.failed(errorCode,errorMessage);
			}
		});
	}
}
