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
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.x_ui.mine.setting.PrinterSettingActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban2;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jiaoban_list;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jiaoban_state;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jioaban_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_kaiban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_list;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_state;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_kaiban;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Request_member_needcheckcode;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Request_systemNotifyList;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Request_systemNotifyRead;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Response_systemNotifyList;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Request_GoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_GoodDetail;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.ArrayList;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGESRequest;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_CheckUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_CheckUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Request_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refundPay_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_ZhuHeTaoZhuangSelect;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_changeShopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeShopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Request_NewPanDian_confirm;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_NewPanDian_confirm;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_PanDianClose;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_PanDianGuoZhang;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Request_RePanDian;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_PanDianGuoZhang;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian.Response_RePanDian;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Request_tuiKuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Request_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_YaoHuoMoBan;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_YaoHuoMoBanDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Request_new_YaoHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBan;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBanDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_new_YaoHuo;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Request_advanceFilter;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Response_advanceFilter;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_item_kuncunInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_item_kuncunInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_isNeedToHandler;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_isNeedToHandler;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Lines_tuihuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderconfirm;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderconfirm;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Request_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.login.Request_userInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_quanyi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_jifen_goodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_goodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.member_search.Request_member_search;
import com.talvonia.tryshopping.xsdkoperation.entity.member.member_search.Response_member_search;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_OrderDetailItemUuids;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_addGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_changeOrderState;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_goodItemTags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_OrderDetailItemUuids;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_changeOrderState;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Request_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_ZhuHeTaoZhuangSelect_changeCount;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect_changeCount;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.GuideListRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.place.GuideListResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_itemPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_itemPlan;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaoboDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_handlerOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_handlerOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Request_ZhiXunList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Response_ZhiXunList;
import com.talvonia.tryshopping.xsdkoperation.entity.jinhuo.Request_jinhuoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_addReadCount_mediaPromotion;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_getHotTags;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_addReadCount_mediaPromotion;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_getHotTags;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_bom_upload;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFWRecordList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Request_memberFW_hx;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWRecordList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_hx;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode.Request_getShareWdQRCode;
import com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode.Response_getShareWdQRCode;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Request_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_orderTuiHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderTuiHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Request_rukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Response_rukuDetail;
import android.graphics.Color;
import android.widget.TextView;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderGoodsRequest;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderGoodsResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Request_mediaPromotionList;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Request_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiMXList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Request_quanyiMoneyList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMXList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMoneyList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_addOrderGiftItem;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_addOrderGiftItem;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian.Request_saveLingQian;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.save_lingqian.Response_saveLingQian;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.Request_SaleInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.Response_SaleInfo;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.stock.CheckDetailItemBean;
import com.talvonia.tryshopping.entity.request.stock.ProductSearchRequest;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderTypeResponse;
import com.talvonia.tryshopping.entity.response.stock.ProductSearchResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_SearchGoodDetail2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Request_goodList_ghgl;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_goodList_ghgl;
import java.util.ListIterator;
import hyl.xsdk.sdk.api.android.utils.copy.XCopyUtils;
import com.talvonia.tryshopping.entity.request.TradesRequest;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoItem_shouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderShouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_fashouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderShouHuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_fashouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Items_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Request_tuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderCancel;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_addCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_caigouShouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_addCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_GRJX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_List;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Qty;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Time;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_jxmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_GRJX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_List;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Qty;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Time;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_gerenxiaoliang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_jxmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_DakuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_DakuanOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_shoukuanZhangHuList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zijinguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_shoukuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zijinguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_Items_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_baojiaOrderDetial;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_baojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_cancelBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_copyBaojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_editBaojiaAddress;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Request_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_addBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_cancelBaojiaOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_copyBaojiaOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_editBaojiaAddress;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_getGYSInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Items_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_addCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_cancelCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_addCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_cancelCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList_tuihuoOfCaigoushouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_tuihuoOfCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_tuihuoOfCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_addCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_caigouTuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Request_cancelOfCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_addCaigouTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_cancelOfCaigouTuiuhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_memberCardDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_memberCardDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLList;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Datas_changeGYS_good_re;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_getuuid;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_getuuid;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliTypeOrName;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_newfeiyongguanli;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliTypeOrName;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_newfeiyongguanli;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Lines_shouhuofordinghuo_re;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_copyDinghuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_shouhuoForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_shouhuoForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Bean_DataJson_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Request_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Response_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderAccept;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderAccept;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberFenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberFenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_muban;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_muban;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLEdit;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLEdit;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_RemoveList_del_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_UpdateRequestList_changeGWCMoreItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_gwc_tiaomaItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_moreItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_clean_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_docType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_takeExpiryDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc_tiaomaItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_clean_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_delete_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_delete_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_select_gwc_moreitem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_docType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_takeExpiryDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Request_gwc_result;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Response_gwc_result;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Request_hangyouhui_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_item;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderHandle;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderSend;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderHandle;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderSend;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberBindCard;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberCardBag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Request_memberCardBagDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberBindCard;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBagDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_remove_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_userYouhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_set_gwc_CustomYouhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_CreditPeriod;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_DeliveryTakeDate;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_DeliveryType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_ItemRebatesReward;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_TakeCardNo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_update_gwc_remark;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_TakeTypes;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_CreditPeriod;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Request_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Response_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_member_list;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_list;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.jifen.Request_dinghuo_jifen_dikou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Items_CustomDiscount;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuhe_cuxiao_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_order_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_gudingTaocanList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_huangouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_cuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_CustomDiscount;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_zhuhe_cuxiao_Item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_bomItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_huangouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_chuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_reset_gwc_bomItem;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeDetailVer2Request;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailVer2Response;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_order_cuxiao_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_Attrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_add_order_guadan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_change_gwc_shouhuo_address;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_delete_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_cuxiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_cuxiao_huangouItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_gwc_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_order_cuxiaohuangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_gwc_order_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_take_order_guadan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_updatGWCItemAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_updatOrderDetailItemAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_del_gwc_item_uniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiao_huangouItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Request_getGWCDetial;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Response_getGWCDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Request_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_clear_shitika_noSupportYouhui;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Request_shitika_yujisuan;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika_yujisuan;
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
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Request_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_Data_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItem;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItem;
import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryListRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeIndexRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderListRequest;
import com.talvonia.tryshopping.entity.request.need.NeedListRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckDetailListRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.check.CheckDetailListResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryListResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeIndexResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderListResponse;
import com.talvonia.tryshopping.entity.response.need.NeedListResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckListResponse;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.entity.response.stock.StorageResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_chuku_note;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_chuku_note;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_reOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_reOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_detail_goods_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail_goods_list;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_list;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type5;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type5;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_order_mingxi;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_order_mingxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_set_member_grade;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_OrderItems_shangpin_daifa;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_shangpinDaifa;
import com.talvonia.tryshopping.entity.request.allot.AllotConfirmRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryDetailRequest;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Request_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoAdd;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Request_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_orderDetail_uniqueCodeAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_xdsy;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouShouHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Request_delCaiGouTuiHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Request_chuku_wuliuList;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Response_chuku_wuliuList;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Request_cancelDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Request_editDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Response_cancelDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_diaobo.Request_delDiaoBoOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Request_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_yaohuo.Request_delYaoHuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_shouyinjiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_shouyinjiaoban;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_addGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateGoodCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_addGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_orderDetail_updateUniqueCodeAttr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_other;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuList;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_ItemList_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_changeCountOfDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_delAllDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_dinghuoShopcartDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getDinghuoGoodUnitList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getDinghuoShopcartCuXiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getOrderYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_getyouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_orderyouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_quedingDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_updateCuXiaoDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_youhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_delAllDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_dinghuoShopcartDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getDinghuoGoodUnitList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getDinghuoShopcartCuXiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getOrderYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_orderyouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_quedingDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_updateCuXiaoDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_youhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectGift_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductRemarks_itemRemark;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_RemoveList_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_UpdateRequestList_shoppingcart_item_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_cleanShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delAllGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_delGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartItemPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateGoodsCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateOrderRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartItemRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartItemsRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateShoppingcartPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_cleanShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delAllGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delGoodsToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_jieti;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartItemPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodsCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateOrderRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartItemRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartItemsRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Request_tuihuoshenqin_accept;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_additionalItem_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectCombination_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartGiftForDinghuo_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_listShoppingcartOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_selectShoppingcartCombinationForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateAddressForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateInvoiceHeaderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_updateOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartNoteForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import android.graphics.Bitmap;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_getDinghuoGWCAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoGWCAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoSubmitAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Request_reNewOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_newOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Request_good_updown;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Request_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_complete_renwu;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwuDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_renwu_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwu_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_searchQuanxian;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_searchQuanxian;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getGoodMarkGYS;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getGoodMarkGYS;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuanggoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Request_getchuchuanginfo;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuanginfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_tuikuanforDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoshowInv;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_findSalePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_detial;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_findSalePriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_list;
import com.talvonia.tryshopping.xsdkoperation.bean.jiaoban.Response_jiaobanWarning;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuo_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_cancelChuku;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_finishDiaoboShouhuo;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_shopcartItemCustomTags;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemcustomTags;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_cangku_pici_uniquecode;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_ItemList_caigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_confirmCaigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getcangku;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_selectCoupon_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_couponList_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Request_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Response_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.im.Response_getIMConfig;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_Lines_editPriceList;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_add_jiageqingdan;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_addOrUpdateItem;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_del;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Request_jiageqingdan_edit;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Request_zhibomaQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_zhibomaQr;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_member_liushui_list;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_liushui_list;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_huojiaList_count;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_set;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_huojiaList_count;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_set;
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
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Request_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.pick.Response_pickDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Request_huilvList;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Response_huilvlist;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_getShouliSetting;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Response_getShouliSetting;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Request_daifaDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaGoods;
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
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Request_closeCaigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Request_checkDaKuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_checkDaKuanOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanOrderItem;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Request_ChangeMemberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Request_memberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_ChangeMemberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_memberFWBomList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_car_add_shopcart;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Request_good_fix_car;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_good_fix_car;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Request_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumen;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_OrderType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_OrderType;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_caseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_input_goods_info;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_scanCaseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_CaseCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_dinghuoOrderAttr;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_update_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Request_changeDeliveryMode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_OverBook_Products;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoReason;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoRequire;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_customizeAccount;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_clearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Request_clearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_getClearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_buy_now;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Request_diaobo_cangkuzhuanyun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_update_customizeAccount_shaohou;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_choose_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_depositOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_depositOrder_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_deposit_refund_type;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositType;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Request_member_quanyika;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Request_member_quanyika_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Request_check_companyStaff;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_check_companyStaff;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_can_refund_shitikaquan;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoConfig;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuo_DeliveryType;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_replenishment_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_replenishment_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_list;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_get_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Request_select_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_freight_coupon;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Request_select_freight_coupon;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Request_get_address_info;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_get_address_info;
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

public class TryShopping_API extends TalvoniaOperationAPI {
	private static TryShopping_API tryShoppingApi;
	public static boolean isDiaoboNeedToHandlerUuid;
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
		L.sdk(simpleName + ", requestbody= " + L.hideSecrets(requestbody));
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
		L.sdk(simpleName + ", requestbody= " + L.hideSecrets(requestbody));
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

    
    /**
     * 支付宝二维码支付
     *
     * @param context
     * @param listener
     */
    public void zhifubaoPay(Activity context, String orderId, String orderType, double payAmount, String memberId, String memberName, final XResponseListener<AlipayCodeResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Pay/AliQrPay";
        AlipayCodeRequest request = new AlipayCodeRequest();
        request.orderId = orderId;
        request.orderType = orderType;
        request.payAmount = payAmount;
        request.memberId = memberId;
        request.memberName = memberName;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<AlipayCodeResponse>(context, AlipayCodeResponse.class) {
            @Override
            public void succeed(AlipayCodeResponse response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 商品-盘点查看 API
     *
     * @param context
     * @param listener
     */
    public void itemDetailOfCunHuo(Activity context, String itemId, final XResponseListener2<Response_cunhuoItemDetail> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/Dateil";
        Request_cunhuoItemDetail request = new Request_cunhuoItemDetail();
        request.itemId = itemId;
        // Unlike the other calls, this one uses the OkHttp path with the second callback type.
        // Success also passes the response headers, and failure gives a string error code instead
        // of an int.
        requestJsonByOkHttpPost(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemDetail>(context, Response_cunhuoItemDetail.class) {
            @Override
            public void succeed(Response_cunhuoItemDetail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }
            
            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 判断会员是否需要验证码
     *
     * @param context
     * @param listener
     */
    public void memberNeedCheckCode(Activity context, final XResponseListener<Response_memberneedcheckcode> listener) {
        String url = getXServerUrl() + "/app/Business/Member/memberSet/get";
        Request_member_needcheckcode request = new Request_member_needcheckcode();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberneedcheckcode>(context, Response_memberneedcheckcode.class) {
            @Override
            public void succeed(Response_memberneedcheckcode response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 获取商品信息
     *
     * @param context
     * @param pid
     * @param listener
     */
    public void getGoodDetailInfo(Activity context, String pid, final XResponseListener<Response_GoodDetail> listener) {
        String url = getXServerUrl() + "/app/Product/Detail";
        Request_GoodDetail request = new Request_GoodDetail();
        request.pid = pid;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_GoodDetail>(context, Response_GoodDetail.class) {
            @Override
            public void succeed(Response_GoodDetail response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取商品信息
     *
     * @param context
     * @param pid
     * @param listener
     */
    public void getGoodDetailInfo_uuid(Activity context, String pid, final XResponseListener<Response_GoodDetail> listener) {
        // This uses the same request and response types as getGoodDetailInfo, but a different
        // server path.
        String url = getXServerUrl() + "/app/Product/DetailForDixtie";
        Request_GoodDetail request = new Request_GoodDetail();
        request.pid = pid;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_GoodDetail>(context, Response_GoodDetail.class) {
            @Override
            public void succeed(Response_GoodDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 获取用以上传到又拍云的基本参数
     *
     * @param context
     * @param listener
     */
    public void getUpYun(Activity context, String uploadType, final XResponseListener<Response_upYun> listener) {
        String url = getXServerUrl() + "/app/Common/GetUpyunFormParams";
        Request_upYun request = new Request_upYun();
        request.uploadType = uploadType;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_upYun>(context, Response_upYun.class) {
            @Override
            public void succeed(Response_upYun response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 将上传的文件信息保存到业务服务器
     *
     * @param context
     * @param saveUpYunInfo
     * @param listener
     */
    public void saveUpYunInfo(Activity context, Bean_Files_save_upYun saveUpYunInfo, final XResponseListener<Response_save_upYun> listener) {
        String url = getXServerUrl() + "/app/Common/Attachment/Add";
        // The server takes a list of files, but this always sends exactly one file.
        List<Bean_Files_save_upYun> files = new ArrayList<Bean_Files_save_upYun>();
        files.add(saveUpYunInfo);
        Request_save_upYun request = new Request_save_upYun();
        request.files = files;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_save_upYun>(context, Response_save_upYun.class) {
            @Override
            public void succeed(Response_save_upYun response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 开班
     *
     * @param context
     * @param listener
     */
    public void kaiBan(Activity context, String cashierId, String cashierName, String workTime, double standbyMoney, String name, final XResponseListener<Response_kaiban> listener) {
        // The standby money sent here is the amount the shift opens with, and it is what later
        // prints as "备用金额" on the handover receipt.
        String url = getXServerUrl() + "/app/Handover/ADD";
        Request_kaiban request = new Request_kaiban();
        request.cashierId = cashierId;
        request.cashierName = cashierName;
        request.workTime = workTime;
        request.standbyMoney = standbyMoney;
        request.name = name;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_kaiban>(context, Response_kaiban.class) {
            @Override
            public void succeed(Response_kaiban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 确认交班
     *
     * @param context
     * @param listener
     */
    public void confirmJiaoban(Activity context, final XResponseListener<Response_confirm_jiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/Confirm";
        Request_confirm_jiaoban request = new Request_confirm_jiaoban();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_confirm_jiaoban>(context, Response_confirm_jiaoban.class) {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 交班记录列表
     *
     * @param context
     * @param pageIndex
     * @param listener
     */
    public void jiaobanNotesList(Activity context, int pageIndex, XResponseListener<Response_jiaoban_list> listener) {
        String url = getXServerUrl() + "/app/Handover/List";
        Request_jiaoban_list request = new Request_jiaoban_list();
        // pageIndex is sent as given; any paging base is set by the server.
        request.pageIndex = pageIndex;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jiaoban_list>(context, Response_jiaoban_list.class) {
            @Override
            public void succeed(Response_jiaoban_list response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 根据交班单id，获取详细的交班信息，用以查看每次交班结算信息
     *
     * @param context
     * @param dhId
     * @param listener
     */
    public void jiaobanNoteDetail(Activity context, String dhId, XResponseListener<Response_confirm_jiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/Detail";
        Request_jioaban_detail request = new Request_jioaban_detail();
        request.dhId = dhId;
        // The detail response is parsed as Response_confirm_jiaoban, the same type as the confirm
        // call, so both can be passed to the print methods.
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_confirm_jiaoban>(context, Response_confirm_jiaoban.class) {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 查询默认班次
     *
     * @param context
     * @param listener
     */
    public void banci(Activity context, XResponseListener<Response_banci> listener) {
        String url = getXServerUrl() + "/app/Handover/GetDefaultHd";
        Request_banci request = new Request_banci();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_banci>(context, Response_banci.class) {
            @Override
            public void succeed(Response_banci response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 系统公告列表
     *
     * @param context
     * @param pageIndex
     * @param listener
     */
    public void systemNotifyList(Activity context, int pageIndex, String isSystem, XResponseListener<Response_systemNotifyList> listener) {
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/List";
        Request_systemNotifyList request = new Request_systemNotifyList();
        // isSystem is passed through as a string filter on the notice list.
        request.pageIndex = pageIndex;
        request.isSystem = isSystem;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_systemNotifyList>(context, Response_systemNotifyList.class) {
            @Override
            public void succeed(Response_systemNotifyList response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 系统公告标记为已读
     *
     * @param trId
     * @param listener
     */
    public void systemNotifyRead(Activity context, String trId, XResponseListener<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/Read";
        Request_systemNotifyRead request = new Request_systemNotifyRead();
        request.trId = trId;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 查询交班状态
     *
     * @param context
     * @param listener
     */
    public void jiaobanState(Activity context, XResponseListener<Response_jiaoban_state> listener) {
        String url = getXServerUrl() + "/app/Handover/GetHandoverState";
        Request_jiaoban_state request = new Request_jiaoban_state();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jiaoban_state>(context, Response_jiaoban_state.class) {
            @Override
            public void succeed(Response_jiaoban_state response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * This prints through a broadcast service instead of a direct socket. The whole response is
     * sent as a JSON string, so the receiver must parse it back into the same type. A null item
     * only shows a toast and sends nothing.
     */
    public void printJiaoBanDetailMessageByService(Response_confirm_jiaoban item) {
        if (item == null) {
            api.toast("内容为空.");
            return;
        }
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_jiaoban_message, XJsonUtils.obj2String(item));
    }
    
    
    /**
     * 将string类型的itemString打印出来
     *
     * @param printCommandAndMsg string类型字符
     */
    public void printString(String printCommandAndMsg) {
        // The string is sent to the printer as it stands, so it must already hold any ESC commands
        // it needs.
        App.printer_api.printMessage_by_Socket(printCommandAndMsg);
    }
    
    /**
     * 组合ESC指令，并将相应的内容进行打印.*/
    public void printJiaoBanMessage(Response_confirm_jiaoban response) {
        // Both checks return before anything is built. If Bluetooth is off, or the socket is
        // missing or not connected, nothing is printed and the caller has to print again after
        // connecting.
        if (!bluetooth_Socket_api.isEnableBluetooth()) {
            api.toast("蓝牙未打开.");
            return;
        }
        if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
            // An empty saved device address means no printer was ever chosen, so the user is sent
            // to the printer settings. Otherwise a connect is only requested by broadcast, and
            // this print call is dropped rather than queued.
            String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
            if (TextUtils.isEmpty(deviceAddress)) {
                L.sdk("没有设置打印机...");
                api.toast("没有设置打印机.");
                api.startActivityNewTaskSerializable(PrinterSettingActivity.class);
            } else {
                L.sdk("打印机未连接,正在尝试连接...");
                api.toast("打印机未连接,正在尝试连接...");
                // The broadcast action is prefixed with app name and version code, so only a
                // receiver registered with the same prefix gets it.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);
            }
            return;
        }
        L.sdk("打印机已连接...");
        
        // This assumes dhData is present; a null dhData throws at the first field read below.
        DhData_Bean item = response.dhData;
        
        StringBuffer stringBuffer = new StringBuffer();
        String init = App.printer_api.getPrintCommand("PrintCommand_Initialize_Printer");
        String newLine = App.printer_api.getPrintCommand("PrintCommand_NewLine");
        String center = App.printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1);
        String cutpage = App.printer_api.getPrintCommand("PrintCommand_cutPage");
        String text_jiachu = App.printer_api.getPrintCommand("PrintCommand_Text_bold");
        // Centering and bold are set before the title and are reset by the next line's init.
        String title = init + center + text_jiachu + "交接班" + newLine + newLine;
        // Every line starts with the initialize command so that bold or centering from an earlier
        // line does not carry over. Store name and print time are each followed by cutpage, so the
        // receipt is split into sections there.
        String storeName = init + "门店" + App.printer_api.getSpace(7, 2) + item.storeName + newLine + cutpage;
        String jiabanOrder = init + "交班单号" + App.printer_api.getSpace(7, 4) + item.handoverNo + newLine;
        String kaibanPeople = init + "开班人" + App.printer_api.getSpace(7, 3) + item.cashierName + newLine;
        String banci = init + "班次" + App.printer_api.getSpace(7, 2) + item.name + newLine;
        String startTime = init + "开班时间" + App.printer_api.getSpace(7, 4) + item.startTimeStr + newLine;
        String endTime = init + "交班时间" + App.printer_api.getSpace(7, 4) + item.endTimeStr + newLine;
        // The print time is the device's current time, not a time from the server, in the form
        // "yyyy-MM-dd HH:mm".
        String printTime = init + "打印时间" + App.printer_api.getSpace(7, 4) + XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm") + newLine + cutpage;
        // Money is formatted with two decimals. The label width here is 11 against "* 备用金额"
        // counted as 5, so it lines up with the report rows below, which use a prefix of "* " and
        // a width of 10.
        String beiyongMoney = init + text_jiachu + "* 备用金额" + App.printer_api.getSpace(11, 5) + XNumberUtils.formatDouble(2, item.standbyMoney) + newLine + newLine;
        
        stringBuffer.append(title);
        stringBuffer.append(storeName);
        stringBuffer.append(jiabanOrder);
        stringBuffer.append(kaibanPeople);
        stringBuffer.append(banci);
        stringBuffer.append(startTime);
        stringBuffer.append(endTime);
        stringBuffer.append(printTime);
        stringBuffer.append(beiyongMoney);
        
        // A null reportDatas just skips the report section; the header, the cut and the signature
        // area still print.
        List<Bean_ReportDatas_jiaoban> reportDatas = response.reportDatas;
        if (reportDatas != null) {
            for (Bean_ReportDatas_jiaoban iitem : reportDatas) {
                String iitemPrint;
                // Totals named "订单总数" are counts, so they always print through formatDoubleX2 and
                // are never masked; every other line follows isShowPrice. A null title here
                // throws, because equals is called on it.
                if (iitem.title.equals("订单总数")) {
                    // The padding is computed from the title's character count against a width of
                    // 10. With a 4-character title such as "订单总数", getSpace(10, 4) fills the gap
                    // so the values line up in one column.
                    iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + XNumberUtils.formatDoubleX2(iitem.value) + newLine;
                } else {
                    // When isShowPrice is false, amounts print as "***" so the line layout stays
                    // the same while values are hidden.
                    if (response.isShowPrice) {
                        iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + XNumberUtils.formatDouble(2, iitem.value) + newLine;
                    } else {
                        iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + "***" + newLine;
                    }
                }
                stringBuffer.append(iitemPrint);
                
                // Children are indented by two spaces and are not bold, which sets them apart from
                // their parent line. A null children list is skipped.
                List<Bean_ReportDatas_jiaoban2> children = iitem.children;
                if (children != null) {
                    for (Bean_ReportDatas_jiaoban2 itemChild : children) {
                        String itemChildPrint;
                        // Children use contains rather than equals, so any child title with "订单总数"
                        // in it is treated as a count, such as a per-channel order total.
                        if (itemChild.title.contains("订单总数")) {
                            itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + XNumberUtils.formatDoubleX2(itemChild.value) + newLine;
                        } else {
                            if (response.isShowPrice) {
                                itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + XNumberUtils.formatDouble(2, itemChild.value) + newLine;
                            } else {
                                itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + "***" + newLine;
                            }
                        }
                        stringBuffer.append(itemChildPrint);
                    }
                }
                // A blank line follows each parent group, including its children.
                stringBuffer.append(newLine);
            }
        
        }
        
        stringBuffer.append(newLine);
        stringBuffer.append(cutpage);
        stringBuffer.append(newLine);
        // The signature label is followed by several blank lines, which leave room to sign before
        // the paper ends.
        stringBuffer.append(init + "收银员签名:");
        stringBuffer.append(init + newLine);
        stringBuffer.append(newLine);
        stringBuffer.append(newLine);
        stringBuffer.append(newLine);
        
        //将组合的指令发至打印机打印
        App.printer_api.printMessage_by_Socket(stringBuffer.toString());
    }

    // 开钱箱
    public void openMoneyBox() {
        // Checked first so that no socket state or saved settings are read while Bluetooth is off;
        // the user only gets a toast.
        if (!bluetooth_Socket_api.isEnableBluetooth()) {
            api.toast("蓝牙未打开.");
            return;
        }
        // A socket that exists but is not connected is handled as no connection, so the
        // open-drawer command is only written to a connected socket.
        if (bluetooth_Socket_api.socket != null && bluetooth_Socket_api.socket.isConnected()) {
            L.sdk("打印机已连接...");
            App.printer_api.printMessage_by_Socket(App.printer_api.getPrintCommand("PrintCommand_openCash"));
        } else {
            // Reads the name saved under "xsdk_bluetooth_socket_device_0" (device slot 0, with
            // type argument 1). An empty or missing name means no printer was ever chosen, so the
            // user is sent to the printer settings screen.
            String strDefaultDeviceName = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_" + 0, 1);
            if (TextUtils.isEmpty(strDefaultDeviceName)) {
                L.sdk("没有设置打印机...");
                api.toast("没有设置打印机.");
                api.startActivityNewTaskSerializable(PrinterSettingActivity.class);
                return;
            }
            L.sdk("打印机未连接,正在尝试连接...");
            api.toast("打印机未连接,正在尝试连接...");
            // Nothing is printed on this path; only a connect request is broadcast. The action
            // string is app name, then version code, then App.BroadcastReceiver_Connect_Printer,
            // so only a receiver registered with the same concatenation hears it. The cash drawer
            // does not open until this method is called again after the connection is made.
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);
        }
    }

    /**
     * 确定开始盘点
     *
     * @param whsId           仓库ID
     */
    public void confirmNewPanDian(Activity activity, String itemTypeCode, String whsId,
                                  List<StockUpBean> productIds, String remark, String inventoryType, String saveType,
                                  String planDate, String productShelfId,
                                  final XResponseListener<Response_NewPanDian_confirm> listener) {
        // Creates a stock-count voucher for the given warehouse and items. saveType is passed
        // through unchanged.
        String url = getXServerUrl() + "/app/Business/CheckVouch/ConfirmAdd";

        Request_NewPanDian_confirm request = new Request_NewPanDian_confirm();
        request.itemTypeCode = itemTypeCode;
        request.whsId = whsId;
        request.items = productIds;
        request.remark = remark;
        // Field names here differ from the parameter names. inventoryType is sent as inventoryId,
        // and planDate is sent as checkVouchManner. Match on the request field, not on the
        // argument name.
        request.inventoryId = inventoryType;
        request.saveType = saveType;
        request.checkVouchManner = planDate;
        request.productShelfId = productShelfId;

        // The request class simple name is passed as the second argument to the shared POST
        // helper, with the same pattern in the methods below.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_NewPanDian_confirm>(activity, Response_NewPanDian_confirm.class) {

            @Override
            public void succeed(Response_NewPanDian_confirm response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 新要货接口
     */
    public void confirmNewYaohuo(Activity activity, String deliveryTypeCode, String deliveryType, List<StockUpBean> productIds,
                                 String deptDemandsId, String remark, String saveType, String whsId, String recName, String mobile,
                                 String provinceId, String cityId, String areaId, String orderAddress, String deliveryTypeId, final XResponseListener<Response_new_YaoHuo> listener) {
        // Submits a new stock-request order, including delivery contact and address fields.
        String url = getXServerUrl() + "/app/Business/NeedOrder/Add";

        Request_new_YaoHuo request = new Request_new_YaoHuo();
        request.ntypeCode = deliveryTypeCode;
        request.ntypeName = deliveryType;
        request.items = productIds;
        request.remark = remark;
        // deptDemandsId is sent as needDate, and whsId is sent as needId. deliveryTypeCode and
        // deliveryType fill ntypeCode and ntypeName.
        request.needDate = deptDemandsId;
        request.saveType = saveType;
        request.needId = whsId;
        request.consignee = recName;
        request.contactNumber = mobile;
        request.province = provinceId;
        request.city = cityId;
        request.district = areaId;
        request.receivingAddress = orderAddress;
        request.orderDeliveryTypeId = deliveryTypeId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_new_YaoHuo>(activity, Response_new_YaoHuo.class) {

            @Override
            public void succeed(Response_new_YaoHuo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取常量数据(查单个)
     */
    public void getType(Activity activity, final String cTypeCode, final XResponseListener<Response_Type> listener) {

        // Fetches a single common-data entry for cTypeCode.
        String url = getXServerUrl() + "/app/System/CommonData";

        Request_Type request = new Request_Type();
        request.cTypeCode = cTypeCode;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Type>(activity, Response_Type.class) {

            @Override
            public void succeed(Response_Type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取常量数据(查所有)
     */
    public void getTypeList(Activity activity, final String cTypeCode, final XResponseListener<Response_TypeList> listener) {

        // Fetches all common-data entries for cTypeCode. The path differs from getType only by the
        // trailing "s".
        String url = getXServerUrl() + "/app/System/CommonDatas";

        Request_TypeList request = new Request_TypeList();
        request.cTypeCode = cTypeCode;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_TypeList>(activity, Response_TypeList.class) {

            @Override
            public void succeed(Response_TypeList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 执行盘点过账
     */
    public void panDianGuoZhang(Activity activity, String checkId, final XResponseListener<Response_PanDianGuoZhang> listener) {
        // Posts the stock count identified by checkId (sent as ckvId).
        String url = getXServerUrl() + "/app/Business/CheckVouch/Posting";

        Request_PanDianGuoZhang request = new Request_PanDianGuoZhang();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_PanDianGuoZhang>(activity, Response_PanDianGuoZhang.class) {

            @Override
            public void succeed(Response_PanDianGuoZhang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 盘点关闭
     */
    public void panDianClose(Activity activity, final String checkId, final XResponseListener<BaseResponse_Talvonia> listener) {

        // This path is lower-case, unlike the other CheckVouch paths. The response is parsed only
        // as the base response type.
        String url = getXServerUrl() + "/app/Business/checkvouch/close";

        Request_PanDianClose request = new Request_PanDianClose();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 盘点重盘
     */
    public void rePanDian(Activity activity, String checkId, final XResponseListener<Response_RePanDian> listener) {
        // Restarts counting for the voucher checkId (sent as ckvId).
        String url = getXServerUrl() + "/app/Business/CheckVouch/Again";

        Request_RePanDian request = new Request_RePanDian();
        request.ckvId = checkId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_RePanDian>(activity, Response_RePanDian.class) {

            @Override
            public void succeed(Response_RePanDian response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 核销/退款:获取退款方式列表
     *
     * @param orderId 订单Id
     * @param memId 会员Id
     * @param imei 设备唯一标识
     */
    public void tuikuanTypes(Activity activity, String orderId, String refundId, String memId, String imei,
                             final XResponseListener<Response_tuiKuanType> listener) {
        // memId is sent as memberId and imei as equipmentIdentity. refundId is passed through
        // unchanged.
        String url = getXServerUrl() + "/app/Business/Refund/PayType";

        Request_tuiKuanType request = new Request_tuiKuanType();
        request.orderId = orderId;
        request.refundId = refundId;
        request.memberId = memId;
        request.equipmentIdentity = imei;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_tuiKuanType>(activity, Response_tuiKuanType.class) {

                    @Override
                    public void succeed(Response_tuiKuanType response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int error, String strError) {
                        listener.failed(error, strError);
                    }
                });
    }

    /**
     * 核销,退款
     *
     * @param usId     员工ID
     * @param memId    会员ID
     * @param orderId  订单ID
     */
    public void tuikuan(Activity activity, String usId, String teTypeId, String memId, String orderId, final String nameOrCode,
                        int couponGiveBack, int pointGiveBack, String expenseId, double outFee, List<ExchangeSubmitUpbean> productIds,
                        String transactionFlow, String payNo, String cardCode, String deliveryFlag, String deliveryId, String couponType,
                        String memberCardId, String systemId, List<Bean_refundPay_depositOrder> depositOrders, final XResponseListener<Response_tuiKuan> listener) {
        // Submits the refund or write-off. The items list and the depositOrders list are sent as
        // given.
        String url = getXServerUrl() + "/app/Business/Refund/RefundPay";

        Request_tuiKuan request = new Request_tuiKuan();
        request.staffId = usId;
        request.rgtype = teTypeId;
        request.memberId = memId;
        request.orderId = orderId;
        // nameOrCode is sent as remark.
        request.remark = nameOrCode;
        // couponGiveBack goes to isGiveBack and pointGiveBack goes to isBuyBack. Both are sent as
        // ints.
        request.isGiveBack = couponGiveBack;
        request.isBuyBack = pointGiveBack;
        request.payTypeCode = expenseId;
        // outFee is a double and is sent as is, with no rounding.
        request.payMoney = outFee;
        request.items = productIds;
        // Parameter-to-field mapping is shifted here: transactionFlow goes to id, payNo to
        // transactionDate, cardCode to referenceNo, couponType to cardType, memberCardId to
        // cardSId, and systemId to refundApplyId.
        request.id = transactionFlow;
        request.transactionDate = payNo;
        request.referenceNo = cardCode;
        request.isDelivery = deliveryFlag;
        request.deliveryId = deliveryId;
        request.cardType = couponType;
        request.cardSId = memberCardId;
        request.refundApplyId = systemId;
        request.depositDeductionRefunds = depositOrders;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuiKuan>(activity, Response_tuiKuan.class) {

            @Override
            public void succeed(Response_tuiKuan response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 校验商品条码
     *
     * @param barCodes 条码
     */
    public void checkUuids(Activity activity, String actId, String ucodeProductId, int ucodeProductType,
                           String ucodeWarehouseId, String ucodeOrderId, String orderId, List<String> barCodes,
                           final XResponseListener<Response_CheckUUID> listener) {
        // Sends the scanned barcode list to the server for validation.
        String url = getXServerUrl() + "/app/Product/checkProductUCode";

        Request_CheckUUID request = new Request_CheckUUID();
        // actId is sent as itemId.
        request.itemId = actId;
        // The request fields do not follow the argument names: ucodeProductId goes to specId,
        // ucodeProductType to stockStatus, ucodeWarehouseId to docId, ucodeOrderId to docType, and
        // orderId to isCheckEx.
        request.specId = ucodeProductId;
        request.stockStatus = ucodeProductType;
        request.docId = ucodeWarehouseId;
        request.docType = ucodeOrderId;
        request.isCheckEx = orderId;
        request.barCodes = barCodes;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_CheckUUID>(activity, Response_CheckUUID.class) {

            @Override
            public void succeed(Response_CheckUUID response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 要货模板列表
     */
    public void yaoHuoMoBanList(Activity activity, int pageIndex, final XResponseListener<Response_YaoHuoMoBan> listener) {
        // Gets one page of stock-request templates. pageIndex is sent unchanged.
        String url = getXServerUrl() + "/app/Business/NeedOrder/TemplateList";

        Request_YaoHuoMoBan request = new Request_YaoHuoMoBan();
        request.pageIndex = pageIndex;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_YaoHuoMoBan>(activity, Response_YaoHuoMoBan.class) {

            @Override
            public void succeed(Response_YaoHuoMoBan response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 要货模板详情
     */
    public void yaoHuoMoBanDetail(Activity activity, List<String> ids, final XResponseListener<Response_YaoHuoMoBanDetail> listener) {
        // Gets details for several templates in one call, using the list of template ids.
        String url = getXServerUrl() + "/app/Business/NeedOrder/Template";

        Request_YaoHuoMoBanDetail request = new Request_YaoHuoMoBanDetail();
        request.templateIds = ids;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_YaoHuoMoBanDetail>(activity, Response_YaoHuoMoBanDetail.class) {

            @Override
            public void succeed(Response_YaoHuoMoBanDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 购物车列表
     */
    public void shopCarList(Activity activity, String staffId, final XResponseListener<Response_gwcList> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Detail";

        Request_gwcList request = new Request_gwcList();
        // The staffId argument is sent as memberId.
        request.memberId = staffId;

        // Unlike every other call here, the second argument is the Android UUID instead of the
        // request class name, so this request is keyed per device.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_gwcList>(activity, Response_gwcList.class) {
            @Override
            public void succeed(Response_gwcList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 获取购物车商品备注
     */
    public void shopCarItemRemarkList(Activity activity, final XResponseListener<Response_shopcartItemRemark> listener) {
        // Lists the remark options for cart items.
        String url = getXServerUrl() + "/app/Business/ShopCart/List";

        // No fields are set; the request body carries only what the bean defaults to.
        Request_shopcartItemRemark request = new Request_shopcartItemRemark();

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_shopcartItemRemark>(activity, Response_shopcartItemRemark.class) {
            @Override
            public void succeed(Response_shopcartItemRemark response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 修改购物车商品备注
     *
     * @param cartId        购物车ID
     * @param remarkContent 备注内容
     */
    public void changeShopCarItemRemark(Activity activity, String cartId, String remarkContent, final XResponseListener<Response_changeShopcartItemRemark> listener) {
        // cartId is sent as shopCartId and remarkContent as remark.
        String url = getXServerUrl() + "/app/Business/ShopCart/UpdateRemark";

        Request_changeShopcartItemRemark request = new Request_changeShopcartItemRemark();
        request.shopCartId = cartId;
        request.remark = remarkContent;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeShopcartItemRemark>(activity, Response_changeShopcartItemRemark.class) {

            @Override
            public void succeed(Response_changeShopcartItemRemark response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 查询购物车商品是否有赠品
     */
    public void getTaoZhuang(Activity activity, String shopCartId, String planId, String ordinatePointActId, String exCode, String pushStatus, final XResponseListener<ShopCartGESResponse> listener) {
        // Asks whether the cart item has gifts.
        String url = getXServerUrl() + "/app/Business/ShopCart/Gifts";

        // The five arguments go to the ShopCartGESRequest constructor in order. Keep this order in
        // line with that constructor's signature.
        ShopCartGESRequest request = new ShopCartGESRequest(shopCartId, planId, ordinatePointActId, exCode, pushStatus);

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<ShopCartGESResponse>(activity, ShopCartGESResponse.class) {
            @Override
            public void succeed(ShopCartGESResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 组合套装可选套装列表
     */
    public void selectTaoZhuangList(Activity activity, int pageIndex, String planId, String bomId, String sword, final XResponseListener<Response_ZhuHeTaoZhuangSelect> listener) {
        // Gets one page of combination-set choices. sword is passed through as the search field.
        String url = getXServerUrl() + "/app/Business/ShopCart/SuitBomItems";

        Request_ZhuHeTaoZhuangSelect request = new Request_ZhuHeTaoZhuangSelect();
        request.pageIndex = pageIndex;
        // planId is sent as shopCartId.
        request.shopCartId = planId;
        request.bomId = bomId;
        request.sword = sword;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_ZhuHeTaoZhuangSelect>(activity, Response_ZhuHeTaoZhuangSelect.class) {

            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    /**
     * 固定套装可选套装列表
     */
    public void selectGuDingTaoZhuangList(Activity activity, String planId, String ordinatePointActId, String exCode, String specId, String pushStatus, final XResponseListener<ShopCartGESResponse> listener) {
        // Uses the same Gifts endpoint and request type as getTaoZhuang, but fills fields by
        // assignment. ordinatePointActId is sent as planId, exCode as itemId, and pushStatus as
        // pid.
        String url = getXServerUrl() + "/app/Business/ShopCart/Gifts";

        ShopCartGESRequest request = new ShopCartGESRequest();
        // planId is sent as shopCartId, so callers pass the cart id in this argument.
        request.shopCartId = planId;
        request.planId = ordinatePointActId;
        request.itemId = exCode;
        request.specId = specId;
        request.pid = pushStatus;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<ShopCartGESResponse>(activity, ShopCartGESResponse.class) {

            @Override
            public void succeed(ShopCartGESResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error, String strError) {
                listener.failed(error, strError);
            }
        });
    }

    // 套装 - 修改子项数量
    public void changeTaoZhuangItemCount(Activity activity, String shopCartId, String bomId, String specId, String quantity,
                                         List<String> barcodes,
                                         final XResponseListener<Response_ZhuHeTaoZhuangSelect_changeCount> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/AddSuitItem";
        Request_ZhuHeTaoZhuangSelect_changeCount request = new Request_ZhuHeTaoZhuangSelect_changeCount();
        request.specId = specId;
        request.shopCartId = shopCartId;
        request.bomId = bomId;
        // Quantity is sent as a string here, while the cart add and modify calls send a double.
        // Callers must format the number themselves.
        request.quantity = quantity;
        // The barcode list is assigned by reference, so later changes to the caller's list before
        // serialisation would show up in the request.
        request.barcodes = barcodes;

        // The request's simple class name is passed as a tag for this call. Renaming the request
        // class changes the tag too.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_ZhuHeTaoZhuangSelect_changeCount>(activity, Response_ZhuHeTaoZhuangSelect_changeCount.class) {
            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect_changeCount response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 查询购物车商品中UUID及已输入UUID
    public void UUIDsOfGoodInGWC(Activity activity, String specId, String itemShopCartId,
                                 final XResponseListener<Response_uuid_gwc_good> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Barcodes";
        Request_uuid_gwc_good request = new Request_uuid_gwc_good();
        request.specId = specId;
        // The caller's itemShopCartId is sent as the request's shopCartId.
        request.shopCartId = itemShopCartId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_uuid_gwc_good>(activity, Response_uuid_gwc_good.class) {
            @Override
            public void succeed(Response_uuid_gwc_good response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    //库存列表
    public void cunhuoList(Activity activity, int pageIndex, String orderField, String orderSort, String sword, List<FilterBean> searchBeans,
                           final XResponseListener<Response_cunhuoList> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/List";
        Request_cunhuoList request = new Request_cunhuoList();
        request.pageIndex = pageIndex;
        // Page size is fixed at 20, so callers control paging only through pageIndex. For example,
        // pageIndex 3 covers the rows after the first 40, if the server pages from 1.
        request.pageSize = 20;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.sword = sword;
        // Filter beans are sent together with the keyword in sword. The server applies both.
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cunhuoList>(activity, Response_cunhuoList.class) {
            @Override
            public void succeed(Response_cunhuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    //库存详情
    public void cunhuoItemKuCunInfo(Activity activity, String specId, String sword,
                                    final XResponseListener<Response_cunhuo_item_kuncunInfo> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/Company";
        Request_cunhuo_item_kuncunInfo request = new Request_cunhuo_item_kuncunInfo();
        request.specId = specId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cunhuo_item_kuncunInfo>(activity, Response_cunhuo_item_kuncunInfo.class) {
            @Override
            public void succeed(Response_cunhuo_item_kuncunInfo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 会员卡 - 充值赠品列表
     */
    public void chongZhiGiftList(Activity activity, String coId, final XResponseListener<Response_chongZhi_giftList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/CardOptions/GiveItem";
        Request_chongZhi_giftList request = new Request_chongZhi_giftList();
        request.coId = coId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_chongZhi_giftList>(activity, Response_chongZhi_giftList.class) {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 权益 - 礼品列表
     */
    public void quanyiGiftList(Activity activity, String coId, final XResponseListener<Response_chongZhi_giftList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyGiftItem";
        Request_quanyi_giftList request = new Request_quanyi_giftList();
        // The value passed as coId is stored in the request's oId field. The reply is parsed with
        // the same response class as the recharge gift list, so both screens can share one
        // gift-list model.
        request.oId = coId;
        // The reply type is Response_chongZhi_giftList, not a quanyi-specific class, so any field
        // change there affects both gift lists.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_chongZhi_giftList>(activity, Response_chongZhi_giftList.class) {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 调拨 - 查询调拨设置
     */
    public void diaoBoIsNeedToHandler(Activity activity, String typeCode, String AllotOrderType,
                                             final XResponseListener<Response_diaobo_isNeedToHandler> listener) {
        String url = getXServerUrl() + "/app/Allot/getTransfersSet";
        Request_diaobo_isNeedToHandler request = new Request_diaobo_isNeedToHandler();
        request.typeCode = typeCode;
        // The field name keeps its capital A, as in the request bean. Renaming either side changes
        // the JSON key.
        request.AllotOrderType = AllotOrderType;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_isNeedToHandler>(activity, Response_diaobo_isNeedToHandler.class) {
            @Override
            public void succeed(Response_diaobo_isNeedToHandler response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单 - 改变订单状态
    public void changeOrderState(Activity activity, String orderId, String optType, String remark,
                                 final XResponseListener<Response_changeOrderState> listener) {
        String url = getXServerUrl() + "/app/Business/Order/Accept";
        Request_changeOrderState request = new Request_changeOrderState();
        request.orderId = orderId;
        // optType chooses which state change the Accept endpoint performs. remark travels
        // alongside it.
        request.optType = optType;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeOrderState>(activity, Response_changeOrderState.class) {
            @Override
            public void succeed(Response_changeOrderState response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 标签 - 查
    public void goodItemTags(Activity activity, String itemId, final XResponseListener<Response_goodItemTags> listener) {
        String url = getXServerUrl() + "/app/Product/Labels";
        Request_goodItemTags request = new Request_goodItemTags();
        request.itemId = itemId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_goodItemTags>(activity, Response_goodItemTags.class) {
            @Override
            public void succeed(Response_goodItemTags response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单详情 - 查询订单一个商品在服务器已经输入的通过码
    public void getOrderDetailItemUuids(Activity activity, String orderId, String orderItemId,
                                        final XResponseListener<Response_OrderDetailItemUuids> listener) {
        String url = getXServerUrl() + "/app/Product/ProductOnlyCodeList";
        Request_OrderDetailItemUuids request = new Request_OrderDetailItemUuids();
        request.orderId = orderId;
        // Both ids are needed to select one order line's codes on the server.
        request.orderItemId = orderItemId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_OrderDetailItemUuids>(activity, Response_OrderDetailItemUuids.class) {
            @Override
            public void succeed(Response_OrderDetailItemUuids response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 添加一个商品
    public void addGoodItemToGWC(Activity activity, String itemId, String specId, double quantity, String isSuit, String ptype, String planId, String orderDocType, String memberId, String remark, List<String> barcodes, List<String> labelIds,
                                 final XResponseListener<Response_AddGoodItemToGWC> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Add";
        Request_addGoodItemToGWC request = new Request_addGoodItemToGWC();
        request.itemId = itemId;
        request.specId = specId;
        // Quantity travels as a double. Fractional amounts pass through unchanged, and no range
        // check is done on this side.
        request.quantity = quantity;
        request.isSuit = isSuit;
        request.ptype = ptype;
        request.planId = planId;
        request.orderDocType = orderDocType;

        request.memberId = memberId;
        request.remark = remark;
        // Both lists are passed through as given. A null or empty list is left for the serializer
        // and the server to interpret.
        request.barcodes = barcodes;
        request.labelIds = labelIds;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_AddGoodItemToGWC>(activity, Response_AddGoodItemToGWC.class) {
            @Override
            public void succeed(Response_AddGoodItemToGWC response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 修改商品
    public void editTagGoodItemToGWC(Activity activity, String shopCartId, double quantity, String orderDocType, String memberId, String labelId, List<String> barcodes, String remark,
                                     final XResponseListener<Response_EditTagGoodItemToGWC> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/Modify";
        Request_EditTagGoodItemToGWC request = new Request_EditTagGoodItemToGWC();
        request.shopCartId = shopCartId;
        // A double quantity is sent as is. This call does no validation of zero or negative
        // values.
        request.quantity = quantity;
        request.orderDocType = orderDocType;

        request.memberId = memberId;
        // Modify takes a single labelId, while add takes a list of labelIds, so the two calls are
        // not symmetric.
        request.labelId = labelId;
        request.barcodes = barcodes;
        request.remark = remark;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_EditTagGoodItemToGWC>(activity, Response_EditTagGoodItemToGWC.class) {
            @Override
            public void succeed(Response_EditTagGoodItemToGWC response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 高级筛选接口
    public void advanceFilter(Activity activity, String filterType, List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans,
                              final XResponseListener<Response_advanceFilter> listener) {
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        Request_advanceFilter request = new Request_advanceFilter();
        request.filterType = filterType;
        // filterType decides which filter list the server builds. searchBeans carries the current
        // selections.
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_advanceFilter>(activity, Response_advanceFilter.class) {
            @Override
            public void succeed(Response_advanceFilter response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 用户 - 查询认证状态
    public void getUserAuthStatus(Activity activity,
                                  final XResponseListener<LoginInfoResponse> listener) {
        // Unlike every other call here, this one is built on getXHostUrl() rather than
        // getXServerUrl(), so it goes to a different base address. Changing it to match the others
        // would send the auth check to the business server.
        String url = getXHostUrl() + "/app/Common/GetUserAuthStatus";
        // The request bean gets no fields set; only its type and simple name go out with the POST.
        Request_userInfo request = new Request_userInfo();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<LoginInfoResponse>(activity, LoginInfoResponse.class) {
            @Override
            public void succeed(LoginInfoResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 会员 - 列表
    public void memberSearch(Activity activity, int pageIndex,
                             String orderField, String searchWord, String orderSort,
                             List<FilterBean> searchBeans,
                             String filterType, String entrance,
                             final XResponseListener<Response_member_search>
                                     listener) {
        String url = getXServerUrl() + "/app/Business/Member/Search";
        Request_member_search request = new Request_member_search();
        // Only pageIndex is sent for paging. The page size is left to whatever the request bean or
        // the server defaults to, unlike the inventory list, which always sends 20.
        request.pageIndex = pageIndex;
        request.orderField = orderField;
        request.searchWord = searchWord;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        request.filterType = filterType;
        request.entrance = entrance;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_member_search>(activity, Response_member_search.class) {
            @Override
            public void succeed(Response_member_search response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订货单 - 取消
    public void cancelDinghuoOrder(Activity activity, String orderId,
                                   final XResponseListener<Response_cancelDinghuoTuihuoOrder> listener) {
        // Order and return cancellation share one request and response type and differ only in the
        // endpoint path. Pick the URL carefully, because the body alone does not tell the server
        // which kind of document to cancel.
        String url = getXServerUrl() + "/app/b2b/order/cancel";
        Request_cancelDinghuoTuihuoOrder request = new Request_cancelDinghuoTuihuoOrder();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cancelDinghuoTuihuoOrder>(activity, Response_cancelDinghuoTuihuoOrder.class) {
            @Override
            public void succeed(Response_cancelDinghuoTuihuoOrder response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 退货 - 取消
    public void cancelTuihuoOrder(Activity activity, String orderId,
                                  final XResponseListener<Response_cancelDinghuoTuihuoOrder> listener) {
        // Same body as the order cancel above, sent to the refund endpoint instead.
        String url = getXServerUrl() + "/app/b2b/refund/cancel";
        Request_cancelDinghuoTuihuoOrder request = new Request_cancelDinghuoTuihuoOrder();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_cancelDinghuoTuihuoOrder>(activity, Response_cancelDinghuoTuihuoOrder.class) {
            @Override
            public void succeed(Response_cancelDinghuoTuihuoOrder response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 退货 - 确认
    public void confirmTuihuoOrder(Activity activity, String orderId,
                                   List<Bean_Lines_tuihuo> lines,
                                   final XResponseListener<Response_tuihuoOrderconfirm> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/confirmReturn";
        Request_tuihuoOrderconfirm request = new Request_tuihuoOrderconfirm();
        request.orderId = orderId;
        // The returned lines are sent as the caller built them. No totals or counts are checked
        // here.
        request.lines = lines;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderconfirm>(activity, Response_tuihuoOrderconfirm.class) {
            @Override
            public void succeed(Response_tuihuoOrderconfirm response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 立即购买 - 查询收银付款方式
    public void checkTypeForPay_buyNow(Activity activity, String shopCartKey, final XResponseListener<Response_check_type> listener) {
        String url = getXServerUrl() + "/app/Business/config/cashier/show";
        // No field of the request is filled, so every call to this endpoint sends an identical
        // body.
        Request_check_type request = new Request_check_type();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_check_type>(activity, Response_check_type.class) {
            @Override
            public void succeed(Response_check_type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 购物车 - 查询收银付款方式
    public void checkTypeForPay(Activity activity, final XResponseListener<Response_check_type> listener) {
        // The cart variant delegates with a null key, so both payment-type queries send the same
        // empty request to the same endpoint.
        checkTypeForPay_buyNow(activity, null, listener);
    }

    // 积分 - 商品列表
    public void getJFGoodsList(Activity activity, int pageIndex, String memberId,
                               final XResponseListener<Response_jifen_goodsList>
                                       listener) {
        String url = getXServerUrl() + "/app/gift/list";
        Request_jifen_goodsList request = new Request_jifen_goodsList();
        request.pageIndex = pageIndex;
        // memberId goes with the page index, so the server can tailor the points goods list to
        // that member.
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jifen_goodsList>(activity, Response_jifen_goodsList.class) {
            @Override
            public void succeed(Response_jifen_goodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    // 订单详情
    public void orderDetail(Activity activity, String orderId,
                            final XResponseListener<OrderDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/Detail";

        OrderDetailRequest request = new OrderDetailRequest();
        // Only the order id is sent. All detail comes from the server reply.
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<OrderDetailResponse>(activity, OrderDetailResponse.class) {
            @Override
            public void succeed(OrderDetailResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     *  获取微店二维码
     */
    public void getShareWdQRCode(Activity activity, final XResponseListener<Response_getShareWdQRCode> listener){
        String url = getXServerUrl() + "/app/Company/getPermanentURL";
        Request_getShareWdQRCode request = new Request_getShareWdQRCode();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_getShareWdQRCode>(activity,Response_getShareWdQRCode.class) {
            public void succeed(Response_getShareWdQRCode response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  获取选择列表
     *  optionName
     */
    public void selectList(Activity activity, String optionName, final XResponseListener<Response_SelectList> listener){
        String url = getXServerUrl() + "/app/System/AppCodes";
        Request_SelectList request = new Request_SelectList();
        request.optionName = optionName;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_SelectList>(activity,Response_SelectList.class) {
            public void succeed(Response_SelectList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  调拨设置参数
     */
    public void getDiaoBoSetting(Activity activity, final XResponseListener<Response_diaobo_dbSetting> listener){
        String url = getXServerUrl() + "/app/Allot/order/getAllotType";
        Request_diaobo_dbSetting request = new Request_diaobo_dbSetting();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_dbSetting>(activity,Response_diaobo_dbSetting.class) {
            public void succeed(Response_diaobo_dbSetting response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  调拨设置参数
     *  能操作的门店id
     */
    public void getCurrentMenDianId(Activity activity, final XResponseListener<Response_diaobo_getCurrentMenDianId> listener){
        String url = getXServerUrl() + "/app/Allot/Whs/List";
        Request_diaobo_getCurrentMenDianId request = new Request_diaobo_getCurrentMenDianId();
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(),url,request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_getCurrentMenDianId>(activity,Response_diaobo_getCurrentMenDianId.class) {
            public void succeed(Response_diaobo_getCurrentMenDianId response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 资讯列表
     *  pageIndex 页码
     *  dhTypeCode 系数
     *  keyword 关键字
     *  tagIds 标签ID（多选）
     */
    public void zhiXunList(Activity activity, int pageIndex , String dhTypeCode, String keyword, String[] tagIds, final XResponseListener<Response_ZhiXunList> listener){
        String url = getXServerUrl() + "/app/Discover/Household/List";
        Request_ZhiXunList request = new Request_ZhiXunList();
        request.pageIndex = pageIndex;
        request.dhTypeCode = dhTypeCode;
        request.keyword = keyword;
        request.tagIds = tagIds;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url,request, new HandlerResponse_CallBack_TryShopping<Response_ZhiXunList>(activity,Response_ZhiXunList.class) {
            public void succeed(Response_ZhiXunList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 导购列表
     *
     * @param activity
     * @param pageIndex
     * @param filterType 筛选类型：all全部 allowance 有余额
     * @param sword      模糊查询：姓名 手机号
     * @param listener
     */
    public void daogouList(Activity activity, int pageIndex, String filterType, String sword,
                           final XResponseListener<GuideListResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Guide/List";
        GuideListRequest request = new GuideListRequest();
        request.filterType = filterType;
        request.sword = sword;
        request.setPageIndex(pageIndex);
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<GuideListResponse>(activity, GuideListResponse.class) {
            public void succeed(GuideListResponse response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }

        });
    }


    /**
     *  会员中心-服务列表
     *  pageIndex 当前页数
     *  memberId 会员ID
     *  searchBeans 筛选条件
     */
    public void memberFWList(Activity activity, int pageIndex, String memberId, List<FilterBean> searchBeans, final XResponseListener<Response_memberFWList> listener){
        String url = getXServerUrl() + "/app/Business/member/findMemberServiceBuyList";
        Request_memberFWList request = new Request_memberFWList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_memberFWList>(activity,Response_memberFWList.class) {
            public void succeed(Response_memberFWList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  会员中心-核销记录
     *  pageIndex 当前页数
     *  memberId 会员ID
     */
    public void memberFWRecordList(Activity activity, int pageIndex, String memberId, final XResponseListener<Response_memberFWRecordList> listener){
        String url = getXServerUrl() + "/app/Business/member/findMemberServiceUseRecord";
        Request_memberFWRecordList request = new Request_memberFWRecordList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_memberFWRecordList>(activity,Response_memberFWRecordList.class) {
            public void succeed(Response_memberFWRecordList response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 门店核销
     *
     * @param memberId 会员id
     * @param id       服务Id
     * @param staffId  核销人Id
     * @param usedTimes 核销次数
     * @param msgCode  验证码
     * @param pwdType  密码类型
     * @param pwd      会员密码
     * @param remark   备注
     */
    public void hxMemberFW(Activity activity, String memberId, String id, String staffId, int usedTimes,
                         String msgCode, String pwdType, String pwd, String remark,
                         List<Bean_bom_upload> bmItems,
                         final XResponseListener<Response_memberFW_hx> listener) {
        String url = getXServerUrl() + "/app/Business/member/useMemberService";
        Request_memberFW_hx request = new Request_memberFW_hx();
        request.memberId = memberId;
        request.id = id;
        request.staffId = staffId;
        request.usedTimes = usedTimes;
        request.msgCode = msgCode;
        request.pwdType = pwdType;
        request.pwd = pwd;
        request.remark = remark;
        request.bmItems = bmItems;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFW_hx>(activity, Response_memberFW_hx.class) {
            public void succeed(Response_memberFW_hx response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 核销记录详情
     *
     * @param id 核销记录Id
     */
    public void hxMemberFWDetail(Activity activity, String id, final XResponseListener<Response_memberFW_Detail> listener) {
        String url = getXServerUrl() + "/app/Business/member/getMemberServiceUseRecord";
        Request_memberFW_Detail request = new Request_memberFW_Detail();
        request.id = id;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFW_Detail>(activity, Response_memberFW_Detail.class) {
            public void succeed(Response_memberFW_Detail response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     *  工作台-入库单详情(流程跟踪)
     *  pageIndex 当前页数
     *  whsInId 入库单id
     *  sword 模糊查询：操作人 操作
     */
    public void rukuDetail(Activity activity, int pageIndex, String whsInId, String sword, final XResponseListener<Response_rukuDetail> listener){
        String url = getXServerUrl() + "/app/Business/WhsIn/Detail";
        Request_rukuDetail request = new Request_rukuDetail();
        request.pageIndex = pageIndex;
        request.whsInId = whsInId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_rukuDetail>(activity,Response_rukuDetail.class) {
            public void succeed(Response_rukuDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-出库单详情(流程跟踪)
     *  pageIndex 当前页数
     *  whsOutId 出库单id
     *  sword 模糊查询：操作人 操作
     */
    public void chukuDetail(Activity activity, int pageIndex, String whsOutId, String sword, final XResponseListener<Response_chukuDetail> listener){
        String url = getXServerUrl() + "/app/Business/WhsOut/Detail";
        Request_chukuDetail request = new Request_chukuDetail();
        request.pageIndex = pageIndex;
        request.whsOutId = whsOutId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_chukuDetail>(activity,Response_chukuDetail.class) {
            public void succeed(Response_chukuDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-需求单详情(流程跟踪)
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  needId 需求单ID
     *  sword 模糊查询：操作人 操作
     */
    public void needDetail(Activity activity, int pageIndex, int pageSize, String needId, String sword, final XResponseListener<Response_needDetail> listener){
        String url = getXServerUrl() + "/app/Business/NeedOrder/Detail";
        Request_needDetail request = new Request_needDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.needId = needId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<Response_needDetail>(activity,Response_needDetail.class) {
            public void succeed(Response_needDetail response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  进货单详情
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  orderId 进货订单ID
     *  sword 模糊查询：操作人 操作
     */
    public void jinhuoDetail(Activity activity, int pageIndex, int pageSize, String orderId, String sword, final XResponseListener<GoodsInOrderDetailResponse> listener){
        String url = getXServerUrl() + "/app/GoodsIn/Order/Detail";
        Request_jinhuoDetail request = new Request_jinhuoDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<GoodsInOrderDetailResponse>(activity,GoodsInOrderDetailResponse.class) {
            public void succeed(GoodsInOrderDetailResponse response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     *  工作台-调拨单详情(流程跟踪)
     *  pageIndex 当前页数
     *  pageSize 每页大小
     *  orderId 调拨订单ID
     *  sword 模糊查询：操作人 操作
     */
    public void diaoboDetail(Activity activity, int pageIndex, int pageSize, String orderId, String sword, final XResponseListener<AllotOrderDetailResponse> listener){
        String url = getXServerUrl() + "/app/Allot/Order/Detail";
        Request_diaoboDetail request = new Request_diaoboDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;
        request.sword = sword;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(),url,request, new HandlerResponse_CallBack_TryShopping<AllotOrderDetailResponse>(activity,AllotOrderDetailResponse.class,false) {
            public void succeed(AllotOrderDetailResponse response){
                listener.succeed(response);
            }
            public void failed(int code, String msg){
                listener.failed(code,msg);
            }
        });
    }

    /**
     * 阅读文章，点赞等提交，阅读量+1
     * srId 关系ID (研报，资讯ID)
     * contextId 被提交的实体ID（评论Id）
     * userIp 用户IP
     * typeCode 类型：点赞Like  提交文章或评论Report  阅读量Read
     */
    public void addReadCountForMediaPromotion(Activity activity, String srId, String contextId, String userIp, String userId, String typeCode, final XResponseListener<Response_addReadCount_mediaPromotion> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/add";
        Request_addReadCount_mediaPromotion request = new Request_addReadCount_mediaPromotion();
        request.srId = srId;
        request.contextId = contextId;
        request.userIp = userIp;
        request.userId = userId;
        request.typeCode = typeCode;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_addReadCount_mediaPromotion>(activity, Response_addReadCount_mediaPromotion.class) {
            public void succeed(Response_addReadCount_mediaPromotion response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 热门标题
     * tagsType 标题分类：热门标题 Hot，今日头条 Today，专家观点 Expert
     */
    public void getHotTags(Activity activity, String tagsType, final XResponseListener<Response_getHotTags> listener) {
        String url = getXServerUrl() + "/app/Discover/getHotTags";
        Request_getHotTags request = new Request_getHotTags();
        request.tagsType = tagsType;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getHotTags>(activity, Response_getHotTags.class) {
            public void succeed(Response_getHotTags response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 调拨各种操作
     * optType 操作类型(send-发出,cancel-取消,accept-接受订单,refuse-拒绝,reject-驳回,confirmIn-确认入库)
     * orderId 订单ID
     * remark 备注
     * @param activity
     * @param optType
     * @param orderId
     * @param remark
     * @param listener
     */
    public void handlerDiaoBoOrder(Activity activity, String optType, String orderId, String remark, final XResponseListener<Response_diaobo_handlerOrder> listener) {
        String url = getXServerUrl() + "/app/Allot/Order/Dispose";
        Request_diaobo_handlerOrder request = new Request_diaobo_handlerOrder();
        request.optType = optType;
        request.orderId = orderId;
        request.remark = remark;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_diaobo_handlerOrder>(activity, Response_diaobo_handlerOrder.class) {
            public void succeed(Response_diaobo_handlerOrder response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 订单退货
     * orderNo 订单编号
     * payType 退款类型
     * @param activity
     * @param orderNo
     * @param payType
     * @param listener
     */
    public void ordertuiHuo(Activity activity, String orderNo, String payType,  final XResponseListener<Response_orderTuiHuo> listener) {
        String url = getXServerUrl() + "/app/Business/Order/directlyCancel";
        Request_orderTuiHuo request = new Request_orderTuiHuo();
        request.orderNo = orderNo;
        request.payType = payType;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderTuiHuo>(activity, Response_orderTuiHuo.class) {
            public void succeed(Response_orderTuiHuo response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 商品详情
     *  itemId 商品ID
     *  isShopCart 是否显示购物车Num：0不显示，1显示
     *  sourceType 来源区分
     * @param listener
     */
    public void goodItemDetail(Activity activity, String itemId, String isShopCart, String sourceType, final XResponseListener2<GoodsDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Product/GetProductDetail";
        GoodsDetailRequest request = new GoodsDetailRequest();
        request.itemId = itemId;
        request.isShopCart = isShopCart;
        request.sourceType = sourceType;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<GoodsDetailResponse>(activity, GoodsDetailResponse.class) {
            public void succeed(GoodsDetailResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 促销详情
     * itemId 商品ID
     * @param listener
     */
    public void searchItemPlan(Activity activity, String itemId,  final XResponseListener2<Response_itemPlan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/findItemPromotionPlan";
        Request_itemPlan request = new Request_itemPlan();
        request.itemId = itemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_itemPlan>(activity, Response_itemPlan.class) {
            public void succeed(Response_itemPlan response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 积分兑换
     * memberId 会员Id
     * id 积分兑换规则Id
     * couponId 优惠券编码
     * itemId 商品ID
     * specId 规格ID
     * @param activity
     * @param listener
     */
    public void jifenGood(Activity activity, String memberId, String id, String sourceTypeCode, String couponId, String itemId, String specId,  final XResponseListener<Response_jifen_good> listener) {
        String url = getXServerUrl() + "/app/gift/toExchange";
        Request_jifen_good request = new Request_jifen_good();
        request.memberId = memberId;
        request.id = id;
        request.itemId = itemId;
        request.specId = specId;
        request.sourceTypeCode = sourceTypeCode;
        request.couponId = couponId;
        requestForJsonByPost_TryShopping(activity,request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jifen_good>(activity, Response_jifen_good.class) {
            public void succeed(Response_jifen_good response) {
                listener.succeed(response);
            }

            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Posts an order to /app/gift/addOrder. Every argument is copied into the request unchanged,
     * and both the result and any failure are passed straight to the listener.
     */
    public void addjifenGood(Activity activity, String memberId, String id, String sourceTypeCode, String couponId, String itemId, String specId, String payType, String payPwdType, String payPwd, List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList, final XResponseListener<Response_add_jifen_good> listener) {
        String url = getXServerUrl() + "/app/gift/addOrder";
        Request_add_jifen_good request = new Request_add_jifen_good();
        request.memberId = memberId;
        request.id = id;
        request.itemId = itemId;
        request.specId = specId;
        request.sourceTypeCode = sourceTypeCode;
        request.couponId = couponId;
        request.payType = payType;
        request.payPwdType = payPwdType;
        request.payPwd = payPwd;
        request.barcodeList = barcodeList;
        request.batchList = batchList;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_add_jifen_good>(activity, Response_add_jifen_good.class) {

            @Override
            public void succeed(Response_add_jifen_good response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Uses the headers-aware OkHttp path, so the listener also gets the response header map and a
     * string failure code.
     */
    public void getStoreCunhuoUUIDs(Activity activity, String whsId, String specId, final XResponseListener2<Response_cunhuoItemUUID> listener2) {
        String url = getXServerUrl() + "/app/Product/Inventory/Barcodes";
        Request_cunhuoItemUUID request = new Request_cunhuoItemUUID();
        request.whsId = whsId;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemUUID>(activity, Response_cunhuoItemUUID.class) {
            @Override
            public void succeed(Response_cunhuoItemUUID response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    /**
     * This is the only call built on getXServerUrl2(), so it goes to a different server base than
     * the other endpoints in this class.
     */
    public void getStoreCunhuoPici(Activity activity, int pageIndex, String whsId, String specId, final XResponseListener2<Response_cunhuoItemPici> listener2) {
        String url = getXServerUrl2() + "/warehouse/batch/list";
        Request_cunhuoItemPici request = new Request_cunhuoItemPici();
        request.whsId = whsId;
        request.specId = specId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemPici>(activity, Response_cunhuoItemPici.class) {
            @Override
            public void succeed(Response_cunhuoItemPici response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    public void saleInfo(Activity activity, String beginDate, String endDate, List<FilterBean> searchBeans, final XResponseListener<Response_SaleInfo> listener) {
        String url = getXServerUrl() + "/app/UserCenter/SalesSummary2";
        Request_SaleInfo request = new Request_SaleInfo();
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_SaleInfo>(activity, Response_SaleInfo.class) {

            @Override
            public void succeed(Response_SaleInfo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void orderGiftList(Activity activity, int pageIndex, String planId, String keyword, final XResponseListener<Response_orderGiftList> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/getItemBomForOGive";
        Request_orderGiftList request = new Request_orderGiftList();
        request.pageIndex = pageIndex;
        request.planId = planId;
        request.keyword = keyword;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderGiftList>(activity, Response_orderGiftList.class) {

            @Override
            public void succeed(Response_orderGiftList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The barcodes list is passed through unchanged alongside quantity; no check here makes them
     * agree in size.
     */
    public void addOrderGiftItem(Activity activity, String planId, String specId, int quantity, List<String> barcodes, final XResponseListener<Response_addOrderGiftItem> listener) {
        String url = getXServerUrl() + "/app/Business/ShopCart/addSpPromotion";
        Request_addOrderGiftItem request = new Request_addOrderGiftItem();
        request.planId = planId;
        request.specId = specId;
        request.quantity = quantity;
        request.barcodes = barcodes;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_addOrderGiftItem>(activity, Response_addOrderGiftItem.class) {

            @Override
            public void succeed(Response_addOrderGiftItem response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Results come back through XResponseListener2, which also receives the response headers, and
     * failure codes are passed as strings rather than ints.
     */
    public void goodsList(Activity activity, int pageIndex, String itemTypefCode, String orderType, String filterType, String sword, final XResponseListener2<PlaceOrderGoodsResponse> listener2) {
        String url = getXServerUrl() + "/app/Product/GetProductListO";
        // The third constructor argument is always "Y" here; callers cannot change it through this
        // method.
        PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypefCode, orderType, "Y", filterType);
        request.setPageIndex(pageIndex);
        request.sword = sword;
        // Unlike the other requests, this one is tagged with the device UUID from api rather than
        // the request class name.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<PlaceOrderGoodsResponse>(activity, PlaceOrderGoodsResponse.class) {
            @Override
            public void succeed(PlaceOrderGoodsResponse response, Map<String, String> headerMap) {
                listener2.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener2.failed(code, msg);
            }
        });
    }


    public void mediaPromotionList(Activity activity, int pageIndex, final XResponseListener<Response_mediaPromotionList> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/list";
        Request_mediaPromotionList request = new Request_mediaPromotionList();
        request.pageIndex = pageIndex;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_mediaPromotionList>(activity, Response_mediaPromotionList.class) {

            @Override
            public void succeed(Response_mediaPromotionList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void mediaPromotiondetail(Activity activity, String userId, String srId, final XResponseListener<Response_mediaPromotionDetail> listener) {
        String url = getXServerUrl() + "/app/MediaPromotion/popularize/detail";
        Request_mediaPromotionDetail request = new Request_mediaPromotionDetail();
        request.userId = userId;
        request.srId = srId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_mediaPromotionDetail>(activity, Response_mediaPromotionDetail.class) {

            @Override
            public void succeed(Response_mediaPromotionDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The amount is sent as a string exactly as given; no parsing or validation happens on the
     * client side.
     */
    public void saveLingQian(Activity activity, String redepositPrice, String memberId, String cardType, final XResponseListener<Response_saveLingQian> listener) {
        String url = getXServerUrl() + "/app/Business/Pay/Redeposit";
        Request_saveLingQian request = new Request_saveLingQian();
        request.redepositPrice = redepositPrice;
        request.memberId = memberId;
        request.cardType = cardType;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_saveLingQian>(activity, Response_saveLingQian.class) {

            @Override
            public void succeed(Response_saveLingQian response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void memberQuanYiMoneyList(Activity activity, String memberId, final XResponseListener<Response_quanyiMoneyList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitSaleList";
        Request_quanyiMoneyList request = new Request_quanyiMoneyList();
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiMoneyList>(activity, Response_quanyiMoneyList.class) {

            @Override
            public void succeed(Response_quanyiMoneyList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    public void memberQuanYiMXList(Activity activity, int pageIndex, String memberId, final XResponseListener<Response_quanyiMXList> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyOrder";
        Request_quanyiMXList request = new Request_quanyiMXList();
        request.pageIndex = pageIndex;
        request.memberId = memberId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiMXList>(activity, Response_quanyiMXList.class) {

            @Override
            public void succeed(Response_quanyiMXList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * Both the order id and the gift items go into the recharge request as given, with no check
     * that they are present.
     */
    public void memberQuanYiCZ(Activity activity, String memberId, String oId, List<Bean_ChongZhiGift2> giveItem, final XResponseListener<Response_quanyiCZ> listener) {
        String url = getXServerUrl() + "/app/Business/Member/MemberBenefitBuyRecharge";
        Request_quanyiCZ request = new Request_quanyiCZ();
        request.oId = oId;
        request.memberId = memberId;
        request.giveItem = giveItem;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quanyiCZ>(activity, Response_quanyiCZ.class) {

            @Override
            public void succeed(Response_quanyiCZ response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * A view is only recolored when its matching string is non-empty; if it is null or empty, that
     * view keeps its current color. Matching ignores case.
     */
    public void updateUI_mediaPromotionListViewItem(String orderType, TextView orderTypeView, String orderStatus, TextView orderStatusView) {
        if (!TextUtils.isEmpty(orderType)) {
            // Only "custom" gets a distinct background color. Every other value, including unknown
            // ones, gets talvonia_color_4.
            if (orderType.equalsIgnoreCase("scene")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("household")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("adv")) {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else if (orderType.equalsIgnoreCase("custom")) {
                orderTypeView.setBackgroundColor(Color.parseColor("#deae08"));
            } else {
                orderTypeView.setBackgroundColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            }
        }
        if (!TextUtils.isEmpty(orderStatus)) {
            // "ND" and "BD" are shown in red text. All other statuses use talvonia_color_4.
            if (orderStatus.equalsIgnoreCase("ND") || orderStatus.equalsIgnoreCase("BD")) {
                orderStatusView.setTextColor(Color.parseColor("#cc0000"));
            } else if (orderStatus.equalsIgnoreCase("YD") || orderStatus.equalsIgnoreCase("YC")) {
                orderStatusView.setTextColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            } else {
                orderStatusView.setTextColor(applicationContext.getResources().getColor(com.talvonia.tryshopping.R.color.talvonia_color_4));
            }
        }
    }

    /**
     * Returns the stored cashier mode, which the order-type and pickup/delivery keys use as their
     * suffix.
     */
    private String getCurrentShouYin() {
        return getStringBySharePreferences(SP_Current_shouyin);
    }

    public void setCurrentShouYin(String currentShouyin) {
        saveValuesBySharedPreferences(new String[]{SP_Current_shouyin}, new String[]{currentShouyin});
    }

    public void setCurrentShouYinOrderType(String type) {
        // The order-type key is suffixed with the current cashier mode, so each mode keeps its own
        // order type; a value saved under one mode is not visible after setCurrentShouYin switches
        // to another.
        saveValuesBySharedPreferences(new String[]{SP_shouyin_OrderType + getCurrentShouYin()}, new String[]{type});
    }

    public String getCurrentShouYinOrderType() {
        return getStringBySharePreferences(SP_shouyin_OrderType + getCurrentShouYin());
    }

    public void setCurrentZTPSType(String type) {
        // Like the order type, the pickup/delivery choice is stored per cashier mode by suffixing
        // the key with getCurrentShouYin().
        saveValuesBySharedPreferences(new String[]{SP_ZTPSType + getCurrentShouYin()}, new String[]{type});
    }

    public String getCurrentZTPSType() {
        return getStringBySharePreferences(SP_ZTPSType + getCurrentShouYin());
    }

    public void setEnbaleShouli(boolean shouli) {
        // This flag and the transfer direction below use fixed keys, so unlike the order type and
        // pickup/delivery choice they are shared across all cashier modes.
        saveValuesBySharedPreferences(new String[]{SP_Shouli}, new Boolean[]{shouli});
    }

    public boolean getEnbaleShouli() {
        return getBooleanBySharePreferences(SP_Shouli);
    }

    public void setZhuanruOrzhuanchu(String ZhuanruOrzhuanchu) {
        saveValuesBySharedPreferences(new String[]{SP_zhuanru_zhaunchu}, new String[]{ZhuanruOrzhuanchu});
    }

    public String getZhuanruOrzhuanchu() {
        return getStringBySharePreferences(SP_zhuanru_zhaunchu);
    }

    /**
     * Restores the cashier defaults: order-taking mode, retail order type, self-pickup, not
     * accepted, no transfer direction. Every value is overwritten each time, so calling it twice
     * is harmless.
     */
    public void resetDefaultShouYinOrderType() {
        L.sdk("-----resetDefaultShouYinOrderType");
        // The cashier mode must be set first, because the two setters below build their keys from
        // it; moving this line later would write the defaults under the previous mode's keys.
        setCurrentShouYin(XD_shouyin);
        setCurrentShouYinOrderType("Retail");//一开始默认的是零售类型
        setCurrentZTPSType(ZT_type);
        setEnbaleShouli(false);//默认非受理。
        // An empty string, not null, is stored here, so getZhuanruOrzhuanchu() returns "" after a
        // reset.
        setZhuanruOrzhuanchu("");

        // This clears a key outside the per-mode scheme, stored directly through
        // XSharePreferencesUtils rather than the helpers above.
        XSharePreferencesUtils.saveString("SP_itemStatusId", null);
    }


    /**
     * Matching ignores case. placeType must not be null, because the first check calls a method on
     * it. An unmatched tag returns an empty string rather than null.
     */
    public String getSearchFilterType(String placeType) {
        String xstock = "";
        if (placeType.equalsIgnoreCase("TAG_Add_New_XiaDan_XiaoShou")) {
            xstock = "Order";
        } else if (placeType.equalsIgnoreCase("TAG_Member_youhuiquan_goods")) {
            xstock = "Order";
        } else if (placeType.equalsIgnoreCase("XTiHuoPeiSong")) {
            xstock = "Order";//自提配送
        } else if (placeType.equalsIgnoreCase("exchange") || placeType.equalsIgnoreCase("orderExchange") || placeType.equalsIgnoreCase("TAG_Add_New_TuiHuo_XiaoShou") || placeType.equalsIgnoreCase("TAG_Detail_Order_tuihuo_xiaoshou")) {
            xstock = "Refund";//退换货
        } else if ("storage".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("WhsIn")) {
            xstock = "WhsIn";//入库单
        } else if ("outStorage".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("WhsOut")) {
            xstock = "WhsOut";//出库单
        } else if (placeType.equalsIgnoreCase("allotTemp") || "allotOrder".equalsIgnoreCase(placeType) || placeType.equalsIgnoreCase("TAG_diaobo_ruku_scan")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_shouhuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_fahuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_Caogao")) {
            xstock = "Allot";//调拨单
        } else if (placeType.equalsIgnoreCase("need") || "TAG_Add_New_Need".equalsIgnoreCase(placeType) || "TAG_YaohuoOrder_CaoGao".equalsIgnoreCase(placeType)) {
            xstock = "Need";//要货申请单
        } else if ("TAG_Add_New_PanDian".equalsIgnoreCase(placeType) || "check".equalsIgnoreCase(placeType)) {
            xstock = "CheckVouch";//盘点
        } else if (placeType.equalsIgnoreCase("cunhuo")) {
            xstock = "Inventory";//(库存)
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_DingHuo_Order") || placeType.equalsIgnoreCase("TAG_DingHuo_shouhuo_Order")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo_ScanShouhuo")
                || placeType.equalsIgnoreCase("TAG_Detail_Order_dinghuo_tuikuan")) {
            xstock = "B2BOrder";//定货
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_TuiHuo_Order") || placeType.equalsIgnoreCase("TAG_DingHuo_tuihuohuo_Order")) {
            xstock = "B2BRefund";//定货退货单
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_BaoJia_Order")) {
            xstock = "B2BQuote";//报价单
        } else if (placeType.equalsIgnoreCase("TAG_Add_New_CaiGouShouHuoOrder") || placeType.equalsIgnoreCase("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equalsIgnoreCase("TAG_Add_New_CaiGouOrder")
                || placeType.equalsIgnoreCase("TAG_CaiGouShouHuoOrder_CaoGao") || placeType.equalsIgnoreCase("TAG_CaiGouTuiHuoOrder_CaoGao") || placeType.equalsIgnoreCase("TAG_CaiGouOrder_CaoGao")
                || placeType.equalsIgnoreCase("TAG_caigou_ruku_scan")) {
            xstock = "GoodsIn";//采购
        } else if (placeType.equalsIgnoreCase("TAG_Detail_Order_caigou_tuihuo")) {
            xstock = "PurchaseReturn";//采购退货
        } else if (placeType.equalsIgnoreCase("TAG_CaiGouShouHuoOrder")) {
            xstock = "Purchase";//采购
        } else if (placeType.equalsIgnoreCase("TAG_pick_out") || placeType.equalsIgnoreCase("TAG_pick_in")) {
            xstock = "WhsOutPicking";//拣货
        } else if (placeType.equalsIgnoreCase("TAG_Add_Smart_Replenishment")) {
            xstock = "NeedOrder";//智能补货
        }
        return xstock;
    }

    /**
     * 表单提交时，商品是否需要随机生成uuid
     */
    public boolean isPlaceTypeEnableUuid(String placeType) {
        // Defaults to true, so a null tag or any tag not listed below gets a generated uuid.
        boolean flag = true;
        if (placeType != null) {
            // These three tags use case-sensitive equals. Other branches use equalsIgnoreCase, so
            // the casing of a tag decides which checks can match it.
            if (placeType.equals("need") || placeType.equals("TAG_Add_New_Need") || placeType.equals("TAG_YaohuoOrder_CaoGao")) {//要货单
                flag = false;
            } else if (placeType.equals("allotOrder") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_shouhuo") || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_fahuo")
                    || placeType.equalsIgnoreCase("TAG_Detail_Order_diaobo_Caogao") || placeType.equals("TAG_diaobo_ruku_scan")) {//调拨单
                // For transfer orders, uuids are off when shouli is enabled, or when the direction
                // is "转入". Outgoing transfers keep them only when shouli is off.
                if (getEnbaleShouli()) {
                    flag = false;
                } else if ("转入".equalsIgnoreCase(getZhuanruOrzhuanchu())) {//转入
                    flag = false;
                }
            } else if (placeType.equals("TAG_Add_New_TuiHuo_Order")//定货退货单
                    || placeType.equals("TAG_Add_New_BaoJia_Order")//报价单
            ) {
                flag = false;
            }
            // This chain runs after the first one and does not depend on its result. It can only
            // set the flag to false, never back to true.
            if (placeType.equals("storage")) {//入库
                if (getEnbaleShouli()) {
                    flag = false;
                }
            } else if (placeType.equals("outStorage")) {//出库
                if (getEnbaleShouli()) {
                    flag = false;
                }
            } else if (placeType.equals("TAG_Add_New_CaiGouOrder")) {//采购单
                flag = false;
            } else if (placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")) {//采购退货单、采购收货单
                L.sdk("----新增采购退货单=" + getEnbaleShouli());
                if (getEnbaleShouli()) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 表单提交时，商品是否需要随机生成批次号
     */
    public boolean isPlaceTypeEnablePici(String placeType) {
        // Batch numbers follow exactly the same rule as uuids. A change to isPlaceTypeEnableUuid
        // changes both.
        return isPlaceTypeEnableUuid(placeType);
    }


    /**
     * 添加某个uuid到临时保存uuid列表
     */
    public void addXTempUuids(String placeType, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            // A missing key, or the empty string written by clearXTempUuid, counts as an empty
            // list.
            if (TextUtils.isEmpty(json)) {
                tempUuids = new ArrayList<String>();
            } else
                tempUuids = XJsonUtils.jsonToList(json);
            // A uuid that is already present is not added again, so each stored uuid is unique.
            if (tempUuids.contains(uuid)) {
                //已存在
            } else {
                tempUuids.add(uuid);
                // Storage is only written when the list grows.
                saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{XJsonUtils.obj2String(tempUuids)});
            }
        }
    }

    /**
     * Removes a uuid from the placeType's temporary list. Nothing happens for an empty uuid, a
     * missing or cleared key, or an empty stored list.
     */
    public void delXTempUuids(String placeType, String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            if (TextUtils.isEmpty(json)) {
            } else {
                tempUuids = XJsonUtils.jsonToList(json);
                if (tempUuids == null || tempUuids.size() == 0) {
                } else {
                    // Only the first match is removed. The add path keeps entries unique, so that
                    // is the only copy. The list is written back even if the uuid was absent.
                    tempUuids.remove(uuid);
                    saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{XJsonUtils.obj2String(tempUuids)});
                }
            }
        }
    }

    /**
     * 临时保存的uuid列表中是否含有某个uuid？
     */
    public boolean isExistXTempUuid(String placeType, String uuid) {
        // Returns false for an empty uuid and for a missing or cleared list.
        if (!TextUtils.isEmpty(uuid)) {
            List<String> tempUuids;
            String json = getStringBySharePreferences(placeType + "XtempUuids");
            if (TextUtils.isEmpty(json)) {
                return false;
            } else
                tempUuids = XJsonUtils.jsonToList(json);
            if (tempUuids.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores an empty string instead of deleting the key. The readers above treat that as an empty
     * list.
     */
    public void clearXTempUuid(String placeType) {
        saveValuesBySharedPreferences(new String[]{placeType + "XtempUuids"}, new String[]{""});
    }


    //--
    public void goodList_forGongHuoGuanLi(Activity activity, String itemType, String optType, String filterType, String supplierId, final XResponseListener<Response_goodList_ghgl> listener) {
        // The calls below only build a request and pass the callback's success or failure straight
        // to the caller's listener. They add no handling of their own.
        String url = getXServerUrl() + "/app/b2b/product/types";
        Request_goodList_ghgl request = new Request_goodList_ghgl();
        request.itemType = itemType;
        request.optType = optType;
        request.filterType = filterType;
        request.supplierId = supplierId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_goodList_ghgl>(activity, Response_goodList_ghgl.class) {
            @Override
            public void succeed(Response_goodList_ghgl response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * Lists product types for ordering. searchBeans may be null, as the overload below passes.
     */
    public void goodTypeList(Activity activity, String optType, String filterType, List<FilterBean> searchBeans, final XResponseListener<PlaceOrderTypeResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/ProductTypes";
        Request_goodList_ghgl request = new Request_goodList_ghgl();
        request.optType = optType;
        request.filterType = filterType;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<PlaceOrderTypeResponse>(activity, PlaceOrderTypeResponse.class) {
            @Override
            public void succeed(PlaceOrderTypeResponse response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * Same as the full overload, without extra filter beans.
     */
    public void goodTypeList(Activity activity, String optType, String filterType, final XResponseListener<PlaceOrderTypeResponse> listener) {
        goodTypeList(activity, optType, filterType, null, listener);
    }

    //--
    public void searchGood_forGongHuoGuanLi2(Activity activity, int pageIndex, String sword, String itemTypefCode, String filterType, String queryType, String addressId, String orderId, String sourceId, String supplierId, final XResponseListener2<Response_SearchGood2> listener) {
        String url = getXServerUrl() + "/app/product/search";
        Request_SearchGood2 request = new Request_SearchGood2();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.itemTypefCode = itemTypefCode;
        request.filterType = filterType;
        request.queryType = queryType;
        request.addressId = addressId;
        request.orderId = orderId;
        request.sourceId = sourceId;
        request.supplierId = supplierId;
        // The item status is read from shared preferences on every call, so the saved value at the
        // moment of the call is what gets sent.
        String itemStatusId = XSharePreferencesUtils.getString("SP_itemStatusId");
        request.itemStatusId = itemStatusId;
        // This call and the others using the device id report error codes as strings.
        // goodList_forGongHuoGuanLi and goodTypeList report them as ints.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGood2>(activity, Response_SearchGood2.class) {
            @Override
            public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void searchGood(Activity activity, int pageIndex, String sword, String filterType, String orderId, String sourceId, final XResponseListener2<ProductSearchResponse> listener) {
        String url = getXServerUrl() + "/app/Product/Search";
        ProductSearchRequest request = new ProductSearchRequest(sword, filterType, orderId, sourceId);
        request.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<ProductSearchResponse>(activity, ProductSearchResponse.class) {
            @Override
            public void succeed(ProductSearchResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }


    /**
     * 把盘点明细，搜索到的商品转为基础商品信息
     */

    public GoodsBean change2GoodsBean(CheckDetailItemBean item) {
        String obj2String = XJsonUtils.obj2String(item);
        GoodsBean iitem = XJsonUtils.json2Obj(obj2String, GoodsBean.class);
        iitem.currentPrice = iitem.dealPrice;
        iitem.currentGName = iitem.itemName;
        iitem.currentCName=iitem.specName;
        iitem.uniqueCode=iitem.barcode;
        return iitem;
    }
    /**
     * Same conversion as the CheckDetailItemBean overload, for common goods info.
     */
    public GoodsBean change2GoodsBean(CommonGoodsInfoBean item) {
        String obj2String = XJsonUtils.obj2String(item);
        GoodsBean iitem = XJsonUtils.json2Obj(obj2String, GoodsBean.class);
        iitem.currentPrice = iitem.dealPrice;
        iitem.currentGName = iitem.itemName;
        iitem.currentCName=iitem.specName;
        iitem.uniqueCode=iitem.barcode;
        return iitem;
    }

    /**
     * Paged product list for ordering. Sort field, sort order, coupon and filter beans are passed
     * to the server unchanged.
     */
    public void goodlist2(Activity activity, int pageIndex, String sword, String itemTypefCode, String orderType, String filterType, boolean isCoupon, String couponId, String orderField, String orderSort, List<FilterBean> searchBeans, final XResponseListener2<Response_SearchGood2> listener) {

        String url = getXServerUrl() + "/app/Product/GetProductListO";
        PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypefCode, orderType, "Y", filterType);
        request.setPageIndex(pageIndex);
        request.sword = sword;
        request.isCoupon = isCoupon;
        request.couponId = couponId;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGood2>(activity, Response_SearchGood2.class) {
            @Override
            public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void goodDetail_forGongHuoGuanLi2(Activity activity, String specId, String barcode, String filterType, String addressId, final XResponseListener2<Response_SearchGoodDetail2> listener) {
        String url = getXServerUrl() + "/app/product/detail";
        Request_SearchGoodDetail2 request = new Request_SearchGoodDetail2();
        request.specId = specId;
        request.barcode = barcode;
        request.filterType = filterType;
        request.addressId = addressId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_SearchGoodDetail2>(activity, Response_SearchGoodDetail2.class) {
            @Override
            public void succeed(Response_SearchGoodDetail2 response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    public void goodDetailForSPDA(Activity activity, String itemId, final XResponseListener2<Response_good_detail> listener) {
        // This endpoint uses the second server base url, unlike the other calls here.
        String url = getXServerUrl2() + "/product/guide/mitem/detail";
        Request_good_detail request = new Request_good_detail();
        request.itemId = itemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_detail>(activity, Response_good_detail.class) {
            @Override
            public void succeed(Response_good_detail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String error_code, String error_msg) {
                listener.failed(error_code, error_msg);
            }
        });
    }

    /**
     * The selection list is stored per tag, user name and company name, so each account keeps its
     * own list. Clearing writes an empty JSON list instead of removing the key.
     */
    public void delAllUserSelectGHGL_forRecordList(String tag) {
        String src_key = tag + LoginManager.getUserName() + LoginManager.getCompanyName();
        List<Bean_DataLine_SearchGood2> li = new ArrayList<>();
        XSharePreferencesUtils.saveString(src_key, XJsonUtils.obj2String(li));
    }

    /**
     * item must not be null, because its fields are read for logging before any check. A missing
     * or empty stored list leaves storage unchanged.
     */
    public void delUserSelectItemAll(String tag_src, Bean_DataLine_SearchGood2 item) {
        String src_key = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName();
        String jsonA = XSharePreferencesUtils.getString(src_key);
        L.sdk("---delUserSelectItemAll,json=" + jsonA);
        L.sdk("---item=" + item.itemId + "," + item.specId);
        if (TextUtils.isEmpty(jsonA)) {
        } else {
            List<Bean_DataLine_SearchGood2> li = XJsonUtils.jsonToListX(jsonA, Bean_DataLine_SearchGood2.class);
            ListIterator<Bean_DataLine_SearchGood2> listIterator = li.listIterator();
            while (listIterator.hasNext()) {
                Bean_DataLine_SearchGood2 ele = listIterator.next();
                L.sdk("---saveItem=" + ele.itemId + "," + ele.specId);
                // Matching uses the bean's equals. Only the first equal entry is removed, and the
                // loop stops there.
                if (ele.equals(item)) {
                    listIterator.remove();
                    break;
                }
            }
            // The list is written back even when no entry matched.
            XSharePreferencesUtils.saveString(src_key, XJsonUtils.obj2String(li));
        }
    }

    /**
     * Records one scan or selection of a goods item in the list stored for tag_src and returns the
     * stored entry for that goods. mode 0 overwrites the quantity, mode 1 adds to it and mode 2
     * deducts from it. Every path that reaches a save writes the whole list back as JSON. Paths
     * that show a toast return early and save nothing, so the stored list stays as it was.
     */
    public Bean_DataLine_SearchGood2 saveUserSelectItemGHGL_forScanIsAdd(String tag_src, Bean_DataLine_SearchGood2 item, int mode) {
        //mode 0更新 1追加 2扣减
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        L.sdk("---saveUserSelectItemGHGL_forScanIsAdd,start json=" + json);
        List<Bean_DataLine_SearchGood2> list;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
            L.sdk("----tag=" + tag + ",item.bomId=" + item.bomId);
            // BOM goods are split only for these two tags. The BOM item itself is never stored,
            // only the component lines from item.userBomItemList. Other tags treat a BOM item like
            // normal goods.
            if (!TextUtils.isEmpty(item.bomId) && (tag_src.equals("TAG_Add_New_PanDian") || tag_src.equals("check"))) {//bom逻辑
                L.sdk("-----bom,拆分");
                //手动选择了bom的 +-号
                String userBomHandle = item.userBomHandle;
                List<Bean_DataLine_SearchGood2> userBomItemList = item.userBomItemList;
                for (Bean_DataLine_SearchGood2 bomItem : userBomItemList) {
                    boolean isHas = false;
                    ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        Bean_DataLine_SearchGood2 saveItem = iterator.next();
                        if (saveItem.equals(bomItem)) {
                            isHas = true;
                            // The component's unit list is always refreshed from the incoming
                            // component, whatever the quantity handling below.
                            saveItem.unitList = bomItem.unitList;
                            if ("+".equals(userBomHandle)) {//+号
                                // A "+" adds one set's worth of this component. For example, a
                                // component with num 2 goes from 4 to 6.
                                saveItem.userSelectQuantity += bomItem.num;
                            } else if ("-".equals(userBomHandle)) {//-号
                                saveItem.userSelectQuantity -= bomItem.num;
                                // With "-" the quantity is clamped at zero, so it never goes
                                // negative.
                                if (saveItem.userSelectQuantity < 0) {
                                    saveItem.userSelectQuantity = 0;
                                }
                                // A component that reaches zero is dropped unless the incoming
                                // item asks to keep zero-quantity lines.
                                if (saveItem.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                    iterator.remove();
                                }
                            } else {
                                if (mode == 0) {
                                    // Without a sign, the item quantity is multiplied by the
                                    // per-set component count. For example, 3 sets of a component
                                    // with num 2 set the line to 6 in mode 0, or add 6 in mode 1.
                                    saveItem.userSelectQuantity = item.userSelectQuantity * bomItem.num;
                                } else if (mode == 1) {
                                    saveItem.userSelectQuantity += item.userSelectQuantity * bomItem.num;
                                } else if (mode == 2) {
                                    saveItem.userSelectQuantity -= item.userSelectQuantity * bomItem.num;
                                }
                                // Only an exact zero removes the line here. A result from mode 2
                                // that is not zero stays in the list.
                                if (saveItem.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                    iterator.remove();
                                }
                            }
                            // Only the first saved line equal to the component is updated.
                            break;
                        }
                    }
                    if (!isHas) {
                        L.sdk("list,不存在,第一次加入,默认+1个对应的bom数量");
                        // A component not yet in the list starts at one set's worth, its num. This
                        // ignores both mode and the quantity of the parent item.
                        bomItem.userSelectQuantity = bomItem.num;//默认+1个对应的bom数量
                        // A component whose num is zero is added only when zero-quantity lines are
                        // to be kept.
                        if (bomItem.userSelectQuantity == 0) {
                            if (item.userTagIsContainZero) {
                                list.add(bomItem);
                            }
                        } else {
                            list.add(bomItem);
                        }
                    }
                }
            } else {
                //正常逻辑
                ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
                while (iterator.hasNext()) {
                    Bean_DataLine_SearchGood2 saveItem = iterator.next();
                    // Single-spec goods are matched with equals against each saved line. The first
                    // match is updated, saved and returned right away, so later duplicates are
                    // never reached.
                    if (item.specType == 0) {//单规格
                        if (saveItem.equals(item)) {
                            L.sdk("------单规格 存在相同item.");
                            //单规格,唯一码是否前后不一致,覆盖的情况.特别处理;
                            if (saveItem.isUniqueCode == item.isUniqueCode
                                    && saveItem.isBatch == item.isBatch
                                    && saveItem.isCangkuEnablePici == item.isCangkuEnablePici
                                    && saveItem.isCangkuEnableUniqueCode == item.isCangkuEnableUniqueCode) {
                                // Mode 0 takes the incoming quantity and the code and batch lists
                                // by reference, not as copies.
                                if (mode == 0) {//直接修改
                                    saveItem.userSelectQuantity = item.userSelectQuantity;
                                    saveItem.uiqCodeList = item.uiqCodeList;
                                    saveItem.barcodeList = item.barcodeList;
                                    saveItem.batchList = item.batchList;
                                } else if (mode == 1) {
                                    if (saveItem.isUniqueCode != 0 && saveItem.isCangkuEnableUniqueCode) {//唯一码
                                        // Every incoming code is checked against the saved codes
                                        // before anything changes. A single duplicate rejects the
                                        // whole scan, and the list is not saved.
                                        for (String newItem : item.uiqCodeList) {
                                            for (String oldItem : saveItem.uiqCodeList) {
                                                if (newItem.equals(oldItem)) {
                                                    api.toast(newItem + " 唯一码已加入购物车");
                                                    return saveItem;
                                                }
                                            }
                                        }
                                        saveItem.uiqCodeList.addAll(item.uiqCodeList);
                                        saveItem.barcodeList.addAll(item.barcodeList);
                                        // For unique-code goods the quantity is always the number
                                        // of codes held, not a sum of quantities.
                                        saveItem.userSelectQuantity = saveItem.uiqCodeList.size();
                                        L.sdk("------追加list=" + saveItem.userSelectQuantity + "," + XJsonUtils.obj2String(saveItem));
                                    } else if (saveItem.isBatch != 0 && saveItem.isCangkuEnablePici) {//批次
                                        for (BeanPdaPici newPici : item.batchList) {
                                            boolean isHasPici = false;
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    isHasPici = true;
                                                    // A batch already held adds the new quantity to its
                                                    // own quantity.
                                                    savePici.userSelectQuantity = XNumberUtils.add(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                    break;
                                                }
                                            }
                                            // An unseen batch is appended only when its quantity
                                            // is positive. The total on the line below still adds
                                            // the full incoming quantity.
                                            if (!isHasPici && newPici.userSelectQuantity > 0) {
                                                saveItem.batchList.add(newPici);
                                            }
                                        }
                                        saveItem.userSelectQuantity = XNumberUtils.add(saveItem.userSelectQuantity, item.userSelectQuantity);
                                    } else {
                                        // Plain goods add directly when the unit is the same.
                                        if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                            saveItem.userSelectQuantity += item.userSelectQuantity;
                                        } else {
                                            // When the unit differs, the saved quantity is first
                                            // converted into the new unit through the unit rates,
                                            // rounded to 4 decimals, and then the new quantity is
                                            // added. For example, 2 units at rate 12 become 24
                                            // units at rate 1, and adding 5 gives 29. The rates
                                            // are replaced only further down, so this conversion
                                            // still sees the old saved rate.
                                            double changeCount_newUnit = XNumberUtils.div_double(
                                                    XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                            saveItem.userSelectQuantity = XNumberUtils.add(changeCount_newUnit, item.userSelectQuantity);
                                        }
                                        // Plain goods keep no code or batch lists, so any left
                                        // over from before are cleared.
                                        saveItem.uiqCodeList.clear();
                                        saveItem.barcodeList.clear();
                                        saveItem.batchList.clear();
                                    }
                                } else if (mode == 2) {
                                    // A deduction larger than the quantity already held is refused
                                    // before anything changes. When the units differ, the
                                    // comparison uses the held quantity converted into the
                                    // incoming unit.
                                    if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                        if (item.userSelectQuantity > saveItem.userSelectQuantity) {
                                            api.toast("扣减数量超过已添加数量");
                                            return saveItem;
                                        }
                                    } else {
                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                        if (item.userSelectQuantity > changeCount_newUnit) {
                                            api.toast("扣减数量超过已添加数量");
                                            return saveItem;
                                        }
                                    }
                                    // A unique-code deduction is all or nothing. Every incoming
                                    // code must already be held, otherwise nothing is removed and
                                    // nothing is saved.
                                    if (saveItem.isUniqueCode != 0 && saveItem.isCangkuEnableUniqueCode) {//唯一码
                                        for (String newItem : item.uiqCodeList) {
                                            boolean isHas = false;
                                            for (String oldItem : saveItem.uiqCodeList) {
                                                if (newItem.equals(oldItem)) {
                                                    isHas = true;
                                                    break;
                                                }
                                            }
                                            if (!isHas) {
                                                api.toast(newItem + " 扣减的唯一码没有加入");
                                                return saveItem;
                                            }
                                        }
                                        // Each held code that matches an incoming code is removed.
                                        // The matching barcode entries are removed the same way
                                        // below.
                                        ListIterator<String> unititerator = saveItem.uiqCodeList.listIterator();
                                        while (unititerator.hasNext()) {
                                            String saveUiqCode = unititerator.next();
                                            for (String newUiqCode : item.uiqCodeList) {
                                                if (saveUiqCode.equals(newUiqCode)) {
                                                    unititerator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                        ListIterator<Bean_Items_detail_uniqueCode> unititerator2 = saveItem.barcodeList.listIterator();
                                        while (unititerator2.hasNext()) {
                                            Bean_Items_detail_uniqueCode saveUiqCode = unititerator2.next();
                                            for (Bean_Items_detail_uniqueCode newUiqCode : item.barcodeList) {
                                                if (saveUiqCode.equals(newUiqCode)) {
                                                    unititerator2.remove();
                                                    break;
                                                }
                                            }
                                        }
                                        // After removal the quantity is again the number of codes
                                        // left.
                                        saveItem.userSelectQuantity = saveItem.uiqCodeList.size();
                                        L.sdk("------扣减list=" + saveItem.userSelectQuantity + "," + XJsonUtils.obj2String(saveItem));
                                    } else if (saveItem.isBatch != 0 && saveItem.isCangkuEnablePici) {//批次
                                        // The first pass only checks the batches: each one must be
                                        // held and must not go below zero. The second pass
                                        // subtracts, so a refused batch leaves every batch
                                        // untouched.
                                        for (BeanPdaPici newPici : item.batchList) {
                                            boolean isHasPici = false;
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    isHasPici = true;
                                                    if (newPici.userSelectQuantity > savePici.userSelectQuantity) {
                                                        api.toast(newPici.batchCode + "该批次扣减数量超过已添加数量");
                                                        return saveItem;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!isHasPici) {
                                                api.toast(newPici.batchCode + " 扣减的批次没有加入");
                                                return saveItem;
                                            }
                                        }
                                        for (BeanPdaPici newPici : item.batchList) {
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    // A batch that reaches zero stays in batchList with
                                                    // quantity 0.
                                                    savePici.userSelectQuantity = XNumberUtils.sub(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                    break;
                                                }
                                            }
                                        }
                                        saveItem.userSelectQuantity = XNumberUtils.sub(saveItem.userSelectQuantity, item.userSelectQuantity);
                                    } else {
                                        if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                            saveItem.userSelectQuantity = XNumberUtils.sub(saveItem.userSelectQuantity, item.userSelectQuantity);
                                        } else {
                                            // As with add, the held quantity is converted into the
                                            // incoming unit before subtracting. For example, 2 at
                                            // rate 12 with 5 of rate 1 taken off gives 19.
                                            double changeCount_newUnit = XNumberUtils.div_double(
                                                    XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                            saveItem.userSelectQuantity = XNumberUtils.sub(changeCount_newUnit, item.userSelectQuantity);
                                        }
                                        saveItem.uiqCodeList.clear();
                                        saveItem.barcodeList.clear();
                                        saveItem.batchList.clear();
                                    }
                                }
                            } else {
                                L.sdk("----单规格,唯一码是否前后不一致,覆盖模式");
                                //覆盖那些字段
                                saveItem.isUniqueCode = item.isUniqueCode;
                                saveItem.isBatch = item.isBatch;
                                saveItem.isCangkuEnableUniqueCode = item.isCangkuEnableUniqueCode;
                                saveItem.isCangkuEnablePici = item.isCangkuEnablePici;
                                saveItem.userSelectQuantity = item.userSelectQuantity;
                                saveItem.uiqCodeList = item.uiqCodeList;
                                saveItem.barcodeList = item.barcodeList;
                                saveItem.batchList = item.batchList;
                            }
                            // These fields always follow the latest scan, whichever branch ran
                            // above. They are copied only after the quantity math, which needed
                            // the old unit rate.
                            saveItem.userSelectMode = mode;
                            saveItem.userSelectUnitName = item.userSelectUnitName;
                            saveItem.userSelectUnitId = item.userSelectUnitId;
                            saveItem.userSelectUnitRate = item.userSelectUnitRate;
                            saveItem.userSelectUnitExpressFee = item.userSelectUnitExpressFee;
                            saveItem.userTagIsContainZero = item.userTagIsContainZero;
                            saveItem.ruleType = item.ruleType;
                            saveItem.unit = item.unit;
                            saveItem.unitList = item.unitList;
                            // Both stock fields take the incoming onHandQty.
                            saveItem.invQty = item.onHandQty;
                            saveItem.specInv = item.onHandQty;
                            // The BOM component list is copied here in the single-spec path only.
                            // The multi-spec path below does not copy it.
                            saveItem.userBomItemList = item.userBomItemList;
                            saveItem.userSelectPrice = item.userSelectPrice;
                            saveItem.userSelectPriceHasChange = item.userSelectPriceHasChange;
                            // From here on, the caller gets back the stored instance rather than
                            // the object it passed in.
                            item = saveItem;
                            L.sdk("----item的结果数量=" + item.userSelectQuantity);
                            // Zero-quantity lines are removed after the fields are copied, so the
                            // returned object still holds them even though it is no longer in the
                            // list.
                            if (item.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                iterator.remove();
                            }
                            XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
                            return item;
                        }
                    } else {//多规格
                        L.sdk("----保存,多规格");
                        // Multi-spec goods are matched by itemId alone, so one saved line holds
                        // every spec of the goods in its xGGiList.
                        if (saveItem.itemId.equals(item.itemId)) {
                            // The xIs2WeiShow flag always follows the incoming item, whatever
                            // happens to the specs below.
                            saveItem.xIs2WeiShow = item.xIs2WeiShow;
                            // An empty xGGiList means the incoming item is itself a single spec to
                            // merge into the saved spec list. A non-empty one means a whole new
                            // spec list.
                            if (item.xGGiList.size() == 0) {//单个规格
                                List<Bean_DataLine_SearchGood2> xGGiList = saveItem.xGGiList;
                                ListIterator<Bean_DataLine_SearchGood2> ggiterator = xGGiList.listIterator();
                                boolean isHasGGItem = false;
                                while (ggiterator.hasNext()) {
                                    Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                                    // The spec branch repeats the single-spec rules, but it
                                    // applies them to the matching entry in saveItem.xGGiList.
                                    if (ggi.equals(item)) {
                                        isHasGGItem = true;
                                        if (ggi.isUniqueCode == item.isUniqueCode
                                                && ggi.isBatch == item.isBatch
                                                && ggi.isCangkuEnableUniqueCode == item.isCangkuEnableUniqueCode
                                                && ggi.isCangkuEnablePici == item.isCangkuEnablePici) {
                                            if (mode == 0) {
                                                ggi.userSelectQuantity = item.userSelectQuantity;
                                                ggi.uiqCodeList = item.uiqCodeList;
                                                ggi.barcodeList = item.barcodeList;
                                                ggi.batchList = item.batchList;
                                            } else if (mode == 1) {
                                                if (ggi.isUniqueCode != 0 && ggi.isCangkuEnableUniqueCode) {//唯一码
                                                    for (String newItem : item.uiqCodeList) {
                                                        for (String oldItem : ggi.uiqCodeList) {
                                                            if (newItem.equals(oldItem)) {
                                                                api.toast(newItem + " 唯一码已加入购物车");
                                                                return ggi;
                                                            }
                                                        }
                                                    }
                                                    ggi.uiqCodeList.addAll(item.uiqCodeList);
                                                    ggi.barcodeList.addAll(item.barcodeList);
                                                    ggi.userSelectQuantity = ggi.uiqCodeList.size();
                                                } else if (ggi.isBatch != 0 && ggi.isCangkuEnablePici) {//批次
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        boolean isHasPici = false;
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                isHasPici = true;
                                                                savePici.userSelectQuantity = XNumberUtils.add(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                                break;
                                                            }
                                                        }
                                                        if (!isHasPici && newPici.userSelectQuantity > 0) {
                                                            ggi.batchList.add(newPici);
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = XNumberUtils.add(ggi.userSelectQuantity, item.userSelectQuantity);
                                                } else {
                                                    if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                        ggi.userSelectQuantity = XNumberUtils.add(ggi.userSelectQuantity, item.userSelectQuantity);
                                                    } else {
                                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                                XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                        ggi.userSelectQuantity = XNumberUtils.add(changeCount_newUnit, item.userSelectQuantity);
                                                    }
                                                    ggi.uiqCodeList.clear();
                                                    ggi.barcodeList.clear();
                                                    ggi.batchList.clear();
                                                }
                                            } else if (mode == 2) {
                                                if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                    if (item.userSelectQuantity > ggi.userSelectQuantity) {
                                                        api.toast("扣减数量超过已添加数量");
                                                        return ggi;
                                                    }
                                                } else {
                                                    double changeCount_newUnit = XNumberUtils.div_double(
                                                            XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                    if (item.userSelectQuantity > changeCount_newUnit) {
                                                        api.toast("扣减数量超过已添加数量");
                                                        return ggi;
                                                    }
                                                }
                                                if (ggi.isUniqueCode != 0 && ggi.isCangkuEnableUniqueCode) {//唯一码
                                                    for (String newItem : item.uiqCodeList) {
                                                        boolean isHas = false;
                                                        for (String oldItem : ggi.uiqCodeList) {
                                                            if (newItem.equals(oldItem)) {
                                                                isHas = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!isHas) {
                                                            api.toast(newItem + " 扣减的唯一码没有加入");
                                                            return ggi;
                                                        }
                                                    }
                                                    ListIterator<String> unititerator = ggi.uiqCodeList.listIterator();
                                                    while (unititerator.hasNext()) {
                                                        String saveUiqCode = unititerator.next();
                                                        for (String newUiqCode : item.uiqCodeList) {
                                                            if (saveUiqCode.equals(newUiqCode)) {
                                                                unititerator.remove();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ListIterator<Bean_Items_detail_uniqueCode> unititerator2 = ggi.barcodeList.listIterator();
                                                    while (unititerator2.hasNext()) {
                                                        Bean_Items_detail_uniqueCode saveUiqCode = unititerator2.next();
                                                        for (Bean_Items_detail_uniqueCode newUiqCode : item.barcodeList) {
                                                            if (saveUiqCode.equals(newUiqCode)) {
                                                                unititerator2.remove();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = ggi.uiqCodeList.size();
                                                } else if (ggi.isBatch != 0 && ggi.isCangkuEnablePici) {//批次
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        boolean isHasPici = false;
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                isHasPici = true;
                                                                if (newPici.userSelectQuantity > savePici.userSelectQuantity) {
                                                                    api.toast(newPici.batchCode + "该批次扣减数量超过已添加数量");
                                                                    // At this point the toast has shown and nothing has
                                                                    // been saved.
                                                                    return saveItem;
                                                                }
                                                                break;
                                                            }
                                                        }
                                                        if (!isHasPici) {
                                                            api.toast(newPici.batchCode + " 扣减的批次没有加入");
                                                            return saveItem;
                                                        }
                                                    }
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                savePici.userSelectQuantity = XNumberUtils.sub(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = XNumberUtils.sub(ggi.userSelectQuantity, item.userSelectQuantity);
                                                } else {
                                                    if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                        ggi.userSelectQuantity = XNumberUtils.sub(ggi.userSelectQuantity, item.userSelectQuantity);
                                                    } else {
                                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                                XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                        ggi.userSelectQuantity = XNumberUtils.sub(changeCount_newUnit, item.userSelectQuantity);
                                                    }
                                                    ggi.uiqCodeList.clear();
                                                    ggi.barcodeList.clear();
                                                    ggi.batchList.clear();
                                                }
                                            }
                                        } else {
                                            L.sdk("-----多规格,唯一码是否前后不一致,覆盖模式");
                                            ggi.isUniqueCode = item.isUniqueCode;//覆盖改唯一码策略
                                            ggi.isBatch = item.isBatch;
                                            ggi.isCangkuEnableUniqueCode = item.isCangkuEnableUniqueCode;
                                            ggi.isCangkuEnablePici = item.isCangkuEnablePici;
                                            ggi.userSelectQuantity = item.userSelectQuantity;
                                            ggi.uiqCodeList = item.uiqCodeList;
                                            ggi.barcodeList = item.barcodeList;
                                            ggi.batchList = item.batchList;
                                        }
                                        ggi.userSelectMode = mode;
                                        ggi.userSelectUnitName = item.userSelectUnitName;
                                        ggi.userSelectUnitId = item.userSelectUnitId;
                                        ggi.userSelectUnitRate = item.userSelectUnitRate;
                                        ggi.userSelectUnitExpressFee = item.userSelectUnitExpressFee;
                                        ggi.userTagIsContainZero = item.userTagIsContainZero;
                                        ggi.ruleType = item.ruleType;
                                        ggi.unit = item.unit;
                                        ggi.unitList = item.unitList;
                                        ggi.invQty = item.onHandQty;
                                        ggi.specInv = item.onHandQty;
                                        ggi.userSelectPrice = item.userSelectPrice;
                                        ggi.userSelectPriceHasChange = item.userSelectPriceHasChange;
                                        item = ggi;
                                        // A spec that reaches zero is removed from the spec list,
                                        // not the parent line.
                                        if (item.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                            ggiterator.remove();
                                        }
                                    }
                                }
                                // A spec not yet in the list is appended whatever its quantity,
                                // with no zero check.
                                if (!isHasGGItem) {
                                    xGGiList.add(item);
                                }
                                // The parent goods line is dropped once none of its specs are
                                // left.
                                if (saveItem.xGGiList.size() == 0) {
                                    iterator.remove();
                                }
                            } else {//整个规格列表替换
                                // The saved specs are replaced by the incoming list's elements,
                                // not by the list object itself.
                                List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                saveItem.xGGiList.clear();
                                saveItem.xGGiList.addAll(xGGiList);
                                // The parent goods line is removed when the replacement list is
                                // empty.
                                if (saveItem.xGGiList.size() == 0) {
                                    iterator.remove();
                                } else {
                                    ListIterator<Bean_DataLine_SearchGood2> ggiterator = saveItem.xGGiList.listIterator();
                                    // Zero-quantity specs are filtered from the replacement unless
                                    // each one asks to keep zero.
                                    while (ggiterator.hasNext()) {
                                        Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                                        if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                            ggiterator.remove();
                                        }
                                    }
                                }
                            }
                            XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
                            return item;
                        }
                    }
                }
                // No saved line matched, so the item is new to the list. The rules below are the
                // same as for an empty list.
                L.sdk("----不存在相同item.");
                if (item.specType == 0) {//单规格
                    // A new single-spec line with zero quantity is stored only when zero lines are
                    // to be kept.
                    if (item.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                } else {//多规格
                    if (item.xGGiList != null && item.xGGiList.size() != 0) {//已有规格列表
                        // A new multi-spec item keeps only its non-zero specs, or the zero ones
                        // marked to keep. It is stored only if at least one spec remains.
                        ListIterator<Bean_DataLine_SearchGood2> ggiterator = item.xGGiList.listIterator();
                        while (ggiterator.hasNext()) {
                            Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                            if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                ggiterator.remove();
                            }
                        }
                        if (item.xGGiList != null && item.xGGiList.size() != 0) {
                            list.add(item);
                        }
                    } else {//没有规格列表,以自身的副本作为唯一规格
                        // An item with no spec list stores a deep copy of itself as its only spec.
                        // Adding the item itself would make it contain itself. The copy is taken
                        // before the list is cleared, so it keeps the item's own state.
                        if (item.userSelectQuantity > 0 || item.userTagIsContainZero) {
                            Bean_DataLine_SearchGood2 specItem = XCopyUtils.deepClone(item, Bean_DataLine_SearchGood2.class);
                            item.xGGiList.clear();
                            item.xGGiList.add(specItem);
                            list.add(item);
                        }
                    }
                }
            }
        } else {
            // There is no stored JSON, so a new list is started. The rules that follow are the
            // same as for a new item above.
            list = new ArrayList<>();
            //新建一个集合,保存数据
            if (!TextUtils.isEmpty(item.bomId) && (tag_src.equals("TAG_Add_New_PanDian") || tag_src.equals("check"))) {
                L.sdk("没list,bom初始化搜索默认+1个对应的bom数量");
                List<Bean_DataLine_SearchGood2> userBomItemList = item.userBomItemList;
                for (Bean_DataLine_SearchGood2 bomItem : userBomItemList) {
                    // On a first BOM scan each component starts at one set's worth, its num.
                    bomItem.userSelectQuantity = bomItem.num;//默认+1个对应的bom数量
                    if (bomItem.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(bomItem);
                        }
                    } else {
                        list.add(bomItem);
                    }
                }
            } else {
                if (item.specType == 0) {//单规格
                    if (item.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                } else {//多规格
                    if (item.xGGiList != null && item.xGGiList.size() != 0) {//已有规格列表
                        ListIterator<Bean_DataLine_SearchGood2> ggiterator = item.xGGiList.listIterator();
                        while (ggiterator.hasNext()) {
                            Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                            if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                ggiterator.remove();
                            }
                        }
                        if (item.xGGiList != null && item.xGGiList.size() != 0) {
                            list.add(item);
                        }
                    } else {//没有规格列表,以自身的副本作为唯一规格
                        if (item.userSelectQuantity > 0 || item.userTagIsContainZero) {
                            Bean_DataLine_SearchGood2 specItem = XCopyUtils.deepClone(item, Bean_DataLine_SearchGood2.class);
                            item.xGGiList.clear();
                            item.xGGiList.add(specItem);
                            list.add(item);
                        }
                    }
                }
            }
        }

        // The BOM paths and the no-match paths reach here. The updated list is stored in full
        // under the per-user key.
        XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
        return item;
    }
    /**
     * Looks up the saved copy of item under tag plus user name plus company name. For specType 0
     * it matches top-level entries. For any other specType it searches the children of every saved
     * multi-spec entry, not just the parent equal to item. Returns item itself when nothing is
     * saved or nothing matches, so the result is never null.
     */
    public Bean_DataLine_SearchGood2 getUserSelectRecordBean_GHGL2(String tag_old, Bean_DataLine_SearchGood2 item) {
        // The key combines the caller's tag with the logged-in user and company, so selections
        // never leak between accounts. Changing this composition orphans existing saved data.
        String tag = tag_old + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        if (list != null) {
            for(Bean_DataLine_SearchGood2 saveIItem : list){
                // Whether to search top-level entries or spec children depends on item's specType,
                // not on the saved entry's.
                if(item.specType == 0){
                    if(saveIItem.equals(item)){
                        return saveIItem;
                    }
                }else{
                    if(saveIItem.specType != 0){
                        List<Bean_DataLine_SearchGood2> gglist = saveIItem.xGGiList;
                        for(Bean_DataLine_SearchGood2 ggIItem : gglist){
                            if(ggIItem.equals(item)){
                                return ggIItem;
                            }
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Reconciles a freshly loaded item with the saved selection list for the same tag, user and
     * company, mutating item in place. A match restores saved choices onto item. A match whose
     * unique-code or batch flags differ wipes item's selection and drops the saved entry from the
     * decoded list. No match resets item to a blank selection with a default unit. If nothing is
     * saved under the key, item is left untouched.
     */
    public void updateDataFromSaveGHGLItem2(String tag_old, Bean_DataLine_SearchGood2 item) {
        String tag = tag_old + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        boolean isHas = false;
        if (!TextUtils.isEmpty(json)) {
            List<Bean_DataLine_SearchGood2> list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
            ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
            while (iterator.hasNext()){
                Bean_DataLine_SearchGood2 saveItem = iterator.next();
                int specTyp = saveItem.specType;
                if(saveItem.equals(item)){
                    isHas = true;
                    L.sdk("----商品列表 存在相同的item.");
                    if(specTyp == 0){
                        // Saved quantity, unit, price and code lists only stay valid while both
                        // flags are unchanged. Once either differs, the old codes or batches could
                        // not apply, so everything is reset.
                        if(saveItem.isUniqueCode == item.isUniqueCode && saveItem.isBatch == item.isBatch) {//唯一码和批次标识未变时沿用已保存的选择,否则清空并删除原来item.
                            //已保存列表中的选择信息,赋值给item
                            item.userSelectQuantity = saveItem.userSelectQuantity;
                            item.userSelectUnitName = saveItem.userSelectUnitName;
                            item.userSelectUnitId = saveItem.userSelectUnitId;
                            item.userSelectUnitRate = saveItem.userSelectUnitRate;
                            item.userSelectUnitExpressFee = saveItem.userSelectUnitExpressFee;
                            item.userTagIsContainZero = saveItem.userTagIsContainZero;
                            item.userSelectPrice = saveItem.userSelectPrice;
                            item.userSelectPriceHasChange = saveItem.userSelectPriceHasChange;
                            item.uiqCodeList = saveItem.uiqCodeList;
                            item.barcodeList = saveItem.barcodeList;
                            item.batchList = saveItem.batchList;
                        }else{
                            item.userSelectQuantity = 0;
                            item.uiqCodeList.clear();
                            item.barcodeList.clear();
                            item.batchList.clear();
                            // This removal only affects the decoded list in memory; this method
                            // writes nothing back to preferences.
                            iterator.remove();
                        }
                    }else{
                        //清空item下面的详细规格item,并用已保存的详细规格item替换.
                        List<Bean_DataLine_SearchGood2> xGGiList = saveItem.xGGiList;
                        item.xGGiList.clear();
                        item.xGGiList.addAll(xGGiList);
                    }

                    // Only the first saved entry equal to item is handled; later duplicates are
                    // ignored.
                    break;
                }
            }
            // Reached only when saved data exists but holds no equal entry. An empty preference
            // string skips this reset entirely.
            if(!isHas){//如果list中,没找到 与item相同的bean,那么表示填写新的,之前没填写过的item.
                item.userSelectQuantity = 0;
                item.uiqCodeList.clear();
                item.barcodeList.clear();
                item.batchList.clear();
                item.xGGiList.clear();
                List<Bean_UnitList_searchGood> unitList = item.unitList;
                // With no unit list, the base unit at rate 1 is used. Otherwise the first listed
                // unit becomes the default, so list order decides it.
                if(unitList == null || unitList.size() == 0) {
                    item.userSelectUnitName = item.unit;
                    item.userSelectUnitRate = 1;
                }else{
                    item.userSelectUnitName = unitList.get(0).unitName;
                    item.userSelectUnitRate = unitList.get(0).unitRate;
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when nothing is saved under the key, so callers must check
     * for null.
     */
    public List<Bean_DataLine_SearchGood2> getUserSelectRecordList_GHGL2(String tag) {
        String json = XSharePreferencesUtils.getString(tag + LoginManager.getUserName() + LoginManager.getCompanyName());
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        return list;
    }
    /**
     * Prunes the list in place and then overwrites the whole saved record under tag plus user name
     * plus company name. Anything left out of list is lost from storage. The caller's list itself
     * is modified.
     */
    public void saveAllUserSelectGHGL_forRecordList(String tag, List<Bean_DataLine_SearchGood2> list) {
        String s = tag + LoginManager.getUserName() + LoginManager.getCompanyName();

        ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
        while (iterator.hasNext()){
            Bean_DataLine_SearchGood2 saveItem = iterator.next();
            // Single-spec items (specType 0) are kept only when the quantity is non-zero or the
            // keep-zero flag is set. For example, quantity 0 with the flag false is dropped, and
            // quantity 0 with the flag true is kept.
            if(saveItem.specType == 0){
                if(saveItem.userSelectQuantity == 0 && !saveItem.userTagIsContainZero){//排除数量为0 且 不包含0标识的item.
                    iterator.remove();
                }
            }else{
                if(saveItem.xGGiList.size() == 0){//排除 详细规格不存在item数据的 多规格.
                    iterator.remove();
                }else{//排除 详细规格存在item数据但 item数量为0且不包含0标识的item.
                    // Each spec child follows the same zero rule as a single-spec item.
                    ListIterator<Bean_DataLine_SearchGood2> ggiterator = saveItem.xGGiList.listIterator();
                    while(ggiterator.hasNext()){
                        Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                        if(ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero){
                            ggiterator.remove();
                        }
                    }
                    // A multi-spec parent left with no children after pruning is removed too, so
                    // the stored list never holds empty multi-spec entries.
                    if(saveItem.xGGiList.size() == 0){//此时如果xggi size为0,就把saveitem干掉.
                        iterator.remove();
                    }
                }
            }
        }
        // An empty list still gets written, as an empty JSON array, which clears the earlier
        // selection.
        XSharePreferencesUtils.saveString(s, XJsonUtils.obj2String(list));
    }
    /**
     * Returns the saved quantity for item, or 0 when there is no saved data or no match. In this
     * method the parent must equal item before its children are searched, which differs from the
     * lookup in getUserSelectRecordBean_GHGL2.
     */
    public double getLocalItemCount(String tag, Bean_DataLine_SearchGood2 item) {
        String json = XSharePreferencesUtils.getString(tag + LoginManager.getUserName() + LoginManager.getCompanyName());
        L.sdk("-----getJson=" + json);
        List<Bean_DataLine_SearchGood2> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
        }
        if (list != null) {
            for(Bean_DataLine_SearchGood2 saveIItem : list){
                if(saveIItem.equals(item)){
                    // A multi-spec parent that equals item but has no equal child falls through to
                    // the next saved entry, and finally to 0.
                    if(item.specType == 0){
                        return saveIItem.userSelectQuantity;
                    }else{
                        //在内部的xggiList中查找数量
                        List<Bean_DataLine_SearchGood2> gglist = saveIItem.xGGiList;
                        for(Bean_DataLine_SearchGood2 ggIItem : gglist){
                            if(ggIItem.equals(item)){
                                return ggIItem.userSelectQuantity;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    //--------------------供货管理 供货商Id和名称的保存与读取--------------------------------------
    public void saveSupplierId(String tag_src, String supplierId) {
        // The "supplierId" suffix keeps this key apart from the selection list saved under the
        // same tag.
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName() +"supplierId";
        XSharePreferencesUtils.saveString(tag, supplierId);
    }
    public String getSupplierId(String tag_src) {
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName()+"supplierId";
        return XSharePreferencesUtils.getString(tag);
    }
    public void saveSupplierName(String tag_src, String supplierName) {
        // The "supplierName" suffix keeps the name separate from the id and from the selection
        // list under the same tag.
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName() +"supplierName";
        XSharePreferencesUtils.saveString(tag, supplierName);
    }
    public String getSupplierName(String tag_src) {
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName()+"supplierName";
        return XSharePreferencesUtils.getString(tag);
    }

    //--------------------------------------供货管理------------------------------------------------------------
    /**
     * 订货列表----供货管理
     * @param activity
     * @param pageIndex
     * @param orderStatus  订货状态
     * @param sword  搜索字
     * @param payStatus 付款状态
     * @param deliveryBeginDate 开始发货日期
     * @param deliveryendDate 发货截止日期
     * @param beginDate  生成开始日期
     * @param endDate   生成截止日期
     * @param listener
     */
    public void dinghuoList_forGongHuoGuanLi(Activity activity, int pageIndex,  String orderStatus,  String sword,
                                             String payStatus, String deliveryBeginDate, String deliveryendDate, String beginDate, String endDate, String orderField, String orderSort, List<FilterBean> searchBeans,
                                             final XResponseListener<Response_dinghuoList> listener){
        String url = getXServerUrl() + "/app/b2b/order/list";
        Request_dinghuoList request = new Request_dinghuoList();
        request.pageIndex = pageIndex;

        request.orderStatus = orderStatus;
        request.sword = sword;
        request.payStatus = payStatus;
        request.deliveryBeginDate = deliveryBeginDate;
        request.deliveryendDate = deliveryendDate;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.searchBeans = searchBeans;
        request.orderField = orderField;
        request.orderSort = orderSort;
        // The request's simple class name is passed as the request tag. Every call below follows
        // the same pattern, and both outcomes are forwarded unchanged to the caller's listener.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoList>(activity, Response_dinghuoList.class) {
            @Override
            public void succeed(Response_dinghuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 发货收货 记录 明细
     * @param activity
     * @param pageIndex
     * @param listener
     */
    public void fashouHuoList_forGongHuoGuanLi(Activity activity, int pageIndex, int pageSize,  String orderId,
                                               final XResponseListener<Response_fashouhuoList> listener){
        String url = getXServerUrl() + "/app/b2b/order/detail/record";
        Request_fashouhuoList request = new Request_fashouhuoList();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_fashouhuoList>(activity, Response_fashouhuoList.class) {
            @Override
            public void succeed(Response_fashouhuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**
     * 会员交易明细
     * @param activity
     * @param pageIndex
     * @param memberId
     * @param searchBeans
     * @param listener
     */
    public void memberJYDetailList(Activity activity, int pageIndex, String memberId,List<FilterBean> searchBeans, final XResponseListener2<TradesResponse> listener){
        // Unlike the other calls, this one goes through the OkHttp path with the device UUID as
        // its tag. It uses the second listener form, which carries the response headers and a
        // String error code.
        String url = getXServerUrl() + "/app/Business/member/spending/action/page";
        TradesRequest request = new TradesRequest();
        request.setPageIndex(pageIndex);
        request.memberId = memberId;
        // The company id comes from the login session rather than from the caller.
        request.companyId = LoginManager.getCompanyId();
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<TradesResponse>(activity, TradesResponse.class) {
            @Override
            public void succeed(TradesResponse response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**
     * 订货商信息  ----供货管理
     * @param activity
     * @param listener
     */
    public void dinghuoshangInfo_forGongHuoGuanLi(Activity activity, final XResponseListener<Response_dinghuoshang> listener) {
        String url = getXServerUrl() + "/app/b2b/order/companyInfo";
        Request_dinghuoshang request = new Request_dinghuoshang();
        // The request carries no fields of its own; what is sent is whatever the request class
        // defines.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoshang>(activity, Response_dinghuoshang.class) {
            @Override
            public void succeed(Response_dinghuoshang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 订货单详情----供货管理
     * @param activity
     * @param orderId  订货单id
     * @param listener
     */
    public void dinghuoOrderDeatil_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_dinghuoOrderDetail> listener) {
        String url = getXServerUrl() + "/app/b2b/order/detail";
        Request_dinghuoOrderDetail request = new Request_dinghuoOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderDetail>(activity, Response_dinghuoOrderDetail.class) {
            @Override
            public void succeed(Response_dinghuoOrderDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 收货  ----供货管理
     * @param activity
     * @param orderId        订货单id
     * @param items
     * @param listener
     */
    public void dinghuoOrderShouHuo_forGongHuoGuanLi(Activity activity, String orderId, List<Bean_dinghuoItem_shouhuo> items,
                                  final XResponseListener<Response_dinghuoOrderShouHuo> listener) {
        String url = getXServerUrl() + "/app/b2b/order/receiving";
        Request_dinghuoOrderShouhuo request = new Request_dinghuoOrderShouhuo();
        request.orderId = orderId;
        // The items list is attached as given, so the caller decides which received lines and
        // quantities are sent.
        request.items = items;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderShouHuo>(activity, Response_dinghuoOrderShouHuo.class) {
            @Override
            public void succeed(Response_dinghuoOrderShouHuo response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 取消订货  ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void dinghuoOrderCancel_forGongHuoGuanLi(Activity activity, String orderId,
                                  final XResponseListener<Response_dinghuoOrderCancel> listener) {
        String url = getXServerUrl() + "/app/b2b/order/cancel";
        Request_dinghuoOrderCancel request = new Request_dinghuoOrderCancel();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoOrderCancel>(activity, Response_dinghuoOrderCancel.class) {
            @Override
            public void succeed(Response_dinghuoOrderCancel response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货列表 ----供货管理
     * @param activity
     * @param pageIndex
     * @param orderStatus
     * @param sword         搜索字
     * @param beginDate
     * @param endDate
     * @param orderField
     * @param orderSort
     * @param searchBeans
     * @param listener
     */
    public void tuihuoList_forGongHuoGuanList(Activity activity ,int pageIndex, String orderStatus, String sword,
                                              String beginDate, String endDate, String orderField,String orderSort , List<FilterBean> searchBeans,
                                              final XResponseListener<Response_tuihuoList> listener) {

        String url = getXServerUrl() + "/app/b2b/refund/list";
        Request_tuihuoList request = new Request_tuihuoList();
        request.pageIndex = pageIndex;
        request.orderStatus = orderStatus;
        request.sword = sword;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoList>(activity, Response_tuihuoList.class) {
            @Override
            public void succeed(Response_tuihuoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 申请退货 ----供货管理
     * @param activity
     * @param realMoney
     * @param remark
     * @param items
     * @param refundType
     * @param refundGoodReasonId
     * @param staffId
     * @param applicationAmount
     * @param attachmentIds
     * @param listener
     */
    public void tuihuoOrderAdd_forGongHuoGuanLi(Activity activity, double realMoney, String remark, List<Bean_Items_tuihuoOrderAdd> items,
                                  String refundType, String refundGoodReasonId, String staffId, String applicationAmount,
                                  List<String> attachmentIds, final XResponseListener<Response_tuihuoOrderAdd> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/add";
        Request_tuihuoOrderAdd request = new Request_tuihuoOrderAdd();
        // realMoney is a double, while applicationAmount is passed as a String, exactly as the
        // caller formats it.
        request.realMoney = realMoney;
        request.remark = remark;
        request.items = items;
        request.refundType = refundType;
        request.refundGoodReasonId = refundGoodReasonId;
        request.staffId = staffId;
        request.applicationAmount = applicationAmount;
        request.attachmentIds = attachmentIds;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderAdd>(activity, Response_tuihuoOrderAdd.class) {
            @Override
            public void succeed(Response_tuihuoOrderAdd response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货单详情  ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void tuihuoOrderDetail_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_tuihuoOrderDetail> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/detail";
        Request_tuihuoOrderDetail request = new Request_tuihuoOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderDetail>(activity, Response_tuihuoOrderDetail.class) {
            @Override
            public void succeed(Response_tuihuoOrderDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 取消退货 ----供货管理
     * @param activity
     * @param orderId          订货单id
     * @param listener
     */
    public void tuihuoOrderCancel_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_tuihuoOrderCancel> listener) {
        String url = getXServerUrl() + "/app/b2b/refund/cancel";
        Request_tuihuoOrderCancel request = new Request_tuihuoOrderCancel();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_tuihuoOrderCancel>(activity, Response_tuihuoOrderCancel.class) {
            @Override
            public void succeed(Response_tuihuoOrderCancel response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**供货管理-资金管理列表*/
    public void zijinguanliList_forGongHuoGuanLi(Activity activity, int pageIndex, String taskType, String TransTypeCode,String StarDate,String EndDate,String Other,final XResponseListener<Response_zijinguanliList> listener) {
        String url = getXServerUrl() + "/app/b2b/fundmanagement/balance";
        Request_zijinguanliList request = new Request_zijinguanliList();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.TransTypeCode = TransTypeCode;
        request.StarDate = StarDate;
        request.EndDate = EndDate;
        request.Other = Other;
        // The second argument here is api.getAndroid_UUID(), while the methods from
        // dataAnalysis_type onward pass the request class's simple name instead. Keep whichever
        // form a method already uses when editing it, since the two groups hand different values
        // to requestForJsonByPost_TryShopping.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_zijinguanliList>(activity, Response_zijinguanliList.class) {
            @Override
            public void succeed(Response_zijinguanliList response) {
                // Both callbacks forward without touching the response, so any handling of empty
                // pages or error codes belongs to the caller.
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析列表*/
    public void dataAnalysisList_forGongHuoGuanLi(Activity activity, String taskType, final XResponseListener<Response_Data_Analysis_List> listener) {
        // This path is shared with the Time, CX, GRJX, gerenxiaoliang, Qty and Type calls. Only
        // the request body, including taskType, differs between them, so taskType must match the
        // response class expected by the callback.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_List request = new Request_Data_Analysis_List();
        request.taskType = taskType;
        // The class passed to the callback decides how the reply is parsed. Changing taskType
        // without changing this class can yield a response object whose fields do not match the
        // reply.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_List>(activity, Response_Data_Analysis_List.class) {
            @Override
            public void succeed(Response_Data_Analysis_List response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析  时间接口*/
    public void dataAnalysis_Time_forGongHuoGuanLi(Activity activity, String taskType,String BeginDate,String EndDate, final XResponseListener<Response_Data_Analysis_Time> listener) {
        // This shares its path with dataAnalysisList. The request adds BeginDate and EndDate,
        // passed through as given with no format check.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Time request = new Request_Data_Analysis_Time();
        request.taskType = taskType;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Time>(activity, Response_Data_Analysis_Time.class) {
            @Override
            public void succeed(Response_Data_Analysis_Time response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-畅销列表*/
    public void dataAnalysis_chuxiao_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String beginDate,String endDate,String orderSort, String orderField,String type,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_CX> listener) {
        // This also goes to the shared dataAnalysis path. pageIndex, sort fields, type and
        // searchBeans are all copied straight into the request. searchBeans is stored as the same
        // list reference, so changing the list before serialization changes what is sent.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_CX request = new Request_Data_Analysis_CX();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        request.type = type;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_CX>(activity, Response_Data_Analysis_CX.class) {
            @Override
            public void succeed(Response_Data_Analysis_CX response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-个人列表*/
    public void dataAnalysis_gerenjixiao_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,int year, int month,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_GRJX> listener) {
        // Unlike the date-range calls, this one filters by integer year and month. Both are sent
        // as given, so out-of-range values such as month 0 or 13 are not rejected here.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_GRJX request = new Request_Data_Analysis_GRJX();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.year = year;
        request.month = month;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_GRJX>(activity, Response_Data_Analysis_GRJX.class) {
            @Override
            public void succeed(Response_Data_Analysis_GRJX response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-个人小蜜销量*/
    public void dataAnalysis_gerenxiaoliang_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String BeginDate, String EndDate,String type,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_gerenxiaoliang> listener) {
        // The body here is built from Request_Data_Analysis_gerenjixiao, but the reply is parsed
        // as Response_Data_Analysis_gerenxiaoliang. Keep the request fields and the response class
        // in step with what the dataAnalysis path returns for this taskType.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_gerenjixiao request = new Request_Data_Analysis_gerenjixiao();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.type = type;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_gerenxiaoliang>(activity, Response_Data_Analysis_gerenxiaoliang.class) {
            @Override
            public void succeed(Response_Data_Analysis_gerenxiaoliang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-绩效明细*/
    public void dataAnalysis_jixiaomingxi_forGongHuoGuanLi(Activity activity,int pageIndex, String companyId,String userId,String ruleId,int year, int month,String orderSort, String orderField,final XResponseListener<Response_Data_Analysis_jxmx> listener) {
        // This uses its own performance-infos path rather than dataAnalysis. The request carries
        // no taskType, so ruleId, userId and companyId select the data.
        String url = getXServerUrl() + "/app/report/guide/performance/infos";
        Request_Data_Analysis_jxmx request = new Request_Data_Analysis_jxmx();
        request.pageIndex = pageIndex;
        request.companyId = companyId;
        request.year = year;
        request.month = month;
        request.userId = userId;
        request.ruleId = ruleId;
        request.orderSort = orderSort;
        request.orderField = orderField;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_jxmx>(activity, Response_Data_Analysis_jxmx.class) {
            @Override
            public void succeed(Response_Data_Analysis_jxmx response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-绩效明细 门店*/
    public void dataAnalysis_jixiaomingxi_mendian_forGongHuoGuanLi(Activity activity,int pageIndex, String companyId,String userId,int year, int month,String orderSort, String orderField,final XResponseListener<Response_Data_Analysis_jxmx> listener) {
        // Same request class and response class as the detail call above, but sent to the
        // all/performance/totals path. ruleId is never set here, so it keeps its default in the
        // request.
        String url = getXServerUrl() + "/app/report/guide/all/performance/totals";
        Request_Data_Analysis_jxmx request = new Request_Data_Analysis_jxmx();
        request.pageIndex = pageIndex;
        request.companyId = companyId;
        request.year = year;
        request.month = month;
        request.userId = userId;
        request.orderSort = orderSort;
        request.orderField = orderField;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_jxmx>(activity, Response_Data_Analysis_jxmx.class) {
            @Override
            public void succeed(Response_Data_Analysis_jxmx response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-展厅数量*/
    public void dataAnalysis_qty_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String Typecode,List<String> MMitemType, List<String> series,List<String> brand, List<String> SMitemType, String Other,String BeginDate, String EndDate,String orderSort, String type,List<FilterBean> searchBeans, final XResponseListener<Response_Data_Analysis_Qty> listener) {
        // The Qty request has the most filters. MMitemType, series, brand and SMitemType are lists
        // passed by reference alongside searchBeans. No orderField is taken, only orderSort.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Qty request = new Request_Data_Analysis_Qty();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.Typecode = Typecode;
        request.MMitemType = MMitemType;
        request.series = series;
        request.brand = brand;
        request.SMitemType = SMitemType;
        request.Other = Other;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.orderSort = orderSort;
        request.type = type;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Qty>(activity, Response_Data_Analysis_Qty.class) {
            @Override
            public void succeed(Response_Data_Analysis_Qty response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-客户分析列表*/
    public void dataAnalysis_type_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String flagid,String BeginDate,String EndDate,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_Type> listener) {
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Type request = new Request_Data_Analysis_Type();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.flagid = flagid;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        // From here on, the second argument is the request class's simple name rather than the
        // device UUID.
        requestForJsonByPost_TryShopping(activity, Request_Data_Analysis_Type.class.getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Type>(activity, Response_Data_Analysis_Type.class) {
            @Override
            public void succeed(Response_Data_Analysis_Type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-店内数据分析列表*/
    public void dataAnalysis_yj_forGongHuoGuanLi(Activity activity,int pageIndex, String startDate,String endDate, String orderField,  String orderSort,
                                                 List<FilterBean> searchBeans, final XResponseListener<Response_Data_Analysis_YJ> listener) {
        // This goes to the sysStaff path. The parameter order is orderField before orderSort, the
        // reverse of most other methods here, so check argument order at call sites.
        String url = getXServerUrl() + "/app/report/sysStaff";
        Request_Data_Analysis_YJ request = new Request_Data_Analysis_YJ();
        request.pageIndex = pageIndex;
        request.startDate = startDate;
        request.endDate = endDate;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, Request_Data_Analysis_YJ.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_YJ>(activity, Response_Data_Analysis_YJ.class) {
                    @Override
                    public void succeed(Response_Data_Analysis_YJ response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**
     * Looks up a payment result by gid alone. The reply is parsed as Response_zjglPayResult and
     * forwarded unchanged.
     */
    public void ZJGLPayResult_forGongHuoGuanLi(Activity activity, String gid, final XResponseListener<Response_zjglPayResult> listener) {
        String url = getXServerUrl() + "/app/b2b/pay/result";
        Request_zjglPayResult request = new Request_zjglPayResult();
        request.gid = gid;
        requestForJsonByPost_TryShopping(activity, Request_zjglPayResult.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_zjglPayResult>(activity, Response_zjglPayResult.class) {
                    @Override
                    public void succeed(Response_zjglPayResult response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**
     * Paged list of billmoney orders. sword and searchBeans are sent as given, so a null or empty
     * search is left for the server to interpret.
     */
    public void DakuanOrderList_forGongHuoGuanLi(Activity activity, int pageIndex, String sword,  List<FilterBean> searchBeans, final XResponseListener<Response_DaKuanOrderList> listener) {
        String url = getXServerUrl() + "/app/b2b/billmoney/list";
        Request_DakuanOrderList request = new Request_DakuanOrderList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, Request_DakuanOrderList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_DaKuanOrderList>(activity, Response_DaKuanOrderList.class) {
                    @Override
                    public void succeed(Response_DaKuanOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }
    /**打款单详情*/
    public void DakuanOrderDetail_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_DaKuanOrderDetail> listener) {
        // orderId is the only field sent. A null id is not checked before the request is made.
        String url = getXServerUrl() + "/app/b2b/billmoney/detail";
        Request_DakuanOrderDetail request = new Request_DakuanOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, Request_DakuanOrderDetail.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_DaKuanOrderDetail>(activity, Response_DaKuanOrderDetail.class) {
                    @Override
                    public void succeed(Response_DaKuanOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    public void shouKuanZhanghuList_forGongHuoGuanLi(Activity activity, final XResponseListener<Response_shoukuanZhangHu> listener) {
        // No fields are set on this request, so it is sent with every field at its default value.
        String url = getXServerUrl() + "/app/b2b/billmoney/bankAccounts";
        Request_shoukuanZhangHuList request = new Request_shoukuanZhangHuList();
        requestForJsonByPost_TryShopping(activity, Request_shoukuanZhangHuList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_shoukuanZhangHu>(activity, Response_shoukuanZhangHu.class) {
                    @Override
                    public void succeed(Response_shoukuanZhangHu response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**采购收货——列表*/
    public void caigouShouHuoList(Activity activity, int pageIndex, String sword, String orderSort, String orderField, List<FilterBean> filterList, final XResponseListener<Response_caigouShouhuoList> listener) {
        // The caller's filterList is stored as searchBeans, the field name the other list requests
        // also use.
        String url = getXServerUrl() + "/app/b2b/purchase/list";
        Request_caigouShouhuoList request = new Request_caigouShouhuoList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = filterList;
        requestForJsonByPost_TryShopping(activity, Request_caigouShouhuoList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouShouhuoList>(activity, Response_caigouShouhuoList.class) {
                    @Override
                    public void succeed(Response_caigouShouhuoList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }
    /**提交采购收货单*/
    public void addCaigouShouHuoOrder(Activity activity, String supplierId, String remark, String purchaseType, List<Bean_ItemList> itemList, String saveType, String purchaseId, final XResponseListener<Response_addCaigouShouhuoOrder> listener) {
        // Submits a purchase receipt. itemList is passed by reference, and saveType and purchaseId
        // are forwarded unchanged. Whether this creates a new order or updates an existing one is
        // left to the server, based on those values.
        String url = getXServerUrl() + "/app/b2b/purchase/add";
        Request_addCaigouShouhuoOrder request = new Request_addCaigouShouhuoOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.purchaseType = purchaseType;
        request.itemList = itemList;
        request.saveType = saveType;
        request.purchaseId = purchaseId;
        requestForJsonByPost_TryShopping(activity, Request_addCaigouShouhuoOrder.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouShouhuoOrder>(activity, Response_addCaigouShouhuoOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouShouhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }



    /**
     * Fetches one page of the detail of a purchase receipt, identified by purchaseId. The paging
     * values and sword are sent exactly as given, with no range check or default here, so paging
     * rules are left to the server.
     */
    public void caigouShouHuoOrderDetail(Activity activity,
                                         int pageIndex,
                                         int pageSize,
                                         String purchaseId,
                                         String sword,
                                         final XResponseListener<Response_caigouShouhuoOrderDetail> listener) {

        // Every URL is built from getXServerUrl() at call time, so a change to the server address
        // takes effect on the next request without rebuilding this object.
        String url = getXServerUrl() + "/app/b2b/purchase/detail";

        Request_caigouShouhuoOrderDetail request = new Request_caigouShouhuoOrderDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.purchaseId = purchaseId;
        request.sword = sword;

        // The second argument is the request's simple class name, so each request type supplies
        // its own value to the shared helper. Renaming a request class changes this value.
        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouShouhuoOrderDetail>(activity, Response_caigouShouhuoOrderDetail.class) {
                    // The listener is declared final because this anonymous callback captures it.
                    // A null listener is not rejected when the request is made; the error only
                    // appears when the callback fires.
                    @Override
                    public void succeed(Response_caigouShouhuoOrderDetail response) {
                        listener.succeed(response);
                    }

                    // The tag and message are forwarded unchanged, so callers see exactly the
                    // failure codes the shared callback produces.
                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Posts a return against an existing purchase receipt. itemList is stored on the request by
     * reference and is not copied, so changes the caller makes to the list before it is serialized
     * will be sent. An empty or null list is passed through as is.
     */
    public void tuihuoOfCaigouShouHuoOrder(Activity activity,
                                           String purchaseId,
                                           String remark,
                                           String purchaseReturnType,
                                           List<Bean_ItemList_tuihuoOfCaigoushouhuoOrder> itemList,
                                           final XResponseListener<Response_tuihuoOfCaigouShouhuoOrder> listener) {

        // Returns against a receipt go to the purchase "refund" endpoint. Standalone purchase
        // returns use the purchaseReturn endpoints below.
        String url = getXServerUrl() + "/app/b2b/purchase/refund";

        Request_tuihuoOfCaigouShouhuoOrder request = new Request_tuihuoOfCaigouShouhuoOrder();
        request.purchaseId = purchaseId;
        request.remark = remark;
        request.purchaseReturnType = purchaseReturnType;
        request.itemList = itemList;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_tuihuoOfCaigouShouhuoOrder>(activity, Response_tuihuoOfCaigouShouhuoOrder.class) {
                    @Override
                    public void succeed(Response_tuihuoOfCaigouShouhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists purchase returns. Unlike the detail calls, no pageSize is sent, so the page size is
     * whatever the server applies. searchBeans is passed by reference, and null is not replaced
     * with an empty list.
     */
    public void caigouTuiHuoList(Activity activity,
                                 int pageIndex,
                                 String sword,
                                 String orderSort,
                                 String orderField,
                                 List<FilterBean> searchBeans,
                                 final XResponseListener<Response_caigouTuihuoList> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/list";

        Request_caigouTuihuoList request = new Request_caigouTuihuoList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouTuihuoList>(activity, Response_caigouTuihuoList.class) {
                    @Override
                    public void succeed(Response_caigouTuihuoList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches one page of a purchase return's detail, identified by purchaseReturnId, with
     * optional sword filtering done by the server.
     */
    public void caigouTuiHuoOrderDetail(Activity activity,
                                        int pageIndex,
                                        int pageSize,
                                        String purchaseReturnId,
                                        String sword,
                                        final XResponseListener<Response_caigouTuihuoOrderDetail> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/detail";

        Request_caigouTuihuoOrderDetail request = new Request_caigouTuihuoOrderDetail();
        request.pageIndex = pageIndex;
        request.pageSize = pageSize;
        request.purchaseReturnId = purchaseReturnId;
        request.sword = sword;

        // This call passes api.getAndroid_UUID() as the second argument, where every other method
        // in this class passes the request's simple class name. Keep this in mind before copying
        // this method as a template or changing it to match the others.
        requestForJsonByPost_TryShopping(activity,
                api.getAndroid_UUID(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouTuihuoOrderDetail>(activity, Response_caigouTuihuoOrderDetail.class) {
                    @Override
                    public void succeed(Response_caigouTuihuoOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Creates a purchase return, or saves one when purchaseReturnId refers to an existing order.
     * saveType and purchaseReturnId are forwarded as given, so this method does not decide between
     * create and update; the server does.
     */
    public void addCaigouTuiHuoOrder(Activity activity,
                                     String supplierId,
                                     String remark,
                                     String purchaseReturnType,
                                     List<Bean_ItemList> itemList,
                                     String saveType,
                                     String purchaseReturnId,
                                     final XResponseListener<Response_addCaigouTuihuoOrder> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/add";

        Request_addCaigouTuihuoOrder request = new Request_addCaigouTuihuoOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.purchaseReturnType = purchaseReturnType;
        // itemList uses the same Bean_ItemList type as purchase orders. Changes to that bean
        // affect both requests.
        request.itemList = itemList;
        request.saveType = saveType;
        request.purchaseReturnId = purchaseReturnId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouTuihuoOrder>(activity, Response_addCaigouTuihuoOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouTuihuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Cancels a purchase return by id. The remark is sent as given, and an empty or null remark is
     * not checked here.
     */
    public void cancelOfCaigouTuiHuoOrder(Activity activity,
                                          String purchaseReturnId,
                                          String remark,
                                          final XResponseListener<Response_cancelOfCaigouTuiuhuoOrder> listener) {

        String url = getXServerUrl() + "/app/b2b/purchaseReturn/cancel";

        Request_cancelOfCaigouTuihuoOrder request = new Request_cancelOfCaigouTuihuoOrder();
        request.purchaseReturnId = purchaseReturnId;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelOfCaigouTuiuhuoOrder>(activity, Response_cancelOfCaigouTuiuhuoOrder.class) {
                    @Override
                    public void succeed(Response_cancelOfCaigouTuiuhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }




    /**
     * Lists suppliers, matched by keyWord. Only pageIndex is sent for paging.
     */
    public void gysList(Activity activity,
                        int pageIndex,
                        String keyWord,
                                    final XResponseListener<Response_gysList> listener) {

        // This endpoint is under /app/Business, not the b2b paths the purchase-return calls use.
        // Keep the path exactly as it is, since the server routes on it.
        String url = getXServerUrl() + "/app/Business/Supplier/SupplierList";

        Request_gysList request = new Request_gysList();
        request.pageIndex = pageIndex;
        request.keyWord = keyWord;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_gysList>(activity, Response_gysList.class) {
                    @Override
                    public void succeed(Response_gysList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Creates or saves a purchase order. As with purchase returns, saveType and orderId are
     * forwarded unchanged. The delivery fields are copied one by one into the request, so a new
     * address field needs an assignment here as well as a new parameter.
     */
    public void addCaigouOrder(Activity activity,
                                String supplierId,
                                String remark,
                                String goodsInOrderType,
                                List<Bean_ItemList> items,
                                String saveType,
                                String orderId,
                               String arrivalDate,
                               String addressId,
                               String provinceName,
                               String cityName,
                               String regionName,
                               String conAddress,
                               String consignee,
                               String consiPhone,
                                final XResponseListener<Response_addCaigouOrder> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/add";

        Request_addCaigouOrder request = new Request_addCaigouOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.goodsInOrderType = goodsInOrderType;
        request.items = items;
        request.saveType = saveType;
        request.orderId = orderId;
        // arrivalDate is a plain String and is not parsed or validated here, so its format is
        // whatever the caller supplies.
        request.arrivalDate = arrivalDate;
        request.addressId = addressId;
        request.provinceName = provinceName;
        request.cityName = cityName;
        request.regionName = regionName;
        request.conAddress = conAddress;
        request.consignee = consignee;
        request.consiPhone = consiPhone;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouOrder>(activity, Response_addCaigouOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Posts stock receipt ("WhsIn") for an existing purchase order. The items are of type
     * Bean_Items_CaigouRuku, not Bean_ItemList, so receipt lines and order lines are separate bean
     * types.
     */
    public void caigouRukuForCaigouOrderDetail(Activity activity,
                                               String orderId,
                                               String remark,
                                               List<Bean_Items_CaigouRuku> items,
                                               final XResponseListener<Response_caigouRuku> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/WhsIn";

        Request_CaigouRuku request = new Request_CaigouRuku();
        request.orderId = orderId;
        request.remark = remark;
        request.items = items;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouRuku>(activity, Response_caigouRuku.class) {
                    @Override
                    public void succeed(Response_caigouRuku response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Cancels a purchase order by orderId, with an optional remark passed through unchanged.
     */
    public void cancelCaigouOrder(Activity activity,
                                  String orderId,
                                  String remark,
                                  final XResponseListener<Response_cancelCaigouOrder> listener) {

        String url = getXServerUrl() + "/app/GoodsIn/Order/Cancel";

        Request_cancelCaigouOrder request = new Request_cancelCaigouOrder();
        request.orderId = orderId;
        request.remark = remark;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelCaigouOrder>(activity, Response_cancelCaigouOrder.class) {
                    @Override
                    public void succeed(Response_cancelCaigouOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches the member card detail for one memberId. No other request field is set.
     */
    public void memberCardDetail(Activity activity,
                                 String memberId,
                                 final XResponseListener<Response_memberCardDetail> listener) {

        String url = getXServerUrl() + "/mem/member/card/detail";

        Request_memberCardDetail request = new Request_memberCardDetail();
        request.memberId = memberId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_memberCardDetail>(activity, Response_memberCardDetail.class) {
                    @Override
                    public void succeed(Response_memberCardDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists quotations by page. Only pageIndex is sent.
     */
    public void baojiaOrderList(Activity activity,
                             int pageIndex,
                             final XResponseListener<Response_baojiaOrderList> listener) {

        // The quote endpoints are under /b2b with no /app prefix, unlike the purchase endpoints
        // above.
        String url = getXServerUrl() + "/b2b/quote/list";

        Request_baojiaOrderList request = new Request_baojiaOrderList();
        request.pageIndex = pageIndex;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_baojiaOrderList>(activity, Response_baojiaOrderList.class) {
                    @Override
                    public void succeed(Response_baojiaOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Creates a quotation. realMoney is sent as a double, so it carries binary floating-point
     * rounding. For example, 0.1 + 0.2 is 0.30000000000000004 as a double. Any rounding to cents
     * has to happen before this call. needInvoice and takeDate are Strings passed through without
     * any checks.
     */
    public void addBaojiaOrder(Activity activity,
                                String needInvoice,
                                String takeDate,
                                double realMoney,
                               String consignee,
                               String phone,
                               String address,
                               String remark,
                               List<Bean_Items_addBaojiaOrder> items,
                                final XResponseListener<Response_addBaojiaOrder> listener) {

        String url = getXServerUrl() + "/b2b/quote/add";

        Request_addBaojiaOrder request = new Request_addBaojiaOrder();
        request.needInvoice = needInvoice;
        request.takeDate = takeDate;
        request.realMoney = realMoney;
        request.consignee = consignee;
        request.phone = phone;
        request.address = address;
        request.remark = remark;
        // The items list is stored by reference, not copied.
        request.items = items;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_addBaojiaOrder>(activity, Response_addBaojiaOrder.class) {
                    @Override
                    public void succeed(Response_addBaojiaOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Cancels a quotation by orderId. No remark field exists on this request, unlike the purchase
     * cancellations.
     */
    public void cancelBaojiaOrder(Activity activity,
                                  String orderId,
                               final XResponseListener<Response_cancelBaojiaOrder> listener) {

        String url = getXServerUrl() + "/b2b/quote/cancel";

        Request_cancelBaojiaOrder request = new Request_cancelBaojiaOrder();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_cancelBaojiaOrder>(activity, Response_cancelBaojiaOrder.class) {
                    @Override
                    public void succeed(Response_cancelBaojiaOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    /**
     * Fetches the detail of one quotation. The request class is spelled Request_baojiaOrderDetial,
     * and that simple name is what gets passed to the helper.
     */
    public void baojiaOrderDetail(Activity activity,
                                  String orderId,
                             final XResponseListener<Response_baojiaOrderDetail> listener) {

        String url = getXServerUrl() + "/b2b/quote/detail";

        Request_baojiaOrderDetial request = new Request_baojiaOrderDetial();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_baojiaOrderDetail>(activity, Response_baojiaOrderDetail.class) {
                    @Override
                    public void succeed(Response_baojiaOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches supplier company info for quotations. The request is sent with no fields set, so the
     * server identifies the caller without any parameter from this method.
     */
    public void getGYSInfoForBaojiaOrder(Activity activity,
                                  final XResponseListener<Response_getGYSInfo> listener) {

        String url = getXServerUrl() + "/b2b/quote/companyInfo";

        Request_getGYSInfo request = new Request_getGYSInfo();


        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_getGYSInfo>(activity, Response_getGYSInfo.class) {
                    @Override
                    public void succeed(Response_getGYSInfo response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Fetches the item detail of an existing quotation so it can be copied. It uses the quote
     * "itemdetail" endpoint, not "detail".
     */
    public void copyBaojiaOrderList(Activity activity,
                                  String orderId,
                                  final XResponseListener<Response_copyBaojiaOrderList> listener) {

        String url = getXServerUrl() + "/b2b/quote/itemdetail";

        Request_copyBaojiaOrderList request = new Request_copyBaojiaOrderList();
        request.orderId = orderId;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_copyBaojiaOrderList>(activity, Response_copyBaojiaOrderList.class) {
                    @Override
                    public void succeed(Response_copyBaojiaOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Updates a delivery address used by quotations. The endpoint is under /b2b/order/address, not
     * /b2b/quote. isDefault is a String and is forwarded unchanged, so its accepted values are set
     * by the server.
     */
    public void editBaojiaAddress(Activity activity,
                                  String addressId,
                                  String consignee,
                                  String consiPhone,
                                  String provinceName,
                                  String cityName,
                                  String regionName,
                                  String conAddress,
                                  String isDefault,
                                  final XResponseListener<Response_editBaojiaAddress> listener) {

        String url = getXServerUrl() + "/b2b/order/address/update";

        Request_editBaojiaAddress request = new Request_editBaojiaAddress();
        request.addressId = addressId;
        request.consignee = consignee;
        request.consiPhone = consiPhone;
        request.provinceName = provinceName;
        request.cityName = cityName;
        request.regionName = regionName;
        request.conAddress = conAddress;
        request.isDefault = isDefault;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_editBaojiaAddress>(activity, Response_editBaojiaAddress.class) {
                    @Override
                    public void succeed(Response_editBaojiaAddress response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }

    /**
     * Lists staff from the hr endpoint with keyword and filter beans. The order in which fields
     * are assigned does not matter, because the request is only serialized when it is posted.
     * searchBeans may be null, and that is forwarded as is.
     */
    public void userGLList(Activity activity,
                           int pageIndex,
                           String sword,
                                 List<FilterBean> searchBeans,
                                 final XResponseListener<Response_UsersGLList> listener) {

        String url = getXServerUrl() + "/hr/staff/list";

        Request_UsersGLList request = new Request_UsersGLList();
        request.sword = sword;
        request.pageIndex = pageIndex;
        request.searchBeans = searchBeans;

        requestForJsonByPost_TryShopping(activity,
                request.getClass().getSimpleName(),
                url,
                request,
                new HandlerResponse_CallBack_TryShopping<Response_UsersGLList>(activity, Response_UsersGLList.class) {
                    @Override
                    public void succeed(Response_UsersGLList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int tag, String msg) {
                        listener.failed(tag, msg);
                    }
                }
        );
    }
    

  // 账户设置 -> 新建子账户提交
  public void userGLEdit(Activity activity, String fId, String userCode, String userName, String staffCode, String sex, int isGroupActive, String entryTime, String remark, XResponseListener<Response_UsersGLEdit> listener){
    // Posting to the compound edit endpoint creates or updates an account depending on the fId
    // sent. An empty or null fId is forwarded as is.
    String url = getXServerUrl() + "/hr/staff/edit/comp";
    Request_UsersGLEdit request = new Request_UsersGLEdit();
    request.fId = fId;
    request.userCode = userCode;
    request.userName = userName;
    request.staffCode = staffCode;
    request.sex = sex;
    // isGroupActive is sent as an int flag. The range of valid values is defined by the server,
    // not checked here.
    request.isGroupActive = isGroupActive;
    request.entryTime = entryTime;
    request.remark = remark;
    // The second argument here is the request class's simple name. From memberGK onward, methods
    // pass api.getAndroid_UUID() in this position instead. Keep whichever value each method
    // already uses unless the meaning of this argument in requestForJsonByPost_TryShopping is
    // known.
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_UsersGLEdit>(activity, Response_UsersGLEdit.class) {
      @Override
      public void succeed(Response_UsersGLEdit response) {
        // The listener is called without a null check, so a null listener only throws when the
        // response arrives, not when the call is made. The same applies to every method in this
        // class.
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        // Failures are passed through with the errorType and message unchanged. Any mapping of
        // error codes happens in the base callback or in the caller.
        listener.failed(errorType, error);
      }
    });
  }
  // 账户设置 -> 修改子账户详情
  public void userGLDetail(Activity activity, String fId, XResponseListener<Response_UsersGLDetail> listener){
    // This fetches one staff record by fId. The method takes no other filter.
    String url = getXServerUrl() + "/hr/staff/detail";
    Request_UsersGLDetail request = new Request_UsersGLDetail();
    request.fId = fId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_UsersGLDetail>(activity, Response_UsersGLDetail.class) {
      @Override
      public void succeed(Response_UsersGLDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 获取单据id
  public void getuuid(Activity activity, int len, String prefix, String uniqueKey, String tableName, XResponseListener<Response_getuuid> listener){
    // This asks the server for a unique document number. len, prefix, uniqueKey and tableName are
    // forwarded as given, and whatever value comes back is the one to use. Nothing is generated
    // locally.
    String url = getXServerUrl() + "/app/Product/getTableUniqueNo";
    Request_getuuid request = new Request_getuuid();
    request.len = len;
    request.prefix = prefix;
    request.uniqueKey = uniqueKey;
    request.tableName = tableName;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getuuid>(activity, Response_getuuid.class) {
      @Override
      public void succeed(Response_getuuid response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 获取单据打印信息
  public void getPrintInfo(Activity activity, String typeCode, String companyId, XResponseListener<Response_printInfo> listener){
    // Print settings are looked up per document type and company. Both keys are sent together, and
    // either may be null.
    String url = getXServerUrl() + "/app/Business/config/printset/get";
    Request_printInfo request = new Request_printInfo();
    request.typeCode = typeCode;
    request.companyId = companyId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_printInfo>(activity, Response_printInfo.class) {
      @Override
      public void succeed(Response_printInfo response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  //  验货接口(采购单收货)
  public void shouhuoForDingHuo(Activity activity, String orderId, List<Bean_Lines_shouhuofordinghuo_re> lines,String remark, XResponseListener<Response_shouhuoForDinghuo> listener){
    // Receiving against an order sends every line in one request together with a single remark. An
    // empty lines list is still posted.
    String url = getXServerUrl() + "/app/b2b/order/receiving";
    Request_shouhuoForDinghuo request = new Request_shouhuoForDinghuo();
    request.orderId = orderId;
    // The caller's list is assigned to the request as is. Changing it before serialization changes
    // what gets sent.
    request.lines = lines;
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_shouhuoForDinghuo>(activity, Response_shouhuoForDinghuo.class) {
      @Override
      public void succeed(Response_shouhuoForDinghuo response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 采购记录中复制采购单-/b2b/order/detail/copy
  public void copyOrderForDingHuo(Activity activity, String orderId,XResponseListener<BaseResponse_Page_Talvonia> listener){
    // The copy endpoint's response is read only as the generic paged base response, so no typed
    // copy result reaches the listener.
    String url = getXServerUrl() + "/app/b2b/order/detail/copy";
    Request_copyDinghuoOrder request = new Request_copyDinghuoOrder();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Page_Talvonia>(activity, BaseResponse_Page_Talvonia.class) {
      @Override
      public void succeed(BaseResponse_Page_Talvonia response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理列表
  public void feiyongGuanliList(Activity activity, int pageIndex, String orderby, String orderSort, List<FilterBean> searchBeans, XResponseListener<Response_feiyongguanliList> listener){
    // This is a paged cost list. pageIndex is forwarded as an int, and its starting value follows
    // the server's paging convention.
    String url = getXServerUrl() + "/app/finance/cost/list";
    Request_feiyongguanliList request = new Request_feiyongguanliList();
    request.pageIndex = pageIndex;
    // The parameter orderby is stored under the field orderField. Callers pass the sort column
    // name through this parameter.
    request.orderField = orderby;
    request.orderSort = orderSort;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliList>(activity, Response_feiyongguanliList.class) {
      @Override
      public void succeed(Response_feiyongguanliList response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-新建费用、详情
  public void feiyongGuanliDetail(Activity activity, String orderId, XResponseListener<Response_feiyongguanliDetail> listener){
    // This fetches one cost record by orderId. The same endpoint serves both the detail view and
    // the new-cost form.
    String url = getXServerUrl() + "/app/finance/cost/detail";
    Request_feiyongguanliDetail request = new Request_feiyongguanliDetail();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliDetail>(activity, Response_feiyongguanliDetail.class) {
      @Override
      public void succeed(Response_feiyongguanliDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-获取type或者name
  public void feiyongGuanliTypeOrName(Activity activity, String code, String costTypeCode, XResponseListener<Response_feiyongguanliTypeOrName> listener){
    // The same endpoint returns either types or names, depending on which of code and costTypeCode
    // the caller fills.
    String url = getXServerUrl() + "/app/finance/cost/costType";
    Request_feiyongguanliTypeOrName request = new Request_feiyongguanliTypeOrName();
    request.code = code;
    request.costTypeCode = costTypeCode;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliTypeOrName>(activity, Response_feiyongguanliTypeOrName.class) {
      @Override
      public void succeed(Response_feiyongguanliTypeOrName response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-新建费用
  public void newFeiyongGuanli(Activity activity, String docTypeCode, String costTypeCode, String costCode, String postingDate, String remark, double money, List<String> annexs, XResponseListener<Response_newfeiyongguanli> listener){
    // This posts to the add2 endpoint. The amount is sent as a double, so values such as 0.1 + 0.2
    // travel as 0.30000000000000004 unless the caller rounds them first.
    String url = getXServerUrl() + "/app/finance/cost/add2";
    Request_newfeiyongguanli request = new Request_newfeiyongguanli();
    request.costCode = costCode;
    request.docTypeCode = docTypeCode;
    request.costTypeCode = costTypeCode;
    request.postingDate = postingDate;
    request.money = money;
    // annexs is sent as the caller's list. A null list and an empty list are serialized
    // differently by most JSON writers.
    request.annexs = annexs;
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_newfeiyongguanli>(activity, Response_newfeiyongguanli.class) {
      @Override
      public void succeed(Response_newfeiyongguanli response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表
  public void memberFenxi(Activity activity, String filterType, String filterSource, String beginDate, String endDate, String orderSort, String orderField, XResponseListener<Response_memberFenxi> listener){
    // This report list is filtered by type, source and a date range. The dates are plain strings,
    // and their format must match the server's format.
    String url = getXServerUrl() + "/app/report/member/analysis/list";
    Request_memberFenxi request = new Request_memberFenxi();
    request.filterType = filterType;
    request.filterSource = filterSource;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFenxi>(activity, Response_memberFenxi.class) {
      @Override
      public void succeed(Response_memberFenxi response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-概览
  public void memberGK(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberGK> listener){
    // These are the paged overview details for the member analysis. memberCZ and memberQY take the
    // same parameters, but each posts to its own report path.
    String url = getXServerUrl() + "/app/report/member/analysis/detail";
    Request_memberGK request = new Request_memberGK();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    // From this method on, the device UUID is passed as the second argument instead of the request
    // class name.
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberGK>(activity, Response_memberGK.class) {
      @Override
      public void succeed(Response_memberGK response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-充值
  public void memberCZ(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberCZ> listener){
    // This returns the card-record details for the recharge view.
    String url = getXServerUrl() + "/app/report/member/card_record/detail";
    Request_memberCZ request = new Request_memberCZ();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberCZ>(activity, Response_memberCZ.class) {
      @Override
      public void succeed(Response_memberCZ response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-券与优惠券
  public void memberQY(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberQY> listener){
    // This returns the benefit details for the coupon view.
    String url = getXServerUrl() + "/app/report/member/benefit/detail";
    Request_memberQY request = new Request_memberQY();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberQY>(activity, Response_memberQY.class) {
      @Override
      public void succeed(Response_memberQY response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 盘点列表
  public void pandianMuban(Activity activity, int pageIndex, XResponseListener<Response_pandian_muban> listener){
    // The inventory list is shared between task types. Only records of type "PD" are requested
    // here.
    String url = getXServerUrl() + "/app/Business/inventory/list";
    Request_pandian_muban request = new Request_pandian_muban();
    // taskType is fixed at "PD". Other task types need a different value and are not reachable
    // through this method.
    request.taskType = "PD";
    request.pageIndex = pageIndex;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_pandian_muban>(activity, Response_pandian_muban.class) {
      @Override
      public void succeed(Response_pandian_muban response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  //  商品货源更换
  public void changeGYS(Activity activity, String supplierId, String companyId, List<Bean_Datas_changeGYS_good_re> goods, XResponseListener<Response_changeGYS> listener){
    // This switches the supplier for every item in goods in one request.
    String url = getXServerUrl() + "/app/product/mitem/switchSupplier";
    Request_changeGYS request = new Request_changeGYS();
    request.supplierId = supplierId;
    request.companyId = companyId;
    // The goods list is stored under the field datas.
    request.datas = goods;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeGYS>(activity, Response_changeGYS.class) {
      @Override
      public void succeed(Response_changeGYS response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 创建编辑会有线上宝宝
  public void memberBBEdit(Activity activity, List<Bean_DataJson_member_bb> dataJson, XResponseListener<Response_member_bb> listener){
    // A single edit call carries a list of records, so one request can create or update several
    // entries.
    String url = getXServerUrl() + "/app/Business/member/baby/edit";
    Request_member_bb request = new Request_member_bb();
    request.dataJson = dataJson;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_member_bb>(activity, Response_member_bb.class) {
      @Override
      public void succeed(Response_member_bb response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 预订单列表
  public void bookingOrderList(Activity activity, int pageIndex, String memberId, List<FilterBean> searchBeans, XResponseListener<Response_bookOrderList> listener){
    // This is a paged booking list for one member, narrowed by searchBeans. A null memberId is
    // forwarded unchanged.
    String url = getXServerUrl() + "/app/Business/member/booking/list";
    Request_bookOrderList request = new Request_bookOrderList();
    request.pageIndex = pageIndex;
    request.memberId = memberId;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderList>(activity, Response_bookOrderList.class) {
      @Override
      public void succeed(Response_bookOrderList response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 预订单详情
  public void bookingOrderDetail(Activity activity, String orderId, XResponseListener<Response_bookOrderDetail> listener){
    // This fetches one booking by orderId.
    String url = getXServerUrl() + "/app/Business/member/booking/detail";
    Request_bookOrderDetail request = new Request_bookOrderDetail();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderDetail>(activity, Response_bookOrderDetail.class) {
      @Override
      public void succeed(Response_bookOrderDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 接单或拒单
  public void bookingOrderAccept(Activity activity, int type, String orderId, String remark, XResponseListener<Response_bookOrderAccept> listener){
    // One endpoint handles both accepting and declining a booking. The outcome is chosen by type,
    // which is sent as an int without any range check.
    String url = getXServerUrl() + "/app/Business/member/booking/accept";
    Request_bookOrderAccept request = new Request_bookOrderAccept();
    request.type = type;
    request.orderId = orderId;
    // remark is sent with both accept and decline.
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderAccept>(activity, Response_bookOrderAccept.class) {
      @Override
      public void succeed(Response_bookOrderAccept response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 新增预订单
  public void bookingOrderAdd(Activity activity, int bookingType, String phtone, String name, String address, String remark, String date, String time, String bookingItem, XResponseListener<Response_bookOrderAdd> listener){
    // This posts under /appc rather than /app, unlike the other methods in this class.
    String url = getXServerUrl() + "/appc/Member/booking/add";
    Request_bookOrderAdd request = new Request_bookOrderAdd();
    request.bookingType = bookingType;
    // The parameter phtone carries the phone number and is stored in the field phone.
    request.phone = phtone;
    request.name = name;
    request.address = address;
    request.remark = remark;
    // date and time are sent as two separate strings. The server combines them, so their formats
    // must match what it expects.
    request.date = date;
    request.time = time;
    // bookingItem is a single string, not a list.
    request.bookingItem = bookingItem;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderAdd>(activity, Response_bookOrderAdd.class) {
      @Override
      public void succeed(Response_bookOrderAdd response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

    public void bookingOrderSend(Activity contextActivity,String orderId,String companyId, final XResponseListener<Response_bookOrderSend> listener){
        // A new requestName is fetched from api on every call. Two concurrent booking sends
        // therefore do not share a name, unlike the cart calls, which name requests by bean class.
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/booking/assign";
        Request_bookOrderSend params = new Request_bookOrderSend();
        params.orderId=orderId;
        params.companyId=companyId;

        // The listener is only dereferenced inside the callback, so a null listener fails when the
        // response arrives rather than when this method is called.
        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_bookOrderSend>(contextActivity,Response_bookOrderSend.class) {

            @Override
            public void succeed(Response_bookOrderSend bodyBean) {
                // The response bean is passed through unchanged. Any checks on its content are
                // left to the listener.
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // The error code and message are forwarded unchanged, so the caller sees exactly
                // what the callback received.
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void bookingOrderHandle(Activity contextActivity,int type,String orderId, final XResponseListener<Response_bookOrderHandle> listener){
        String requestName = api.getAndroid_UUID();

        // Sends only type and orderId. Unlike the assign call, no companyId goes into this
        // request.
        String requestUrl = getXServerUrl()+ "/app/Business/member/booking/colse";
        Request_bookOrderHandle params = new Request_bookOrderHandle();
        // type is a plain int with no range check here. Whatever the caller passes is sent as is.
        params.type=type;
        params.orderId=orderId;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_bookOrderHandle>(contextActivity,Response_bookOrderHandle.class) {

            @Override
            public void succeed(Response_bookOrderHandle bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberBindCard(Activity contextActivity,String memberId,String cardNo,String password, final XResponseListener<Response_memberBindCard> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/card_bag_bind";
        // memberId, cardNo and password are copied into the request bean without any null or empty
        // checks. Validation, if any, happens elsewhere.
        Request_memberBindCard params = new Request_memberBindCard();
        params.memberId=memberId;
        params.cardNo=cardNo;
        params.password=password;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberBindCard>(contextActivity,Response_memberBindCard.class) {

            @Override
            public void succeed(Response_memberBindCard bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberCardBag(Activity contextActivity,int pageIndex,int pageSize,int status,String memberId,String type, final XResponseListener<Response_memberCardBag> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/card_bag";
        // Paging values are forwarded unchecked. A zero or negative pageIndex or pageSize reaches
        // the server as given.
        Request_memberCardBag params = new Request_memberCardBag();
        params.pageIndex=pageIndex;
        params.pageSize=pageSize;
        params.status=status;
        params.memberId=memberId;
        params.type=type;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberCardBag>(contextActivity,Response_memberCardBag.class) {

            @Override
            public void succeed(Response_memberCardBag bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void memberCardBagDetail(Activity contextActivity,int pageIndex,String fId, final XResponseListener<Response_memberCardBagDetail> listener){
        String requestName = api.getAndroid_UUID();

        String requestUrl = getXServerUrl()+ "/app/Business/member/entitycard/sDetail";
        // Only pageIndex is sent for paging. This request carries no pageSize field, so the page
        // length is not set by this call.
        Request_memberCardBagDetail params = new Request_memberCardBagDetail();
        params.pageIndex=pageIndex;
        params.fId=fId;

        requestForJsonByPost_TryShopping(contextActivity,requestName, requestUrl, params, new HandlerResponse_CallBack_TryShopping<Response_memberCardBagDetail>(contextActivity,Response_memberCardBagDetail.class) {

            @Override
            public void succeed(Response_memberCardBagDetail bodyBean) {
                listener.succeed(bodyBean);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });

    }

    public void gwcResult(Activity contextActivity, final XResponseListener2<Response_gwc_result> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/getShopCartResult";
        // The request bean is sent with no fields set, so the body holds only the bean's defaults.
        Request_gwc_result params = new Request_gwc_result();
        // The request name is the request bean's simple class name, for example
        // "Request_gwc_result". Every call built from the same bean type therefore carries the
        // same name, unlike the booking and card-bag calls, which take a fresh value per call.
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_gwc_result>(contextActivity,Response_gwc_result.class) {
            @Override
            public void succeed(Response_gwc_result bodyBean, Map<String, String> header) {
                // The header map from the response is handed to the listener along with the body,
                // so callers that need header values read them from here.
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                // Cart failures keep the error code as a String, matching XResponseListener2. It
                // is not converted to an int as the booking calls use.
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void addGWC_item(Activity contextActivity, String specId, double quantity, String itemUnit, List<String> labelSet, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList, final XResponseListener2<Response_add_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/addShopCartItem";
        Request_add_gwc params = new Request_add_gwc();
        params.specId=specId;
        // quantity is a double, so fractional amounts are passed through as given. No rounding or
        // range check happens here.
        params.quantity=quantity;
        // The caller's lists are assigned by reference, not copied. The request holds the same
        // list objects the caller passed in.
        params.labelSet=labelSet;
        params.uniqueCodeSet=uniqueCodeSet;
        params.barcodeList=barcodeList;
        params.itemUnit=itemUnit;
        params.batchList=batchList;
        // Callbacks are answered through the TryShopping2 handler, which supplies the response
        // header map that the booking calls do not have.
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_add_gwc>(contextActivity,Response_add_gwc.class) {
            @Override
            public void succeed(Response_add_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void changeGWC(Activity contextActivity, String itemKey, String specId, List<String> labelSet, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, double quantity, String itemUnit, String labelGroupTmpId,List<BeanPdaPici> batchList, final XResponseListener2<Response_change_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/updateCartItemQuantity";
        Request_change_gwc params = new Request_change_gwc();
        // itemKey and specId are both sent, so the line to change is identified by the caller's
        // values for both. labelGroupTmpId is forwarded alongside them.
        params.itemKey=itemKey;
        params.specId=specId;
        params.labelSet=labelSet;
        params.uniqueCodeSet=uniqueCodeSet;
        params.quantity=quantity;
        params.itemUnit=itemUnit;
        params.barcodeList=barcodeList;
        params.labelGroupTmpId=labelGroupTmpId;
        params.batchList=batchList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_change_gwc>(contextActivity,Response_change_gwc.class) {
            @Override
            public void succeed(Response_change_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void changeGWC_moreItem(Activity contextActivity, List<Bean_UpdateRequestList_changeGWCMoreItem> updateRequestList, final XResponseListener2<Response_change_gwc> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/commonUpdateItemQuantity";
        Request_change_gwc_moreItem params = new Request_change_gwc_moreItem();
        // The whole update list is sent in one request. An empty or null list is forwarded as
        // given, with no short-circuit here.
        params.updateRequestList=updateRequestList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_change_gwc>(contextActivity,Response_change_gwc.class) {
            @Override
            public void succeed(Response_change_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void selectGWCMoreItem(Activity contextActivity, List<String> itemKeys, int selectedStatus, final XResponseListener2<Response_select_gwc_moreitem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/selectedItem";
        Request_select_gwc_moreitem params = new Request_select_gwc_moreitem();
        // selectedStatus is an int forwarded unchecked, alongside the list of item keys it applies
        // to.
        params.itemKeys=itemKeys;
        params.selectedStatus=selectedStatus;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_select_gwc_moreitem>(contextActivity,Response_select_gwc_moreitem.class) {
            @Override
            public void succeed(Response_select_gwc_moreitem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void delGWCItem(Activity contextActivity, String itemKey, String specId, String labelGroupTmpId, final XResponseListener2<Response_delete_gwc_item> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/removeShopCartItem";
        Request_delete_gwc_item params = new Request_delete_gwc_item();
        // itemKey, specId and labelGroupTmpId together describe the line to remove. None of them
        // is checked for null before sending.
        params.itemKey=itemKey;
        params.specId=specId;
        params.labelGroupTmpId=labelGroupTmpId;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_delete_gwc_item>(contextActivity,Response_delete_gwc_item.class) {
            @Override
            public void succeed(Response_delete_gwc_item bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void cleanGWCProduct(Activity contextActivity, final XResponseListener2<Response_clean_gwc> listener){
        // This call and cleanGWC both send an empty Request_clean_gwc and differ only in the
        // endpoint path.
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/clearUpShopCartProduct";
        Request_clean_gwc params = new Request_clean_gwc();
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_clean_gwc>(contextActivity,Response_clean_gwc.class) {
            @Override
            public void succeed(Response_clean_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void cleanGWC(Activity contextActivity, final XResponseListener2<Response_clean_gwc> listener){
        // The body is the same empty bean as in cleanGWCProduct. Only the path decides what is
        // cleared.
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/clearUpShopCart";
        Request_clean_gwc params = new Request_clean_gwc();
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_clean_gwc>(contextActivity,Response_clean_gwc.class) {
            @Override
            public void succeed(Response_clean_gwc bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void delGWCMoreItem(Activity contextActivity, List<Bean_RemoveList_del_gwc_moreitem> removeList, final XResponseListener2<Response_delete_gwc_moreitem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/batchRemoveShopCartItems";
        Request_delete_gwc_moreitem params = new Request_delete_gwc_moreitem();
        // The remove list is assigned by reference and sent as one batch.
        params.removeList=removeList;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_delete_gwc_moreitem>(contextActivity,Response_delete_gwc_moreitem.class) {
            @Override
            public void succeed(Response_delete_gwc_moreitem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void hangyouhuiItem(Activity contextActivity, String itemKey, final XResponseListener2<Response_hangyouhui_item> listener){
        String requestUrl = getXServerUrl()+ "/app/shopCart/pos/discount/product";
        Request_hangyouhui_item params = new Request_hangyouhui_item();
        // Only the itemKey is sent. No other request field is set by this call.
        params.itemKey=itemKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_item>(contextActivity,Response_hangyouhui_item.class) {
            @Override
            public void succeed(Response_hangyouhui_item bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void addGWC_tiaomaItem(Activity contextActivity, String barcode, final XResponseListener2<Response_add_gwc_tiaomaItem> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/barcodeAdd";
        Request_add_gwc_tiaomaItem params = new Request_add_gwc_tiaomaItem();
        // Only the scanned barcode is sent. Any lookup of the product from it is not done on the
        // client side here.
        params.barcode=barcode;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_add_gwc_tiaomaItem>(contextActivity,Response_add_gwc_tiaomaItem.class) {
            @Override
            public void succeed(Response_add_gwc_tiaomaItem bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void updateGWCDaogouInfo_buyNow(Activity contextActivity, String staffId, String shopCartKey, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateItemStaff";
        Request_update_gwc_daogouInfo params = new Request_update_gwc_daogouInfo();
        params.staffId=staffId;
        params.shopCartKey=shopCartKey;
        // updateItem is fixed at 1 on every call through this method, including the overload that
        // passes a null shopCartKey. Callers cannot choose another value.
        params.updateItem=1;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_daogouInfo>(contextActivity,Response_update_gwc_daogouInfo.class) {
            @Override
            public void succeed(Response_update_gwc_daogouInfo bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }
    public void updateGWCDaogouInfo(Activity contextActivity, String staffId, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        // Delegates with a null shopCartKey, so this call and the buy-now variant share one
        // endpoint and always send updateItem=1. They differ only in whether a cart key goes in
        // the body.
        updateGWCDaogouInfo_buyNow(contextActivity,staffId,null,listener);
    }

    public void updateGWCItemDaogouInfo(Activity contextActivity, String staffId, String itemKey, final XResponseListener2<Response_update_gwc_daogouInfo> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/item/updateItemStaff";
        Request_update_gwc_daogouInfo params = new Request_update_gwc_daogouInfo();
        params.staffId=staffId;
        // Only staffId and itemKey are set here. shopCartKey and updateItem keep the bean's
        // defaults, unlike the cart-level staff update, which always sends updateItem=1.
        params.itemKey=itemKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_daogouInfo>(contextActivity,Response_update_gwc_daogouInfo.class) {
            @Override
            public void succeed(Response_update_gwc_daogouInfo bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    public void updateGWCDocType_buyNow(Activity contextActivity, String docType, String shopCartKey, final XResponseListener2<Response_update_gwc_docType> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateDocType";
        Request_update_gwc_docType params = new Request_update_gwc_docType();
        // docType is a String forwarded unchanged. A null shopCartKey is sent when reached through
        // updateGWCDocType.
        params.docType=docType;
        params.shopCartKey=shopCartKey;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_docType>(contextActivity,Response_update_gwc_docType.class) {
            @Override
            public void succeed(Response_update_gwc_docType bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }
    public void updateGWCDocType(Activity contextActivity, String docType, final XResponseListener2<Response_update_gwc_docType> listener){
        // Delegates with a null shopCartKey, so this call and the buy-now variant share one
        // endpoint and body shape. They differ only in whether a cart key is sent.
        updateGWCDocType_buyNow(contextActivity,docType,null,listener);
    }

    public void updateGWCTakeExpiryDate(Activity contextActivity, String takeExpiryDate, final XResponseListener2<Response_update_gwc_takeExpiryDate> listener){
        String requestUrl = getXServerUrl()+ "/app/shopping/cart/updateTakeExpiryDate";
        Request_update_gwc_takeExpiryDate params = new Request_update_gwc_takeExpiryDate();
        // takeExpiryDate is sent as the caller's String with no parsing or format check here.
        params.takeExpiryDate=takeExpiryDate;
        requestJsonByOkHttpPost(contextActivity,params.getClass().getSimpleName(),requestUrl,params,new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_takeExpiryDate>(contextActivity,Response_update_gwc_takeExpiryDate.class) {
            @Override
            public void succeed(Response_update_gwc_takeExpiryDate bodyBean, Map<String, String> header) {
                listener.succeed(bodyBean,header);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode,errorMsg);
            }
        });
    }

    /**
     * 单独修改 信用期
     *
     * @param activity
     * @param creditPeriod
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */

    // "/app/shopping/cart/updateCreditPeriod"
    public void updateGWCCreditPeriod_buyNow(Activity activity, String creditPeriod, String shopCartKey,
                                             final XResponseListener2<Response_update_gwc_CreditPeriod> lister) {
        // The path is appended directly to getXServerUrl(), so that base must not end with a slash
        // or the URL gets a double slash.
        String url = getXServerUrl() + "/app/shopping/cart/updateCreditPeriod";
        Request_update_gwc_CreditPeriod request = new Request_update_gwc_CreditPeriod();
        request.creditPeriod = creditPeriod;
        request.shopCartKey = shopCartKey;
        // The request's simple class name is passed as the tag. Renaming the bean class changes
        // that tag.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_update_gwc_CreditPeriod>(activity, Response_update_gwc_CreditPeriod.class) {

                    @Override
                    public void succeed(Response_update_gwc_CreditPeriod response, Map<String, String> headerMap) {
                        // The response and header map go to the caller untouched. No state in this
                        // class is updated on success.
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        // Failures reach the caller only as a code and message strings, and no
                        // retry happens here.
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCCreditPeriod(Activity activity, String creditPeriod, final XResponseListener2<Response_update_gwc_CreditPeriod> lister) {
        // Passing null as shopCartKey makes the request carry no cart key. This is the only
        // difference from the _buyNow variant.
        updateGWCCreditPeriod_buyNow(activity, creditPeriod, null, lister);
    }


    /**
     * 修改交货方式
     *
     * @param activity
     * @param deliveryType 交货方式
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */
    public void updateGWCDeliveryType_buyNow(Activity activity, String deliveryType, String shopCartKey,
                                             final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateDeliveryType";
        Request_update_gwc_DeliveryType request = new Request_update_gwc_DeliveryType();
        request.deliveryType = deliveryType;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCDeliveryType(Activity activity, String deliveryType, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The delivery-type update for the default cart is sent with a null shopCartKey.
        updateGWCDeliveryType_buyNow(activity, deliveryType, null, lister);
    }


    /**
     * 修改取货日期
     *
     * @param activity
     * @param takeExpiryDate 取货日期
     * @param shopCartKey    购物车key,可为null
     * @param lister
     */
    public void updateGWCDeliveryTakeDate_buyNow(Activity activity, String takeExpiryDate, String shopCartKey,
                                                 final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeExpiryDate";
        Request_update_gwc_DeliveryTakeDate request = new Request_update_gwc_DeliveryTakeDate();
        request.takeExpiryDate = takeExpiryDate;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCDeliveryTakeDate(Activity activity, String takeExpiryDate, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The pickup date is sent as a string unchanged, so its format is whatever the caller
        // supplies.
        updateGWCDeliveryTakeDate_buyNow(activity, takeExpiryDate, null, lister);
    }


    /**
     * 修改会员信息
     *
     * @param activity
     * @param memberId     会员id
     * @param idCardQrCode
     * @param shopCartKey  购物车key,可为null
     * @param lister
     */
    public void updateGWCmemberInfo_buyNow(Activity activity, String memberId, String idCardQrCode, String shopCartKey,
                                           final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartMemberInfo";
        Request_update_gwc_memberInfo request = new Request_update_gwc_memberInfo();
        request.memberId = memberId;
        request.idCardQrCode = idCardQrCode;
        // The member update sends memberId and idCardQrCode together. Either may be null, and no
        // check is done here.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void updateGWCmemberInfo(Activity activity, String memberId, String idCardQrCode, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // The member update for the default cart is sent with a null shopCartKey.
        updateGWCmemberInfo_buyNow(activity, memberId, idCardQrCode, null, lister);
    }


    /**
     * 删除会员信息
     *
     * @param activity
     * @param shopCartKey 购物车key,可为null
     * @param lister
     */
    public void removeGWCmemberInfo_buyNow(Activity activity, String shopCartKey,
                                           final XResponseListener2<BaseResponse_Talvonia> lister) {
        String url = getXServerUrl() + "/app/shopping/cart/removeShopCartMemberInfo";
        Request_remove_gwc_memberInfo request = new Request_remove_gwc_memberInfo();
        // shopCartKey is the only field set, so with null the request body names no cart.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }

    public void removeGWCmemberInfo(Activity activity, final XResponseListener2<BaseResponse_Talvonia> lister) {
        // Member removal for the default cart leaves shopCartKey null.
        removeGWCmemberInfo_buyNow(activity, null, lister);
    }


    /**
     * 获取会员信息
     *
     * @param activity
     * @param memberId    会员id
     * @param shopCartKey 购物车key,可为null
     * @param lister
     */
    public void getGWCmemberInfo(Activity activity, String memberId, String shopCartKey,
                                 final XResponseListener2<Response_get_gwc_memberInfo> lister) {
        // Unlike the update methods, this getter has no null-key twin. Callers that mean the
        // default cart pass null themselves.
        String url = getXServerUrl() + "/app/shopping/cart/getShopCartMemberInfo";
        Request_get_gwc_memberInfo request = new Request_get_gwc_memberInfo();
        request.memberId = memberId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_memberInfo>(activity, Response_get_gwc_memberInfo.class) {

                    @Override
                    public void succeed(Response_get_gwc_memberInfo response, Map<String, String> headerMap) {
                        lister.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        lister.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 获取用户优惠券
     *
     * @param activity
     * @param specifyCouponType 获取指定优惠券类型
     * @param shopCartKey       购物车key,可为null
     * @param listener
     */
    public void getMemberYouhuiquan_buyNow(Activity activity, int specifyCouponType, String shopCartKey,
                                           final XResponseListener2<Response_gwc_youhuiquan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/available/coupons";
        Request_gwc_youhuiquan request = new Request_gwc_youhuiquan();
        // specifyCouponType is an int, so "no type" has to be expressed by a value the server
        // understands. Nothing here can leave it unset.
        request.specifyCouponType = specifyCouponType;
        request.shopCartKey = shopCartKey;
        // The second argument here is the device UUID from api, not the request class's simple
        // name that every other call in this class passes, so this request is tagged per device
        // rather than per request type. Keep that in mind before copying this call or changing the
        // tag.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_gwc_youhuiquan>(activity, Response_gwc_youhuiquan.class) {
                    @Override
                    public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void getMemberYouhuiquan(Activity activity, int specifyCouponType, final XResponseListener2<Response_gwc_youhuiquan> listener) {
        // Coupons for the default cart are fetched with a null shopCartKey.
        getMemberYouhuiquan_buyNow(activity, specifyCouponType, null, listener);
    }

    /**
     * 获取会员列表
     *
     * @param activity
     * @param index       页码
     * @param orderField  排序字段
     * @param orderSort   排序方式
     * @param searchWord  搜索关键字
     * @param filterType  筛选类型
     * @param searchBeans 筛选条件
     * @param listener
     */
    public void MemberList(Activity activity, int index, String orderField, String orderSort, String searchWord, String filterType, List<FilterBean> searchBeans,
                           final XResponseListener2<Response_member_list> listener) {
        String url = getXServerUrl() + "/app/Business/Member/List";
        Request_member_list request = new Request_member_list();
        // index is sent as pageIndex exactly as given. Whether paging starts at 0 or 1 is left to
        // the caller and the server.
        request.pageIndex = index;
        request.orderField = orderField;
        request.searchWord = searchWord;
        request.orderSort = orderSort;
        request.filterType = filterType;
        // The filter list is attached by reference. If the caller changes it before the request is
        // serialized, the change may be sent.
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url,
                request, new HandlerResponse_CallBack_TryShopping2<Response_member_list>(activity, Response_member_list.class) {
                    @Override
                    public void succeed(Response_member_list response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 修改购物车购物项促销方案赠送优惠券
     *
     * @param activity
     * @param rebatesRewardId 返利红包id
     * @param itemKey         项目key
     * @param listener
     */
    public void update_gwc_ItemRebatesReward(Activity activity, String itemKey, String rebatesRewardId,
                                             final XResponseListener2<Response_gwc_youhuiquan> listener) {

        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemRebatesReward";
        Request_update_gwc_ItemRebatesReward request = new Request_update_gwc_ItemRebatesReward();
        request.itemKey = itemKey;
        // Both keys are sent as given. A null rebatesRewardId is not rejected here.
        request.rebatesRewardId = rebatesRewardId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_gwc_youhuiquan>(activity, Response_gwc_youhuiquan.class) {

                    @Override
                    public void succeed(Response_gwc_youhuiquan response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });

    }


    /**
     * 修改购物车备注
     *
     * @param activity
     * @param remark      备注
     * @param shopCartKey 购物车key,可为null
     * @param listener
     */
    public void update_gwc_remark_buyNow(Activity activity, String remark, String shopCartKey,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateRemark";
        Request_update_gwc_remark request = new Request_update_gwc_remark();
        request.remark = remark;
        // With a null shopCartKey the remark is applied to the default cart, as update_gwc_remark
        // relies on.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void update_gwc_remark(Activity activity, String remark, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The cart remark for the default cart leaves shopCartKey null.
        update_gwc_remark_buyNow(activity, remark, null, listener);
    }

    /**
     * 修改购物车项备注
     *
     * @param activity
     * @param remark      备注
     * @param itemKey     购物车项key
     * @param listener
     */
    public void update_gwc_itemremark(Activity activity, String remark, String itemKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemRemark";
        // The cart-level remark bean is reused here. itemKey is set and shopCartKey is left unset,
        // which is what separates this item-level call from update_gwc_remark_buyNow.
        Request_update_gwc_remark request = new Request_update_gwc_remark();
        request.remark = remark;
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 修改取货卡号
     *
     * @param activity
     * @param takeCardNo  取货卡号
     * @param listener
     */
    public void update_gwc_TakeCardNo(Activity activity, String takeCardNo, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeCardNo";
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        // Only the card number is set. The cart is not named, so this always targets the server's
        // current cart.
        request.takeCardNo = takeCardNo;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 校验 取货卡号是否存在
     *
     * @param activity
     * @param takeCardNo  取货卡号
     * @param listener
     */
    public void checkTakeCardNo(Activity activity, String takeCardNo, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        String url = getXServerUrl() + "/app/PendOrder/getVerifyTakeCard";
        // The verify call uses the same request bean as update_gwc_TakeCardNo. Only takeCardNo is
        // filled, so the two endpoints receive the same body shape.
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        request.takeCardNo = takeCardNo;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 获取挂单设置信息
     *
     * @param activity
     * @param operation
     * @param listener
     */
    public void checkGuaDan(Activity activity, String operation, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        // The reply is parsed as Response_get_gwc_TakeTypes, the same type as checkTakeCardNo and
        // getTakeTypes. Changing that response class affects all three endpoints.
        String url = getXServerUrl() + "/app/Business/getGlueSetInfo";
        // This reuses the take-card request class, but only operation is set. takeCardNo keeps
        // whatever default the bean has, so any field added to that bean for checkTakeCardNo also
        // goes to this endpoint.
        Request_update_gwc_TakeCardNo request = new Request_update_gwc_TakeCardNo();
        request.operation = operation;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 获取取货方式列表
     *
     * @param activity
     * @param takeCardNo  取货卡号,不随请求发送
     * @param listener
     */
    public void getTakeTypes(Activity activity, String takeCardNo, final XResponseListener2<Response_get_gwc_TakeTypes> listener) {
        // Calls to this method with different takeCardNo values produce identical requests.
        // Filtering by card has to happen on the caller's side or via checkTakeCardNo.
        String url = getXServerUrl() + "/app/shopping/cart/findTakeTypes";
        Request_get_gwc_TakeTypes request = new Request_get_gwc_TakeTypes();
        // The request goes out with no fields set. The takeCardNo parameter is never copied into
        // it, so the server sees the same body no matter what card number the caller passes.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_TakeTypes>(activity, Response_get_gwc_TakeTypes.class) {
                    @Override
                    public void succeed(Response_get_gwc_TakeTypes response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 修改购物车取货方式
     *
     * @param activity
     * @param takeType   取货方式
     * @param listener
     */
    public void changeTakeTypes(Activity activity, String takeType, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateTakeType";
        Request_update_gwc_TakeTypes request = new Request_update_gwc_TakeTypes();
        // takeType is sent as a string unchanged. There is no shopCartKey field set here, so no
        // _buyNow form exists.
        request.takeType = takeType;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 优惠券选择
     *
     * @param activity
     * @param couponId    优惠券ID
     * @param couponSkus  优惠券范围
     * @param listener
     */
    public void selectGWCUseryouhuiquan(Activity activity, String couponId, List<String> couponSkus,
                                        final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/couponSelection";
        Request_select_gwc_userYouhuiquan request = new Request_select_gwc_userYouhuiquan();
        request.couponId = couponId;
        // couponSkus is sent as given. An empty list and null are both passed through without a
        // check.
        request.couponSkus = couponSkus;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    /**
     * 设置购物车自定义优惠券
     *
     * @param activity
     * @param customDiscountType 自定义优惠类型
     * @param discountVal        优惠金额或者优惠百分比
     * @param fastWayDiscountCode   快捷键
     * @param shopCartKey        购物车key,可为null
     * @param listener
     */
    public void setGWCCustomYouhuiquan_buyNow(Activity activity, int customDiscountType, double discountVal, String fastWayDiscountCode, String shopCartKey,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartCustomDiscount";
        Request_set_gwc_CustomYouhuiquan request = new Request_set_gwc_CustomYouhuiquan();
        request.customDiscountType = customDiscountType;
        // discountVal is a double holding either an amount or a percentage, depending on
        // customDiscountType. For example, 10.0 may mean ten off or ten percent. Rounding of
        // values like 9.99 depends on JSON serialization.
        request.discountVal = discountVal;
        // fastWayDiscountCode may be null. It is sent alongside the type and value, not instead of
        // them.
        request.fastWayDiscountCode = fastWayDiscountCode;
        request.shopCartKey = shopCartKey;

        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    public void setGWCCustomYouhuiquan(Activity activity, int customDiscountType, double discountVal, String fastWayDiscountCode, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The custom discount for the default cart is sent with a null shopCartKey.
        setGWCCustomYouhuiquan_buyNow(activity, customDiscountType, discountVal, fastWayDiscountCode, null, listener);
    }

    /**
     * 修改购物车项的促销方案
     *
     * @param activity
     * @param planId
     * @param projectId
     * @param itemKey
     * @param specId
     * @param listener
     */
    public void change_GWC_Cuxiao(Activity activity, String planId, String projectId, String itemKey, String specId,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updatePromotionPlan";
        Request_change_gwc_cuxiao request = new Request_change_gwc_cuxiao();
        // All four ids are copied without checks. The plan is applied to the item given by itemKey
        // and specId.
        request.planId = planId;
        request.projectId = projectId;
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }


    /**
     * 获取有效的促销方案列表
     *
     * @param activity
     * @param listener
     */
    public void get_GWC_ProductPromotionPlan(Activity activity, String itemKey, String specId,
                                             final XResponseListener2<Response_get_gwc_ProductPromotionPlan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/findProductPromotionPlan";
        Request_get_gwc_ProductPromotionPlan request = new Request_get_gwc_ProductPromotionPlan();
        // itemKey and specId together pick the item whose valid plans are listed. No plan filter
        // is sent.
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_ProductPromotionPlan>(activity, Response_get_gwc_ProductPromotionPlan.class) {
                    @Override
                    public void succeed(Response_get_gwc_ProductPromotionPlan response, Map<String, String> headerMap) {
                        // The plan list is forwarded as decoded. An empty list is still delivered
                        // through succeed.
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String resultCode, String resultMsg) {
                        listener.failed(resultCode, resultMsg);
                    }
                });
    }

    // 购物车 -------------------------------------------start
    // -------------------------------------------
    /**
     * 选择购买商品中的自定义折扣
     *
     * @param ctx
     * @param itemKey    必填 购物车商品项主键
     * @param items      必填 自定义折扣明细
     */
    public void select_GWC_CustomDiscount(Activity ctx, String itemKey, List<Bean_Items_CustomDiscount> items, XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateCustomDiscount";
        Request_select_gwc_CustomDiscount request = new Request_select_gwc_CustomDiscount();
        request.itemKey = itemKey;
        request.items = items;
        // The simple class name of the request is passed as the first argument, so each request
        // type has its own label. Keep one request class per endpoint if that label is used to
        // tell calls apart.
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {

            // Success and failure are forwarded unchanged. This method does no null check on the
            // listener, so a null listener throws only when the response arrives, not when the
            // call is made.
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的赠品设置（选择赠品-支持立即购买）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 赠品
     * @param shopCartKey 选填 购物车主键
     */
    public void select_GWC_gift_buyNow(final Activity ctx, String itemKey, List<Bean_ProductList_gwc_gift> productList, String shopCartKey, XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/giftSelection";
        Request_select_gwc_gift request = new Request_select_gwc_gift();
        request.itemKey = itemKey;
        request.shopCartKey = shopCartKey;
        request.productList = productList;
        // shopCartKey is sent even when it is null. select_GWC_gift depends on this, because it
        // calls here with null to mean the normal cart and not a buy-now cart.
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的赠品设置（选择赠品）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 赠品
     */
    public void select_GWC_gift(final Activity ctx, String itemKey, List<Bean_ProductList_gwc_gift> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is the same endpoint and request as the buy-now variant, with shopCartKey left
        // null. If the buy-now signature changes, keep this delegation in step with it.
        select_GWC_gift_buyNow(ctx, itemKey, productList, null, listener);
    }

    /**
     * 获取 零售购物车 商品项的赠品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_giftList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_giftList> listener) {
        // The page number is passed through as given. This method does not check it, so any range
        // rule such as a zero-based or one-based first page is decided by the server.
        String url = getXServerUrl() + "/app/shopping/cart/item/giftList";
        Request_get_gwc_giftList request = new Request_get_gwc_giftList();
        request.itemKey = itemKey;
        request.page = page;
        // sword is optional and is sent as is, so both null and an empty string reach the server.
        // Note the field name here is "sword", while the combination-promotion list requests
        // further down use "sWord".
        request.sword = sword;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_giftList>(ctx, Response_get_gwc_giftList.class) {


            @Override
            public void succeed(Response_get_gwc_giftList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的附加换购商品（选择换购商品）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 换购商品
     */
    public void select_GWC_huangouItem(final Activity ctx, String itemKey, List<Bean_ProductList_huangouItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // The body is only itemKey plus productList. The list replaces or sets the redemption-item
        // choice for this cart item, so sending an empty list is passed on to the server
        // unchanged.
        String url = getXServerUrl() + "/app/shopping/cart/item/additionalItemSelection";
        Request_select_gwc_huangouItem request = new Request_select_gwc_huangouItem();
        request.itemKey = itemKey;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的附加换购商品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_huangouItemList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_huangouList> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/additionalItemList";
        Request_get_gwc_huangouList request = new Request_get_gwc_huangouList();
        request.itemKey = itemKey;
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_huangouList>(ctx, Response_get_gwc_huangouList.class) {

            @Override
            public void succeed(Response_get_gwc_huangouList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的套餐设置（选择固定套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 固定套餐
     */
    public void select_GWC_gudingTaocan(final Activity ctx, String itemKey, double quantity, List<Bean_ProductList_bomItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // quantity goes out as a double, so fractional amounts are not rejected here. The retail
        // and ordering versions of this call differ only in base URL and path prefix.
        String url = getXServerUrl() + "/app/shopping/cart/item/fixedPackage/selection";
        Request_select_gwc_bomItem request = new Request_select_gwc_bomItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变订货购物车 商品项的套餐设置（选择固定套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 固定套餐
     */
    public void select_GWC_gudingTaocan_dinghuo(final Activity ctx, String itemKey, double quantity, List<Bean_ProductList_bomItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This uses getXServerUrl2() and the "/b2b" prefix. Swapping it with getXServerUrl() would
        // send ordering-cart changes to the retail cart endpoint.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/fixedPackage/selection";
        Request_select_gwc_bomItem request = new Request_select_gwc_bomItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 拆分订货购物车 商品项的套餐
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void reset_gudingTaocan_dinghuo(final Activity ctx, String itemKey, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Splitting a package sends only itemKey. There is no retail counterpart in this class,
        // and the request bean comes from a separate entity package, not from the gwc bean
        // package.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/package/strippingPackage";
        Request_reset_gwc_bomItem request = new Request_reset_gwc_bomItem();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 设置订货购物车积分抵扣
     *
     * @param ctx
     * @param deductAmount          必填 抵扣金额
     * @param checkPointsBalances   必填 是否检查积分余额
     */
    public void updateDinghuoShopCartDeductAmount(final Activity ctx, double deductAmount, boolean checkPointsBalances, XResponseListener2<BaseResponse_Talvonia> listener) {
        // The deduction applies to the whole ordering cart, not to one item, so no itemKey is
        // sent.
        String url = getXServerUrl2() + "/b2b/shopping/cart/updateShopCartDeductAmount";
        Request_dinghuo_jifen_dikou request = new Request_dinghuo_jifen_dikou();
        // deductAmount is a double and is sent without a sign or range check. Zero or a negative
        // value reaches the server as given.
        request.deductAmount = deductAmount;
        // checkPointsBalances is a required primitive, so it is always sent, as either true or
        // false. The server decides whether the points balance limits the deduction.
        request.checkPointsBalances = checkPointsBalances;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的固定套餐列表
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_gudingTaocanList(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_bomItemList> listener) {
        // The fixed-package product list is fetched without paging or search, unlike the gift and
        // redemption lists. The whole list is expected in one response.
        String url = getXServerUrl() + "/app/shopping/cart/item/fixedPackage/product";
        Request_get_gwc_gudingTaocanList request = new Request_get_gwc_gudingTaocanList();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_bomItemList>(ctx, Response_get_gwc_bomItemList.class) {


            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项的固定套餐列表
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_gudingTaocanList_dinghuo(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_bomItemList> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/fixedPackage/product";
        Request_get_gwc_gudingTaocanList request = new Request_get_gwc_gudingTaocanList();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_bomItemList>(ctx, Response_get_gwc_bomItemList.class) {


            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的组合套餐设置（选择组合套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 组合套餐
     */
    public void select_GWC_zhuheItem(final Activity ctx, String itemKey, double quantity, double customSuitPrice, List<Bean_ProductList_zhuheItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // customSuitPrice is sent alongside quantity for every combination-package selection.
        // Because it is a primitive double, "no custom price" cannot be sent as null. It arrives
        // as 0.0 unless the caller sets it.
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/selection";
        Request_select_gwc_zhuheItem request = new Request_select_gwc_zhuheItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.customSuitPrice = customSuitPrice;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变订货购物车 商品项的组合套餐设置（选择组合套餐）
     *
     * @param ctx
     * @param itemKey     必填 购物车商品项主键
     * @param productList 必填 组合套餐
     */
    public void select_GWC_zhuheItem_dinghuo(final Activity ctx, String itemKey, double quantity, double customSuitPrice, List<Bean_ProductList_zhuheItem> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is identical to select_GWC_zhuheItem apart from the "/b2b" endpoint on
        // getXServerUrl2(). Both share Request_select_gwc_zhuheItem.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/selection";
        Request_select_gwc_zhuheItem request = new Request_select_gwc_zhuheItem();
        request.itemKey = itemKey;
        request.quantity = quantity;
        request.customSuitPrice = customSuitPrice;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项的组合套餐促销
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_zhuhe_chuxiao(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_zhuhe_cuxiao> listener) {
        // This returns the BOM groups of a combination-package promotion. bomId values from this
        // response are the ones that get_GWC_zhuhe_chuxiaoItemList can filter by.
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/bom";
        Request_get_gwc_zhuhe_cuxiao request = new Request_get_gwc_zhuhe_cuxiao();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_cuxiao>(ctx, Response_get_gwc_zhuhe_cuxiao.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项的组合套餐促销
     *
     * @param ctx
     * @param itemKey 必填 购物车商品项主键
     */
    public void get_GWC_zhuhe_chuxiao_dinghuo(final Activity ctx, String itemKey, XResponseListener2<Response_get_gwc_zhuhe_cuxiao> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/bom";
        Request_get_gwc_zhuhe_cuxiao request = new Request_get_gwc_zhuhe_cuxiao();
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_cuxiao>(ctx, Response_get_gwc_zhuhe_cuxiao.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 商品项组合套餐促销的商品列表(分页查询)
     *
     * @param ctx
     * @param itemKey    购物车商品项主键
     * @param bomId      选填 bom商品id
     * @param page       页码
     * @param sWord      模糊搜索关键字
     */
    public void get_GWC_zhuhe_chuxiaoItemList(final Activity ctx, int page, String itemKey, String bomId, String sWord, XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/combinationPackage/bom/product";
        Request_get_gwc_zhuhe_cuxiao_itemList request = new Request_get_gwc_zhuhe_cuxiao_itemList();
        request.itemKey = itemKey;
        // bomId is optional. A null bomId is sent as is, and the server decides whether to list
        // products for every BOM group or for none.
        request.bomId = bomId;
        request.page = page;
        // This request uses the field sWord with a capital W. The other list requests in this
        // class use sword, so the JSON keys differ between endpoints.
        request.sWord = sWord;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_chuxiao_itemList>(ctx, Response_get_gwc_zhuhe_chuxiao_itemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 订货购物车 商品项组合套餐促销的商品列表(分页查询)
     *
     * @param ctx
     * @param itemKey    购物车商品项主键
     * @param bomId      选填 bom商品id
     * @param page       页码
     * @param sWord      模糊搜索关键字
     */
    public void get_GWC_zhuhe_chuxiaoItemList_dinghuo(final Activity ctx, int page, String itemKey, String bomId, String sWord, XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList> listener) {
        // This is the ordering-cart twin of get_GWC_zhuhe_chuxiaoItemList. The parameter order
        // (page first, then itemKey) matches the retail version, not the order in the Javadoc.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/combinationPackage/bom/product";
        Request_get_gwc_zhuhe_cuxiao_itemList request = new Request_get_gwc_zhuhe_cuxiao_itemList();
        request.itemKey = itemKey;
        request.bomId = bomId;
        request.page = page;
        request.sWord = sWord;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_chuxiao_itemList>(ctx, Response_get_gwc_zhuhe_chuxiao_itemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 商品项的自由组合商品（选择组合商品）
     *
     * @param ctx
     * @param productList 必填 促销商品
     * @param itemKey    购物车商品项主键
     */
    public void select_GWC_zhuhe_chuxiaoItem(final Activity ctx, String itemKey, List<Bean_ProductList_zhuhe_cuxiao_item> productList, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Free-combination products are added through ".../combination/add". This is a different
        // path family from the combinationPackage endpoints above, although the request is named
        // like them.
        String url = getXServerUrl() + "/app/shopping/cart/item/combination/add";
        Request_select_gwc_zhuhe_cuxiao_Item request = new Request_select_gwc_zhuhe_cuxiao_Item();
        request.itemKey = itemKey;
        request.productList = productList;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取 零售购物车 自由组合项商品列表
     *
     * @param ctx
     * @param page    必填 页码
     * @param itemKey 必填 购物车商品项主键
     * @param sword   选填 模糊搜索关键字
     */
    public void get_GWC_zhuhe_goodsItemList(final Activity ctx, int page, String itemKey, String sword, XResponseListener2<Response_get_gwc_zhuhe_goodsItemList> listener) {
        // Paged free-combination candidates for a cart item. The page and sword fields follow the
        // gift and redemption list requests, not the sWord spelling.
        String url = getXServerUrl() + "/app/shopping/cart/item/combination/product";
        Request_get_gwc_zhuhe_goodsItemList request = new Request_get_gwc_zhuhe_goodsItemList();
        request.itemKey = itemKey;
        request.sword = sword;
        request.page = page;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_goodsItemList>(ctx, Response_get_gwc_zhuhe_goodsItemList.class) {


            @Override
            public void succeed(Response_get_gwc_zhuhe_goodsItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变零售购物车 订单的促销方案
     * @param ctx
     * @param planId    促销id
     * @param projectId 促销方案id
     */
    public void change_GWC_order_cuxiao(final Activity ctx, String planId, String projectId, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This sets the promotion plan for the whole retail cart. Both ids are forwarded without
        // checks, and a null planId or projectId is sent as null.
        String url = getXServerUrl() + "/app/shopping/cart/updateShopCartPromotionPlan";
        Request_change_gwc_order_cuxiao request = new Request_change_gwc_order_cuxiao();
        request.planId = planId;
        request.projectId = projectId;
        requestJsonByOkHttpPost(ctx, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(ctx, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    // 购物车 -------------------------------------------end


    //region 购物车组件接口


    /**
     * 获取GWC订单的 促销列表
     */
    public void get_GWC_order_cuxiaoList(Activity c, final XResponseListener2<Response_get_gwc_order_cuxiaoList> listener) {
        // The request object has no fields set, so the server picks the order from its own cart
        // state for the current session.
        String url = getXServerUrl() + "/app/shopping/cart/findOrderPromotionPlan";
        Request_get_gwc_order_cuxiaoList request = new Request_get_gwc_order_cuxiaoList();
        // The second argument is the request's simple class name. A request class that is reused
        // elsewhere therefore shows up under the same name in both calls.
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_cuxiaoList>(c, Response_get_gwc_order_cuxiaoList.class) {

            @Override
            public void succeed(Response_get_gwc_order_cuxiaoList response, Map<String, String> headerMap) {
                // The response and header map go to the caller unchanged; this layer does no
                // checking of its own.
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                // The failure code and message go on as received, so callers see exactly what the
                // base handler produced.
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 购物车订单 保存所选赠品
     */
    public void select_GWC_order_zpItem_buyNow(Activity c, List<Bean_ProductList_zpItem> productList,
                                               String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This method saves the chosen gifts for one cart. The plain cart and the buy-now cart
        // share the same endpoint and differ only in shopCartKey.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartGiftSelection";
        Request_select_gwc_order_zpItem request = new Request_select_gwc_order_zpItem();
        request.productList = productList;
        // A null shopCartKey is what the non-buy-now overload sends. The server is then left to
        // use its default cart.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This is the default-cart form of the gift selection. It is the buy-now call with shopCartKey
     * set to null.
     */
    public void select_GWC_order_zpItem(Activity c, List<Bean_ProductList_zpItem> productList,
                                        final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The null must stay in this position. The buy-now variant puts shopCartKey on the request
        // exactly as given.
        select_GWC_order_zpItem_buyNow(c, productList, null, listener);
    }


    /**
     * gwc_获取赠品列表
     */
    public void get_GWC_order_zpItem(Activity c, int page, String sword, final XResponseListener2<Response_get_gwc_order_zpItemList> listener) {
        // This fetches one page of selectable gifts. page and sword are sent as given, with no
        // bounds or empty-string handling on this side.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartGiftList";
        Request_get_gwc_order_zpItemList request = new Request_get_gwc_order_zpItemList();
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_zpItemList>(c, Response_get_gwc_order_zpItemList.class) {

            @Override
            public void succeed(Response_get_gwc_order_zpItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 购物车订单 保存所选加价购商品
     */
    public void select_GWC_order_cuxiao_huangouItem(Activity c, List<Bean_ProductList_order_cuxiao_huangouItem> productList, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Unlike the gift selection, this request carries no shopCartKey, so it always applies to
        // the default cart.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartAdditionalItemSelection";
        Request_select_gwc_order_cuxiaohuangouItem request = new Request_select_gwc_order_cuxiaohuangouItem();
        request.productList = productList;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 购物车订单 获取加价购商品列表
     */
    public void get_GWC_order_cuxiao_huangouItemList(Activity c, int page, String sword, final XResponseListener2<Response_get_gwc_order_cuxiao_huangouItemList> listener) {
        // This is the paged list of add-on purchase items. It has the same page and sword shape as
        // the gift list but calls a different endpoint.
        String url = getXServerUrl() + "/app/shopping/cart/shopCartAdditionalItemList";
        Request_get_gwc_order_cuxiao_huangouItemList request = new Request_get_gwc_order_cuxiao_huangouItemList();
        request.page = page;
        request.sword = sword;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_order_cuxiao_huangouItemList>(c, Response_get_gwc_order_cuxiao_huangouItemList.class) {

            @Override
            public void succeed(Response_get_gwc_order_cuxiao_huangouItemList response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    //endregion


    //region 挂单

    public void addOrder_guadan_buyNow(Activity c, String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/sales/pend/add";
        Request_add_order_guadan request = new Request_add_order_guadan();
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This suspends the default cart. It delegates with a null shopCartKey.
     */
    public void addOrder_guadan(Activity c, final XResponseListener2<BaseResponse_Talvonia> listener) {
        addOrder_guadan_buyNow(c, null, listener);
    }


    //endregion


    //region 购物车收银接口

    /**
     * 购物车，收银(生成订单)
     */
    public void addOrder_buyNow(Activity c, String payType, String extValue, String validateType, String validateCode,
                                String takeCompanyId, String shopCartKey, final XResponseListener2<Response_add_order> listener) {
        String url = getXServerUrl() + "/app/sales/order/add";
        Request_add_order request = new Request_add_order();
        request.payType = payType;
        request.extValue = extValue;
        request.validateType = validateType;
        request.validateCode = validateCode;
        request.takeCompanyId = takeCompanyId;
        // A null shopCartKey is sent when the non-buy-now addOrder overload is used.
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_add_order>(c, Response_add_order.class) {

            @Override
            public void succeed(Response_add_order response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This creates an order from the default cart. It is the same as addOrder_buyNow with a null
     * shopCartKey.
     */
    public void addOrder(Activity c, String payType, String extValue, String validateType, String validateCode,
                         String takeCompanyId, final XResponseListener2<Response_add_order> listener) {
        // The argument order has to match addOrder_buyNow exactly, because all of these parameters
        // are Strings and a swap would not be caught at compile time.
        addOrder_buyNow(c, payType, extValue, validateType, validateCode, takeCompanyId, null, listener);
    }

    //endregion


    //region 实体卡

    /**
     * 实体卡，预验证
     */
    public void checkShitika(Activity c, String entityCardNo, final XResponseListener2<Response_check_shitika> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/checkEntityCardBeforeSelect";
        Request_check_shitika request = new Request_check_shitika();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_check_shitika>(c, Response_check_shitika.class) {

            @Override
            public void succeed(Response_check_shitika response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 实体卡，预计算
     */
    public void Shitika_yujisuan(Activity c, String entityCardNo, final XResponseListener2<Response_shitika_yujisuan> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/shopCartEntityCardPreCalculate";
        Request_shitika_yujisuan request = new Request_shitika_yujisuan();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_shitika_yujisuan>(c, Response_shitika_yujisuan.class) {

            @Override
            public void succeed(Response_shitika_yujisuan response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 使用实体卡时，清空不支持实体卡优惠的折扣
     */
    public void clear_Shitika_noSupport_youhui(Activity c, String entityCardNo, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/entityCard/clearDiscountForUseEntityCard";
        Request_clear_shitika_noSupportYouhui request = new Request_clear_shitika_noSupportYouhui();
        request.entityCardNo = entityCardNo;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    //endregion


    //region 其他

    /**
     * 取单
     */
    public void takeOrder_guadan(Activity c, String pendId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/sales/pend/takeById";
        Request_take_order_guadan request = new Request_take_order_guadan();
        request.pendId = pendId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取购物车 的详情
     */
    public void getGWCDetail_buyNow(Activity c, String shopCartKey, final XResponseListener2<Response_getGWCDetail> listener) {
        // This detail endpoint sits under a different path root from the other cart calls in this
        // class.
        String url = getXServerUrl() + "/app/shopCart/pos/getShopCartDetail";
        Request_getGWCDetial request = new Request_getGWCDetial();
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getGWCDetail>(c, Response_getGWCDetail.class) {

            @Override
            public void succeed(Response_getGWCDetail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This returns the detail of the default cart, using a null shopCartKey.
     */
    public void getGWCDetail(Activity c, final XResponseListener2<Response_getGWCDetail> listener) {
        getGWCDetail_buyNow(c, null, listener);
    }


    //endregion


    //region 其它

    /**
     * 购物车，修改商品属性(扩展字段、备注信息)
     */
    public void updateGWCItemAttr(Activity c, String itemKey, String specId, String remark, List<Bean_req_Attrs> attrs,
                                  final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/item/updateItemAttrs";
        Request_updatGWCItemAttr request = new Request_updatGWCItemAttr();
        request.itemKey = itemKey;
        request.specId = specId;
        request.remark = remark;
        request.attrs = attrs;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取退货、换货 订单详情
     */
    public void tuihuoOrderDetail(Activity c, String refundId, final XResponseListener2<ExchangeDetailVer2Response> listener) {
        // The refund detail uses the exchange request and response types that are shared with the
        // exchange screens.
        String url = getXServerUrl() + "/app/Business/newRefund/Detail";
        ExchangeDetailVer2Request request = new ExchangeDetailVer2Request();
        request.refundId = refundId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<ExchangeDetailVer2Response>(c, ExchangeDetailVer2Response.class) {

            @Override
            public void succeed(ExchangeDetailVer2Response response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 订单详情，修改商品属性
     */
    public void updateOrderDetailItemAttr(Activity c, List<Bean_req_orderAttrs> attrs, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This updates attributes on an existing order, not on the cart. Only the attrs list is
        // sent.
        String url = getXServerUrl() + "/app/Business/order/updateAttrs";
        Request_updatOrderDetailItemAttr request = new Request_updatOrderDetailItemAttr();
        request.attrs = attrs;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 修改收货地址
     */
    public void change_GWC_shouhuoAddress_buyNow(Activity c, String addressId, String shopCartKey, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/addressSelection";
        Request_change_gwc_shouhuo_address request = new Request_change_gwc_shouhuo_address();
        request.addressId = addressId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(c, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * This changes the delivery address for the default cart. It delegates with a null
     * shopCartKey.
     */
    public void change_GWC_shouhuoAddress(Activity c, String addressId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        change_GWC_shouhuoAddress_buyNow(c, addressId, null, listener);
    }

    /**
     * 获取 可管理的 唯一码
     */
    public void get_GWC_item_uniqueCodeSet(Activity c, String specId, final XResponseListener2<Response_get_gwc_itemUniqueCodeSet> listener) {
        // This is keyed by specId alone. The itemKey field on the same request class stays unset
        // here.
        String url = getXServerUrl() + "/app/shopping/cart/item/getUniqueCodeSetBySpecId";
        Request_get_gwc_itemUniqueCodeSet request = new Request_get_gwc_itemUniqueCodeSet();
        request.specId = specId;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_itemUniqueCodeSet>(c, Response_get_gwc_itemUniqueCodeSet.class) {

            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取 可用批次列表
     */
    public void get_GWC_item_pici(Activity c, String specId, String itemKey, final XResponseListener2<Response_get_gwc_itemPici> listener) {
        // This reuses the unique-code request class, with itemKey set as well, so the name passed
        // as the second argument is that class's name.
        String url = getXServerUrl() + "/app/shopping/cart/item/getBatchCodeSetBySpecId";
        Request_get_gwc_itemUniqueCodeSet request = new Request_get_gwc_itemUniqueCodeSet();
        request.specId = specId;
        request.itemKey = itemKey;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_itemPici>(c, Response_get_gwc_itemPici.class) {

            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * 获取批次库存
     */
    public void get_pici_kucun(Activity c, String specId, String whsId, List<String> batchNoList,
                               final XResponseListener2<Response_pici_kucun> listener) {
        // Unlike every other call in this class, this one uses the second server base URL,
        // getXServerUrl2.
        String url = getXServerUrl2() + "/warehouse/batch/queryListBybatchCodeIn";
        Request_pici_kucun request = new Request_pici_kucun();
        request.specId = specId;
        request.whsId = whsId;
        // batchNoList is sent as given. An empty or null list is not filtered here.
        request.batchNoList = batchNoList;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_pici_kucun>(c, Response_pici_kucun.class) {

            @Override
            public void succeed(Response_pici_kucun response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 删除 唯一码
     */
    public void del_GWC_item_uniqueCodeSet(Activity c, String itemKey, String specId, List<String> uniqueCodeSet, final XResponseListener2<Response_del_gwc_item_uniqueCodeSet> listener) {
        // The request carries itemKey, specId and the codes to remove. The typed response returns
        // whatever the server reports after the deletion.
        String url = getXServerUrl() + "/app/shopping/cart/item/deleteUniqueCodeBySpecIdInCart";
        Request_delete_gwc_itemUniqueCodeSet request = new Request_delete_gwc_itemUniqueCodeSet();
        request.itemKey = itemKey;
        request.specId = specId;
        request.uniqueCodeSet = uniqueCodeSet;
        requestJsonByOkHttpPost(c, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_del_gwc_item_uniqueCodeSet>(c, Response_del_gwc_item_uniqueCodeSet.class) {

            @Override
            public void succeed(Response_del_gwc_item_uniqueCodeSet response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    //endregion



    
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
        request.setPageIndex(pageIndex);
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

    /**
     * 售后管理  退货申请单列表
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param searchBeans
     * @param listener
     */
    public void tuihuoshenqinList(Activity tagObj, int pageIndex, String orderField, String orderSort, List<FilterBean> searchBeans, XResponseListener2<Response_tuihuoshenqin_list> listener){
        // The refund application list takes a page index, the sort field and direction, and filters.
        String url = getXServerUrl()+ "/app/sales/refund/apply/list";
        Request_tuihuoshenqin_list requestT = new Request_tuihuoshenqin_list();
        requestT.pageIndex = pageIndex;
        requestT.orderField = orderField;
        requestT.orderSort = orderSort;
        requestT.searchBeans = searchBeans;
        // Every method here follows the same pattern. It builds a request object, posts it as JSON
        // together with api.getAndroid_UUID(), and relays both callbacks to the caller's listener
        // unchanged. The listener is only dereferenced inside the callbacks, so a null listener
        // fails when the response arrives, not when the call is made.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_list>(tagObj,Response_tuihuoshenqin_list.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_list responseT, Map<String,String> headers) {
                // The response object and headers are handed on as received. Any checking of the
                // result is left to the listener.
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                // Error code and text are passed through untouched, so callers see exactly what
                // the callback produced.
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后管理 退货申请单单品详情
     * @param tagObj
     * @param id
     * @param listener
     */
    public void tuihuoshenqinDetail(Activity tagObj,String id, XResponseListener2<Response_tuihuoshenqin_detail> listener){
        // The path differs from the detail goods list only by its last segment. Both are on the
        // getXServerUrl() server.
        String url = getXServerUrl()+ "/app/sales/refund/apply/detail";
        Request_tuihuoshenqin_detail requestT = new Request_tuihuoshenqin_detail();
        // The detail lookup sends a single id. A null id is still posted, because nothing here
        // guards against it.
        requestT.id = id;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_detail>(tagObj,Response_tuihuoshenqin_detail.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_detail responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 销售报表 列表
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param itemId
     * @param specId
     * @param Typecode
     * @param taskType
     * @param type
     * @param filterList
     * @param BeginDate
     * @param EndDate
     * @param listener
     */
    public void orderMingxiList(Activity tagObj, int pageIndex, String orderField, String orderSort, String itemId, String specId, String Typecode, String taskType, String type, List<FilterBean> filterList, String BeginDate, String EndDate, XResponseListener2<Response_order_mingxi> listener){
        // This report endpoint is built on getXServerUrl2(), not getXServerUrl(). Moving it to the
        // other base URL changes which server receives the request, even if the path stays the
        // same.
        String url = getXServerUrl2()+ "/es/report/guide/itemsales/detail";
        Request_order_mingxi requestT = new Request_order_mingxi();
        requestT.pageIndex = pageIndex;
        requestT.orderField = orderField;
        requestT.orderSort = orderSort;
        requestT.itemId = itemId;
        requestT.specId = specId;
        // Typecode, BeginDate and EndDate keep their capitalised names because they are copied
        // field for field into the request. Changing a field name changes the posted key.
        requestT.Typecode = Typecode;
        requestT.taskType = taskType;
        requestT.type = type;
        // The parameter is named filterList, but the request field is searchBeans. Renaming either
        // side alone changes the JSON the server receives.
        requestT.searchBeans = filterList;
        // EndDate is set before BeginDate. The order has no effect because each is a plain field
        // assignment, but the two strings must not be swapped: the parameter list gives BeginDate
        // first.
        requestT.EndDate = EndDate;
        requestT.BeginDate = BeginDate;
        // The class literal passed to the callback must be the same type as its generic argument.
        // A mismatch still compiles in this form, so it would only show up when a response
        // arrives.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_order_mingxi>(tagObj,Response_order_mingxi.class) {
            @Override
            public void succeed(Response_order_mingxi responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 出库记录
     * @param tagObj
     * @param barCode
     * @param listener
     */
    public void chukuNoteList(Activity tagObj,String barCode, XResponseListener2<Response_chuku_note> listener){
        // Barcode outbound records come from the getXServerUrl2() server, like the report, config
        // and member grade calls. The order and stock lists use getXServerUrl().
        String url = getXServerUrl2()+ "/product/barcode/whsout/record";
        Request_chuku_note requestT = new Request_chuku_note();
        requestT.barCode = barCode;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_chuku_note>(tagObj,Response_chuku_note.class) {
            @Override
            public void succeed(Response_chuku_note responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 当前销售订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterType
     * @param filterList
     * @param listener
     */
    public void orderSelectList(Activity tagObj,int pageIndex, String orderField, String orderSort,String filterType,List<FilterBean> filterList, XResponseListener2<OrderIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Business/Order/List";
        // Sort field, sort direction, filters and filterType go through the constructor. pageIndex
        // is the only field assigned afterwards, so its value is whatever the caller passes, with
        // no range check here.
        OrderIndexRequest requestT = new OrderIndexRequest(orderField, orderSort,filterList,filterType);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<OrderIndexResponse>(tagObj,OrderIndexResponse.class) {
            @Override
            public void succeed(OrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void rOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<ExchangeIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Business/newRefund/List";
        // Unlike orderSelectList, this request takes no filterType. Only sort and filter values go
        // through the constructor.
        ExchangeIndexRequest requestT = new ExchangeIndexRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<ExchangeIndexResponse>(tagObj,ExchangeIndexResponse.class) {
            @Override
            public void succeed(ExchangeIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 暂存中订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void pOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<PendOrderIndexResponse> listener){
        // Pending orders use their own path outside /app/Business, but are built the same way as
        // the other sorted, filtered lists.
        String url = getXServerUrl()+ "/app/PendOrder/List";
        PendOrderIndexRequest requestT = new PendOrderIndexRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<PendOrderIndexResponse>(tagObj,PendOrderIndexResponse.class) {
            @Override
            public void succeed(PendOrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 待配送订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void tOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<DeliveryListResponse> listener){
        // Delivery orders share the /app/Business/Order prefix with the current order list but use
        // a different last segment.
        String url = getXServerUrl()+ "/app/Business/Order/DeliveryList";
        DeliveryListRequest requestT = new DeliveryListRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<DeliveryListResponse>(tagObj,DeliveryListResponse.class) {
            @Override
            public void succeed(DeliveryListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 入库单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void rukuOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<StorageResponse> listener){
        // The inbound and outbound stock lists differ only in path and in their request and
        // response types. Keep each pair matched when editing.
        String url = getXServerUrl()+ "/app/Business/WhsIn/List";
        StorageRequest requestT = new StorageRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<StorageResponse>(tagObj,StorageResponse.class) {
            @Override
            public void succeed(StorageResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 出库单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void chukuOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<OutStorageResponse> listener){
        // Outbound mirrors the inbound list above, with WhsOut in place of WhsIn.
        String url = getXServerUrl()+ "/app/Business/WhsOut/List";
        OutStorageRequest requestT = new OutStorageRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<OutStorageResponse>(tagObj,OutStorageResponse.class) {
            @Override
            public void succeed(OutStorageResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 数据字典
     * @param tagObj
     * @param pageIndex
     * @param optionName
     * @param listener
     */
    public void getConfigType5(Activity tagObj,int pageIndex,String optionName, XResponseListener2<Response_Type5> listener){
        // The dictionary lookup is paged like the lists. optionName selects which entries are
        // wanted, and pageIndex is forwarded without validation.
        String url = getXServerUrl2()+ "/config/appcode/list";
        Request_Type5 requestT = new Request_Type5();
        requestT.optionName = optionName;
        requestT.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_Type5>(tagObj,Response_Type5.class) {
            @Override
            public void succeed(Response_Type5 responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 设置会员等级
     * @param tagObj
     * @param gradeId
     * @param memberId
     * @param listener
     */
    public void setMemberGrade(Activity tagObj, String gradeId, String memberId, XResponseListener2<BaseResponse_Talvonia> listener){
        // Both ids are sent as given. Nothing here checks for null or empty values before the
        // post.
        String url = getXServerUrl2()+ "/mem/grade/specified";
        Request_set_member_grade requestT = new Request_set_member_grade();
        requestT.gradeId = gradeId;
        requestT.memberId = memberId;
        // The reply is read as a plain BaseResponse_Talvonia, so no result payload beyond that base
        // type is available to the listener.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 调拨进货管理 调拨订单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param keyword
     * @param listener
     */
    public void diaoboOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList,String keyword, XResponseListener2<AllotOrderIndexResponse> listener){
        String url = getXServerUrl()+ "/app/Allot/Order/List";
        AllotOrderIndexRequest requestT = new AllotOrderIndexRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        // The keyword parameter is posted under the field name sword.
        requestT.sword = keyword;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<AllotOrderIndexResponse>(tagObj,AllotOrderIndexResponse.class) {
            @Override
            public void succeed(AllotOrderIndexResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 调拨进货管理 调货申请单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void needOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<NeedListResponse> listener){
        // Need orders are built just like the other sorted, filtered lists, with no keyword field.
        String url = getXServerUrl()+ "/app/Business/NeedOrder/List";
        NeedListRequest requestT = new NeedListRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<NeedListResponse>(tagObj,NeedListResponse.class) {
            @Override
            public void succeed(NeedListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 盘点管理 盘点单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param listener
     */
    public void pandianOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList, XResponseListener2<CheckListResponse> listener){
        // The stock check list, with the same sorting and filtering inputs. The item list for one
        // stock check is fetched separately by checkDetailGoodsList.
        String url = getXServerUrl()+ "/app/Business/CheckVouch/List";
        CheckListRequest requestT = new CheckListRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<CheckListResponse>(tagObj,CheckListResponse.class) {
            @Override
            public void succeed(CheckListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 采购管理 采购单列表
     * @param tagObj
     * @param pageIndex
     * @param orderField
     * @param orderSort
     * @param filterList
     * @param keyword
     * @param listener
     */
    public void caigouOrderList(Activity tagObj,int pageIndex, String orderField, String orderSort, List<FilterBean> filterList,String keyword, XResponseListener2<GoodsInOrderListResponse> listener){
        String url = getXServerUrl()+ "/app/GoodsIn/Order/List";
        GoodsInOrderListRequest requestT = new GoodsInOrderListRequest(orderField, orderSort,filterList);
        requestT.setPageIndex(pageIndex);
        // As with the transfer order list, the keyword travels as sword, set after the constructor
        // has filled in sort and filter values.
        requestT.sword = keyword;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<GoodsInOrderListResponse>(tagObj,GoodsInOrderListResponse.class) {
            @Override
            public void succeed(GoodsInOrderListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 续单
     * @param tagObj
     * @param orderId
     * @param listener
     */
    public void reOrder_xdsy(Activity tagObj,String orderId, XResponseListener2<Response_reOrder> listener){
        // Only the order id is sent. What the returned Response_reOrder carries is decided by the
        // server's reply to this path.
        String url = getXServerUrl()+ "/app/sales/order/takeById";
        Request_reOrder requestT = new Request_reOrder();
        requestT.orderId = orderId;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_reOrder>(tagObj,Response_reOrder.class) {
            @Override
            public void succeed(Response_reOrder responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 盘点管理 盘点详情  商品列表
     * @param tagObj
     * @param pageIndex
     * @param ckvId
     * @param keyword
     * @param searchBeans
     * @param listener
     */
    public void checkDetailGoodsList(Activity tagObj, int pageIndex, String ckvId, String keyword, List<FilterBean> searchBeans, XResponseListener2<CheckDetailListResponse> listener){
        // Item rows for one stock check are selected by ckvId and paged by pageIndex.
        String url = getXServerUrl()+ "/app/Business/CheckVouch/ItemList";
        // This request has no constructor arguments. All four values, including keyword under its
        // own name rather than sword, are assigned field by field.
        CheckDetailListRequest requestT = new CheckDetailListRequest();
        requestT.setPageIndex(pageIndex);
        requestT.ckvId = ckvId;
        requestT.keyword = keyword;
        requestT.searchBeans = searchBeans;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<CheckDetailListResponse>(tagObj,CheckDetailListResponse.class) {
            @Override
            public void succeed(CheckDetailListResponse responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 商品代发
     * @param tagObj
     * @param orderId
     * @param remark
     * @param orderItems
     * @param listener
     */
    public void shangpinDaifa(Activity tagObj, String orderId, String remark, List<Bean_OrderItems_shangpin_daifa> orderItems, XResponseListener2<BaseResponse_Talvonia> listener){
        // The remark and order id are posted as given. Empty strings are sent as they are, not
        // dropped.
        String url = getXServerUrl()+ "/app/sales/order/proxy/delivery";
        Request_shangpinDaifa requestT = new Request_shangpinDaifa();
        requestT.orderId = orderId;
        requestT.remark = remark;
        // The item list is assigned by reference, not rebuilt. Changing the caller's list before
        // the request is serialised could change what is sent.
        requestT.orderItems = orderItems;
        // The reply is read as BaseResponse_Talvonia, as with setMemberGrade, so the listener only
        // gets the base response fields.
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 售后管理 退货申请单单详情 商品列表
     * @param tagObj
     * @param pageIndex
     * @param id
     * @param sword
     * @param searchBeans
     * @param listener
     */
    public void tuihuoshenqingDetailGoodsList(Activity tagObj,int pageIndex,String id,String sword,List<FilterBean> searchBeans, XResponseListener2<Response_tuihuoshenqin_detail_goods_list> listener){
        // Paged goods rows for one refund application, filtered by sword and searchBeans.
        String url = getXServerUrl()+ "/app/sales/refund/apply/detail/items";
        Request_tuihuoshenqin_detail_goods_list requestT = new Request_tuihuoshenqin_detail_goods_list();
        requestT.pageIndex = pageIndex;
        requestT.id = id;
        // Here the search text is both the parameter name and the field name sword, matching the
        // refund list detail endpoint.
        requestT.sword = sword;
        requestT.searchBeans = searchBeans;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_tuihuoshenqin_detail_goods_list>(tagObj,Response_tuihuoshenqin_detail_goods_list.class) {
            @Override
            public void succeed(Response_tuihuoshenqin_detail_goods_list responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 新增打款单
     * @param tagObj
     * @param payType
     * @param receivableAccount
     * @param bankAccount
     * @param bankName
     * @param payDate
     * @param payAmount
     * @param attachmentIds
     * @param orderId
     * @param type
     * @param remark
     * @param listener
     */
    public void addNewDaKuanOrder(Activity tagObj,String payType,String receivableAccount,String bankAccount,String bankName,String payDate,double payAmount,List<String> attachmentIds,String orderId,String type,String remark, XResponseListener2<Response_addDaKuanOrderForDinghuo> listener){
        // This endpoint is on the getXServerUrl() server, even though its request and response
        // types live in the dinghuo bean package.
        String url = getXServerUrl()+ "/app/b2b/billmoney/add";
        Request_addDaKuanOrderForDinghuo requestT = new Request_addDaKuanOrderForDinghuo();
        requestT.payType = payType;
        requestT.receivableAccount = receivableAccount;
        requestT.bankAccount = bankAccount;
        requestT.bankName = bankName;
        requestT.payDate = payDate;
        // payAmount is a double, so values such as 0.1 plus 0.2 cannot be held exactly. Whatever
        // binary value the double holds is what gets posted.
        requestT.payAmount = payAmount;
        // The attachment id list is stored as passed. A null list or an empty list is forwarded
        // without any check here.
        requestT.attachmentIds = attachmentIds;
        requestT.orderId = orderId;
        requestT.type = type;
        requestT.remark = remark;
        requestJsonByOkHttpPost(tagObj,api.getAndroid_UUID(),url,requestT,new HandlerResponse_CallBack_TryShopping2<Response_addDaKuanOrderForDinghuo>(tagObj,Response_addDaKuanOrderForDinghuo.class) {
            @Override
            public void succeed(Response_addDaKuanOrderForDinghuo responseT, Map<String,String> headers) {
                listener.succeed(responseT,headers);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                listener.failed(errorCode,errorInfo);
            }
        });
    }

    /**
     * 采购收货单删除
     */
    public void delCaigouShouhuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/purchase/delete";
        Request_delCaiGouShouHuoOrder request = new Request_delCaiGouShouHuoOrder();
        request.id = id;

        // The response class given to the handler must match the listener's type parameter,
        // because the handler parses the body into that class before succeed is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        // The response and headers are forwarded unchanged, so any check of the
                        // business result inside BaseResponse_Talvonia is left to the caller.
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        // The code and message are passed on exactly as the handler reports them;
                        // no mapping or logging is done here.
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 调拨
     */
    public void diaoboCaogaoEdit(final Activity activity, String typeCode, String typeName, String outWhsId, String outWhsName, String inWhsId, String inWhsName, String remark, List<StockUpBean> items, String reason, String reasonId, String saveType, String orderId, String arrivedDate, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This is the only call in this class built on getXServerUrl2() rather than
        // getXServerUrl(), so it goes to whatever base address that method returns.
        String url = getXServerUrl2() + "/product/order/edit";
        // The constructor takes thirteen values in a fixed order, several of them adjacent Strings
        // of the same type. Swapping two arguments still compiles but sends the values under the
        // wrong keys.
        AllotConfirmRequest request = new AllotConfirmRequest(typeCode, typeName, outWhsId, outWhsName, inWhsId, inWhsName, remark, items, reason, reasonId, saveType, orderId, arrivedDate);


        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void kaipiaoList(final Activity activity, final XResponseListener2<Response_kaipiaoList> listener) {
        String url = getXServerUrl() + "/app/Company/invoiceHeader/list";
        // No field is set on the request, so the body holds only what Request_kaipiaoList fills in
        // by itself.
        Request_kaipiaoList request = new Request_kaipiaoList();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_kaipiaoList>(activity, Response_kaipiaoList.class) {
                    @Override
                    public void succeed(Response_kaipiaoList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }


    /**
     * 发票抬头详情
     */
    public void kaipiaoDetail(final Activity activity, String id, final XResponseListener2<Response_kaipiaoDetail> listener) {
        // This path starts at "/hr/" while the list and add calls for invoice headers use
        // "/app/Company/". Both kinds of path are joined to the same base address.
        String url = getXServerUrl() + "/hr/invoiceHeader/detail";
        Request_kaipiaoDetail request = new Request_kaipiaoDetail();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_kaipiaoDetail>(activity, Response_kaipiaoDetail.class) {
                    @Override
                    public void succeed(Response_kaipiaoDetail response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 新增发票抬头
     */
    public void kaipiaoAdd(final Activity activity, String type, String typeName, String unitCode, String name, String taxpayerNumber, String address, String phone, String bank, String bankAccount, String email, String receivingAdress, String receivingName, String receivingPhone, String id, String isOnlyDefault, String isDefault, String taxpayerCertificateImage, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/Company/invoiceHeader/add";
        // Every argument is copied one to one into a field of the same name, including the field
        // spelled receivingAdress, because the JSON key follows that field name.
        Request_kaipiaoAdd request = new Request_kaipiaoAdd();
        request.type = type;
        request.typeName = typeName;
        request.unitCode = unitCode;
        request.name = name;
        request.taxpayerNumber = taxpayerNumber;
        request.address = address;
        request.phone = phone;
        request.bank = bank;
        request.bankAccount = bankAccount;
        request.email = email;
        request.receivingAdress = receivingAdress;
        request.receivingName = receivingName;
        request.receivingPhone = receivingPhone;
        // The id is copied as given, so a caller can fill it or leave it null. The endpoint path
        // is the same either way.
        request.id = id;
        request.isOnlyDefault = isOnlyDefault;
        request.isDefault = isDefault;
        request.taxpayerCertificateImage = taxpayerCertificateImage;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 提货单 配送单详情
     */
    public void tihuopeisongDetail(final Activity activity, String deliveryId, final XResponseListener2<DeliveryDetailResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Order/DeliveryDetail";
        DeliveryDetailRequest request = new DeliveryDetailRequest();
        // The id is sent under the key deliveryId, not id, because it is set on the deliveryId
        // field of DeliveryDetailRequest.
        request.deliveryId = deliveryId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<DeliveryDetailResponse>(activity, DeliveryDetailResponse.class) {
                    @Override
                    public void succeed(DeliveryDetailResponse response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 修改结算单 接口
     */
    public void editDakuanOrder(final Activity activity, String billId, String remark, List<String> attachmentIds, List<String> delIds, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/billmoney/editBM";
        Request_editDakuanOrder request = new Request_editDakuanOrder();
        request.billId = billId;
        request.remark = remark;
        // Both lists are stored by reference and serialised only when the request is posted. A
        // caller that changes a list before then changes what is sent.
        request.attachmentIds = attachmentIds;
        request.delIds = delIds;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void shouyinJiaoban(final Activity activity, final XResponseListener2<Response_shouyinjiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/ToHD";
        // No field is set on the request, so the body holds only what Request_shouyinjiaoban fills
        // in by itself.
        Request_shouyinjiaoban request = new Request_shouyinjiaoban();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_shouyinjiaoban>(activity, Response_shouyinjiaoban.class) {
                    @Override
                    public void succeed(Response_shouyinjiaoban response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * payType is appended to the request path.
     */
    public void ZJGLPay_forGongHuoGuanLi2(final Activity activity, String payType, String orderType, String paySubcategory, String orderId, double payAmount, final XResponseListener2<Response_zjglPay2> listener) {
        // The payType value becomes the last path segment as given, with no encoding or null
        // check, so a null payType turns into the literal text "null" in the path. For example, a
        // payType of "abc" posts to getXServerUrl() + "/app/b2b/pay/v2/abc".
        String url = getXServerUrl() + "/app/b2b/pay/v2/" + payType;
        // The pay type travels only in the URL; the request body carries the order type,
        // subcategory, order id and amount.
        Request_zjglPay2 request = new Request_zjglPay2();
        request.orderType = orderType;
        request.paySubcategory = paySubcategory;
        request.orderType = orderType;
        request.orderId = orderId;
        // The amount is sent as a double, so it reaches the JSON body as a binary floating-point
        // value with no rounding done here.
        request.payAmount = payAmount;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_zjglPay2>(activity, Response_zjglPay2.class) {
                    @Override
                    public void succeed(Response_zjglPay2 response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * The payType given here is sent in the request body, not appended to the path as in
     * ZJGLPay_forGongHuoGuanLi2.
     */
    public void ZJGLPayList_forGongHuoGuanLi(final Activity activity, String payType, final XResponseListener2<Response_zjglPayList> listener) {
        String url = getXServerUrl() + "/app/b2b/pay/v2/getPayType";
        Request_zjglPayList request = new Request_zjglPayList();
        request.payType = payType;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_zjglPayList>(activity, Response_zjglPayList.class) {
                    @Override
                    public void succeed(Response_zjglPayList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    public void hangyouhuiType(final Activity activity, String companyId, final XResponseListener2<Response_hangyouhui_type> listener) {
        // Only companyId is set here. The shopCartKey field of the shared request type is left at
        // its default, and the item-level path is used.
        String url = getXServerUrl() + "/app/shopping/cart/item/listCustomDiscountWay";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        // companyId is copied as given, so a null or empty value reaches the server without any
        // check here.
        request.companyId = companyId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_type>(activity, Response_hangyouhui_type.class) {
                    @Override
                    public void succeed(Response_hangyouhui_type response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * Builds an advanced-filter request from the filter type, the source and an optional list of
     * search beans, and posts it to the common filter list endpoint.
     */
    public void filter2(final Activity activity, String filterType, String filterSource, List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans, final XResponseListener2<Response_filter_zhufenlei> listener) {
        String url = getXServerUrl() + "/app/Common/AdvancedFilterList";
        Request_filter_zhufenlei request = new Request_filter_zhufenlei();
        request.filterType = filterType;
        request.filterSource = filterSource;
        // The search bean list is stored by reference, so what is sent depends on its contents
        // when the request is serialised.
        request.searchBeans = searchBeans;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_filter_zhufenlei>(activity, Response_filter_zhufenlei.class) {
                    @Override
                    public void succeed(Response_filter_zhufenlei response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 立即购买
     */
    public void orderYouhuiType_buyNow(final Activity activity, String companyId, String shopCartKey, final XResponseListener2<Response_hangyouhui_type> listener) {
        // This path has no "/item" segment, unlike the one in hangyouhuiType, even though both use
        // Request_hangyouhui_type and Response_hangyouhui_type.
        String url = getXServerUrl() + "/app/shopping/cart/listCustomDiscountWay";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = companyId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_hangyouhui_type>(activity, Response_hangyouhui_type.class) {
                    @Override
                    public void succeed(Response_hangyouhui_type response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * Same request as orderYouhuiType_buyNow without a shopCartKey.
     */
    public void orderYouhuiType(final Activity activity, String companyId, final XResponseListener2<Response_hangyouhui_type> listener) {
        // A null key is passed through as is. Whether it appears in the JSON body or is left out
        // depends on how the shared post method serialises nulls.
        orderYouhuiType_buyNow(activity, companyId, null, listener);
    }

    /**
     * 序列号（串码）
     */
    public void orderDetailUniqueCodeAttr_xdsy(final Activity activity, String orderItemId, String isYT, final XResponseListener2<Response_orderDetail_uniqueCodeAttr_xdsy> listener) {
        String url = getXServerUrl() + "/app/Business/order/v2/uniqueCodeAttr";
        Request_orderDetail_uniqueCodeAttr request = new Request_orderDetail_uniqueCodeAttr();
        request.orderItemId = orderItemId;
        request.isYT = isYT;
        // isYT is a String sent exactly as given; this method does not check or convert its value.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_orderDetail_uniqueCodeAttr_xdsy>(activity, Response_orderDetail_uniqueCodeAttr_xdsy.class) {
                    @Override
                    public void succeed(Response_orderDetail_uniqueCodeAttr_xdsy response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 取消付款
     */
    public void cancelDaKuanOrder(final Activity activity, String orderId, String type, final XResponseListener2<Response_cancelDakuanOrder> listener) {
        // Goes to the same billmoney group as editDakuanOrder, but the reply is parsed into
        // Response_cancelDakuanOrder rather than the base response.
        String url = getXServerUrl() + "/app/b2b/billmoney/cancel";
        Request_cancelDakuanOrder request = new Request_cancelDakuanOrder();
        request.orderId = orderId;
        // The type value is passed through unchanged beside the order id. The method does not
        // limit which values are accepted.
        request.type = type;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cancelDakuanOrder>(activity, Response_cancelDakuanOrder.class) {
                    @Override
                    public void succeed(Response_cancelDakuanOrder response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 调拨删除
     */
    public void delDiaoBoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        // This delete path sits under "/app/product/", while the other delete calls in this class
        // go under "/app/b2b/".
        String url = getXServerUrl() + "/app/product/allot/delete";
        Request_delDiaoBoOrder request = new Request_delDiaoBoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 要货 - 删除
     */
    public void delYaoHuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/needOrder/delete";
        Request_delYaoHuoOrder request = new Request_delYaoHuoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 采购退货单删除
     */
    public void delCaigouTuihuoOrder(final Activity activity, String id, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/purchaseReturn/delete";
        Request_delCaiGouTuiHuoOrder request = new Request_delCaiGouTuiHuoOrder();
        request.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 订单 - 删除采购单
     */
    public void delCaigouOrder(final Activity activity, String id, XResponseListener2<BaseResponse_Talvonia> listener) {
        // Every delete method sends a single id field. Each uses its own request class and path,
        // so the paths must not be swapped between order kinds.
        String url = getXServerUrl() + "/app/b2b/goodsInOrder/delete";
        Request_delCaiGouOrder request = new Request_delCaiGouOrder();
        request.id = id;

        // The listener is captured by the anonymous handler without being declared final. This
        // compiles only while it stays effectively final, so it must not be reassigned in this
        // method.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 物流信息
     */
    public void wuliuList(final Activity activity, String orderId, String expressNo, final XResponseListener2<Response_chuku_wuliuList> listener) {
        String url = getXServerUrl() + "/app/Business/express/list";
        Request_chuku_wuliuList request = new Request_chuku_wuliuList();
        request.orderId = orderId;
        // Both orderId and expressNo are sent. The method does not require either one, so empty or
        // null values go to the server as given.
        request.expressNo = expressNo;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_wuliuList>(activity, Response_chuku_wuliuList.class) {
                    @Override
                    public void succeed(Response_chuku_wuliuList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    /**
     * 查询组合商品 所包含的子商品(bom) 的数量信息
     */
    public void bomDetail(final Activity activity, String bomId, String ckvId, final XResponseListener2<Response_pandian_bom_detail> listener) {
        String url = getXServerUrl() + "/app/Product/bom/items";
        Request_pandian_bom_detail request = new Request_pandian_bom_detail();
        request.bomId = bomId;
        // ckvId is sent beside bomId without any check.
        request.ckvId = ckvId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_pandian_bom_detail>(activity, Response_pandian_bom_detail.class) {
                    @Override
                    public void succeed(Response_pandian_bom_detail response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String code, String errorMsg) {
                        listener.failed(code, errorMsg);
                    }
                }
        );
    }

    //【工作提醒】获取工作提醒列表
    public void renwuList(final Activity activity, int pageIndex, String sword,
                          List<FilterBean> searchBeans,
                          final XResponseListener2<Response_renwuList> listener) {
        // Paths in this class are appended to getXServerUrl(), so each must keep its leading
        // slash. The last two methods use getXServerUrl2() with paths that have no "/app" prefix,
        // so the two bases must not be swapped.
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/List";
        Request_renwuList request = new Request_renwuList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.searchBeans = searchBeans;

        // This is the only method that passes the request class's simple name as the second
        // argument to requestJsonByOkHttpPost. Every other OkHttp call here passes
        // api.getAndroid_UUID(). Keep the argument as it is unless the meaning of that parameter
        // is known.
        requestJsonByOkHttpPost(activity, Request_renwuList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_renwuList>(activity, Response_renwuList.class) {

                    // Both callbacks hand the result straight to listener without a null check, so
                    // the caller must supply a non-null listener. The header map from the OkHttp
                    // path is passed through untouched.
                    @Override
                    public void succeed(Response_renwuList response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );

    }
    // 经销商订单详情接口的数据
    //【订单管理】获取货品唯一码属性
    public void orderDetailUniqueCodeAttr(final Activity activity, String docId, String docItemId,
                                          String isYT,
                                          final XResponseListener2<Response_orderDetail_uniqueCodeAttr_other> listener) {
        String url = getXServerUrl() + "/app/Product/doc/barcodes";
        Request_orderDetail_uniqueCodeAttr request = new Request_orderDetail_uniqueCodeAttr();
        request.docId = docId;
        request.docItemId = docItemId;
        request.isYT = isYT;

        // The second argument is the device UUID rather than a class name, unlike renwuList.
        // docId, docItemId and isYT are copied into the request exactly as received. isYT is a
        // String, so the caller decides its textual form.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_orderDetail_uniqueCodeAttr_other>(activity, Response_orderDetail_uniqueCodeAttr_other.class) {

                    @Override
                    public void succeed(Response_orderDetail_uniqueCodeAttr_other response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );

    }

    // 经销商订单详情--修改唯一码属性
//【订单管理】修改唯一码属性
    public void orderDetailupdateUniCodeAttrs(final Activity activity, List<Bean_req_orderAttrs> attrs,
                                              final XResponseListener2<BaseResponse_Talvonia> listener) {
        // The attrs list is assigned by reference, not copied. If the caller changes it before
        // serialization runs, that change can reach the request body.
        String url = getXServerUrl() + "/app/Business/order/updateUniCodeAttrs";
        Request_orderDetail_updateUniqueCodeAttr request = new Request_orderDetail_updateUniqueCodeAttr();
        request.attrs = attrs;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );


    }

    // 经销商获取采购订单是否显示价格信息
//【获取采购订单是否显示价格】
    public void isShowPriceForCaigou(final Activity activity,
                                     final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/b2b/addPurchase/get";
        // This call needs no parameters beyond the base token request, so a bare
        // BaseRequest_TokenId_Talvonia is sent. The answer is read from the generic
        // BaseResponse_Talvonia, which means any price-display flag has to come from fields on that
        // base type.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );
    }

    //【获取唯一码属性】
    public void getUniCodeAttr(final Activity activity, String uniqueCode, String itemId, String specId,
                               final XResponseListener2<Response_get_unicode_attr> listener) {
        // Three identifiers go to the server together: the unique code plus the item and spec it
        // belongs to.
        String url = getXServerUrl() + "/app/shopping/cart/item/uniqueCodeInfo";
        Request_get_unicode_attr request = new Request_get_unicode_attr();
        request.uniqueCode = uniqueCode;
        request.itemId = itemId;
        request.specId = specId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_get_unicode_attr>(activity, Response_get_unicode_attr.class) {

                    @Override
                    public void succeed(Response_get_unicode_attr response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }
                }
        );
    }

    // 经销商订货购物车详情接口的数据
    public void dinghuoShopcartDetail(final Activity activity, String addressId,
                                      final XResponseListener<Response_dinghuoShopcartDetail> listener) {
        // This method and the others below that use XResponseListener go through
        // requestForJsonByPost_TryShopping. Their failure callback reports an int error code and
        // gives no header map. The XResponseListener2 methods report a String code plus headers,
        // so the two listener types cannot be swapped between methods.
        String url = getXServerUrl() + "/app/b2b/ShopCart/Detail";

        Request_dinghuoShopcartDetail request = new Request_dinghuoShopcartDetail();
        request.addressId = addressId;

        // The request class's simple name is passed as the second argument, the same convention as
        // renwuList and unlike the OkHttp calls that pass the device UUID.
        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_dinghuoShopcartDetail>(activity, Response_dinghuoShopcartDetail.class) {

            @Override
            public void succeed(Response_dinghuoShopcartDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货购物车购买按钮减号加号操作
    public void changeCountOfDinghuoShopcart(final Activity activity, String optMode,
                                             List<Bean_ItemList_changeCountDinghuoShopcart> itemList, String addressId,
                                             final XResponseListener<Response_changeCountDinghuoShopcart> listener) {
        // The +/- buttons and batch adds share the BatchAdd endpoint. optMode is what separates
        // the operations, and itemList can carry several lines in one call.
        String url = getXServerUrl() + "/app/b2b/ShopCart/BatchAdd";

        Request_changeCountOfDinghuoShopcart request = new Request_changeCountOfDinghuoShopcart();
        request.optMode = optMode;
        request.itemList = itemList;
        request.addressId = addressId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeCountDinghuoShopcart>(activity, Response_changeCountDinghuoShopcart.class) {

            @Override
            public void succeed(Response_changeCountDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货部分人员RABC-经销商订货购物车更新促销方案，updatePlan
    public void updateCuXiaoOfDinghuoShopcart(final Activity activity,
                                              String planId, String shopCartId,
                                              final XResponseListener<Response_updateCuXiaoDinghuoShopcart> listener) {
        // Swaps the promotion plan on a single cart line. shopCartId selects the line and planId
        // selects the plan.
        String url = getXServerUrl() + "/app/b2b/ShopCart/UpdatePlan";

        Request_updateCuXiaoDinghuoShopcart request = new Request_updateCuXiaoDinghuoShopcart();
        request.planId = planId;
        request.shopCartId = shopCartId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_updateCuXiaoDinghuoShopcart>(activity, Response_updateCuXiaoDinghuoShopcart.class) {

            @Override
            public void succeed(Response_updateCuXiaoDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-购物车可选的优惠商品列表
    public void dinghuoShopcartYouhuiGoodsList(final Activity activity,
                                               int pageindex, String shopCartId, String keyword,
                                               final XResponseListener<Response_youhuiGoodsList> listener) {
        // keyword is sent in the field named sword, to match the server's search parameter name.
        // pageindex is sent as pageIndex.
        String url = getXServerUrl() + "/app/b2b/ShopCart/NGifts";

        Request_youhuiGoodsList request = new Request_youhuiGoodsList();
        request.shopCartId = shopCartId;
        request.sword = keyword;
        request.pageIndex = pageindex;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_youhuiGoodsList>(activity, Response_youhuiGoodsList.class) {

            @Override
            public void succeed(Response_youhuiGoodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取购物车中优惠商品；选择赠品，添加赠品和取消赠品都调用此接口
    public void getDinghuoShopcartYouhuiGood(final Activity activity,
                                             String itemId, String specId, String quantity, String unitId, String shopCartId,
                                             String isSelect, String pid,
                                             final XResponseListener<Response_getYouhuiGood> listener) {
        // Choosing, adding and cancelling a gift all go through this one endpoint, so isSelect
        // carries the intent. quantity is a String here, unlike the double quantities used by the
        // cart item endpoints further down.
        String url = getXServerUrl() + "/app/b2b/ShopCart/NAddGift";

        Request_getyouhuiGood request = new Request_getyouhuiGood();
        request.itemId = itemId;
        request.specId = specId;
        request.quantity = quantity;
        request.unitId = unitId;
        request.shopCartId = shopCartId;
        request.isSelect = isSelect;
        request.pid = pid;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getYouhuiGood>(activity, Response_getYouhuiGood.class) {

            @Override
            public void succeed(Response_getYouhuiGood response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-可选的优惠商品列表
    public void getDinghuoOrderYouhuiGoodList(final Activity activity,
                                              int pageindex, String keyword, String planId,
                                              final XResponseListener<Response_orderyouhuiGoodsList> listener) {
        // This list is scoped by planId (a whole-order promotion), not by a cart line. Here the
        // keyword goes out in a field named keyword, not sword.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getItemBomForOGive";

        Request_orderyouhuiGoodsList request = new Request_orderyouhuiGoodsList();
        request.keyword = keyword;
        request.planId = planId;
        request.pageIndex = pageindex;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_orderyouhuiGoodsList>(activity, Response_orderyouhuiGoodsList.class) {

            @Override
            public void succeed(Response_orderyouhuiGoodsList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取购物车中优惠商品；选择整单优惠商品，添加整单赠品时调用此接口
    public void getDinghuoOrderYouhuiGood(final Activity activity,
                                          String specId, String quantity, String planId, String unitId,
                                          final XResponseListener<Response_getOrderYouhuiGood> listener) {
        // Adds a whole-order gift. No cart id is sent, so the plan identified by planId decides
        // which promotion the gift is attached to.
        String url = getXServerUrl() + "/app/b2b/ShopCart/addSpPromotion";

        Request_getOrderYouhuiGood request = new Request_getOrderYouhuiGood();
        request.specId = specId;
        request.quantity = quantity;
        request.planId = planId;
        request.unitId = unitId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getOrderYouhuiGood>(activity, Response_getOrderYouhuiGood.class) {

            @Override
            public void succeed(Response_getOrderYouhuiGood response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-确定采购
    public void quedingDinghuoShopcart(final Activity activity, String planId, String addressId,
                                       final XResponseListener<Response_quedingDinghuoShopcart> listener) {
        // Confirms the purchase using the chosen plan and delivery address. Both are sent exactly
        // as given, and null is forwarded as-is.
        String url = getXServerUrl() + "/app/b2b/ShopCart/Confirm";

        Request_quedingDinghuoShopcart request = new Request_quedingDinghuoShopcart();
        request.planId = planId;
        request.addressId = addressId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_quedingDinghuoShopcart>(activity, Response_quedingDinghuoShopcart.class) {

            @Override
            public void succeed(Response_quedingDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货部分人员RABC-经销商订货购物车全部移除商品，EmptyCart
    public void delAllDinghuoShopcart(final Activity activity,
                                      final XResponseListener<Response_delAllDinghuoShopcart> listener) {
        // Clears the whole cart. The request carries no item ids, so everything the server holds
        // for this cart is removed.
        String url = getXServerUrl() + "/app/b2b/ShopCart/emptyCart";

        Request_delAllDinghuoShopcart request = new Request_delAllDinghuoShopcart();


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_delAllDinghuoShopcart>(activity, Response_delAllDinghuoShopcart.class) {

            @Override
            public void succeed(Response_delAllDinghuoShopcart response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-购物车选择促销方案；键入一个商品，能满足多种促销活动时，查询此商品所在购物车的促销活动信息
    public void getDinghuoShopcartCuXiaoList(final Activity activity,
                                             String scId,
                                             final XResponseListener<Response_getDinghuoShopcartCuXiaoList> listener) {
        // Used when one item matches several promotions. scId names the cart line whose candidate
        // plans are returned.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getShopCartPlans";

        Request_getDinghuoShopcartCuXiaoList request = new Request_getDinghuoShopcartCuXiaoList();
        request.scId = scId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getDinghuoShopcartCuXiaoList>(activity, Response_getDinghuoShopcartCuXiaoList.class) {

            @Override
            public void succeed(Response_getDinghuoShopcartCuXiaoList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }

    // 经销商订货-获取多单位列表
    public void getDinghuoGoodUnitList(final Activity activity,
                                       String itemId,
                                       final XResponseListener<Response_getDinghuoGoodUnitList> listener) {
        // Returns the units an item can be ordered in. The unit ids from this list are what the
        // unitId and itemUnit parameters elsewhere expect.
        String url = getXServerUrl() + "/app/b2b/ShopCart/getUnits";

        Request_getDinghuoGoodUnitList request = new Request_getDinghuoGoodUnitList();
        request.itemId = itemId;


        requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getDinghuoGoodUnitList>(activity, Response_getDinghuoGoodUnitList.class) {

            @Override
            public void succeed(Response_getDinghuoGoodUnitList response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String msg) {
                listener.failed(errorCode, msg);
            }
        });

    }


    //     经销商订货-购物车加入商品，  addShopCartItem
    public void addGoodToShoppingcartForDinghuo(final Activity activity,
                                                String specId, String itemUnit, double itemQuantity,
                                                final XResponseListener2<Response_addGoodToShoppingcartForDinghuo> listener) {
        // itemQuantity is a double, so fractional quantities pass through unchanged. The cart item
        // is addressed by spec and unit only.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/addShopCartItem";

        Request_addGoodToShoppingcartForDinghuo request = new Request_addGoodToShoppingcartForDinghuo();
        request.specId = specId;
        request.itemUnit = itemUnit;
        request.itemQuantity = itemQuantity;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_addGoodToShoppingcartForDinghuo>(activity, Response_addGoodToShoppingcartForDinghuo.class) {
                    @Override
                    public void succeed(Response_addGoodToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }

                });
    }

    //     经销商订货-购物车加减商品，     updateCartItemQuantity
    public void updateGoodCountToShoppingcartForDinghuo(final Activity activity,
                                                        String itemKey, String specId, String itemUnit, double quantity,
                                                        final XResponseListener2<Response_updateGoodCountToShoppingcartForDinghuo> listener) {
        // itemKey identifies the existing cart line to change. The method parameter quantity is
        // stored in the request field itemQuantity.
        String url = getXServerUrl2() + "/b2b/shopping/cart/item/updateCartItemQuantity";

        Request_updateGoodCountToShoppingcartForDinghuo request = new Request_updateGoodCountToShoppingcartForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        request.itemUnit = itemUnit;
        request.itemQuantity = quantity;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,
                new HandlerResponse_CallBack_TryShopping2<Response_updateGoodCountToShoppingcartForDinghuo>(activity, Response_updateGoodCountToShoppingcartForDinghuo.class) {
                    @Override
                    public void succeed(Response_updateGoodCountToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                        listener.succeed(response, headerMap);
                    }

                    @Override
                    public void failed(String errorCode, String msg) {
                        listener.failed(errorCode, msg);
                    }

                });
    }

    /**
     * Accepts a refund application and sends its id, status code and remark in one POST. The
     * result comes back only through listener.
     */
    public void acceptTuihuoShenqin(Activity activity, String id, String statusCode, String acceptRemark,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Refund-application calls are built on getXServerUrl(), while every shopping-cart call
        // below uses getXServerUrl2(). Moving a call to the other base changes which server
        // receives it, even though the path stays the same.
        final String url = getXServerUrl() + "/app/sales/refund/apply/accept";
        Request_tuihuoshenqin_accept request = new Request_tuihuoshenqin_accept();
        request.id = id;
        request.statusCode = statusCode;
        request.acceptRemark = acceptRemark;
        // Each callback passes the response and header map to the caller's listener unchanged.
        // listener is used only inside the callback, so a null listener fails when the response
        // arrives, not when this method is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Closes a refund application, identified by id alone.
     */
    public void closeTuihuoShenqin(Activity activity, String id,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        final String url = getXServerUrl() + "/app/sales/refund/apply/close";
        // Closing reuses the accept request type and sets only the id, so statusCode and
        // acceptRemark go out with whatever defaults that class gives them. If the close endpoint
        // starts needing those fields, they must be set here explicitly.
        Request_tuihuoshenqin_accept request = new Request_tuihuoshenqin_accept();
        request.id = id;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void updateGoodsCountToShoppingcartForDinghuo(Activity activity, List<Bean_UpdateRequestList_shoppingcart_item_dinghuo> updateRequestList,
                                                                 final XResponseListener2<Response_updateGoodsCountToShoppingcartForDinghuo> listener) {
        // This sends the whole list in one request, so every quantity change goes to the server
        // together. The list is attached by reference, so changing it before serialization changes
        // what gets sent.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/commonUpdateItemQuantity";
        Request_updateGoodsCountToShoppingcartForDinghuo request = new Request_updateGoodsCountToShoppingcartForDinghuo();
        request.updateRequestList = updateRequestList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateGoodsCountToShoppingcartForDinghuo>(activity, Response_updateGoodsCountToShoppingcartForDinghuo.class) {
            public void succeed(Response_updateGoodsCountToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the selected state of one cart item, identified by itemKey.
     */
    public void selectShoppingcartItemForDinghuo(Activity activity, String itemKey, int selectedStatus,
                                           final XResponseListener2<Response_selectShoppingcartItemForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/selectedItem";
        Request_selectShoppingcartItemForDinghuo request = new Request_selectShoppingcartItemForDinghuo();
        request.itemKey = itemKey;
        // selectedStatus is forwarded as a raw int with no range check, so the caller must pass a
        // value the endpoint accepts.
        request.selectedStatus =selectedStatus ;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_selectShoppingcartItemForDinghuo>(activity, Response_selectShoppingcartItemForDinghuo.class) {
            public void succeed(Response_selectShoppingcartItemForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Removes one cart entry. Both itemKey and specId are sent, so the same itemKey with a
     * different specId targets a different entry.
     */
    public void delGoodShoppingcartForDinghuo(Activity activity, String itemKey,String specId,
                                                 final XResponseListener2<Response_delGoodToShoppingcartForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/removeShopCartItem";
        Request_delGoodToShoppingcartForDinghuo request = new Request_delGoodToShoppingcartForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delGoodToShoppingcartForDinghuo>(activity, Response_delGoodToShoppingcartForDinghuo.class) {
            public void succeed(Response_delGoodToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Removes several cart entries in one request. An empty list is still sent to the server.
     */
    public void delGoodsShoppingcartForDinghuo(Activity activity, List<Bean_RemoveList_shoppingcart_dinghuo> removeList,
                                              final XResponseListener2<Response_delGoodsToShoppingcartForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/batchRemoveShopCartItems";
        Request_delGoodsToShoppingcartForDinghuo request = new Request_delGoodsToShoppingcartForDinghuo();
        request.removeList = removeList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delGoodsToShoppingcartForDinghuo>(activity, Response_delGoodsToShoppingcartForDinghuo.class) {
            public void succeed(Response_delGoodsToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void delAllGoodsShoppingcartForDinghuo(Activity activity,
                                               final XResponseListener2<Response_delAllGoodsToShoppingcartForDinghuo> listener) {
        // This removes only the cart's products, while cleanShoppingcartForDinghuo calls a
        // separate clear endpoint. They are not interchangeable even though both send an empty
        // request body.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/clearUpShopCartProduct";
        Request_delAllGoodsToShoppingcartForDinghuo request = new Request_delAllGoodsToShoppingcartForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_delAllGoodsToShoppingcartForDinghuo>(activity, Response_delAllGoodsToShoppingcartForDinghuo.class) {
            public void succeed(Response_delAllGoodsToShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void cleanShoppingcartForDinghuo(Activity activity,
                                                  final XResponseListener2<Response_cleanShoppingcartForDinghuo> listener) {
        // The request carries no fields, so which cart is cleared depends entirely on what
        // requestJsonByOkHttpPost adds, such as the device UUID passed with it.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/clearUpShopCart";
        Request_cleanShoppingcartForDinghuo request = new Request_cleanShoppingcartForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cleanShoppingcartForDinghuo>(activity, Response_cleanShoppingcartForDinghuo.class) {
            public void succeed(Response_cleanShoppingcartForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Fetches the cart's summary info; the endpoint name says it is the simple info, not the full
     * cart.
     */
    public void getShoppingcartTotalCountForDinghuo(Activity activity,
                                               final XResponseListener2<Response_getShoppingcartTotalCountForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/getShopCartSimpleInfo";
        Request_getShoppingcartTotalCountForDinghuo request = new Request_getShoppingcartTotalCountForDinghuo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartTotalCountForDinghuo>(activity, Response_getShoppingcartTotalCountForDinghuo.class) {
            public void succeed(Response_getShoppingcartTotalCountForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the order-level remark, not a per-item one.
     */
    public void updateOrderRemarkForDinghuo(Activity activity, String remark,
                                                    final XResponseListener2<Response_updateOrderRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/updateRemark";
        Request_updateOrderRemarkForDinghuo request = new Request_updateOrderRemarkForDinghuo();
        request.remark = remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateOrderRemarkForDinghuo>(activity, Response_updateOrderRemarkForDinghuo.class) {
            public void succeed(Response_updateOrderRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Sets the remark on one item. For several items at once, use the batch method below so they
     * go in one request.
     */
    public void updateShoppingcartItemRemarkForDinghuo(Activity activity, String itemKey,String remark,
                                                  final XResponseListener2<Response_updateShoppingcartItemRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/updateItemRemark";
        Request_updateShoppingcartItemRemarkForDinghuo request = new Request_updateShoppingcartItemRemarkForDinghuo();
        request.itemKey = itemKey;
        request.remark = remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartItemRemarkForDinghuo>(activity, Response_updateShoppingcartItemRemarkForDinghuo.class) {
            public void succeed(Response_updateShoppingcartItemRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Updates remarks for many items in one request.
     */
    public void updateShoppingcartItemsRemarkForDinghuo(Activity activity, List<Bean_ProductRemarks_itemRemark> productRemarks,
                                                      final XResponseListener2<Response_updateShoppingcartItemsRemarkForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/batchUpdateItemRemark";
        Request_updateShoppingcartItemsRemarkForDinghuo request = new Request_updateShoppingcartItemsRemarkForDinghuo();
        request.productRemarks = productRemarks;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartItemsRemarkForDinghuo>(activity, Response_updateShoppingcartItemsRemarkForDinghuo.class) {
            public void succeed(Response_updateShoppingcartItemsRemarkForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Applies a promotion plan to one item. planId and projectId are sent together, so the caller
     * must pass a matching pair.
     */
    public void updateShoppingcartPromotionPlanForDinghuo(Activity activity, String itemKey,String specId, String planId,String projectId,
                                                      final XResponseListener2<Response_updateShoppingcartPromotionPlanForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/updatePromotionPlan";
        Request_updateShoppingcartPromotionPlanForDinghuo request = new Request_updateShoppingcartPromotionPlanForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        request.projectId = projectId;
        request.planId = planId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_updateShoppingcartPromotionPlanForDinghuo>(activity, Response_updateShoppingcartPromotionPlanForDinghuo.class) {
            public void succeed(Response_updateShoppingcartPromotionPlanForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists the promotion plans available for one item and spec. The result is usually what feeds
     * planId and projectId in the update call above.
     */
    public void listShoppingcartItemPromotionPlanForDinghuo(Activity activity, String itemKey,String specId,
                                                        final XResponseListener2<Response_listShoppingcartItemPromotionPlanForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/findProductPromotionPlan";
        Request_listShoppingcartItemPromotionPlanForDinghuo request = new Request_listShoppingcartItemPromotionPlanForDinghuo();
        request.itemKey = itemKey;
        request.specId = specId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartItemPromotionPlanForDinghuo>(activity, Response_listShoppingcartItemPromotionPlanForDinghuo.class) {
            public void succeed(Response_listShoppingcartItemPromotionPlanForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Submits the chosen gifts for one item at one gift level. productList is sent as given, so an
     * empty list is passed on unchanged.
     */
    public void selectShoppingcartGiftForDinghuo(Activity activity, String itemKey,String levelId, List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList,
                                                            final XResponseListener2<Response_selectShoppingcartGiftForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/giftSelection";
        Request_selectShoppingcartGiftForDinghuo request = new Request_selectShoppingcartGiftForDinghuo();
        request.itemKey = itemKey;
        request.levelId = levelId;
        request.productList = productList;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_selectShoppingcartGiftForDinghuo>(activity, Response_selectShoppingcartGiftForDinghuo.class) {
            public void succeed(Response_selectShoppingcartGiftForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists gifts for one item at a single level, with paging and an optional search word in
     * sword.
     */
    public void listShoppingcartGiftForDinghuo(Activity activity, int index, String itemKey, String sword, String levelId,
                                           final XResponseListener2<Response_listShoppingcartGiftForDinghuo> listener) {
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/giftList";
        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        // The caller's index is sent as the server's page field unchanged. Whether paging starts
        // at 0 or 1 is decided by the caller, and this method does not adjust it.
        request.page = index;
        request.itemKey =itemKey;
        request.sword = sword;
        request.levelId =levelId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo>(activity, Response_listShoppingcartGiftForDinghuo.class) {
            public void succeed(Response_listShoppingcartGiftForDinghuo response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * Lists gifts for several levels at once, with the same paging and search word as the
     * single-level list.
     */
    public void listShoppingcartGiftForDinghuo_jieti(Activity activity, int index, String itemKey, String sword, List<String> levelIds,
                                               final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener) {
        // This uses the same request type as the single-level gift list but a different endpoint
        // and response type. Parsing into Response_listShoppingcartGiftForDinghuo_jieti only
        // matches this path, so the URL and the response class must change together.
        final String url = getXServerUrl2() + "/b2b/shopping/cart/item/gift/bom/action/list";
        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        request.page = index;
        request.itemKey =itemKey;
        request.sword = sword;
        // This sets levelIds, a list, instead of the single levelId used by the plain gift list.
        // It shares one request class with that call, so each endpoint reads only its own field.
        // Renaming either field in that class changes what both endpoints receive.
        request.levelIds =levelIds;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity, Response_listShoppingcartGiftForDinghuo_jieti.class) {
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }

            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /*
    获取购物车商品的方案赠品
     */
    public void listShoppingcartGiftForDinghuo_P007(Activity activity, String itemKey, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007> listener){
        // This path has the item segment, so the itemKey chooses one cart line; the cart-wide
        // variant is listOrderGiftForDinghuo_P008.
        String interfaceName="/b2b/shopping/cart/item/plan/child/gift/action/list";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartGiftForDinghuo_p007 request = new Request_listShoppingcartGiftForDinghuo_p007();
        request.itemKey = itemKey;

        // The listener parameters are final so the anonymous callback can reach them; results
        // arrive later through the listener, not as a return value.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_p007>(activity,Response_listShoppingcartGiftForDinghuo_p007.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_p007 o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取购物车商品的阶梯赠品列表
     */
    public void listShoppingcartGiftForDinghuo_jieti_p008(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener){
        // The response type is shared with listOrderGiftForDinghuo_jieti, so changing its fields
        // affects both the item-level and the order-level gift lists.
        String interfaceName="/b2b/shopping/cart/item/giftList";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartGiftForDinghuo request = new Request_listShoppingcartGiftForDinghuo();
        request.page = page;
        request.itemKey = itemKey;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity,Response_listShoppingcartGiftForDinghuo_jieti.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
     确定加价购
     */
    public void selectShoppingcartAdditionalItemForDinghuo(Activity activity, String itemKey, List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // The productList is posted as given; an empty or null list is sent unchanged and how it
        // is handled is up to the server.
        String interfaceName="/b2b/shopping/cart/item/additionalItemSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectShoppingcartAdditionalItemForDinghuo request = new Request_selectShoppingcartAdditionalItemForDinghuo();
        request.itemKey = itemKey;
        request.productList = productList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    加价购商品列表
     */
    public void listShoppingcartAdditionalItemForDinghuo(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_listShoppingcartAdditionalItemForDinghuo> listener){
        String interfaceName="/b2b/shopping/cart/item/additionalItemList";
        String url = getXServerUrl2()+interfaceName;

        Request_listShoppingcartAdditionalItemForDinghuo request = new Request_listShoppingcartAdditionalItemForDinghuo();
        request.page = page;
        request.itemKey = itemKey;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartAdditionalItemForDinghuo>(activity,Response_listShoppingcartAdditionalItemForDinghuo.class) {
            @Override
            public void succeed(Response_listShoppingcartAdditionalItemForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订货确认组合商品
     */
    public void selectShoppingcartCombinationForDinghuo(Activity activity, String itemKey,List<Bean_ProductList_selectCombination_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // The success type here is BaseResponse_Page_Talvonia, while the additional-item selection
        // uses BaseResponse_Talvonia, so callers of the two methods receive different types.
        String interfaceName="/b2b/shopping/cart/item/combination/add";
        String url = getXServerUrl2()+interfaceName;

        Request_selectShoppingcartCombinationForDinghuo request = new Request_selectShoppingcartCombinationForDinghuo();
        request.productList = productList;
        request.itemKey = itemKey;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取组合商品列表
     */
    public void listShoppingcartCombinationForDinghuo(Activity activity, int page, String itemKey, String sword, final XResponseListener2<Response_get_gwc_zhuhe_goodsItemList> listener){
        // page, itemKey and sword are copied into the request unchanged; there is no range check
        // on page in this method.
        String interfaceName="/b2b/shopping/cart/item/combination/product";
        String url = getXServerUrl2()+interfaceName;

        Request_get_gwc_zhuhe_goodsItemList request = new Request_get_gwc_zhuhe_goodsItemList();
        request.itemKey = itemKey;
        request.sword = sword;
        request.page = page;

        // The second argument here is the request class's simple name, where every other method
        // passes api.getAndroid_UUID(); this is the only call that differs, so keep it as is
        // unless the meaning of that argument is known.
        requestJsonByOkHttpPost(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_get_gwc_zhuhe_goodsItemList>(activity,Response_get_gwc_zhuhe_goodsItemList.class) {
            @Override
            public void succeed(Response_get_gwc_zhuhe_goodsItemList o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订货提交方案
     */
    public void updateOrderPromotionPlanForDinghuo(Activity activity, String planId, String projectId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // planId and projectId are sent together in one request; a null value is passed through
        // unchanged.
        String interfaceName="/b2b/shopping/cart/updateShopCartPromotionPlan";
        String url = getXServerUrl2()+interfaceName;

        Request_updateOrderPromotionPlanForDinghuo request = new Request_updateOrderPromotionPlanForDinghuo();
        request.planId = planId;
        request.projectId = projectId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    查询方案
     */
    public void listOrderPromotionPlanForDinghuo(Activity activity, final XResponseListener2<Response_listShoppingcartOrderPromotionPlanForDinghuo> listener){
        String interfaceName="/b2b/shopping/cart/findOrderPromotionPlan";
        String url = getXServerUrl2()+interfaceName;

        // The request carries no fields, so the plan list depends only on the cart state held by
        // the server for this session.
        Request_listShoppingcartOrderPromotionPlanForDinghuo request = new Request_listShoppingcartOrderPromotionPlanForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartOrderPromotionPlanForDinghuo>(activity,Response_listShoppingcartOrderPromotionPlanForDinghuo.class) {
            @Override
            public void succeed(Response_listShoppingcartOrderPromotionPlanForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单确认赠品
     */
    public void selectOrderGiftForDinghuo(Activity activity, String levelId, List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // Gifts are chosen per levelId, so each call replaces the selection for one level.
        String interfaceName="/b2b/shopping/cart/shopCartGiftSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectOrderGiftForDinghuo request = new Request_selectOrderGiftForDinghuo();
        request.productList = productList;
        request.levelId = levelId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订单查询赠品
     */
    public void listOrderGiftForDinghuo(Activity activity, int page, String sword,String levelId, final XResponseListener2<Response_listOrderGiftForDinghuo> listener){
        // Unlike the cart-item gift lists, this one is keyed by levelId rather than itemKey.
        String interfaceName="/b2b/shopping/cart/shopCartGiftList";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();
        request.page = page;
        request.sword = sword;
        request.levelId = levelId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listOrderGiftForDinghuo>(activity,Response_listOrderGiftForDinghuo.class) {
            @Override
            public void succeed(Response_listOrderGiftForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取套组合礼包的赠品
     */
    public void listOrderGiftForDinghuo_jieti(Activity activity, int page, String sword, List<String> levelIds, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti> listener){
        String interfaceName="/b2b/shopping/cart/gift/bom/action/list";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();
        request.page = page;
        request.sword = sword;
        // This reuses Request_listOrderGiftForDinghuo but fills levelIds, a list, instead of the
        // single levelId used by listOrderGiftForDinghuo.
        request.levelIds = levelIds;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_jieti>(activity,Response_listShoppingcartGiftForDinghuo_jieti.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_jieti o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    获取订单的赠品
     */
    public void listOrderGiftForDinghuo_P008(Activity activity, final XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007> listener){
        // This endpoint differs from the one in listShoppingcartGiftForDinghuo_P007 only by the
        // missing item segment, so it lists plan gifts for the whole cart rather than for one cart
        // item.
        String interfaceName="/b2b/shopping/cart/plan/child/gift/action/list";
        String url = getXServerUrl2()+interfaceName;

        // The request is sent with no fields set, so page, sword, levelId and levelIds all go out
        // at their default values.
        Request_listOrderGiftForDinghuo request = new Request_listOrderGiftForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listShoppingcartGiftForDinghuo_p007>(activity,Response_listShoppingcartGiftForDinghuo_p007.class) {
            @Override
            public void succeed(Response_listShoppingcartGiftForDinghuo_p007 o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单加价购商品确认
     */
    public void selectOrderAdditionalItemForDinghuo(Activity activity, List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList, final XResponseListener2<BaseResponse_Talvonia> listener){
        // There is no itemKey here, so the selection applies to the whole order and not to one
        // cart line.
        String interfaceName="/b2b/shopping/cart/shopCartAdditionalItemSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_selectOrderAdditionalItemForDinghuo request = new Request_selectOrderAdditionalItemForDinghuo();
        request.productList = productList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }


    /*
    订单加价购商品列表
     */
    public void listOrderAdditionalItemForDinghuo(Activity activity, int page, String sword, final XResponseListener2<Response_listOrderAdditionalItemForDinghuo> listener){
        // This is the order-level counterpart of listShoppingcartAdditionalItemForDinghuo and does
        // not send an itemKey.
        String interfaceName="/b2b/shopping/cart/shopCartAdditionalItemList";
        String url = getXServerUrl2()+interfaceName;

        Request_listOrderAdditionalItemForDinghuo request = new Request_listOrderAdditionalItemForDinghuo();
        request.page = page;
        request.sword = sword;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_listOrderAdditionalItemForDinghuo>(activity,Response_listOrderAdditionalItemForDinghuo.class) {
            @Override
            public void succeed(Response_listOrderAdditionalItemForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    订货确认地址
     */
    public void updateAddressForDinghuo(Activity activity, String addressId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // Only the address id is sent; the cart that the change applies to is the one the server
        // holds for this session.
        String interfaceName="/b2b/shopping/cart/addressSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_updateAddressForDinghuo request = new Request_updateAddressForDinghuo();
        request.addressId = addressId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }



    /*
    订货确认发票
     */
    public void updateInvoiceHeaderForDinghuo(Activity activity, String invoiceId, final XResponseListener2<BaseResponse_Page_Talvonia> listener){
        // Only the invoice id is sent; the cart that the change applies to is the one the server
        // holds for this session.
        String interfaceName="/b2b/shopping/cart/invoiceHeaderSelection";
        String url = getXServerUrl2()+interfaceName;

        Request_updateInvoiceHeaderForDinghuo request = new Request_updateInvoiceHeaderForDinghuo();
        request.invoiceId = invoiceId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Page_Talvonia>(activity,BaseResponse_Page_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Page_Talvonia o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    获取订货订单信息
     */
    public void submitShoppingcartForDinghuo(Activity activity, final XResponseListener2<Response_getShoppingcartNoteForDinghuo> listener){
        // Despite the method name, this posts to getShopCartResult and returns
        // Response_getShoppingcartNoteForDinghuo; it does not call a submit path.
        String interfaceName="/b2b/shopping/cart/getShopCartResult";
        String url = getXServerUrl2()+interfaceName;

        // The same request class as getShoppingCartDetailForDinghuo is sent here with withCoupon
        // and customAccountCalculate left at their defaults, 0 and false.
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartNoteForDinghuo>(activity,Response_getShoppingcartNoteForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartNoteForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*
    初始化订货购物车详细信息
     */
    public void getShoppingCartDetailForDinghuo(Activity activity, int withCoupon, boolean customAccountCalculate, final XResponseListener2<Response_getShoppingcartDetailForDinghuo> listener){
        // This path starts with /b2b/shopCart, while all the other methods use /b2b/shopping/cart.
        String interfaceName="/b2b/shopCart/getShopCartDetail";
        String url = getXServerUrl2()+interfaceName;

        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        // withCoupon is an int and is forwarded as is; what each value means is decided by the
        // server.
        request.withCoupon = withCoupon;
        request.customAccountCalculate = customAccountCalculate;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartDetailForDinghuo>(activity,Response_getShoppingcartDetailForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo o, Map<String,String> map) {
                listener.succeed(o,map);
            }
            @Override
            public void failed(String code, String msg) {
                listener.failed(code,msg);
            }
        });
    }

    /*** 获取购物车详情 ***/
    public void getShoppingCartDetailForDinghuo_shaohou(Activity context, int withCoupon, boolean customAccountCalculate, String orderId, String b2BOrderPayLaterShopCartId, final XResponseListener2<Response_getShoppingcartDetailForDinghuo> responseListener) {
        // This uses the second server base URL. The search and goods-management calls below use
        // getXServerUrl(), so check which base a path belongs to before moving it.
        String url = getXServerUrl2() + "/b2b/shopCart/getShopCartDetail";
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        request.withCoupon = withCoupon;
        request.customAccountCalculate = customAccountCalculate;
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        // The device UUID is passed as the request tag, as in most calls here. Every callback in
        // this class forwards succeed and failed to the caller's listener unchanged.
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getShoppingcartDetailForDinghuo>(context, Response_getShoppingcartDetailForDinghuo.class) {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /*** 此方法创建新的销售订单 ***/
    public void newOrderForDinghuo(Activity context, final XResponseListener2<Response_newOrderForDinghuo> responseListener) {
        // This is called with no order data. The shared request type is sent with none of its
        // fields set, so the server builds the order from the current cart state.
        String url = getXServerUrl2() + "/b2b/sales/order/add";
        // This reuses the cart-detail request class instead of a dedicated one. withCoupon,
        // customAccountCalculate and the ids keep their default values.
        Request_getShoppingcartDetailForDinghuo request = new Request_getShoppingcartDetailForDinghuo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_newOrderForDinghuo>(context, Response_newOrderForDinghuo.class) {
            @Override
            public void succeed(Response_newOrderForDinghuo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 按订单id重新接单 ***/
    public void reNewOrderForDinghuo(Activity context, String orderId, final XResponseListener2<BaseResponse_Talvonia> responseListener) {
        // This takes an existing order again by its id. The success response is the base type, so
        // callers only learn whether it succeeded.
        String url = getXServerUrl2() + "/b2b/sales/order/takeById";
        Request_reNewOrderForDinghuo request = new Request_reNewOrderForDinghuo();
        request.orderId = orderId;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 购物车商品的预警提示 ***/
    public void getDinghuoGWCAlertInfo(Activity context, final XResponseListener2<Response_getDinghuoGWCAlertInfo> responseListener) {
        // Warnings about the goods in the cart. The next method calls the order-level warning path
        // and sends the same empty request type.
        String url = getXServerUrl2() + "/b2b/shopping/cart/product/getWarning";
        Request_getDinghuoGWCAlertInfo request = new Request_getDinghuoGWCAlertInfo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoGWCAlertInfo>(context, Response_getDinghuoGWCAlertInfo.class) {
            @Override
            public void succeed(Response_getDinghuoGWCAlertInfo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /*** 购物车下单的预警提示 ***/
    public void getDinghuoSubmitAlertInfo(Activity context, final XResponseListener2<Response_getDinghuoSubmitAlertInfo> responseListener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/order/getWarning";
        // This is the same request class as the cart warning call. Only the URL and the response
        // type differ.
        Request_getDinghuoGWCAlertInfo request = new Request_getDinghuoGWCAlertInfo();
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoSubmitAlertInfo>(context, Response_getDinghuoSubmitAlertInfo.class) {
            @Override
            public void succeed(Response_getDinghuoSubmitAlertInfo response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /*** 获取商品快速搜索列表 【新接口】[商品搜索] ***/
    public void searchItem_newApi(Activity context, final String orderId, String filterType, String sword, int isShopCart, String companyId, String itemId, String specId, int inOrOut, String orderField, String orderSort, final XResponseListener2<Response_searchItem_newApi> xResponseListener2) {
        // This call uses the first server base URL, not getXServerUrl2().
        String url = getXServerUrl() + "/app/productSearch/guide/search";
        Request_searchItem_newApi request = new Request_searchItem_newApi();
        request.filterType = filterType;
        request.sword = sword;
        request.orderId = orderId;
        request.isShopCart = isShopCart;
        request.companyId = companyId;
        request.itemId = itemId;
        request.specId = specId;
        request.inOrOut = inOrOut;
        // The page is fixed at 1 with 100 items per page. Only the first 100 matches are ever
        // requested, and callers cannot page further.
        request.pageIndex = 1;
        request.pageSize = 100;
        request.orderField = orderField;
        request.orderSort = orderSort;
        // The item status filter is read from shared preferences under "SP_itemStatusId", not
        // passed as a parameter. It follows whatever value was last stored there.
        request.itemStatusId = XSharePreferencesUtils.getString("SP_itemStatusId");
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_searchItem_newApi>(context, Response_searchItem_newApi.class) {
            @Override
            public void succeed(Response_searchItem_newApi response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }


    /***【获取任务详情】***/
    public void getRenwuDetail(Activity context, String id, final XResponseListener2<Response_renwuDetail> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/get/task";
        Request_renwuDetail request = new Request_renwuDetail();
        request.id = id;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetail>(context, Response_renwuDetail.class) {
            @Override
            public void succeed(Response_renwuDetail response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /***【获取任务-商品列表】***/
    public void getRenwuDetailGoods(Activity context, int pageIndex, String id, String sword, final XResponseListener2<Response_renwuDetailGoods> responseListener) {
        // The caller supplies the page index. The page size is not set here, so the request class
        // default applies.
        String url = getXServerUrl2() + "/hr/promotion/get/item";
        Request_renwuDetailGoods request = new Request_renwuDetailGoods();
        request.pageIndex = pageIndex;
        request.id = id;
        request.sword = sword;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetailGoods>(context, Response_renwuDetailGoods.class) {
            @Override
            public void succeed(Response_renwuDetailGoods response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    /***【完成任务】***/
    public void completeRenwu(Activity context, String id, String remark, final XResponseListener2<BaseResponse_Talvonia> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/complete";
        Request_complete_renwu request = new Request_complete_renwu();
        request.id = id;
        request.remark = remark;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }

    /***【生成任务的商品分享二维码】***/
    public void createGoodQr(Activity context, String id, String itemId, final XResponseListener2<Response_renwu_shareGoodQr> responseListener) {
        String url = getXServerUrl2() + "/hr/promotion/qrcode";
        Request_renwu_shareGoodQr request = new Request_renwu_shareGoodQr();
        request.id = id;
        request.itemId = itemId;
        // Unlike the other calls, the request tag is the request class's simple name
        // ("Request_renwu_shareGoodQr") rather than the device UUID.
        requestJsonByOkHttpPost(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_renwu_shareGoodQr>(context, Response_renwu_shareGoodQr.class) {
            @Override
            public void succeed(Response_renwu_shareGoodQr response, Map<String, String> backParamsMap) {
                responseListener.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                responseListener.failed(code, msg);
            }
        });
    }


    //组装配送提货单的打印数据
    public PrintMessageBean handlePeisongTihuoPrint(Context context, DeliveryDetailResponse response) {
        // Builds the print data for a delivery pickup slip from a delivery detail response. Fields
        // whose source object is null keep their defaults, except where "-----" or another
        // fallback is assigned.
        PrintMessageBean printMessageBean = new PrintMessageBean();
        // The delivery part may be null. Every use of it below is guarded by a bean != null check.
        Bean_peisongOrderDetail bean = response.getDelivery();

        // This print type tells the printing side to lay the data out as a delivery slip.
        printMessageBean.printType = "delivery";
        // getOrder() is read here without a check, although it is checked for null further down.
        printMessageBean.deliveryType = response.getOrder().getDeliveryType();

        // The consignee name, phone and address are printed only for the "shsm" delivery type, and
        // only when the send info is present.
        if ("shsm".equals(printMessageBean.deliveryType)) {
            //带上收货人信息
            MakeMember makeMember = response.getSend();
            if (makeMember != null) {
                printMessageBean.peisongPeopleName = makeMember.getConsignee();
                printMessageBean.peisongPeoplePhone = makeMember.getPhone();
                printMessageBean.peisongAddress = makeMember.getAddress();
            }
        }

        printMessageBean.receiptTemplate = response.getReceiptTemplate();
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = response.getReceiptRemark();
        // "-----" is the printed placeholder when no delivery data exists.
        printMessageBean.service_tel = bean != null ? bean.getCompanyPhone() : "-----";

        // This is the placeholder for an empty member card number below.
        String string = "-----";
        if (bean != null) {
            printMessageBean.store_name = bean.getCompanyName();
        }
        printMessageBean.printDate = response.getPrintDate();
        if (bean != null) {
            // This goes through response.getDelivery() again, and it is the same object as bean.
            printMessageBean.orderNo = response.getDelivery().getDeliveryNo();
            printMessageBean.orderDate = response.getDelivery().getDeliveryDate();
        }

        if (response.getGuideInfo() != null) {
            // The staff name and user name each fall back to "-----" when empty.
            printMessageBean.cashier = StringUtil.isNotEmpty(response.getGuideInfo().getStaffName()) ? response.getGuideInfo().getStaffName() : "-----";
            printMessageBean.dedicated_service = StringUtil.isNotEmpty(response.getGuideInfo().getUserName()) ? response.getGuideInfo().getUserName() : "-----";
            // The QR code image is fetched through the listener. qrCodeBitmap is set only once
            // onDownLoadSuccess runs, so the returned bean holds it only after that callback. If
            // the download never succeeds, the field is left unset.
            XGlideUtils.downLoadSingleImageToFile(context, response.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap = bitmap;
                }
            });
        }

        if (response.getMember() != null) {
            // A member with an empty name prints as "零售会员". An empty card number prints as
            // "-----".
            printMessageBean.member = StringUtil.isNotEmpty(response.getMember().getMemberName()) ? response.getMember().getMemberName() : "零售会员";
            printMessageBean.member_card = StringUtil.isNotEmpty(response.getMember().getCardNo()) ? response.getMember().getCardNo() : string;
            printMessageBean.remainIntegral = response.getMember().getIntegral();
        }

        // The order totals and amounts are copied as they are, with no arithmetic. If the order is
        // null, all of them keep their defaults.
        if (response.getOrder() != null) {
            printMessageBean.sale_time = response.getOrder().getOrderDate();
            printMessageBean.mode_of_payment = response.getOrder().getPayTypeName();
            printMessageBean.total_price = response.getOrder().getTotalMoney();
            printMessageBean.member_discount = response.getOrder().getMdiscountMoney();
            printMessageBean.not_count = response.getOrder().getDiscountMoney();
            printMessageBean.order_discount = response.getOrder().getPreferentialMoney();
            printMessageBean.coupon = response.getOrder().getCouponMoney();
            printMessageBean.deductMoney = response.getOrder().getDeductMoney();
            printMessageBean.payment = response.getOrder().getRealMoney();
            printMessageBean.thisIntegral = response.getOrder().getMemberIntegral();

            printMessageBean.totalQuanlity = response.getOrder().getTotalQuantity();
        }


        // The list is always created, so the slip has an empty goods list rather than null when
        // there are no items.
        printMessageBean.lists = new ArrayList<>();
        for (int i = 0; i < response.getOrderItem().size(); i++) {
            PrintMessage_orders_Bean bean1 = new PrintMessage_orders_Bean();
            bean1.name = response.getOrderItem().get(i).getItemName();
            // Numbers are turned into text by concatenating them with "". A missing boxed value
            // would print as "null".
            bean1.price = "" + response.getOrderItem().get(i).getListPrice();
            bean1.memberPrice = "" + response.getOrderItem().get(i).getMemberPrice();
            bean1.quantity = "" + response.getOrderItem().get(i).thisQty;
            bean1.deliveryQuantity = "" + response.getOrderItem().get(i).deliveryQuantity;
            bean1.refundQuantity = "" + response.getOrderItem().get(i).refundQuantity;
            bean1.totalQuantity = "" + response.getOrderItem().get(i).totalQuantity;
            //待提数量 = 总数 - 已配送 - 已退
            bean1.pickUpQuantity = "" + (response.getOrderItem().get(i).totalQuantity - response.getOrderItem().get(i).deliveryQuantity - response.getOrderItem().get(i).refundQuantity);

            bean1.unit = response.getOrderItem().get(i).unit;
            bean1.skuBarcode = response.getOrderItem().get(i).getSkuBarcode();
            bean1.basePrice = String.valueOf(response.getOrderItem().get(i).getBasePrice());

            // The barcode length is taken from the SKU barcode string, so that barcode must not be
            // null for any item.
            bean1.barcode_length = response.getOrderItem().get(i).getSkuBarcode().length();
            bean1.sum = "" + response.getOrderItem().get(i).getTotalMoney();

            printMessageBean.lists.add(bean1);
        }
        return printMessageBean;
    }


    /*** 采购单受理 ***/
    public void caigouShouli(Activity context, String orderId, String status, String remark, final XResponseListener2<Response_caigou_shouli> xResponseListener2) {
        // Accepts a purchase order. The next method sends the same request and response types to
        // the purchase return path.
        String url = getXServerUrl2() + "/b2b/goodsInOrder/accept";
        Request_caigou_shouli request = new Request_caigou_shouli();
        request.orderId = orderId;
        request.status = status;
        request.remark = remark;
        // The status and remark are passed through as given. The accepted values are decided by
        // the server.
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_caigou_shouli>(context, Response_caigou_shouli.class) {
            @Override
            public void succeed(Response_caigou_shouli response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 采购退货单受理 ***/
    public void caigouTuihuoShouli(Activity context, String orderId, String status, String remark, final XResponseListener2<Response_caigou_shouli> xResponseListener2) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/accept";
        Request_caigou_shouli request = new Request_caigou_shouli();
        request.orderId = orderId;
        request.status = status;
        request.remark = remark;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_caigou_shouli>(context, Response_caigou_shouli.class) {
            @Override
            public void succeed(Response_caigou_shouli response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 商品管理列表 ***/
    public void goodsNoteList(Activity context, int index, String taskType, String other, List<FilterBean> searchBeans, final XResponseListener2<Response_good_note_list> xResponseListener2) {
        // The caller's page index and filter list are sent as they are. A null searchBeans list is
        // passed through without a check.
        String url = getXServerUrl() + "/app/Product/mitem/goods";
        Request_good_note_list request = new Request_good_note_list();
        request.pageIndex = index;
        request.taskType = taskType;
        request.other = other;
        request.searchBeans = searchBeans;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_note_list>(context, Response_good_note_list.class) {
            @Override
            public void succeed(Response_good_note_list response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }

    /*** 上下架 ***/
    public void goodsUpOrDown(Activity context, String shelves, List<String> itemIds, final XResponseListener2<BaseResponse_Talvonia> xResponseListener2) {
        // The shelves value selects listing or delisting. All the given item ids are changed in
        // one request.
        String url = getXServerUrl() + "/app/Product/mitem/shelves";
        Request_good_updown request = new Request_good_updown();
        request.shelves = shelves;
        request.itemIds = itemIds;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }


    /*** 查询是否有权限 ***/
    public void searchQuanxian(Activity context, String dataRightCode, final XResponseListener2<Response_searchQuanxian> xResponseListener2) {
        // Asks whether the current user holds the given data right code. The answer arrives in
        // Response_searchQuanxian.
        String url = getXServerUrl2() + "/config/privateField/status/get";
        Request_searchQuanxian request = new Request_searchQuanxian();
        request.dataRightCode = dataRightCode;
        requestJsonByOkHttpPost(context, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_searchQuanxian>(context, Response_searchQuanxian.class) {
            @Override
            public void succeed(Response_searchQuanxian response, Map<String, String> backParamsMap) {
                xResponseListener2.succeed(response, backParamsMap);
            }

            @Override
            public void failed(String code, String msg) {
                xResponseListener2.failed(code, msg);
            }
        });
    }


    /**
     * @see 取进货显示配额
     */
    public void getDinghuoShowInv(final Activity activity,final XResponseListener2<Response_getDinghuoshowInv> listener) {
        // A plain token request is sent. No extra body fields are needed for this endpoint.
        String url = getXServerUrl2() + "/config/v1/guide/inv/qty/action/show";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        // The callback is created with the response class so that the JSON can be parsed into the
        // typed bean before succeed is called.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getDinghuoshowInv>(activity,Response_getDinghuoshowInv.class) {
            @Override
            public void succeed(Response_getDinghuoshowInv response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 取橱窗信息
     */
    public void getChuchuangInfo(final Activity activity,final XResponseListener2<Response_getchuchuanginfo> listener) {
        String url = getXServerUrl2() + "/config/get/compamyId";
        Request_getchuchuanginfo request = new Request_getchuchuanginfo();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuanginfo>(activity,Response_getchuchuanginfo.class) {
            @Override
            public void succeed(Response_getchuchuanginfo response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 橱窗商品种类
     */

    public void getChuchuangGoodItemType(final Activity activity,String filterType, String companyId, String groupId,final XResponseListener2<Response_getchuchuangGoodItemType> listener) {
        // This uses the first server base, unlike the config endpoints, which use getXServerUrl2.
        String url = getXServerUrl() + "/appc/Order/ProductTypes";
        Request_getchuchuanggoodItemType request = new Request_getchuchuanggoodItemType();
        request.filterType=filterType;
        request.companyId=companyId;
        request.groupId=groupId;
        // tokenId is cleared on purpose. This request identifies the shop by companyId and groupId
        // rather than by a session token.
        request.tokenId=null;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuangGoodItemType>(activity,Response_getchuchuangGoodItemType.class) {
            @Override
            public void succeed(Response_getchuchuangGoodItemType response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 橱窗商品搜索结果
     */

    public void getChuchuangGoodItemList(final Activity activity, int indexPage, String sword, String itemTypefCode, String dataType, String companyId, String groupId,final XResponseListener2<Response_getchuchuangList> listener) {
        String url = getXServerUrl() + "/appc/Product/GetProductList";
        Request_getchuchuangList request = new Request_getchuchuangList();
        request.itemTypefCode=itemTypefCode;
        request.dataType=dataType;
        request.companyId=companyId;
        request.groupId=groupId;
        // pageIndex is passed through unchanged, so the caller chooses whether counting starts at
        // 0 or 1.
        request.pageIndex=indexPage;
        // As with the product types call, the token is dropped and companyId and groupId carry the
        // scope.
        request.tokenId=null;
        request.sword=sword;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getchuchuangList>(activity,Response_getchuchuangList.class) {
            @Override
            public void succeed(Response_getchuchuangList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }
    //** 去对应的采购活动页面  **//
    public void goToSelectActivityForCaigou(final XSDKActivity activity, String tag){
        // Either tag value leads to newCaigouActivity with the same tag. The tag string alone
        // selects the document kind there.
        if(tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")){//退货单
            newCaigouActivity(activity,tag);
        }else{
            newCaigouActivity(activity,tag);
        }
    }

    /**
     * 按单据类型查商品装修配置：无数据或首项为 findProuct 时去商品列表页，否则去采购单页面
     */
    private void newCaigouActivity(final XSDKActivity activity, final String tag) {
        // The loading indicator is shown before the async lookup. Both the success and the failure
        // callbacks hide it, so any new exit path must hide it as well.
        activity.showLoad();
        String type=null;
        if(tag.equals("TAG_Add_New_CaiGouOrder")){//采购单
            type="Purchase";
        }else if(tag.equals("TAG_Add_New_CaiGouShouHuoOrder")){//收货单
            type="Purchase_Receipt";
        }else if(tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")){//退货单
            type="Purchase_Refund";
        }
        findProductDecoration(activity, type, new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                activity.hideLoad();
                List<Bean_Data_productDecoration> data = response.data;
                // A null or empty decoration list falls back to the goods list page. Only a
                // non-empty list can lead to the order page.
                if(data==null||data.size()==0){
                    api.startActivitySerializable(activity,GoodsLists_DingHuoTuiHuoActivity.class,false,tag);
                }else{
                    // Only the first decoration entry decides the page. Any later entries are
                    // ignored.
                    Bean_Data_productDecoration bdpd=data.get(0);
                    // The code is compared ignoring case, so "FINDPROUCT" matches too. The
                    // spelling "findProuct" must match what the server sends exactly, apart from
                    // case.
                    if("findProuct".equalsIgnoreCase(bdpd.code)){
                        // Clears the stored supplier id and name for this tag before the goods
                        // list opens. That page then starts without a supplier carried over from
                        // an earlier order of the same kind.
                        saveSupplierId(tag,null);
                        saveSupplierName(tag,null);
                        // The tag is passed on as the serializable extra, so the target page knows
                        // which kind of purchase document it serves.
                        api.startActivitySerializable(activity,GoodsLists_DingHuoTuiHuoActivity.class,false,tag);
                    }else{
                        // Any non-null first code other than findProuct opens the order page
                        // directly, and the stored supplier is kept.
                        api.startActivitySerializable(activity,NewCaiGou_SH_TH_OrderActivity.class,false,tag);
                    }
                }
            }

            @Override
            public void failed(String statusCode, String msg) {
                // On failure no page is opened. The server message is shown as a toast.
                activity.hideLoad();
                activity.toast(msg);
            }
        });
    }

    /**
     * @see 退货的商品的标签状态 GYS
     */
    public void getGoodMarkGYSStatus(final Activity activity,String supplierId,final XResponseListener2<Response_getGoodMarkGYS> listener) {
        String url = getXServerUrl2() + "/b2b/supplier/product/status/get";
        Request_getGoodMarkGYS request = new Request_getGoodMarkGYS();
        request.supplierId=supplierId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_getGoodMarkGYS>(activity,Response_getGoodMarkGYS.class) {
            @Override
            public void succeed(Response_getGoodMarkGYS response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 存货的商品规格明细
     */

    public void cunhuoItemGGMX(final Activity activity,String itemId,final XResponseListener2<Response_cunhuo_ggmx> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/ItemSpec";
        Request_cunhuo_ggmx request = new Request_cunhuo_ggmx();
        request.itemId=itemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_cunhuo_ggmx>(activity,Response_cunhuo_ggmx.class) {
            @Override
            public void succeed(Response_cunhuo_ggmx response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 3级类型获取
     */

    public void getType3List(final Activity activity,String cTypeCode,final XResponseListener2<Response_TypeList> listener) {
        String url = getXServerUrl2() + "/config/commonData/list";
        Request_TypeList request = new Request_TypeList();
        // cTypeCode selects which common data list comes back.
        request.cTypeCode=cTypeCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_TypeList>(activity,Response_TypeList.class) {
            @Override
            public void succeed(Response_TypeList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 4级类型获取
     */

    public void getType4List(final Activity activity,String companyId,String optionName,final XResponseListener2<Response_Type4> listener) {
        String url = getXServerUrl2() + "/bmg/config/orderType/list";
        Request_Type4 request = new Request_Type4();
        request.companyId=companyId;
        // optionName together with companyId selects the order type list.
        request.optionName=optionName;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_Type4>(activity,Response_Type4.class) {
            @Override
            public void succeed(Response_Type4 response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 进货订单申请退款
     */
    public void tuikuanForDinghuoOrder(final Activity activity,String orderId,String description,String refundReasonCode,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/order/refund/apply";
        Request_tuikuanforDinghuo request = new Request_tuikuanforDinghuo();
        request.orderId=orderId;
        request.description=description;
        request.refundReasonCode=refundReasonCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 进货订单申请退款 取消
     */
    public void cancelTuikuanForDinghuoOrder(final Activity activity,String orderId,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/order/cancelApply";
        // The cancel call reuses the refund apply bean but fills only orderId. The description and
        // reason code stay unset.
        Request_tuikuanforDinghuo request = new Request_tuikuanforDinghuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 进货订单退货申请
     */
    public void tuihuoForDinghuo(final Activity activity,double realMoney, String remark, List<Bean_Items_tuihuoOrderAdd> items, String refundType, String staffId,
                                 String applicationAmount, List<String> attachmentIds, String orderId, String refundTypeCode, String refundGoodReasonId,int isAllIn, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/refund/add";
        Request_tuihuoOrderAdd request = new Request_tuihuoOrderAdd();
        // realMoney is a double, while applicationAmount is sent as a String. Keep these types as
        // they are, because they are serialized as different JSON value kinds.
        request.realMoney=realMoney;
        request.remark=remark;
        request.items=items;
        request.refundType=refundType;
        request.staffId=staffId;
        request.applicationAmount=applicationAmount;
        request.attachmentIds=attachmentIds;
        request.orderId=orderId;
        request.refundTypeCode=refundTypeCode;
        request.refundGoodReasonId=refundGoodReasonId;
        // isAllIn is sent as an int flag, not a boolean.
        request.isAllIn=isAllIn;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 交班预警
     */
    public void jiaobanWarning(final Activity activity,final XResponseListener2<Response_jiaobanWarning> listener) {
        String url = getXServerUrl() + "/app/Handover/v2/warning";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiaobanWarning>(activity,Response_jiaobanWarning.class) {
            @Override
            public void succeed(Response_jiaobanWarning response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 价格清单列表
     */
    public void jiageqingdanList(final Activity activity, int pageIndex, String sword, String companyId, List<FilterBean> searchBeans, final XResponseListener2<Response_jiageqingdan_list> listener) {
        String url = getXServerUrl2() + "/product/mitem/findPriceList";
        Request_jiageqingdan_list request = new Request_jiageqingdan_list();
        request.pageIndex=pageIndex;
        request.sword=sword;
        request.companyId=companyId;
        // searchBeans is sent as given. A null list or an empty list both go to the server as they
        // are.
        request.searchBeans=searchBeans;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_list>(activity,Response_jiageqingdan_list.class) {
            @Override
            public void succeed(Response_jiageqingdan_list response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }



    /**
     * @see 取消出库
     */
    public void cancelChuku(final Activity activity,String whsOutId,String remark,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/whsOut/cancel";
        Request_cancelChuku request = new Request_cancelChuku();
        request.whsOutId=whsOutId;
        request.remark=remark;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 调拨订单-完成收货
     */
    public void finishDiaoboShouhuoOrder(final Activity activity, String orderId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/allot/order/receiving/finish";
        Request_finishDiaoboShouhuo request = new Request_finishDiaoboShouhuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 采购单-完成收货
     */
    public void finishCaigouShouhuoOrder(final Activity activity, String orderId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/goodsIn/order/receiving/finish";
        // The receiving finish call reuses the transfer order bean. Only orderId is set, and the
        // server path decides which kind of order is finished.
        Request_finishDiaoboShouhuo request = new Request_finishDiaoboShouhuo();
        request.orderId=orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity,BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 商品自定义标签
     */
    public void getItemCustomTags(final Activity activity, String id, final XResponseListener2<Response_shopcartItemcustomTags> listener) {
        String url = getXServerUrl2() + "/product/queryLabelNameByItemId";
        Request_shopcartItemCustomTags request = new Request_shopcartItemCustomTags();
        // The item id goes in the field named id.
        request.id=id;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_shopcartItemcustomTags>(activity,Response_shopcartItemcustomTags.class) {
            @Override
            public void succeed(Response_shopcartItemcustomTags response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    /**
     * @see 价格清单明细
     */
    public void jiageqingdanDetail(final Activity activity,int pageIndex, String priceListId, String sword, final XResponseListener2<Response_jiageqingdan_detial> listener) {
        String url = getXServerUrl2() + "/product/guide/priceList/findItemList";
        Request_jiageqingdan_detail request = new Request_jiageqingdan_detail();
        // pageIndex, priceListId and sword are all sent together for every page, so a search keeps
        // its filter while the caller pages through results.
        request.pageIndex=pageIndex;
        request.priceListId=priceListId;
        request.sword=sword;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_detial>(activity,Response_jiageqingdan_detial.class) {
            @Override
            public void succeed(Response_jiageqingdan_detial response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }


    /**
     * @see 查找销售价格表
     */
    public void findSalePriceList(final Activity activity, String companyId, final XResponseListener2<Response_jiageqingdan_findSalePriceList> listener) {
        String url = getXServerUrl2() + "/product/priceList/findSalePriceList";
        Request_jiageqingdan_findSalePriceList request = new Request_jiageqingdan_findSalePriceList();
        // Only companyId scopes this lookup.
        request.companyId=companyId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request,new HandlerResponse_CallBack_TryShopping2<Response_jiageqingdan_findSalePriceList>(activity,Response_jiageqingdan_findSalePriceList.class) {
            @Override
            public void succeed(Response_jiageqingdan_findSalePriceList response, Map<String, String> headerMap) {
                listener.succeed(response,headerMap);
            }

            @Override
            public void failed(String statusCode, String msg) {
                listener.failed(statusCode,msg);
            }
        });
    }

    // 编辑销售价格单明细
    public void editorSalePrice(Activity activity, String companyId,
                                String priceListId,
                                int isMdiscount,
                                List<Bean_Lines_editPriceList> lines,
                                final XResponseListener2<BaseResponse_Talvonia> listener) {
        // Sends the full set of price lines in one request. isMdiscount is passed as-is, with no
        // range check on the client.
        String url = getXServerUrl2() + "/product/priceList/editorSalePrice";

        Request_jiageqingdan_edit xRequest = new Request_jiageqingdan_edit();
        xRequest.companyId = companyId;
        xRequest.priceListId = priceListId;
        xRequest.isMdiscount = isMdiscount;
        xRequest.lines = lines;

        // The callback does no processing of its own. It passes the response object and header map
        // straight through, so any parsing or validation is left to the caller.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 添加销售价格单
    public void addJiageqingdan(Activity activity, String priceName,
                                int state,
                                String companyId,
                                final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/addPrice";

        Request_add_jiageqingdan xRequest = new Request_add_jiageqingdan();
        xRequest.priceName = priceName;
        xRequest.state = state;
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 修改销售价格单
    public void updateSalePriceList(Activity activity, String fID,
                                    String priceName,
                                    int state,
                                    String companyId,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/updatePrice";

        // Reuses the add request type. Setting fID is what tells this update apart from the
        // addJiageqingdan call.
        Request_add_jiageqingdan xRequest = new Request_add_jiageqingdan();
        xRequest.fID = fID;
        xRequest.priceName = priceName;
        xRequest.state = state;
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 删除销售价格单
    public void delSalePriceItem(Activity activity, String fID,
                                 final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/mitem/deletePrice";

        Request_jiageqingdan_del xRequest = new Request_jiageqingdan_del();
        xRequest.fID = fID;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 编辑添加销售价格单明细数据
    public void addOrUpdateSalePriceItem(Activity activity, String priceListId,
                                         List<Bean_addOrUpdate_jiageqingdan_item> lines,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/guide/priceList/addItem";

        Request_jiageqingdan_addOrUpdateItem xRequest = new Request_jiageqingdan_addOrUpdateItem();
        xRequest.priceListId = priceListId;
        xRequest.lines = lines;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 采购退货-确认退货
    public void confirmCaigouTuihuo(Activity activity, String orderId,
                                    String status,
                                    String remark,
                                    List<Bean_ItemList_caigoutuihuo> itemList,
                                    final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/confirm";

        // status is sent as a string exactly as given, along with the item list and remark. No
        // client-side checks are made.
        Request_confirmCaigoutuihuo xRequest = new Request_confirmCaigoutuihuo();
        xRequest.orderId = orderId;
        xRequest.status = status;
        xRequest.remark = remark;
        xRequest.itemList = itemList;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 查看会员流水列表
    public void memberLSMX(Activity activity, int pageIndex,
                           String id,
                           List<FilterBean> searchBeans,
                           final XResponseListener2<Response_member_liushui_list> listener) {
        String url = getXServerUrl2() + "/mem/card/amount/records";

        Request_member_liushui_list xRequest = new Request_member_liushui_list();
        // pageIndex is sent as given. The caller is responsible for paging through member records.
        xRequest.pageIndex = pageIndex;
        xRequest.id = id;
        xRequest.searchBeans = searchBeans;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_member_liushui_list>(activity, Response_member_liushui_list.class) {

            @Override
            public void succeed(Response_member_liushui_list t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点设置-列表
    public void getPandianSet(Activity activity, String companyId,
                              final XResponseListener2<Response_pandian_set> listener) {
        String url = getXServerUrl2() + "/config/checkvouch/set/list";

        Request_pandian_set xRequest = new Request_pandian_set();
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_set>(activity, Response_pandian_set.class) {

            @Override
            public void succeed(Response_pandian_set t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点-选择盘点设置下货架
    public void pandianHuojiaCountList(Activity activity, String ckvItemId,
                                       final XResponseListener2<Response_pandian_huojiaList_count> listener) {
        String url = getXServerUrl2() + "/product/checkvouch/item/shelf";

        Request_pandian_huojiaList_count xRequest = new Request_pandian_huojiaList_count();
        xRequest.ckvItemId = ckvItemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_huojiaList_count>(activity, Response_pandian_huojiaList_count.class) {

            @Override
            public void succeed(Response_pandian_huojiaList_count t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 盘点-选择盘点设置下货架
    public void pandianHuojiaList_count(Activity activity, String companyId,
                                        String ckvItemId,
                                        final XResponseListener2<Response_pandian_select_huojiaList> listener) {
        String url = getXServerUrl2() + "/product/checkvouch/shelf/list";

        Request_pandian_select_huojiaList xRequest = new Request_pandian_select_huojiaList();
        xRequest.companyId = companyId;
        xRequest.ckvItemId = ckvItemId;
        // Asks for page 1 with a page size of 9999 to get the whole shelf list in one response. If
        // there are more than 9999 rows, only the first 9999 come back.
        xRequest.pageIndex = 1;
        xRequest.pageSize = 9999;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_select_huojiaList>(activity, Response_pandian_select_huojiaList.class) {

            @Override
            public void succeed(Response_pandian_select_huojiaList t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 选择下货架
    public void pandianHuojiaList(Activity activity, String companyId,
                                  final XResponseListener2<Response_pandian_select_huojiaList> listener) {
        String url = getXServerUrl2() + "/config/product/shelf/list";

        Request_pandian_select_huojiaList xRequest = new Request_pandian_select_huojiaList();
        xRequest.companyId = companyId;
        // Same single-page request as pandianHuojiaList_count: page 1 of up to 9999 rows, with no
        // ckvItemId filter.
        xRequest.pageIndex = 1;
        xRequest.pageSize = 9999;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_pandian_select_huojiaList>(activity, Response_pandian_select_huojiaList.class) {

            @Override
            public void succeed(Response_pandian_select_huojiaList t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }


    // 自动使用优惠券
    public void autoUsingCouponForDinghuo(Activity activity,
                                          final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/autoUsingCoupon";

        // A bare token request with no extra fields. The server works on the current cart,
        // identified through the base request.
        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 查询优惠券列表
    public void couponListForDinghuo(Activity activity,
                                     final XResponseListener2<Response_couponList_dinghuo> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/coupon/list";

        // No filter fields are sent. The coupon list comes from the current cart as identified by
        // the base request.
        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_couponList_dinghuo>(activity, Response_couponList_dinghuo.class) {

            @Override
            public void succeed(Response_couponList_dinghuo t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 取消选择优惠券
    public void unSelectCouponForDinghuo(Activity activity, String couponGetId,
                                         final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/unSelectCoupon";

        // Selecting and unselecting a coupon use the same request type. Only the endpoint path
        // differs.
        Request_selectCoupon_dinghuo xRequest = new Request_selectCoupon_dinghuo();
        xRequest.couponGetId = couponGetId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 选择优惠券
    public void selectCouponForDinghuo(Activity activity, String couponGetId,
                                       final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/selectCouponByUser";

        Request_selectCoupon_dinghuo xRequest = new Request_selectCoupon_dinghuo();
        xRequest.couponGetId = couponGetId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {

            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * Stores the chosen warehouse info locally as JSON. The preference key is direction + current
     * user name + company name + "CangkuInfo", so each direction keeps its own entry for each user
     * and company. For example, "ruku" + "U1" + "C1" gives the key "rukuU1C1CangkuInfo".
     * getCangkuInfo(String) must build exactly the same key, or it will not find the saved value.
     */
    public void saveCangkuInfo(String ruku_or_chuku, Bean_cangku_pici_uniquecode cangkuInfo) {
        // The key is built from LoginManager's values at the time of the call. If a different user
        // or company is logged in later, that session reads and writes a different entry.
        XSharePreferencesUtils.saveString(ruku_or_chuku + LoginManager.getUserName() + LoginManager.getCompanyName() + "CangkuInfo", XJsonUtils.obj2String(cangkuInfo));
    }

    /**
     * Reads back the value written by saveCangkuInfo under the same composed key. Returns null
     * when nothing is stored or the stored string is empty.
     */
    public Bean_cangku_pici_uniquecode getCangkuInfo(String ruku_or_chuku) {
        String cangkuInfoStr = XSharePreferencesUtils.getString(ruku_or_chuku + LoginManager.getUserName() + LoginManager.getCompanyName() + "CangkuInfo");
        // Deserialization is only attempted for a non-empty string. A missing or empty entry goes
        // straight to the null return below.
        if (!TextUtils.isEmpty(cangkuInfoStr)) {
            return XJsonUtils.json2Obj(cangkuInfoStr, Bean_cangku_pici_uniquecode.class);
        }
        return null;
    }

    /**
     * 默认仓库
     */
    public void getCangkuInfo(Activity activity, String companyId,
                              final XResponseListener2<Response_getcangku> listener) {
        String url = getXServerUrl2() + "/product/warehouse/default";

        Request_getcangku xRequest = new Request_getcangku();
        xRequest.companyId = companyId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_getcangku>(activity, Response_getcangku.class) {

            @Override
            public void succeed(Response_getcangku t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * 按分组取标签
     */
    public void getTagsGroup(Activity activity, String itemId, final XResponseListener2<Response_tags> listener) {
        // This endpoint uses getXServerUrl(), not getXServerUrl2() like the other methods here, so
        // it goes to a different base address.
        String url = getXServerUrl() + "/app/Product/LabelsByGroup";

        Request_tags xRequest = new Request_tags();
        xRequest.itemId = itemId;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_tags>(activity, Response_tags.class) {

            @Override
            public void succeed(Response_tags t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * True only when tag exactly equals one of the listed strings. The match is case-sensitive and
     * any other value gives false. A null tag throws NullPointerException because equals is called
     * on it.
     */
    public boolean isRu(String tag) {
        // The list mixes screen tags with plain words such as "storage" and "check". Each entry
        // must match the caller's tag character for character, including the escaped literal at
        // the end.
        return tag.equals("TAG_diaobo_ruku_scan") || tag.equals("TAG_Detail_Order_diaobo_shouhuo")
                || tag.equals("storage")
                || tag.equals("TAG_caigou_ruku_scan")
                || tag.equals("TAG_CaigouOrder")
                || tag.equals("TAG_CaiGouOrder_shouhuo")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouOrder_CaoGao")
                || tag.equals("check")
                || tag.equals("TAG_Add_New_PanDian")
                || tag.equals("TAG_Add_New_TuiHuo_XiaoShou")
                || tag.equals("TAG_Detail_Order_xiaoshou")
                || tag.equals("TAG_DingHuo_shouhuo_Order")
                || tag.equals("TAG_Detail_Order_tuihuo_xiaoshou")
                || tag.equals("TAG_pick_in")
                || tag.equals("TAG_Delivery_Detail_Order_tihuo")
                || tag.equals("TAG_Detail_Order_dinghuo")
                || tag.equals("TAG_Detail_Order_dinghuo_ScanShouhuo")
                || tag.equals("\u8c03\u62e8\u5165\u5e93");
    }

    // 得到直播码任务详情
    public void getZhibomaDetail(Activity activity, final String id, final XResponseListener2<Response_renwuDetail> listener) {
        // Both the detail request and the complete request identify the task by the same id field.
        String url = getXServerUrl2() + "/hr/live/code/get/task";

        Request_renwuDetail xRequest = new Request_renwuDetail();
        xRequest.id = id;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_renwuDetail>(activity, Response_renwuDetail.class) {

            @Override
            public void succeed(Response_renwuDetail t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 确认完成直播码任务
    public void completeZhiboma(Activity activity, final String id, String remark, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/hr/live/code/complete";
        Request_complete_renwu xRequest = new Request_complete_renwu();
        xRequest.id = id;
        xRequest.remark = remark;

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    /**
     * Requests the live-code QR for the given person id. The response is forwarded unchanged.
     */
    public void getZhibomaQR(Activity activity, String liveCodePersonId, final XResponseListener2<Response_zhibomaQr> listener) {
        String url = getXServerUrl2() + "/core/app/activity/live/qrcode";

        Request_zhibomaQr xRequest = new Request_zhibomaQr();
        xRequest.liveCodePersonId = liveCodePersonId;

        // The second argument here is the request class's simple name, while most other methods
        // pass api.getAndroid_UUID().
        requestJsonByOkHttpPost(activity, xRequest.getClass().getSimpleName(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_zhibomaQr>(activity, Response_zhibomaQr.class) {
            @Override
            public void succeed(Response_zhibomaQr t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

    // 客服IM配置
    public void getIMConfig(Activity activity, final XResponseListener2<Response_getIMConfig> listener) {
        String url = getXServerUrl2() + "/config/customerservice/detail";

        BaseRequest_TokenId_Talvonia xRequest = new BaseRequest_TokenId_Talvonia();

        // As in getZhibomaQR, the request class's simple name is passed where most methods pass
        // the device UUID.
        requestJsonByOkHttpPost(activity, xRequest.getClass().getSimpleName(), url, xRequest, new HandlerResponse_CallBack_TryShopping2<Response_getIMConfig>(activity, Response_getIMConfig.class) {
            @Override
            public void succeed(Response_getIMConfig t, Map<String, String> headerMap) {
                listener.succeed(t, headerMap);
            }

            @Override
            public void failed(String errorNum, String errorMsg) {
                listener.failed(errorNum, errorMsg);
            }
        });
    }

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
		request.setPageIndex(pageIndex);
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
		request.setPageIndex(pageIndex);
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

    /**
     * 超级目录：商品加入购物车
     */
    public void superDirAddShopcart(Activity activity, String itemNo,
                                    double quantity, List<String> images,
                                    XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/addShopCartItem";
        Request_car_add_shopcart request = new Request_car_add_shopcart();
        request.itemNo = itemNo;
        request.quantity = quantity;
        request.images = images;
        // Every method in this class follows one pattern. It builds a URL and a request, posts
        // JSON together with the device UUID, and forwards the parsed response or the error code
        // and message unchanged to the caller's listener.
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 车型信息的查询<br>
     * 调用"getitemfitauto"
     */
    public void superDirGoodFixCar(Activity activity, String itemNo,
                                   String carId, XResponseListener2<Response_good_fix_car> listener) {
        String url = getXServerUrl2() + "/core/app/maipinpei/superdirectory/getitemfitauto";
        Request_good_fix_car request = new Request_good_fix_car();
        request.itemNo = itemNo;
        // The carId parameter is sent in the request's id field.
        request.id = carId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_good_fix_car>(activity, Response_good_fix_car.class) {
            @Override
            public void succeed(Response_good_fix_car obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 是否剩余打款次数
     */
    public void checkDaKuanOrder(Activity activity, double money,
                                 XResponseListener2<Response_checkDaKuanOrder> listener) {
        String url = getXServerUrl2() + "/b2b/billmoney/checkTodayBillMoney";
        Request_checkDaKuanOrder request = new Request_checkDaKuanOrder();
        // money is a double, so it carries the same floating-point rounding as useAmount before
        // being sent.
        request.money = money;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_checkDaKuanOrder>(activity, Response_checkDaKuanOrder.class) {
            @Override
            public void succeed(Response_checkDaKuanOrder obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 修改送货方式
     *
     * @param deliveryType                配送类型
     * @param expectedDate                自提-期望自提日期
     * @param isSplitDelivery             物流-是否拆单配送
     * @param expectDeliveryDate          物流-期望配送日期
     * @param expectLogisticsProviderName 物流-期望物流商名称
     * @param expectLogisticsProviderCode 物流-期望物流商编码
     */
    public void changeDeliveryMode(Activity activity, String deliveryType,
                                   String expectedDate, boolean isSplitDelivery,
                                   String expectDeliveryDate, String expectLogisticsProviderName, String expectLogisticsProviderCode,
                                   XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/updateDeliveryType";
        Request_changeDeliveryMode request = new Request_changeDeliveryMode();
        request.deliveryType = deliveryType;
        request.expectedDate = expectedDate;
        // The pick-up field expectedDate and the logistics fields are all sent together, whichever
        // deliveryType is chosen. Unused ones are simply passed as the caller gives them, possibly
        // as null.
        request.isSplitDelivery = isSplitDelivery;
        request.expectDeliveryDate = expectDeliveryDate;
        request.expectLogisticsProviderName = expectLogisticsProviderName;
        request.expectLogisticsProviderCode = expectLogisticsProviderCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 获取退货原因列表
     */
    public void getReturnGoodsReason(Activity activity,
                                     XResponseListener2<Response_tuihuoReason> listener) {
        String url = getXServerUrl2() + "/config/reasoncommon/manage/returnGoodsReasonInfo";
        // The token-only base request carries no business fields. Only the endpoint decides what
        // is returned.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuihuoReason>(activity, Response_tuihuoReason.class) {
            @Override
            public void succeed(Response_tuihuoReason obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 退货的设置
     */
    public void getTuiHuoRequire(Activity activity, 
                                 XResponseListener2<Response_tuihuoRequire> listener) {
        String url = getXServerUrl2() + "/config/b2b/refundReturn/action/getSetting";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuihuoRequire>(activity, Response_tuihuoRequire.class) {
            @Override
            public void succeed(Response_tuihuoRequire obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 购物车修改自定义属性
     *
     * @param attrId 配置Id
     * @param value  属性值
     */
    public void updateAttr(Activity activity, String attrId, String value,
                           XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/updateAttr";
        Request_dinghuoOrderAttr request = new Request_dinghuoOrderAttr();
        request.attrId = attrId;
        request.value = value;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 查询【按会员价算】的商品
     */
    public void getClearHYJOrder(Activity activity, XResponseListener2<Response_getClearHYJOrder> listener) {
        // This method uses getXServerUrl(), not getXServerUrl2() like most of this class, so the
        // member-price cart calls can go to a different base address. clearHYJOrder must stay on
        // the same base as this call.
        String url = getXServerUrl() + "/app/shopping/cart/item/findProductsByHasMemberPrice";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_getClearHYJOrder>(activity, Response_getClearHYJOrder.class) {
            @Override
            public void succeed(Response_getClearHYJOrder obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 清除商品的会员价
     */
    public void clearHYJOrder(Activity activity, List<Bean_clearHYJOrder> products, XResponseListener2<BaseResponse_Talvonia> listener) {
        // This uses the same getXServerUrl() base as getClearHYJOrder. The products list is sent
        // as given, so an empty or null list is passed through to the server unchanged.
        String url = getXServerUrl() + "/app/shopping/cart/item/clearMemberPrice";
        Request_clearHYJOrder request = new Request_clearHYJOrder();
        request.products = products;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 算会员服务BOM清单
     */
    public void getMemberFWBomList(Activity activity, String sourceType,
                                   int typeCode, List<BeanOrderItem> items,
                                   XResponseListener2<Response_memberFWBomList> listener) {

        // typeCode and sourceType are passed through as given, and items is sent as the caller's
        // list.
        String url = getXServerUrl2() + "/product/item/getBmItems";
        Request_memberFWBomList request = new Request_memberFWBomList();
        request.sourceType = sourceType;
        request.typeCode = typeCode;
        request.items = items;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_memberFWBomList>(activity, Response_memberFWBomList.class) {
            @Override
            public void succeed(Response_memberFWBomList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 算会员服务BOM清单 - 替换商品
     */
    public void getChangeMemberFWBomList(Activity activity, int pageIndex,
                                         String sword, String billmaterialsItemId,
                                         XResponseListener2<Response_ChangeMemberFWBomList> listener) {

        String url = getXServerUrl2() + "/b2b/billmaterials/item/replace/list";
        Request_ChangeMemberFWBomList request = new Request_ChangeMemberFWBomList();
        // pageIndex, sword and billmaterialsItemId are sent unchanged, with no page size set here.
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.billmaterialsItemId = billmaterialsItemId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_ChangeMemberFWBomList>(activity, Response_ChangeMemberFWBomList.class) {
            @Override
            public void succeed(Response_ChangeMemberFWBomList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }


    /**
     * 采购退货确认关闭
     */
    public void closeCaigouTuihuo(Activity activity, String orderId,
                                  XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/purchaseReturn/close";
        Request_closeCaigoutuihuo request = new Request_closeCaigoutuihuo();
        // The orderId parameter is sent in the request's id field.
        request.id = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 获取超限商品列表
     * <p>
     * orderId 订单ID
     */
    public void getOverBookProducts(Activity activity, String orderId,
                                    XResponseListener2<Response_OverBook_Products> listener) {
        String url = getXServerUrl2() + "/b2b/sales/order/limit/product/list";
        // The request type is Request_fashouhuoList, which is reused here only to carry orderId to
        // the over-limit product endpoint.
        Request_fashouhuoList request = new Request_fashouhuoList();
        request.orderId = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_OverBook_Products>(activity, Response_OverBook_Products.class) {
            @Override
            public void succeed(Response_OverBook_Products obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });

    }

    /**
     * 获取物流商列表
     */
    public void getLogisticsProvider(Activity activity,
                                     XResponseListener2<Response_wuliushang> listener) {
        String url = getXServerUrl2() + "/b2b/logistics/provider/action/page";
        Request_wuliushang request = new Request_wuliushang();
        // companyId is read from LoginManager at call time, so this call reflects whichever
        // company is logged in when it is made.
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_wuliushang>(activity, Response_wuliushang.class) {
            @Override
            public void succeed(Response_wuliushang obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 返回所有订单流程 <br>
     * optionName 要查询的订单流程名称
     */
    public void getOrderTypeWithStatus(Activity activity, String optionName,
                                       XResponseListener2<Response_OrderType> listener) {
        String url = getXServerUrl2() + "/config/orderType/itemStatus/list";
        Request_OrderType request = new Request_OrderType();
        // companyId comes from the current login, while optionName selects which order flow is
        // returned.
        request.companyId = LoginManager.getCompanyId();
        request.optionName = optionName;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_OrderType>(activity, Response_OrderType.class) {
            @Override
            public void succeed(Response_OrderType obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 调拨单 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 调拨单箱码列表查询
     * <p>
     * orderId 订单ID
     */
    public void getCaseCodeList(Activity activity, String orderId,
                                XResponseListener2<Response_diaobo_CaseCode> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsCaseCode/relateOrder/caseCode/list";
        Request_diaobo_caseCode request = new Request_diaobo_caseCode();
        request.orderId = orderId;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_diaobo_CaseCode>(activity, Response_diaobo_CaseCode.class) {
            @Override
            public void succeed(Response_diaobo_CaseCode obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 按单扫码
     * <p>
     * orderId  订单ID
     * caseCode  箱码
     */
    public void scanCaseCode(Activity activity, String orderId, String caseCode,
                             XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsCaseCode/scanCaseCode";
        Request_scanCaseCode request = new Request_scanCaseCode();
        request.orderId = orderId;
        request.caseCode = caseCode;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 出库申请 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 授权机构是否启用部门库存设置
     */
    public void isControlDepartment(Activity activity,
                                    XResponseListener2<Response_chuku_bumen> listener) {
        String url = getXServerUrl2() + "/config/inventorySet/get";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_bumen>(activity, Response_chuku_bumen.class) {
            @Override
            public void succeed(Response_chuku_bumen obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 部门列表
     */
    public void getDepartmentList(Activity activity,
                                  XResponseListener2<Response_chuku_bumenList> listener) {
        String url = getXServerUrl2() + "/config/department/tree/list";
        Request_chuku_bumenList request = new Request_chuku_bumenList();
        // Only the first page of 1000 entries is requested, and no later page is ever fetched. A
        // department tree larger than 1000 entries is therefore returned only partly.
        request.pageIndex = 1;
        request.pageSize = 1000;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_chuku_bumenList>(activity, Response_chuku_bumenList.class) {
            @Override
            public void succeed(Response_chuku_bumenList obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 保存录入送货 或 录入收货
     */
    public void saveInputGoodsInfo(Activity activity, String orderId,
                                   String type, String name, String date, String remark,
                                   XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/product/allot/order/append/info";
        Request_input_goods_info request = new Request_input_goods_info();
        request.orderId = orderId;
        request.type = type;
        // type.equals throws NullPointerException when type is null, so callers must always pass a
        // non-null type; the literal-first form "delivery".equals(type) would not throw.
        if (type.equals("delivery")) {
            // The same name, date and remark parameters land in different fields depending on
            // type. Here they become the deliveryMan, deliveryDate and deliveryRemark fields of
            // the request.
            request.deliveryMan = name;
            request.deliveryDate = date;
            request.deliveryRemark = remark;
        } else if (type.equals("receiving")) {
            request.receivingMan = name;
            request.receivingDate = date;
            request.receivingRemark = remark;
        }

        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

/*
XXXXXXXXXXXXXXXXXXXXXXXXXXX 资金管理 XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX*/

    /**
     * 根据自定义账户ID查询记录
     */
    public void getCustomizeAccount(Activity activity, int pageIndex,
                                    String accountId,
                                    XResponseListener2<Response_customizeAccount> listener) {
        String url = getXServerUrl2() + "/b2b/funds/custom/account/records";
        Request_customizeAccount request = new Request_customizeAccount();
        // companyId is taken from the current login, and pageIndex is passed through without
        // checking whether it starts at 0 or 1.
        request.companyId = LoginManager.getCompanyId();
        request.accountId = accountId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_customizeAccount>(activity, Response_customizeAccount.class) {
            @Override
            public void succeed(Response_customizeAccount obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * 改变冻结金额
     */
    public void updateCustomizeAccount(Activity activity, double useAmount,
                                       String accountId, String shopCartKey,
                                       XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/custom/account/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        // useAmount is a double, so fractional amounts are kept but carry binary floating-point
        // rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
        request.useAmount = useAmount;
        request.accountId = accountId;
        request.shopCartKey = shopCartKey;
        requestJsonByOkHttpPost(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(activity, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia obj, Map<String, String> headerMap) {
                listener.succeed(obj, headerMap);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * quantity is a double and is copied as is into the request together with the sku id in
     * specId; no range check is made here, so zero or negative values reach the server.
     */
    public void buyNow_GWC(Activity tagObj, String skuId, double quantity, final XResponseListener2<Response_buy_now> listener) {
        // This path is under getXServerUrl, while replenishment, config, warehouse and b2b account
        // calls use getXServerUrl2; moving a call to the other base changes which server receives
        // it.
        String url = getXServerUrl() + "/appc/shopping/cart/item/buyNow";
        Request_add_gwc request = new Request_add_gwc();
        request.specId = skuId;
        request.quantity = quantity;
        // Each method wraps the caller's listener in a HandlerResponse_CallBack_TryShopping2 bound
        // to the same Activity and the expected response class, and forwards succeed and failed
        // unchanged, so any extra handling lives in that wrapper, not in this class.
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_buy_now>(tagObj, Response_buy_now.class) {
            @Override
            public void succeed(Response_buy_now model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getSmartReplenishmentList(Activity tagObj,int pageIndex,String defaultSort, String sortAsc,List<FilterBean> baseReqFilterParams, String query, final XResponseListener2<Response_smart_replenishment_list> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/list";
        // The last constructor argument is passed as null, and paging and the search word are set
        // on the request after construction.
        OrderIndexRequest request = new OrderIndexRequest(defaultSort, sortAsc, baseReqFilterParams, null);
        request.setPageIndex(pageIndex);
        request.sword = query;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_smart_replenishment_list>(tagObj, Response_smart_replenishment_list.class) {
            @Override
            public void succeed(Response_smart_replenishment_list model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getSmartReplenishmentDetail(Activity tagObj,String id, final XResponseListener2<Response_smart_replenishment_detail> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/get";
        // The detail lookup reuses the purchase-return close request type only for its id field;
        // changing that type's fields changes this request body too.
        Request_closeCaigoutuihuo request = new Request_closeCaigoutuihuo();
        request.id = id;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_smart_replenishment_detail>(tagObj, Response_smart_replenishment_detail.class) {
            @Override
            public void succeed(Response_smart_replenishment_detail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * replenishmentType and the filter list go out exactly as given; a null filter list is sent as
     * null.
     */
    public void getReplenishmentGoodsList(Activity tagObj,int pageIndex,List<FilterBean> filterBeans,int replenishmentType,
                                          final XResponseListener2<Response_replenishment_goods> listener) {

        String url = getXServerUrl2() + "/product/smartReplenishment/preview/guide";
        Request_replenishment_goods request = new Request_replenishment_goods();
        request.pageIndex=pageIndex;
        request.searchBeans=filterBeans;
        request.replenishmentType=replenishmentType;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_replenishment_goods>(tagObj, Response_replenishment_goods.class) {
            @Override
            public void succeed(Response_replenishment_goods model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getYaoHuoConfig(Activity tagObj, final XResponseListener2<Response_YaoHuoConfig> listener) {
        String url = getXServerUrl2() + "/config/needSet/list";
        // The delivery-type and config lookups borrow a request type from the cart discount
        // package only to carry companyId, which is read from LoginManager at call time, not
        // captured earlier.
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_YaoHuoConfig>(tagObj, Response_YaoHuoConfig.class) {
            @Override
            public void succeed(Response_YaoHuoConfig model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getYaoHuoDeliveryType(Activity tagObj, final XResponseListener2<Response_YaoHuo_DeliveryType> listener) {
        String url = getXServerUrl2() + "/config/orderDeliveryType/page";
        Request_hangyouhui_type request = new Request_hangyouhui_type();
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_YaoHuo_DeliveryType>(tagObj, Response_YaoHuo_DeliveryType.class) {
            @Override
            public void succeed(Response_YaoHuo_DeliveryType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The refund pay types are keyed by the deposit order id, the same id getDepositTypeDetail
     * sends in its id field.
     */
    public void getDepositRefundTypes(Activity tagObj, String retailDepositOrderId, final XResponseListener2<Response_tuiKuanType> listener) {
        String url = getXServerUrl() + "/retail/deposit/refund/payType";
        Request_deposit_refund_type request = new Request_deposit_refund_type();
        request.retailDepositOrderId = retailDepositOrderId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_tuiKuanType>(tagObj, Response_tuiKuanType.class) {
            @Override
            public void succeed(Response_tuiKuanType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The chosen deposit orders go out as one list in a single request, so an empty list is still
     * sent.
     */
    public void chooseDepositOrder(Activity tagObj, List<Bean_deduct_depositOrder> list, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/depositOrderSelection";
        Request_choose_depositOrder request = new Request_choose_depositOrder();
        request.list = list;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositTypeDetail(Activity tagObj,String retailDepositOrderId, final XResponseListener2<Response_depositOrderDetail> listener) {
        String url = getXServerUrl() + "/retail/deposit/order/detail";
        Request_depositOrder_detail request = new Request_depositOrder_detail();
        request.id = retailDepositOrderId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositOrderDetail>(tagObj, Response_depositOrderDetail.class) {
            @Override
            public void succeed(Response_depositOrderDetail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositType(Activity tagObj, String viewType, final XResponseListener2<Response_depositType> listener) {
        String url="";
        // viewType is compared with equals on the receiver, so a null viewType throws
        // NullPointerException before any request is built.
        if(viewType.equals("addDeposit")) {
            url= getXServerUrl() + "/retail/deposit/order/orderDocType/list";
        }else if(viewType.equals("refundDeposit")){
            url= getXServerUrl() + "/retail/deposit/refund/orderDocType/list";
        }

        // Both deposit type lists are requested with the bare base request and no other fields, so
        // which list comes back is decided only by the chosen path.
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositType>(tagObj, Response_depositType.class) {
            @Override
            public void succeed(Response_depositType model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void addOrRefundDepositOrder(Activity tagObj, String viewType, String depositOrderId, String orderDocTypeId, String staffId, String memberId, double depositAmount, double refundAmount, String postingDate, List<String> attachmentId, String payType, String remark, final XResponseListener2<Response_add_depositOrder> listener) {
        String url="";
        // Here the accepted values are "add" and "refund", not the "addDeposit" and
        // "refundDeposit" used by getDepositType, so passing the other method's value falls
        // through to the empty url. A null viewType throws NullPointerException.
        if(viewType.equals("add")) {
            url= getXServerUrl() + "/retail/deposit/order/add";
        }else if(viewType.equals("refund")){
            url= getXServerUrl() + "/retail/deposit/refund/add";
        }

        // The constructor takes memberId before staffId, the reverse of this method's parameter
        // order, and payType last after remark. Keep this call in step with the constructor
        // signature when either one changes, or staff and member ids are swapped without any
        // compile error.
        Request_add_depositOrder request = new Request_add_depositOrder(depositOrderId, orderDocTypeId,  memberId,  staffId, depositAmount, refundAmount,  postingDate,  attachmentId,  remark,  payType);
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_add_depositOrder>(tagObj, Response_add_depositOrder.class) {
            @Override
            public void succeed(Response_add_depositOrder model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getDepositOrderList(Activity tagObj, int pageIndex, String fuzzyquery, String orderStatus, String payStatus, boolean filterBySwitch, final XResponseListener2<Response_depositOrderList> listener) {
        String url = getXServerUrl() + "/retail/deposit/order/page";
        Request_depositOrderList request = new Request_depositOrderList();
        // The fuzzy search text is sent in the memberId field; this is the only field of the
        // request that carries the query.
        request.memberId = fuzzyquery;
        request.orderStatus = orderStatus;
        request.filterBySwitch = filterBySwitch;
        request.payStatus = payStatus;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_depositOrderList>(tagObj, Response_depositOrderList.class) {
            @Override
            public void succeed(Response_depositOrderList model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * The order id and card code are both sent, and the server filters the refundable physical
     * cards and vouchers by them.
     */
    public void getCanRefundShiTiKaQuan(Activity tagObj, String orderId, String cardCode, final XResponseListener2<Response_can_refund_shitikaquan> listener) {
        String url = getXServerUrl() + "/app/Business/Refund/EntityCard/list";
        Request_shitika request = new Request_shitika();
        request.orderId = orderId;
        request.cardCode = cardCode;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_can_refund_shitikaquan>(tagObj, Response_can_refund_shitikaquan.class) {
            @Override
            public void succeed(Response_can_refund_shitikaquan model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getMemberQuanYiKaList_canBuy(Activity tagObj, String memberId, int pageIndex, final XResponseListener2<Response_member_quanyika> listener) {
        String url = getXServerUrl() + "/app/Product/getEntitlementCardProductList";
        Request_member_quanyika request = new Request_member_quanyika();
        request.memberId = memberId;
        // The purchasable-card list always sends isShopCart "Y" and orders by "date";
        // getMemberQuanYiKaList shares the request type but sets type instead and leaves these two
        // unset.
        request.isShopCart = "Y";
        request.orderField = "date";
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika>(tagObj, Response_member_quanyika.class) {
            @Override
            public void succeed(Response_member_quanyika model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * cardAccountId is an int here, while the other member card calls identify the member by a
     * String memberId.
     */
    public void getMemberQuanYiKaDetailList(Activity tagObj, int cardAccountId, int pageIndex, final XResponseListener2<Response_member_quanyika_detail> listener) {
        String url = getXServerUrl2() + "/mem/entitlementcard/recordList";
        Request_member_quanyika_detail request = new Request_member_quanyika_detail();
        request.cardAccountId = cardAccountId;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika_detail>(tagObj, Response_member_quanyika_detail.class) {
            @Override
            public void succeed(Response_member_quanyika_detail model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void getMemberQuanYiKaList(Activity tagObj, String memberId, int type, int pageIndex, final XResponseListener2<Response_member_quanyika> listener) {
        String url = getXServerUrl() + "/app/memberEntitleCard/buyCardList";
        Request_member_quanyika request = new Request_member_quanyika();
        request.memberId = memberId;
        request.type = type;
        request.pageIndex = pageIndex;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_member_quanyika>(tagObj, Response_member_quanyika.class) {
            @Override
            public void succeed(Response_member_quanyika model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void doWarehouseTransshipment(Activity tagObj, String orderId,final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/warehouse/logiWhsStockShipment/transport";
        Request_diaobo_cangkuzhuanyun request = new Request_diaobo_cangkuzhuanyun();
        request.orderId = orderId;
        // orderType is fixed to "DallotOrder", so this call only ever transships that one order
        // type whatever orderId is given.
        request.orderType = "DallotOrder";
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    public void checkCompanyStaff(Activity tagObj, String staffId, final XResponseListener2<Response_check_companyStaff> listener) {
        String url = getXServerUrl() + "/app/shopping/cart/checkCompanyStaff";
        Request_check_companyStaff request = new Request_check_companyStaff();
        request.staffId = staffId;
        // companyId comes from LoginManager when the call is made, so a staff check made after
        // switching company uses the new company.
        request.companyId = LoginManager.getCompanyId();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_check_companyStaff>(tagObj, Response_check_companyStaff.class) {
            @Override
            public void succeed(Response_check_companyStaff model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

    /**
     * amount is sent as useAmount; the parameter names and the request field names differ here,
     * and the order id comes first in the parameters but is set last.
     */
    public void updateCustomizeAccount_shaohou(Activity tagObj, String orderId,double amount, String accountId, String shopCartKey, String b2BOrderPayLaterShopCartId,
                                               final XResponseListener2<Response_update_customizeAccount_shaohou> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/pay/later/custom/account/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        request.useAmount = amount;
        request.accountId = accountId;
        request.shopCartKey = shopCartKey;
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_update_customizeAccount_shaohou>(tagObj, Response_update_customizeAccount_shaohou.class) {
            @Override
            public void succeed(Response_update_customizeAccount_shaohou model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * The clear call sends only the base token request, so which cart accounts are removed is
     * decided on the server from the session alone.
     */
    public void clearCustomizeAccount(Activity tagObj, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/custom/account/remove";
        BaseRequest_TokenId_Talvonia request = new BaseRequest_TokenId_Talvonia();
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }


    /**
     * This reuses the update request with only orderId and the pay-later cart id set; useAmount,
     * accountId and shopCartKey keep whatever defaults the request type gives them.
     */
    public void refreshCustomizeAccount_shaohou(Activity tagObj, String orderId,String b2BOrderPayLaterShopCartId, final XResponseListener2<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl2() + "/b2b/shopping/cart/pay/later/order/update";
        Request_update_customizeAccount request = new Request_update_customizeAccount();
        request.orderId = orderId;
        request.b2BOrderPayLaterShopCartId = b2BOrderPayLaterShopCartId;
        requestJsonByOkHttpPost(tagObj, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping2<BaseResponse_Talvonia>(tagObj, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia model, Map<String, String> headers) {
                listener.succeed(model, headers);
            }

            @Override
            public void failed(String code, String msg) {
                listener.failed(code, msg);
            }
        });
    }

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

    /**
     * Fills the screen's ll_content with one common_product_item row per order line, shown as the
     * goods-list fragment shows them for detailTag "isDelivery"; a unique-code line's quantity
     * opens its codes for orderId.
     */
    public void initGoodItemListView(final Activity activity, final String orderId, List<CommonGoodsInfoBean> items, String allotStatue, String detailTag, String orderDocType) {
        android.widget.LinearLayout layout = (android.widget.LinearLayout) activity.findViewById(com.talvonia.tryshopping.R.id.ll_content);
        layout.removeAllViews();
        if (items == null) return;
        for (final CommonGoodsInfoBean item : items) {
            android.view.View row = api.getView(activity, com.talvonia.tryshopping.R.layout.common_product_item);
            ((TextView) row.findViewById(com.talvonia.tryshopping.R.id.tv_name)).setText(item.getItemName());
            ((TextView) row.findViewById(com.talvonia.tryshopping.R.id.tv_spec)).setText(item.getSpecName());
            ((TextView) row.findViewById(com.talvonia.tryshopping.R.id.tv_number)).setText("数量 " + item.itemQuantity);
            double price = "MItem".equals(item.getProductType()) ? item.getListPrice() : item.getDealPrice();
            ((TextView) row.findViewById(com.talvonia.tryshopping.R.id.tv_price)).setText(XNumberUtils.formatDoubleX(price));
            ((TextView) row.findViewById(com.talvonia.tryshopping.R.id.tv_unit)).setText(TextUtils.isEmpty(item.itemUnit) ? "" : "/" + item.itemUnit);
            if (item.isUniqueCode == 1) {
                row.findViewById(com.talvonia.tryshopping.R.id.tv_number).setOnClickListener(v -> api.startActivitySerializable(activity,
                        com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity.class, false, orderId, item.detailId));
            }
            layout.addView(row);
        }
    }
}
