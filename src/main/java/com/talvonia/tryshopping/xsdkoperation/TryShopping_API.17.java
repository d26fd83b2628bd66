package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.daogou.Request_daogouList;
import com.talvonia.tryshopping.xsdkoperation.bean.daogou.Request_memberFP2Daogou;
import com.talvonia.tryshopping.xsdkoperation.bean.daogou.Response_daogouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Products_changeFDHBL;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_changeFDHBL;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_getFDList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_updateFDType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_updateOrderGiftHBFDForXDSY;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Request_updateShopCartItemHBL;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Response_getFDList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Response_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_ItemCustomDiscountList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Bean_ProductRemarks;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Request_get_gwc_hang_itemlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Request_update_gwc_hang_remark;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Request_update_gwc_hang_youhuiOrGift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang.Response_get_gwc_hang_itemlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_BenefitsPayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_OfflinePayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Request_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Response_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Request_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_Data_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItem;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItem;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.List;
import java.util.Map;

/**
 * Each method builds one request, posts it to a path under getXServerUrl(), and forwards success
 * and failure to the caller's listener. Apart from get_GWC_item, which edits the response first,
 * nothing is changed or retried along the way.
 */
public class TryShopping_API extends TalvoniaOperationAPI {
    
    /**
     * Fetches summary information for the current cart. The request carries no parameters of its
     * own.
     */
    public void get_GWC_simpleInfo(Activity activity, XResponseListener2<Response_get_gwc_simpleInfo> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/getShopCartSimpleInfo";

        Request_get_gwc_simpleInfo request = new Request_get_gwc_simpleInfo();

        // Passes api.getAndroid_UUID() as the second argument, where most calls in this class pass
        // the request class simple name.
        this.requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_simpleInfo>(activity, Response_get_gwc_simpleInfo.class) {
            @Override
            public void succeed(Response_get_gwc_simpleInfo o, Map<String, String> headers) {
                // Headers from the response are handed on to the caller together with the parsed
                // body.
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /**
     * Fetches the detail of one cart line and pre-fills the user selection fields of combo
     * products before handing the response on.
     */
    public void get_GWC_item(Activity activity, String itemKey, XResponseListener2<Response_shopcartItem> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopCart/pos/getShopCartItemDetail";

        Request_shopcartItem request = new Request_shopcartItem();
        request.itemKey = itemKey;

        // Failures are passed to the listener unchanged, and no pre-fill happens on that path.
        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_shopcartItem>(activity, Response_shopcartItem.class) {
            @Override
            public void succeed(Response_shopcartItem o, Map<String, String> headers) {
                //==========给购物车产品添加字段:itemKey，组合产品回填用户所选数量
                Bean_Data_gwc_item data = o.data;
                if (data != null) {
                    List<Bean_DataLine_SearchGood2> productSet = data.productSet;
                    if (productSet != null) {
                        Bean_DataLine_SearchGood2 item;
                        for (int i = 0; i < productSet.size(); i++) {
                            item = productSet.get(i);
                            if (item != null) {
                                item.itemKey = data.itemKey;
                                int bomType = item.bomType;
                                List<Bean_DataLine_SearchGood2> bomProductSet = item.bomProductSet;
                                // Only combo products (bomType 2) with a non-empty component list
                                // are pre-filled. Other products go through with itemKey set and
                                // their user selection fields left unchanged.
                                if (bomType == 2 && bomProductSet != null && bomProductSet.size() != 0) {
                                    //组合产品
                                    Bean_DataLine_SearchGood2 bean_dataLine;
                                    for (int j = 0; j < bomProductSet.size(); j++) {
                                        // Components are not null-checked as top-level products
                                        // are, so a null entry in bomProductSet ends this callback
                                        // with an exception before the listener is reached.
                                        bean_dataLine = bomProductSet.get(j);
                                        bean_dataLine.itemKey = data.itemKey;
                                        // The server quantities become the starting user
                                        // selection, so an edit screen opens showing what is
                                        // already in the cart. For example, a component with
                                        // quantity 2 starts at userSelectQuantity 2.
                                        bean_dataLine.userSelectQuantity = bean_dataLine.quantity;

                                        List<BeanPdaPici> batchList_pici = bean_dataLine.batchList;
                                        // Batch lists are optional. When one is present, each
                                        // batch gets the same starting selection as its component.
                                        if (batchList_pici != null) {
                                            for (BeanPdaPici batchItem : batchList_pici) {
                                                batchItem.userSelectQuantity = batchItem.quantity;
                                            }
                                        }
                                    }

                                    // This assigns the same list object, not a copy. Changes made
                                    // through userBomItemList also show in bomProductSet.
                                    item.userBomItemList = item.bomProductSet;
                                    // The combo's own selected quantity and unit start from the
                                    // cart line values, itemQuantity and itemUnit.
                                    item.userSelectQuantity = item.itemQuantity;
                                    item.userSelectUnitName = item.itemUnit;
                                }
                            }
                        }
                    }
                }

                // The listener is called only after the pre-fill, so it always sees the response
                // with these fields set.
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    //-- Request_get_gwc_hang_itemlist-----------------------------------------------------------------
    public void get_GWC_hang_itemlist(Activity activity, int cartItemType, XResponseListener2<Response_get_gwc_hang_itemlist> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/product";

        Request_get_gwc_hang_itemlist request = new Request_get_gwc_hang_itemlist();
        // cartItemType is sent unchanged, and no allowed values are checked here.
        request.cartItemType = cartItemType;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_hang_itemlist>(activity, Response_get_gwc_hang_itemlist.class) {
            @Override
            public void succeed(Response_get_gwc_hang_itemlist o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }
    //-- Request_updateOrderGiftHBFDForXDSY-----------------------------------------------------------------

    public void updateOrderGiftHBFDForXDSY(Activity activity,String type, String typeCode, String redouble, double amount, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/batchUpdateGiftItem";

        Request_updateOrderGiftHBFDForXDSY request = new Request_updateOrderGiftHBFDForXDSY();
        
        request.type = type;

        // typeCode is sent as rebatesRewardId and redouble as redoubledId. The parameter names do
        // not match the request fields.
        request.rebatesRewardId = typeCode;

        request.redoubledId = redouble;
        // amount is sent unchanged as redoubledMoney. No rounding or range check is done here.
        request.redoubledMoney = amount;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- Request_update_gwc_hang_remark-----------------------------------------------------------------
    public void update_GWC_hang_remark(Activity activity, List<Bean_ProductRemarks> productRemarks, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/batchUpdateItemRemark";

        Request_update_gwc_hang_remark request = new Request_update_gwc_hang_remark();
        request.productRemarks = productRemarks;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }
    //-- Request_update_gwc_hang_youhuiOrGift-----------------------------------------------------------------
    public void update_GWC_hang_youhuiOrGift(Activity activity, List<Bean_ItemCustomDiscountList> itemCustomDiscountList, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/batchUpdateCustomDiscount";

        Request_update_gwc_hang_youhuiOrGift request = new Request_update_gwc_hang_youhuiOrGift();
        request.itemCustomDiscountList = itemCustomDiscountList;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }
    //-- Request_productDecoration-----------------------------------------------------------------
    public void findProductDecoration(Activity activity, String type, XResponseListener2<Response_productDecoration> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/productDecoration/find";

        Request_productDecoration request = new Request_productDecoration();
        request.type = type;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_productDecoration>(activity, Response_productDecoration.class) {
            @Override
            public void succeed(Response_productDecoration o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- Request_getFDList-----------------------------------------------------------------

    public void getFDTypeList(Activity activity, int pageIndex, String cTypeCode, XResponseListener<Response_getFDList> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/config/commonData/list";

        Request_getFDList body = new Request_getFDList();
        body.pageIndex = pageIndex;
        body.cTypeCode = cTypeCode;
        // openFunction is always sent as 1, and callers cannot change it.
        body.openFunction=1;

        // This call uses the older request method and callback, so failure codes arrive as int.
        // The other calls in this class deliver them as String.
        this.requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), serverUrl, body, new HandlerResponse_CallBack_TryShopping<Response_getFDList>(activity, Response_getFDList.class) {
            @Override
            public void succeed(Response_getFDList o) {
                responseListener.succeed(o);
            }

            @Override
            public void failed(int code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- Request_updateFDType-----------------------------------------------------------------

        public void updateFDType(Activity activity, String itemKey, String typeCode, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/updateItemRebatesReward";

        Request_updateFDType request = new Request_updateFDType();
        request.itemKey = itemKey;
        // typeCode is sent as the field rebatesRewardId.
        request.rebatesRewardId = typeCode;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- Request_updateShopCartItemHBL-----------------------------------------------------------------

    public void updateShopcartItemHBL(Activity activity, String itemKey, String redoubleId, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/updateItemRedoubled";

        Request_updateShopCartItemHBL request = new Request_updateShopCartItemHBL();
        request.itemKey = itemKey;
        request.redoubleId = redoubleId;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- hblList-----------------------------------------------------------------
    public void hblList(Activity activity, int pageIndex, int onlySetting, XResponseListener2<Response_hblList> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/config/mallRedoubled/get";

        Request_hblList request = new Request_hblList();
        request.pageIndex = pageIndex;
        // No check is done on onlySetting here, so its meaning depends on the server.
        request.onlySetting=onlySetting;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_hblList>(activity, Response_hblList.class) {
            @Override
            public void succeed(Response_hblList o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    //-- daogouList2-----------------------------------------------------------------

    public void daogouList2(Activity activity, int pageIndex, String sword, List<FilterBean> filterList, XResponseListener2<Response_daogouList> responseListener) {
        String serverUrl = this.getXServerUrl() + "/hr/compstaffs";

        Request_daogouList request = new Request_daogouList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.searchBeans = filterList;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_daogouList>(activity, Response_daogouList.class) {
            @Override
            public void succeed(Response_daogouList o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- memberFP2Daogou-----------------------------------------------------------------

    public void memberFP2Daogou(Activity activity, String scId, List<String> memberIds, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/Business/member/allocationstaff";

        Request_memberFP2Daogou request = new Request_memberFP2Daogou();
        request.scId = scId;
        request.memberIds=memberIds;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- changeFDHBL-----------------------------------------------------------------

    public void changeFDHBL(Activity activity, String shopCartKey, List<Bean_Products_changeFDHBL> products, XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/shopping/cart/item/batchUpdateItem";

        Request_changeFDHBL request = new Request_changeFDHBL();
        request.shopCartKey = shopCartKey;
        request.products=products;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- pay-----------------------------------------------------------------

    public void pay(Activity activity, String payType, String orderType, String sendOrderId, double payAmount, Bean_OfflinePayParameter_pay offlinePayParameter,Bean_BenefitsPayParameter_pay benefitsPayParameter, String currencyId, double exchangeRate, XResponseListener2<Response_pay> responseListener) {
        // payType is added as the last path segment, so it must be a non-null value the server
        // accepts as a path. A null payType produces the URL ending "/app/pay/null".
        String serverUrl = this.getXServerUrl() + "/app/pay/"+payType;

        Request_pay request = new Request_pay();
        request.orderType = orderType;
        request.orderId=sendOrderId;
        request.payAmount = payAmount;
        request.offlinePayParameter = offlinePayParameter;
        request.benefitsPayParameter = benefitsPayParameter;
        request.currencyId = currencyId;
        request.exchangeRate = exchangeRate;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_pay>(activity, Response_pay.class) {
            @Override
            public void succeed(Response_pay o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- zsPay -----------------------------------------------------------------

    public void zsPay(Activity activity, String orderType, String sendOrderId, double payAmount, Bean_OfflinePayParameter_pay offlinePayParameter, String currencyId, double exchangeRate, XResponseListener2<Response_pay> responseListener) {
        // The endpoint is fixed here instead of taken from a parameter. benefitsPayParameter is
        // never set, so it keeps whatever default Request_pay gives it.
        String serverUrl = this.getXServerUrl() + "/app/pay/ZsQrCodePay";

        Request_pay request = new Request_pay();
        request.orderType = orderType;
        request.orderId=sendOrderId;
        request.payAmount = payAmount;
        request.offlinePayParameter = offlinePayParameter;
        request.currencyId = currencyId;
        request.exchangeRate = exchangeRate;

        this.requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<Response_pay>(activity, Response_pay.class) {
            @Override
            public void succeed(Response_pay o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    //-- isShowPriceForDingHuo -----------------------------------------------------------------

    public void isShowPriceForDingHuo(Activity activity,XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/b2b/addB2bOrder/get";

        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        
        // The request is sent with no fields beyond the token base class.
        this.requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }
            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }
    //-- isShowPriceForTuiHuo -----------------------------------------------------------------

    public void isShowPriceForTuiHuo(Activity activity,XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/b2b/addB2bRefund/get";

        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        
        this.requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }
            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    //=====我的订单==============================================================
    public String getStatusColor(String txt) {
        String color_c00 = "#cc0000";
        String color_666 = "#666666";
        String color_0880C6 = "#0880c6";
        String targetColor = color_0880C6;
        // Null or empty text gives the default blue "#0880c6", the same as unmatched text.
        if (TextUtils.isEmpty(txt)) {
            targetColor = color_0880C6;
        } else {
            // Exact matches for cancelled, closed and voided are tested before the prefix and
            // substring rules. A text such as "已关闭" is therefore grey, even though a later rule
            // could also match it.
            if ("已取消".equals(txt) || "已关闭".equals(txt) || "已作废".equals(txt)) {
                targetColor = color_666;
            } else {
                // A text that starts with "未" or "待", or that contains "失败" or "中", is red. For
                // example, "待付款" gives "#cc0000". Any other non-empty text falls through to blue.
                if (txt.startsWith("未") || txt.startsWith("待") || txt.contains("失败") || txt.contains("中")) {
                    targetColor = color_c00;
                } else {
                    targetColor = color_0880C6;
                }
            }
        }
        return targetColor;
    }

    //order List -----------------------------------------------------------------

    public void orderList(Activity activity, int pageIndex,String sortFieldName,String sortFieldDesc,String customPay,List<FilterBean> filtersParam,String keyWord,XResponseListener2<OrderIndexResponse> responseListener) {
        String serverUrl = this.getXServerUrl() + "/app/Business/Order/List";

        // Only whether customPay is null matters. Any non-null value, including an empty string,
        // is sent as "1", and null is sent as null.
        OrderIndexRequest request = new OrderIndexRequest(sortFieldName,sortFieldDesc,filtersParam,customPay==null?null:"1");
        request.pageIndex = pageIndex;
        request.sword=keyWord;

        this.requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), serverUrl, request, new HandlerResponse_CallBack_TryShopping2<OrderIndexResponse>(activity, OrderIndexResponse.class) {
            @Override
            public void succeed(OrderIndexResponse o, Map<String, String> headers) {
                responseListener.succeed(o, headers);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

}
