package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.xsdkoperation.bean.login.Bean_login_guideSet;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_replaceOldCard;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_replaceOldCard;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.custompay.Request_custom_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.custompay.Response_custom_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.fansaomiao.Request_fansaomiao_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.fansaomiao.Response_fansaomiao_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.jifen.Request_jifen_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.jifen.Response_jifen_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_shitika_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_changeshopcartdaogou;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeshopcartdaogou;
import com.talvonia.tryshopping.xsdkoperation.entity.sms.Request_checkCode;
import com.talvonia.tryshopping.xsdkoperation.entity.sms.Response_checkCode;
import com.talvonia.tryshopping.xsdkoperation.update_app.Service_UpdateApp_TryShopping_by_DownloadManager;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Request_Get_UpYun_Parameter;
import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Response_Get_UpYun_Parameter;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpCallBack_JsonString;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TryShopping_API extends TalvoniaOperationAPI {
	private static TryShopping_API tryShoppingApi;
	public static String GD_shouyin = "\u5f53\u524d\u4e3a\u6302\u5355\u6536\u94f6";
	public static String XD_shouyin = "\u5f53\u524d\u4e3a\u4e0b\u5355\u6536\u94f6";
	public static String ZT_type = "\u81ea\u63d0";
	public static String PS_type = "\u914d\u9001";
	private String SP_Current_shouyin = "SP_Current_shouyin";
	private String SP_shouyin_OrderType = "\u786e\u8ba4\u8ba2\u5355\u7c7b\u578b";
	private String SP_ZTPSType = "\u81ea\u63d0\u914d\u9001";
	private String SP_Shouli = "\u662f\u5426\u53d7\u7406";
	private String SP_zhuanru_zhaunchu = "\u8f6c\u5165\u8f6c\u51fa";

	public TryShopping_API(Context context, TalvoniaConfig config) {
		super(context, config);
	}

	public synchronized
	static TryShopping_API getInstance(Context context, TalvoniaConfig config) {
		if (tryShoppingApi == null) {
			return new TryShopping_API(context, config);
		} else {
			return tryShoppingApi;
		}
	}

	private Bluetooth_Socket_API bluetooth_Socket_api;

	/**
	 * The Bluetooth API is created from the application context, so it does not hold on to any
	 * activity.
	 */
	@Override
	public void initialize() {
		bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(applicationContext);
	}

	/**
	 * Posts the request as JSON through Volley with the shared request header. The raw response
	 * goes to the listener, which is responsible for parsing it into the typed response.
	 */
	private void requestForJsonByPost_TryShopping(Object tagObj, final String requestName, String url, XRequest requestData, final HandlerResponse_CallBack_TryShopping listener) {
		String simpleName = requestData.getClass().getSimpleName();
		L.sdk(simpleName + ", url= " + url);
		String requestbody = gson.toJson(requestData);
		L.sdk(simpleName + ", requestbody= " + requestbody);
		// The URL and full request body are logged before sending, which includes payment
		// passwords and SMS codes for the payment calls.
		XVolleyUtils.request_VolleyPOST_JSON_X(tagObj, requestName, url, getRequestHeader(),
				requestbody,
				new XVolleyUtils.VolleyResponseListener() {
					@Override
					public void notify(Object responseData) {
						listener.handlerResponse(responseData);
					}

					@Override
					public void failed(int errorCode, String errorMsg) {
						listener.failed(errorCode, errorMsg);
					}
				});
	}

	/**
	 * OkHttp variant: passes the raw JSON string plus the response headers, so a caller can check
	 * private fields with isHasKeyFromResponseHeader. The numeric error code is turned into a
	 * string before reaching the listener.
	 */
	private void requestJsonByOkHttpPost(Object tagObj, final String requestTagName, String url, XRequest requestData, final HandlerResponse_CallBack_TryShopping2 listener) {
		String requestbody = gson.toJson(requestData);
		String simpleName = requestData.getClass().getSimpleName();
		L.sdk(simpleName + ", url= " + url);
		L.sdk(simpleName + ", requestbody= " + requestbody);
		// No extra headers are passed here, unlike the Volley path, which always sends
		// getRequestHeader().
		XOkHttpUtils.requestJsonPOSTAsync(tagObj, requestTagName, url, requestbody, null, new XOkHttpCallBack_JsonString() {
			@Override
			public void succeed(String responseData, Map<String, String> headerMap, Call callRequest, Response loRespons_OkHttp) {
				listener.handlerResponse(responseData, headerMap);
			}

			@Override
			public void failed(int errorCode, String errorMsg, Call callRequest) {
				listener.failed(errorCode + "", errorMsg);
			}
		});
	}

	/**
	 * Returns true only when the "privatefields" response header holds a JSON list containing key,
	 * compared without case; a missing or empty header, or one that does not parse to a list,
	 * gives false. The header lookup itself is case-sensitive on the name.
	 */
	public boolean isHasKeyFromResponseHeader(Map<String, String> header, String key) {
		String privatefields = header.get("privatefields");
		if (!TextUtils.isEmpty(privatefields)) {
			List<String> strings = XJsonUtils.jsonToList(privatefields);
			if (strings != null) {
				for (String privatefield : strings) {
					if (key.equalsIgnoreCase(privatefield)) {
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * The update check runs as a service, so it does not depend on the calling screen staying
	 * open.
	 */
	public void checkForUpdateApp() {
		api.startService(Service_UpdateApp_TryShopping_by_DownloadManager.class);
	}

	/*
	判断是否勾选：默认为当前导购；
	 */
	public boolean isLoginUserDefaultDaogou(String type) {
		// If the stored guide settings are missing or do not parse, every type answers false. Only
		// the three listed type names are recognised, case-insensitively; any other name also
		// gives false, and a flag counts as set only when it equals exactly 1.
		String sp_guideSet = XSharePreferencesUtils.getString("SP_guideSet");
		Bean_login_guideSet userInfo = XJsonUtils.json2Obj(sp_guideSet, Bean_login_guideSet.class);
		if (userInfo != null) {
			if ("cashDefault".equalsIgnoreCase(type)) {
				return userInfo.cashDefault == 1 ? true : false;
			} else if ("cancelDefault".equalsIgnoreCase(type)) {
				return userInfo.cancelDefault == 1 ? true : false;
			} else if ("rechargeDefault".equalsIgnoreCase(type)) {
				return userInfo.rechargeDefault == 1 ? true : false;
			}
		}
		return false;
	}


	/*
	一些需要根据具体情况选择的字段；
	 */

	/*
	batch字段：
	1 单据：采购建单，采购入库，…… ，
	2 采购/易耗品 => 根据仓库设置判断；
	3 商品管理：启用批次之后，则启用了。
	 */
	public boolean isPici(String place, Bean_DataLine_SearchGood2 item, boolean isCangkuEnablePici) {
		// Sales order entry is the only place where the current checkout order type and
		// pickup/delivery choice can switch batch selection off; every other place depends only on
		// the item, the warehouse flag and the place type.
		if ("TAG_Add_New_XiaDan_XiaoShou".equalsIgnoreCase(place)) {
			if (item.isBatch == 1) {
				if (isCangkuEnablePici && isPlaceTypeEnablePici(place)) {
					// Both the order-type checks and the delivery check are re-read on each call,
					// so a change to the checkout settings takes effect on the next evaluation
					// without any caching here.
					if (getCurrentShouYinOrderType().equals("Booking")) {
						return false;//当前为建单类型时，不需要选择批次，
					}
					if (getCurrentShouYinOrderType().equals("CreditSale")) {
						// The comparison ignores case, so the stored pickup/delivery value must
						// match PS_type apart from letter case for a credit sale to skip batch
						// selection.
						if (getCurrentZTPSType().equalsIgnoreCase(PS_type)) {
							return false;//当前为赊销类型，且为配送类型时，不需要选择批次，
						}
					}
					return true;//其他情况需要；
				}
			}
		} else if ("check".equalsIgnoreCase(place) || "TAG_Add_New_PanDian".equalsIgnoreCase(place)) {
			if (item.isBatch == 1 && isPlaceTypeEnableUuid(place) && isCangkuEnablePici) {
				return true;
			}
		} else {
			if (item.isBatch == 1 && isCangkuEnablePici && isPlaceTypeEnablePici(place)) {
				return true;
			}
		}
		return false;
	}

	/*
	唯一码：
	场景
	1单据：盘点，销售开单，……
	2采购/易耗品 => 入库时，根据配置选择；
	3商品管理：启用唯一码之后，则启用了。
	 */
	public boolean isWeiyima(String tag, Bean_DataLine_SearchGood2 item, boolean isCangkuEnableUniqueCode) {
		// The sales order detail tag follows the same rules as new sales order entry, including
		// the Booking and credit-sale-with-delivery exemptions.
		if ("TAG_Add_New_XiaDan_XiaoShou".equalsIgnoreCase(tag) || "TAG_Detail_Order_xiaoshou".equalsIgnoreCase(tag)) {
			// A uniqueCodeType of 0 always qualifies; a type of 1 qualifies only when isRu reports
			// false for this tag; any other type never qualifies, whatever the other flags say.
			if (item.isUniqueCode == 1 && isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode &&
					(item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !isRu(tag)))) {
				if (getCurrentShouYinOrderType().equals("Booking")) {
					return false;//当前为建单类型时，不需要选择唯一码，
				}
				if (getCurrentShouYinOrderType().equals("CreditSale")) {
					if (getCurrentZTPSType().equalsIgnoreCase(PS_type)) {
						return false;//当前为赊销类型，且为配送类型时，不需要选择唯一码，
					}
				}
				return true;
			}
		} else if ("check".equalsIgnoreCase(tag) || "TAG_Add_New_PanDian".equalsIgnoreCase(tag)) {
			if (item.isUniqueCode == 1 && isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode) {
				return true;
			}
		} else {
			if (item.isUniqueCode == 1 && isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode &&
					(item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !isRu(tag)))) {
				return true;
			}
		}
		return false;
	}

	/*
	固定组合
	 */
	public boolean isBom_Guding(String place, Bean_DataLine_SearchGood2 item) {
		// Only bomType 2 is treated as a fixed combination, and it is gated by the unique-code
		// place check, not a separate place setting.
		if (item.bomType == 2 && isPlaceTypeEnableUuid(place)) {//bomType 为 2 时为固定组合
			return true;
		}
		return false;
	}


	/**
	 * Copies a search result line into a GoodsBean. Several target fields share one source:
	 * skuBarcode fills both the barcode and the unique code, specInv fills both current and
	 * inventory quantity, and dealPrice fills both current and deal price.
	 */
	public GoodsBean changeToGoodsBean(Bean_DataLine_SearchGood2 iitem) {
		GoodsBean item = new GoodsBean();
		item.itemId = iitem.itemId;
		item.itemName = iitem.itemName;
		item.specId = iitem.specId;
		item.specName = iitem.specName;
		item.imageUrlFull = iitem.imageUrl;

		item.setCurrentGName(iitem.itemName);
		item.setSkuBarcode(iitem.skuBarcode);
		item.setCurrentIvn(iitem.specInv);
		item.setCurrentPrice(iitem.dealPrice);
		item.setInvQty(iitem.specInv);
		item.setIsUniqueCode(iitem.isUniqueCode);
		item.setUniqueCode(iitem.skuBarcode);
		item.setDealPrice(iitem.dealPrice);
		item.setCurrentCName(iitem.specName);
		item.unit = iitem.unit;

		item.hasLabel = iitem.hasLabel;
		item.minPrice = iitem.minPrice;
		item.maxPrice = iitem.maxPrice;

		// The selected quantity is written both as the running total and as the selected quantity,
		// so for a quantity of 3 both fields start at 3.
		item.currentTotal = iitem.userSelectQuantity;

		item.userSelectQuantity = iitem.userSelectQuantity;
		item.userSelectUnitName = iitem.userSelectUnitName;
		item.userSelectUnitRate = iitem.userSelectUnitRate;
		return item;
	}

	/*
	是否启用验证码；
	 */
	public void isUseCheckCode(Activity activity, XResponseListener<Response_isUseCheckCode> responseListener) {
		String url = getXServerUrl() + "/app/Business/Order/RoutineSet";
		Request_isUseCheckCode requestData = new Request_isUseCheckCode();
		String requestName = requestData.getClass().getSimpleName();
		// Every typed call follows the same shape: build the request, use its simple class name as
		// the request name, and forward success and failure unchanged to the caller's listener.
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_isUseCheckCode>(activity, Response_isUseCheckCode.class) {
			@Override
			public void succeed(Response_isUseCheckCode responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}


	//公共接口  公共接口
	/*
	获取上传图片/小票 时，
	 */
	public void getUpYunParameter(Context activity, String UploadType, XResponseListener<Response_Get_UpYun_Parameter> responseListener) {
		// Unlike the other calls, this one uses the host URL rather than the server URL.
		String url = getXHostUrl() + "/app/Common/GetUpyunFormParams";
		Request_Get_UpYun_Parameter requestData = new Request_Get_UpYun_Parameter();
		requestData.uploadType = UploadType;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_Get_UpYun_Parameter>(activity, Response_Get_UpYun_Parameter.class) {
			@Override
			public void succeed(Response_Get_UpYun_Parameter responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				// Failures are logged here before being passed on, unlike the other calls.
				L.sdk("getUpYunParameter failed=" + errorCode + "," + errorMsg);
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 短信发送，已登录
	 * @param activity
	 * @param mobile 手机号，
	 * @param msgType code1：销售验证码；code2：会员储值支付验证码；code3：会员积分支付验证码；code4：会员储值密码修改；code5：实体卡领取；code6 : 经办人短信验证
	 * @param groupId 验证码使用功能标识-登录或注册的Id 等(未登录),登录时传值
	 * @param memberId 验证码使用功能标识-登录或注册的Id 等(未登录),会员储值支付-会员id
	 */
	public void sendCheckCode(Activity activity, String mobile, String msgType, String groupId, String orderId,
							  double payAmount, String memberId, XResponseListener<Response_checkCode> responseListener) {
		String url = getXServerUrl() + "/app/System/SendMsg";
		Request_checkCode requestData = new Request_checkCode();
		requestData.mobile = mobile;
		requestData.msgType = msgType;
		requestData.groupId = groupId;
		// orderId and payAmount give the context for the message, such as the order and amount for
		// a stored-value payment code.
		requestData.orderId = orderId;//	参照对象id
		requestData.payAmount = payAmount;//	付款金额
		requestData.memberId = memberId;//	会员id

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_checkCode>(activity, Response_checkCode.class) {
			@Override
			public void succeed(Response_checkCode responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 重新激活旧卡
	 * @param activity
	 * @param memberId 会员id
	 * @param msgCode 短信验证码
	 * @param cardNo 实体卡号
	 * @param amount 请求金额
	 */
	public void repalceOldCard(Activity activity, String memberId, String msgCode, String cardNo, double amount, XResponseListener<Response_replaceOldCard> responseListener) {
		// The request amount is sent as a double, exactly as passed by the caller.
		String url = getXServerUrl() + "/app/Business/Es/ToSc";

		Request_replaceOldCard requestData = new Request_replaceOldCard();
		requestData.memberId = memberId;
		requestData.msgCode = msgCode;
		requestData.cardNo = cardNo;
		requestData.amount = amount;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_replaceOldCard>(activity, Response_replaceOldCard.class) {
			@Override
			public void succeed(Response_replaceOldCard responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 查询实体卡付款信息
	 * @param activity
	 * @param cardNo 实体卡id
	 * @param orderId 参照对象id
	 */
	public void getShiTiCardInfo(Activity activity, String cardNo, String orderId, XResponseListener<Response_shitika> responseListener) {
		String url = getXServerUrl() + "/app/Business/Order/GetEntityCard";

		Request_shitika requestData = new Request_shitika();
		requestData.cardNo = cardNo;
		requestData.orderId = orderId;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_shitika>(activity, Response_shitika.class) {
			@Override
			public void succeed(Response_shitika responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 实体卡-付款
	 * @param activity
	 * @param orderId 参照对象id
	 * @param orderType 订单类型 Booking: 建单 CreditSale: 赊销
	 * @param payAmount 付款金额
	 * @param cardNo 实体卡id
	 * @param fromUser 经办人
	 * @param pwdType 密码验证方式
	 * @param payMsgCode 短信校验码
	 * @param payPwd 密码
	 */
	public void ShiTiCardPay(Activity activity, String orderId, String orderType, double payAmount, String cardNo, String fromUser,
							 String pwdType, String payMsgCode, String payPwd,
							 XResponseListener<Response_shitika_pay> responseListener) {
		String url = getXServerUrl() + "/app/Business/Pay/EntityCard";

		Request_shitika_pay requestData = new Request_shitika_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.payAmount = payAmount;
		requestData.cardNo = cardNo;
		requestData.fromUser = fromUser;
		requestData.pwdType = pwdType;
		requestData.payMsgCode = payMsgCode;
		requestData.payPwd = payPwd;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_shitika_pay>(activity, Response_shitika_pay.class) {
			@Override
			public void succeed(Response_shitika_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 实体卷付款
	 * @param activity
	 * @param orderId 参照对象id
	 * @param orderType 订单类型 Booking: 建单 CreditSale: 赊销
	 * @param payAmount 付款金额
	 * @param cardNo 实体卷id
	 * @param fromUser 经办人
	 * @param pwdType 密码验证方式
	 * @param payMsgCode 短信校验码
	 * @param payPwd 密码
	 */
	public void ShiTiQuanPay(Activity activity, String orderId, String orderType, double payAmount, String cardNo, String fromUser,
							 String pwdType, String payMsgCode, String payPwd,
							 XResponseListener<Response_shitika_pay> responseListener) {
		// Shares the request and response types with the card payment; only the endpoint differs.
		String url = getXServerUrl() + "/app/Business/Pay/EntityCertificate";

		Request_shitika_pay requestData = new Request_shitika_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.payAmount = payAmount;
		requestData.cardNo = cardNo;
		requestData.fromUser = fromUser;
		requestData.pwdType = pwdType;
		requestData.payMsgCode = payMsgCode;
		requestData.payPwd = payPwd;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_shitika_pay>(activity, Response_shitika_pay.class) {
			@Override
			public void succeed(Response_shitika_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 关联/取消关联导购
	 * @param activity
	 * @param shopCartId 建单id
	 * @param staffId 导购id
	 */
	public void changeShopcartDaoGou(Activity activity, String shopCartId, String staffId, XResponseListener<Response_changeshopcartdaogou> responseListener) {
		String url = getXServerUrl() + "/app/Business/ShopCart/UpdateStaff";

		Request_changeshopcartdaogou requestData = new Request_changeshopcartdaogou();
		requestData.shopCartId = shopCartId;
		requestData.staffId = staffId;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_changeshopcartdaogou>(activity, Response_changeshopcartdaogou.class) {
			@Override
			public void succeed(Response_changeshopcartdaogou responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 自定义付款
	 *
	 * @param activity
	 * @param orderId     参照对象id
	 * @param orderType   订单类型 Booking: 建单 CreditSale: 赊销
	 * @param payAmount   付款金额
	 * @param payTypeCode 付款类型，拼接在请求地址末尾
	 */
	public void customPay(Activity activity, String orderId, String orderType, double payAmount, String payTypeCode,
						  XResponseListener<Response_custom_pay> responseListener) {
		// payTypeCode is appended directly as the last path segment, so a code of "Cash" posts to
		// ".../app/Business/Pay/Cash". An empty code posts to the bare "/Pay/" path.
		String url = getXServerUrl() + "/app/Business/Pay/" + payTypeCode;

		Request_custom_pay requestData = new Request_custom_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.payAmount = payAmount;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_custom_pay>(activity, Response_custom_pay.class) {
			@Override
			public void succeed(Response_custom_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 上米刷卡付款
	 * @param activity
	 * @param orderId     参照对象id
	 * @param orderType   订单类型 Booking: 建单 CreditSale: 赊销
	 * @param payAmount   付款金额
	 * @param payTypeCode 付款类型，拼接在请求地址末尾
	 * @param transactionDate 交易时间
	 * @param referenceNo 参考号
	 */
	public void shangmiPay(Activity activity, String orderId, String orderType, double payAmount, String payTypeCode,
						   String transactionDate, String referenceNo,
						   XResponseListener<Response_custom_pay> responseListener) {
		// Same endpoint pattern as customPay; only the transaction date and reference number are
		// added to the request.
		String url = getXServerUrl() + "/app/Business/Pay/" + payTypeCode;

		Request_custom_pay requestData = new Request_custom_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.payAmount = payAmount;
		requestData.transactionDate = transactionDate;
		requestData.referenceNo = referenceNo;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_custom_pay>(activity, Response_custom_pay.class) {
			@Override
			public void succeed(Response_custom_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 积分付款
	 * @param activity
	 * @param orderId     参照对象id
	 * @param orderType   订单类型 Booking: 建单 CreditSale: 赊销
	 * @param payAmount   付款金额
	 * @param pwdType     付款验证方式
	 * @param payMsgCode  付款验证码
	 */
	public void jifenPay(Activity activity, String orderId, String orderType, double payAmount, String pwdType, String payMsgCode,
						 XResponseListener<Response_jifen_pay> responseListener) {
		String url = getXServerUrl() + "/app/Business/Pay/IntegralPay";

		Request_jifen_pay requestData = new Request_jifen_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.payAmount = payAmount;
		requestData.pwdType = pwdType;
		requestData.payMsgCode = payMsgCode;
		// The integral payment sends the verification method and code twice, once as
		// pwdType/payMsgCode and again as payPwdType/payPwd, so both field pairs always carry the
		// same values.
		requestData.payPwdType = pwdType;
		requestData.payPwd = payMsgCode;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_jifen_pay>(activity, Response_jifen_pay.class) {
			@Override
			public void succeed(Response_jifen_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * 反扫码付款
	 * @param activity
	 * @param orderId     参照对象id
	 * @param orderType   订单类型 Booking: 建单 CreditSale: 赊销
	 * @param authCode   授权码
	 * @param payAmount   付款金额
	 *
	 */
	public void fansaomiaoPay(Activity activity, String orderId, String orderType, String authCode, double payAmount,
						 XResponseListener<Response_fansaomiao_pay> responseListener) {
		String url = getXServerUrl() + "/app/Business/Pay/BcQrCodePay";

		Request_fansaomiao_pay requestData = new Request_fansaomiao_pay();
		requestData.orderId = orderId;
		requestData.orderType = orderType;
		requestData.authCode = authCode;
		requestData.payAmount = payAmount;

		String requestName = requestData.getClass().getSimpleName();
		requestForJsonByPost_TryShopping(activity, requestName, url, requestData, new HandlerResponse_CallBack_TryShopping<Response_fansaomiao_pay>(activity, Response_fansaomiao_pay.class) {
			@Override
			public void succeed(Response_fansaomiao_pay responseData) {
				responseListener.succeed(responseData);
			}

			@Override
			public void failed(int errorCode, String errorMsg) {
				responseListener.failed(errorCode, errorMsg);
			}
		});
	}


}
