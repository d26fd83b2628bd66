package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_freight_coupon;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_select_freight_coupon;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_finishDiaoboShouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_get_address_info;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_get_address_info;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_evaluate_list;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_uncleared_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Request_add_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Request_sell_on_credit_list;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Request_uncleared_sell_on_credit_list;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_add_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_related_documents;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_sell_on_credit_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_sell_on_credit_list;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_uncleared_sell_on_credit_list;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_return_good_type;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Bean_item_unpack_assemble;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Request_add_good_assemble;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Request_get_item_bom_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Request_good_assemble_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Request_good_assemble_list;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Response_get_item_bom_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Response_good_assemble_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Response_good_assemble_list;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_add_smart_replenishment;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_replenishment_goods_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_replenishment_goods_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_detail1;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each method builds one request body, posts it as JSON to one fixed path, and passes the result
 * to the caller's listener as it came back. Paths on getXServerUrl2() and on getXServerUrl() go to
 * separate base addresses, so moving a path from one to the other changes which server receives
 * it.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    //门店仓库增加智能补货请求
    public void addSmartReplenishment(Activity tageName, Request_add_smart_replenishment base, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // The body is sent exactly as the caller built it. No field is filled in or checked here,
        // so the caller must set everything the server needs.
        String url = getXServerUrl2()+"/product/smartReplenishment/add";
        // The typed callback turns the reply into BaseResponse_Talvonia. Both outcomes are handed
        // straight to responseListener, and nothing here retries or changes them.
        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                // The response and header map are passed on as they are. The caller decides what a
                // success means.
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                // The error code and message are passed on unchanged, so callers can branch on the
                // server's code.
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //门店仓库智能补货请求明细
    public void getSmartReplenishmentGoodsDetail(Activity tageName, String id, String sword, final XResponseListener2<Response_replenishment_goods_detail> responseListener){
        // This shares its request class with the "list/detail" call below. The two differ only by
        // path and by whether sword is set.
        String url = getXServerUrl2()+"/product/smartReplenishment/list/item";

        Request_replenishment_goods_detail base = new Request_replenishment_goods_detail();
        base.id = id;
        // sword is sent as given. A null value goes into the body as whatever the serializer makes
        // of null; it is not replaced with an empty string.
        base.sword = sword;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_replenishment_goods_detail>(tageName,Response_replenishment_goods_detail.class){
            @Override
            public void succeed(Response_replenishment_goods_detail response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //智能补货关联单据
    public void getSmartReplenishmentGuanlianDetail(Activity tageName, String id, final XResponseListener2<Response_smart_replenishment_detail1> responseListener){
        // This reuses Request_replenishment_goods_detail but leaves sword unset, so only id
        // filters the related documents.
        String url = getXServerUrl2()+"/product/smartReplenishment/list/detail";

        Request_replenishment_goods_detail base = new Request_replenishment_goods_detail();
        base.id = id;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_smart_replenishment_detail1>(tageName,Response_smart_replenishment_detail1.class){
            @Override
            public void succeed(Response_smart_replenishment_detail1 response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //完成调拨发货单
    public void finishDiaoboFahuoOrder(Activity tageName, String orderId, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // The request class is named for receiving, but here its orderId marks an allot order for
        // the warehouse-out step. The path decides which step runs.
        String url = getXServerUrl2()+"/product/allot/order/whsOut/finish";

        Request_finishDiaoboShouhuo base = new Request_finishDiaoboShouhuo();
        base.orderId = orderId;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //选择运费券
    public void selectFreightCoupon(Activity tageName, List<Bean_freight_coupon> freightCouponList, String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // This cart endpoint sits on getXServerUrl(), not on the getXServerUrl2() base used by the
        // product paths.
        String url = getXServerUrl()+"/app/shopping/cart/expressFeeCouponSelection";

        Request_select_freight_coupon base = new Request_select_freight_coupon();
        // The list is put into the request as the same reference, not a copy. Changes to it before
        // serialization are sent.
        base.expressFeeCoupon = freightCouponList;
        base.shopCartKey = shopCartKey;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //获取配送时间
    public void getDeliveryTime(Activity tageName, String shopCartKey, final XResponseListener2<Response_get_delivery_time> responseListener){
        String url = getXServerUrl()+"/app/shopping/cart/docTypeTakeDate";

        Request_get_delivery_time base = new Request_get_delivery_time();
        // companyId comes from the logged-in session, not from a parameter. The call therefore
        // sends whatever company LoginManager holds at call time.
        base.companyId = LoginManager.getCompanyId();
        base.shopCartKey = shopCartKey;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_get_delivery_time>(tageName,Response_get_delivery_time.class){
            @Override
            public void succeed(Response_get_delivery_time response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //选择配送时间
    public void selectDeliveryTime(Activity tageName, String shopCartKey, Bean_delivery_time bean, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // This writes back a slot chosen from getDeliveryTime. The bean fields are copied as they
        // are, so the values the server returned are sent back unchanged.
        String url = getXServerUrl()+"/app/shopping/cart/updateTakeDate";

        Request_select_delivery_time base = new Request_select_delivery_time();
        base.shopCartKey = shopCartKey;
        // bean is dereferenced here, so a null bean throws before any request is sent.
        base.showTakeDate = bean.showTakeDate;
        base.takeDate = bean.takeDate;
        base.takeTimeQuantums = bean.takeTimeQuantums;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //修改配送时间
    public void updateDeliveryTime(Activity tageName, String date,String time,String orderId, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // This reuses Request_select_delivery_time but keys by orderId instead of shopCartKey.
        // showTakeDate and shopCartKey stay unset.
        String url = getXServerUrl()+"/app/shopping/cart/updateDeliveryDate";

        Request_select_delivery_time base = new Request_select_delivery_time();
        // date and time map to takeDate and takeTimeQuantums, the same fields selectDeliveryTime
        // fills from Bean_delivery_time.
        base.takeDate = date;
        base.takeTimeQuantums = time;
        base.orderId = orderId;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //赊销账单列表
    public void getSettlementOnCreditList(Activity tageName, int pageIndex, List<FilterBean> searchBeans, final XResponseListener2<Response_sell_on_credit_list> responseListener){
        // This endpoint shares the creditStatement prefix with the detail, bill list, edit and
        // cancel calls below. All of them are on getXServerUrl().
        String url = getXServerUrl()+"/app/Business/creditStatement/list";

        Request_sell_on_credit_list base = new Request_sell_on_credit_list();
        // pageIndex is passed through as given. Whether paging starts at 0 or 1 is set by the
        // server, not here.
        base.pageIndex = pageIndex;
        // searchBeans holds the filter conditions. The list is sent as the same reference.
        base.searchBeans = searchBeans;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_sell_on_credit_list>(tageName,Response_sell_on_credit_list.class){
            @Override
            public void succeed(Response_sell_on_credit_list response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //退货物品类型列表
    public void getReturnGoodTypeList(Activity tageName, String optionName, String companyId, final XResponseListener2<Response_return_good_type> responseListener){
        // Unlike getDeliveryTime, this takes companyId as a parameter rather than reading it from
        // LoginManager.
        String url = getXServerUrl2()+"/config/appCode/v2/list";

        Request_Type4 base = new Request_Type4();
        // optionName chooses which code list the server returns from this shared config endpoint.
        base.optionName = optionName;
        base.companyId = companyId;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_return_good_type>(tageName,Response_return_good_type.class){
            @Override
            public void succeed(Response_return_good_type response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //会员售后服务评价
    public void getServiceEvaluation(Activity tageName, String id, final XResponseListener2<Response_evaluate_list> responseListener){
        // Request_memberFW_Detail is used as a request that carries only an id. The same shape is
        // reused by the credit statement detail, bill list and cancel calls.
        String url = getXServerUrl()+"/appc/Member/getCommentList";

        Request_memberFW_Detail base = new Request_memberFW_Detail();
        base.id = id;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_evaluate_list>(tageName,Response_evaluate_list.class){
            @Override
            public void succeed(Response_evaluate_list response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //未结清账单
    public void getUnclearedSellOnCredit(Activity tageName, String memberId, String companyId, int pageIndex, final XResponseListener2<Response_uncleared_sell_on_credit_list> responseListener){
        // This lists credit sales that are not yet settled for one member. Its results are what
        // addSellOnCredit takes as addBillList.
        String url = getXServerUrl()+"/app/Business/creditSale/list";

        Request_uncleared_sell_on_credit_list base = new Request_uncleared_sell_on_credit_list();
        base.memberId = memberId;
        base.companyId = companyId;
        base.pageIndex = pageIndex;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_uncleared_sell_on_credit_list>(tageName,Response_uncleared_sell_on_credit_list.class){
            @Override
            public void succeed(Response_uncleared_sell_on_credit_list response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //新增赊销账单
    public void addSellOnCredit(Activity tageName, String companyId, String memberId, String staffId, String docTypeCode, String docTypeName, String payDate, double totalPaidAmount, double totalDiscountAmount, double payAmount, String remark, List<Bean_uncleared_sell_on_credit> addBillList, final XResponseListener2<Response_add_sell_on_credit> responseListener){
        // The same "edit" path is used to create a settlement. The response type carries the
        // result of that add.
        String url = getXServerUrl()+"/app/Business/creditStatement/edit";

        Request_add_sell_on_credit base = new Request_add_sell_on_credit();
        base.companyId = companyId;
        base.memberId = memberId;
        base.staffId = staffId;

        // The parameter names differ from the field names: docTypeCode goes to orderDocType,
        // docTypeName to orderDocTypeName, and payAmount to totalRealAmount.
        base.orderDocType = docTypeCode;
        base.orderDocTypeName = docTypeName;
        // The amounts are sent as doubles exactly as given. This method does not check that they
        // add up, for example that totalPaidAmount minus totalDiscountAmount equals payAmount.
        base.totalPaidAmount = totalPaidAmount;
        base.totalDiscountAmount = totalDiscountAmount;
        base.totalRealAmount = payAmount;
        base.payDate = payDate;

        base.remark = remark;
        // addBills carries the uncleared credit sales that this settlement closes. The list is
        // sent as the same reference.
        base.addBills = addBillList;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_add_sell_on_credit>(tageName,Response_add_sell_on_credit.class){
            @Override
            public void succeed(Response_add_sell_on_credit response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //赊销单详情
    public void getSellOnCreditDetail(Activity tageName, String id, final XResponseListener2<Response_sell_on_credit_detail> responseListener){
        // The id here is a credit statement id and is sent in Request_memberFW_Detail.id.
        String url = getXServerUrl()+"/app/Business/creditStatement/detail";

        Request_memberFW_Detail base = new Request_memberFW_Detail();
        base.id = id;


        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_sell_on_credit_detail>(tageName,Response_sell_on_credit_detail.class){
            @Override
            public void succeed(Response_sell_on_credit_detail response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //关联单据
    public void getRelatedDocuments(Activity tageName, String id, final XResponseListener2<Response_related_documents> responseListener){
        // This lists the bills linked to one credit statement, found by the statement id.
        String url = getXServerUrl()+"/app/Business/creditStatement/bill/list";

        Request_memberFW_Detail base = new Request_memberFW_Detail();
        base.id = id;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_related_documents>(tageName,Response_related_documents.class){
            @Override
            public void succeed(Response_related_documents response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //取消赊销结算单
    public void cancelSellOnCredit(Activity tageName, String id, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // Cancel sends only the statement id. The result comes back as a plain BaseResponse_Talvonia
        // with no payload type.
        String url = getXServerUrl()+"/app/Business/creditStatement/cancel";

        Request_memberFW_Detail base = new Request_memberFW_Detail();
        base.id = id;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //列表拆装配合并列表
    public void getGoodUnpackAssembleList(Activity tageName, int pageIndex, String sword, List<FilterBean> searchBeans, final XResponseListener2<Response_good_assemble_list> responseListener){
        // The unpack, assemble and merge records all come from the single mitemDisassembly list.
        // searchBeans and sword narrow it down.
        String url = getXServerUrl2()+"/product/mitemDisassembly/list";

        Request_good_assemble_list base = new Request_good_assemble_list();
        base.pageIndex = pageIndex;
        base.sword = sword;
        base.searchBeans = searchBeans;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_good_assemble_list>(tageName,Response_good_assemble_list.class){
            @Override
            public void succeed(Response_good_assemble_list response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //拆装配合并明细
    public void getGoodUnpackAssembleDetail(Activity tageName, int pageIndex, String unpackAssembleId, final XResponseListener2<Response_good_assemble_detail> responseListener){
        // The detail is paged, so pageIndex must be advanced by the caller to read further item
        // lines.
        String url = getXServerUrl2()+"/product/mitemDisassembly/detail";

        Request_good_assemble_detail base = new Request_good_assemble_detail();
        base.pageIndex = pageIndex;
        // unpackAssembleId is sent under the server's field name mitemDisassemblyId.
        base.mitemDisassemblyId = unpackAssembleId;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_good_assemble_detail>(tageName,Response_good_assemble_detail.class){
            @Override
            public void succeed(Response_good_assemble_detail response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //商品拆装配合并
    public void addGoodUnpackAssemble(Activity tageName, String mitemDisassemblyTypeCode, String whsId, String itemId, String specId, double quantity, double costPrice, List<BeanPdaPici> batchList, String remark, List<Bean_item_unpack_assemble> reqList, final XResponseListener2<BaseResponse_Talvonia> responseListener){
        // The type code tells the server which kind of operation this is; one path serves all
        // kinds.
        String url = getXServerUrl2()+"/product/mitemDisassembly/add";

        Request_add_good_assemble base = new Request_add_good_assemble();
        // The head item is described by itemId, specId, quantity and costPrice in whsId. reqList
        // holds the lines on the other side of the operation.
        base.mitemDisassemblyTypeCode = mitemDisassemblyTypeCode;
        base.whsId = whsId;
        base.itemId = itemId;
        base.specId = specId;
        base.quantity = quantity;
        base.costPrice = costPrice;
        // batchList carries batch allocations for the head item. It is sent as the same reference,
        // and null is not replaced with an empty list.
        base.batchList = batchList;
        base.remark = remark;
        base.mitemDisassemblyItemAddReqs = reqList;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tageName,BaseResponse_Talvonia.class){
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //获取地址数据
    public void getAddressInfo(Activity tageName, int level, final XResponseListener2<Response_get_address_info> responseListener){
        // startLevel picks the level of the area tree to return, and it is passed through
        // unchanged.
        String url = getXServerUrl2()+"/file/area/get";

        Request_get_address_info base = new Request_get_address_info();
        base.startLevel = level;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_get_address_info>(tageName,Response_get_address_info.class){
            @Override
            public void succeed(Response_get_address_info response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }

    //获取BOM商品数据
    public void getItemBomGoods(Activity tageName, String fid, final XResponseListener2<Response_get_item_bom_goods> responseListener){
        // This path is under b2b, not product, and it reads one bill of materials by fid.
        String url = getXServerUrl2()+"/b2b/billmaterials/detail";

        Request_get_item_bom_goods base = new Request_get_item_bom_goods();
        base.fid = fid;

        requestJsonByOkHttpPost(tageName,api.getAndroid_UUID(), url, base, new HandlerResponse_CallBack_TryShopping2<Response_get_item_bom_goods>(tageName,Response_get_item_bom_goods.class){
            @Override
            public void succeed(Response_get_item_bom_goods response, Map<String, String> header) {
                responseListener.succeed(response,header);
            }

            @Override
            public void failed(String code, String errorMsg) {
                responseListener.failed(code,errorMsg);
            }
        });
    }


}
