/*
 * Sets up the application process at start, then serves as a holder of process-wide values. The
 * base class receives host and URL settings from setTalvoniaConfig. initialize chains initApp,
 * initLog and initJPush, then creates the service objects that other code reaches through App's
 * public static fields. initApp prepares AppBridge and PreferenceUtil, and initJPush later writes
 * to PreferenceUtil, so the chain order matters. The rest of the class is constant tag,
 * broadcast-action and preference-key strings, plus mutable static fields that screens set and
 * read to pass order, warehouse and cart state to each other.
 */
package com.talvonia.tryshopping;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.garravio.util.AppBridge;
import com.qr.print.PrintPP_CPCL;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.sdk.OpenAPI;
import com.talvonia.tryshopping.x_ui.service.ConnectPrinterService;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xreabam_operation_api.base.TalvoniaApplication;
import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xscanner_idata.XScaner_iData_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;

import timber.log.Timber;

/**
 * Warnings are suppressed for the whole class. Every static field here lives only as long as the
 * process. If Android ends the process and later recreates it, each field returns to the initial
 * value written below. A screen that reads a value set earlier by another screen may therefore
 * find null or the default.
 */
@SuppressWarnings("ALL")
public class App extends TalvoniaApplication {

    /**
     * Built in initialize from this application and its config, then read directly as App.apii by
     * other classes.
     */
    public static TryShopping_API apii;

    /**
     * 程序基本配置
     * 总配置在 TalvoniaConfig.java，这里只设置特有的参数
     */

    @Override
    public void setTalvoniaConfig(TalvoniaConfig talvoniaConfig) {
        // All five settings come from string resources, so a build with a different resource set
        // changes the host and URLs without touching this method. initApp also writes the same
        // HOST resource into preferences.
        String HOST = getString(R.string.HOST);
        String exhibition_url = getString(R.string.exhibition_url);

        String update_type = getString(R.string.updateType);
        String b2bUrl = getString(R.string.b2b_url);

        // Three settings go through setters on the config; the exhibition URL and the app key
        // below are written straight into public fields of the same object.
        talvoniaConfig.setXHostUrl(HOST);
        talvoniaConfig.setXUpdateAppTag(update_type);
        talvoniaConfig.setXB2BURL(b2bUrl);
        talvoniaConfig.URL_Exhibition = exhibition_url;
        // WX_APPID is filled from the WX_APPKEY resource. Unlike HOST, it is not also copied into
        // preferences.
        talvoniaConfig.WX_APPID = getString(R.string.WX_APPKEY);


    }


    /**
     * 程序初始化
     */
    @Override
    public void initialize() {
        //初始化基础设置，log，JPush极光推送
        initApp()
                .initLog()
                .initJPush()
        ;

        // By this line initApp, initLog and initJPush have run in that order. AppBridge,
        // PreferenceUtil and the debug log tree are therefore in place before any object below is
        // created.
        openAPI = OpenAPI.getInstance(this);
        // The cast assumes xConfig was filled in by setTalvoniaConfig above; apii and the other
        // statics are null until initialize() has run, so code that runs earlier in startup must
        // not use them.
        apii = TryShopping_API.getInstance(this,(TalvoniaConfig)xConfig);
        // Unlike the surrounding calls, this one gets no context argument.
        upyun_api = UPYUN_API.getInstance();

        bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(this);
        printer_api = XPrinter_API.getInstance(this);
        // Built with new rather than fetched through a getInstance call, so each run of initialize
        // gives printer_qr386a_api a fresh PrintPP_CPCL object.
        printer_qr386a_api = new PrintPP_CPCL();
        // api is inherited from the base class. The service is started only after
        // bluetooth_Socket_api, printer_api and printer_qr386a_api have been assigned, so those
        // fields are already non-null when this call is made.
        api.startService(ConnectPrinterService.class);


        // Device details are read through the inherited api helper. All three are logged, but only
        // the manufacturer drives the branch below.
        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        // These lines use L.sdk, not Timber, so they do not depend on whether initLog planted a
        // tree.
        L.sdk("-----------------brand="+brand);
        L.sdk("-----------------model="+model);
        L.sdk("-----------------MANUFACTURER="+MANUFACTURER);

        // The literal comes first, so a null manufacturer gives false instead of throwing. The
        // match is exact and case-sensitive: "idata" matches, but "iData" or "IDATA" does not.
        if ("idata".equals(MANUFACTURER)){
            // On every device that fails the check, xScaner_iData_api stays null, so code that
            // uses it has to allow for null.
            xScaner_iData_api = XScaner_iData_API.getInstance(this);
        }
    }

    /**
     * Returns true unconditionally, telling the base class that Volley is wanted.
     */
    @Override
    public boolean isEnableVolley() {
        return true;
    }

    /**
     * Returns true unconditionally, telling the base class that OkHttp is wanted as well.
     */
    @Override
    public boolean isEnableOkHttp() {
        return true;
    }

    @Override
    public String getAPPType() {
        return null;
    }

    /**
     * 初始化App
     */
    private App initApp() {

        // Must run before the next line, which reads the context back through AppBridge.App() to
        // hand it to PreferenceUtil.
        AppBridge.Injection(this);
        PreferenceUtil.init(AppBridge.App());
        Utils.initApp();
        // Overwritten on every launch with the HOST resource, so any other value stored under
        // "host" does not survive a restart.
        PreferenceUtil.setString("host", getString(R.string.HOST));
        // Unlike "host", the "user_url" entry is only read here, so it keeps whatever an earlier
        // run stored. If nothing was ever stored, HOST_Dy gets whatever PreferenceUtil.getString
        // returns for a missing key.
        AppConstants.HOST_Dy = PreferenceUtil.getString("user_url");
        // ButterKnife debug logging follows the build type: on in debug builds, off in release.
        ButterKnife.setDebug(BuildConfig.DEBUG);

        // Each init method returns this, so initialize can chain all three calls in one statement.
        return this;
    }

    /**
     * 初始化极光推送，保存注册ID
     */
    private App initJPush() {
        // Debug mode is set before init so that the chosen level applies from the first JPush
        // call.
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
        // Read immediately after init and logged whatever its value.
        String regid = JPushInterface.getRegistrationID(this);
        L.sdk("-----regid=" + regid);
        // An empty or missing ID is not written, so an ID saved under EXTRA_REGISTRATION_ID on an
        // earlier launch stays in place instead of being blanked. The write relies on
        // PreferenceUtil.init from initApp, which initialize calls before this method.
        if (StringUtil.isNotEmpty(regid)) {
            PreferenceUtil.setString("EXTRA_REGISTRATION_ID", regid);
        }
        // Logged only; the stopped state is not acted on here.
        L.sdk("----isPushStopped=" + JPushInterface.isPushStopped(this));
        return this;
    }

    /**
     * 初始化日志，仅调试版本输出
     */
    private App initLog() {
        // Release builds plant no tree, so Timber calls there print nothing. The L.sdk calls
        // elsewhere in this class are unaffected by this check.
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        return this;
    }

    /**
     * Null until initialize assigns it. Because it is public and non-final, any class may also
     * replace it later.
     */
    public static OpenAPI openAPI;
    public static Bluetooth_Socket_API bluetooth_Socket_api;
    public static XPrinter_API printer_api;
    public static PrintPP_CPCL printer_qr386a_api;
    public static UPYUN_API upyun_api;
    /**
     * Set only on devices whose manufacturer is exactly "idata"; null on all others.
     */
    public static XScaner_iData_API xScaner_iData_api;
    public static XWeiXinUtils xWeiXinUtils;

    /**
     * In this group each value is identical to its constant's name, so a logged value shows
     * directly which constant produced it.
     */
    public static final String TAG_OrderList_xiaoshou = "TAG_OrderList_xiaoshou";
    public static final String TAG_OrderList_dinghuo = "TAG_OrderList_dinghuo";
    public static final String TAG_OrderList_caigou = "TAG_OrderList_caigou";
    public static final String TAG_OrderList_diaobo = "TAG_OrderList_diaobo";
    public static final String TAG_Detail_Order_xiaoshou = "TAG_Detail_Order_xiaoshou";
    public static final String TAG_Detail_Order_yushou = "TAG_Detail_Order_yushou";
    public static final String TAG_Detail_Order_daifa = "TAG_Detail_Order_daifa";
    public static final String TAG_Detail_Order_dinghuo = "TAG_Detail_Order_dinghuo";
    public static final String TAG_Detail_Order_dinghuo_ScanShouhuo = "TAG_Detail_Order_dinghuo_ScanShouhuo";
    public static final String TAG_Detail_Order_dinghuo_tuikuan = "TAG_Detail_Order_dinghuo_tuikuan";
    public static final String TAG_Detail_Order_diaobo_fahuo = "TAG_Detail_Order_diaobo_fahuo";
    public static final String TAG_Detail_Order_diaobo_shouhuo = "TAG_Detail_Order_diaobo_shouhuo";
    public static final String TAG_Detail_Order_diaobo_Caogao = "TAG_Detail_Order_diaobo_Caogao";
    public static final String TAG_Detail_Order_caigou_tuihuo = "TAG_Detail_Order_caigou_tuihuo";
    public static final String TAG_Detail_Order_tuihuoshenqing = "TAG_Detail_Order_tuihuoshenqing";
    public static final String TAG_Detail_Order_JiageQingdan = "TAG_Detail_Order_JiageQingdan";
    public static final String TAG_Detail_Order_tuihuo_xiaoshou = "TAG_Detail_Order_tuihuo_xiaoshou";

    public static final String TAG_DingHuo_shouhuo_Order = "TAG_DingHuo_shouhuo_Order";
    public static final String TAG_DingHuo_tuihuohuo_Order = "TAG_DingHuo_tuihuohuo_Order";
    public static final String TAG_Delivery_Detail_Order_tihuo = "TAG_Delivery_Detail_Order_tihuo";
    public static final String TAG_TuihuoShenqin_Detail_tihuo = "TAG_TuihuoShenqin_Detail_tihuo";

    public static final String TAG_Cunhuo="TAG_Cunhuo";
    public static final String TAG_JJTK="TAG_JJTK";
    public static final String TAG_CaigouOrder = "TAG_CaigouOrder";
    public static final String TAG_YaohuoOrder_CaoGao = "TAG_YaohuoOrder_CaoGao";
    public static final String TAG_CaiGouOrder_CaoGao = "TAG_CaiGouOrder_CaoGao";
    public static final String TAG_CaiGouOrder_shouhuo = "TAG_CaiGouOrder_shouhuo";
    public static final String TAG_Add_New_CaiGouOrder = "TAG_Add_New_CaiGouOrder";
    public static final String TAG_CaiGouShouHuoOrder = "TAG_CaiGouShouHuoOrder";
    public static final String TAG_Add_New_CaiGouShouHuoOrder = "TAG_Add_New_CaiGouShouHuoOrder";
    public static final String TAG_CaiGouTuiHuoOrder_CaoGao = "TAG_CaiGouTuiHuoOrder_CaoGao";
    public static final String TAG_CaiGouShouhuoOrder_tuihuo = "TAG_CaiGouShouhuoOrder_tuihuo";
    public static final String TAG_CaiGouShouHuoOrder_CaoGao = "TAG_CaiGouShouHuoOrder_CaoGao";
    public static final String TAG_CaigouTuohuo = "TAG_CaigouTuohuo";
    public static final String TAG_Add_New_CaiGouTuiHuoOrder = "TAG_Add_New_CaiGouTuiHuoOrder";
    public static final String TAG_FeiyongName = "TAG_FeiyongName";
    public static final String TAG_FeiyongType = "TAG_FeiyongType";

    //超级经理人  车架号|OE产品|VIM|手机
    public static final String TAG_SuperDir_FMSI="TAG_SuperDir_FMSI";
    public static final String TAG_SuperDir_VIN="TAG_SuperDir_VIN";
    public static final String TAG_SuperDir_Car="TAG_SuperDir_Car";
    public static final String TAG_SuperDir_OE="TAG_SuperDir_OE";
    public static final String TAG_SuperDir_Code="TAG_SuperDir_Code";

    /**
     * 盘点
     */
    public static final String TAG_PanDianOrder = "check";
    /**
     * Like TAG_PanDianOrder above, this constant and the next two hold short words rather than
     * their own names. They break the name-equals-value pattern the other tags follow.
     */
    public static final String TAG_allotOrder = "allotOrder";
    public static final String TAG_RuKu = "storage";
    public static final String TAG_ChuKu = "outStorage";
    /**
     * From here on, the values match the constant names again.
     */
    public static final String TAG_pick_out = "TAG_pick_out";
    public static final String TAG_pick_in = "TAG_pick_in";
    public static final String TAG_Add_New_PanDian = "TAG_Add_New_PanDian";

    /**
     * btn_tags
     */
    public static final String TAG_Add_New_Need = "TAG_Add_New_Need";
    public static final String TAG_Add_Smart_Replenishment = "TAG_Add_Smart_Replenishment";
    public static final String TAG_Add_Sell_On_Credit = "TAG_Add_Sell_On_Credit";
    public static final String TAG_Add_New_Quick_Pay = "TAG_Add_New_Quick_Pay";
    public static final String TAG_Good_Unpack_Assemble = "TAG_Good_Unpack_Assemble";

    /**
     * smart_Replenishment Detail Fragment tags
     */
    public static final String TAG_Smart_Replenishment_Detail = "TAG_Smart_Replenishment_Detail";

    /**
     * submit_XDSY_Detail Fragment tags
     */
    public static final String TAG_Submit_XDSY_Order = "TAG_Submit_XDSY_Order";


    public static final String TAG_GoodsNote = "TAG_GoodsNote";

    /**
     * New_Member
     */
    public static final String TAG_NEW_Member = "TAG_NEW_Member";
    public static final String TAG_Member_FW = "TAG_Member_FW";
    public static final String TAG_Member_quanyi_card = "TAG_Member_quanyi_card";
    public static final String TAG_Member_quanyi_MX = "TAG_Member_quanyi_MX";
    public static final String TAG_Member_quanyika_MX = "TAG_Member_quanyika_MX";
    public static final String TAG_Member_choose_youhui_quan = "TAG_Member_choose_youhui_quan";
    public static final String TAG_Member_youhuiquan_goods = "TAG_Member_youhuiquan_goods";
    public static final String TAG_member_chongzhi = "TAG_member_chongzhi";
    public static final String TAG_member_chongzhi_gift = "TAG_member_chongzhi_gift";
    public static final String TAG_member_quanyi_gift = "TAG_member_quanyi_gift";
    public static final String TAG_Member_Detail = "TAG_Member_Detail";
    public static final String TAG_UnderLinePay_ChongZhi = "TAG_UnderLinePay_ChongZhi";
    public static final String TAG_UnderLinePay_DingHuo = "TAG_UnderLinePay_DingHuo";
    public static final String TAG_Add_Old_XiaDan_XiaoShou = "TAG_Add_Old_XiaDan_XiaoShou";
    public static final String TAG_Add_New_XiaDan_XiaoShou = "TAG_Add_New_XiaDan_XiaoShou";
    public static final String TAG_Add_New_TuiHuo_XiaoShou = "TAG_Add_New_TuiHuo_XiaoShou";
    public static final String TAG_Member_jifen_duihuan = "TAG_Member_jifen_duihuan";
    public static final String TAG_Member_deposit_order = "TAG_Member_deposit_order";
    public static final String TAG_Member_refund_deposit_order = "TAG_Member_refund_deposit_order";


    /**
     * NEW_needOrder
     */
    public static final String TAG_Add_New_DingHuo_Order = "TAG_Add_New_DingHuo_Order";//添加一个新的要货单
    public static final String TAG_Add_New_BaoJia_Order = "TAG_Add_New_BaoJia_Order";
    public static final String TAG_Add_New_TuiHuo_Order = "TAG_Add_New_TuiHuo_Order";

    /**
     * @details 仓库的仓格管理相关tag
     */
    public static final String TAG_diaobo_ruku_scan = "TAG_diaobo_ruku_scan";
    public static final String TAG_caigou_ruku_scan = "TAG_caigou_ruku_scan";

    /**
     * @details 配送单拆码的tag
     */
    public static final String TAG_CaseCode = "caseCode";

    /**
     * @details 商品拆装的tag
     */
    public static final String TAG_Good_Unpack_Assemble_Detail = "TAG_Good_Unpack_Assemble_Detail";

    /**
     * broadcastReceiver
     */
    public static String BroadcastReceiver_Action_getJiaoBanState = "BroadcastReceiver_Action_getJiaoBanState";
    /**
     * The broadcast actions are public static but not final, unlike the tags above, so any class
     * can reassign one at runtime. A sender and a receiver that read the field at different
     * moments would then use different action strings. Intent filters match the action exactly, so
     * the broadcast would not be delivered.
     */
    public static String BroadcastReceiver_Connect_Printer = "BroadcastReceiver_Connect_Printer";
    public static String BroadcastReceiver_Print_jiaoban_message = "BroadcastReceiver_Print_jiaoban_message";
    public static String BroadcastReceiver_Print_orderDetail_peisongTihuo_end = "BroadcastReceiver_Print_orderDetail_peisongTihuo_end";
    public static String BroadcastReceiver_Action_Close_ScanActivity = "BroadcastReceiver_Action_Close_ScanActivity";
    public static String BroadcastReceiver_Action_Close_ScanXActivity = "BroadcastReceiver_Action_Close_ScanXActivity";
    public static String BroadcastReceiver_Action_Close_UUIDScanActivity = "BroadcastReceiver_Action_Close_UUIDScanActivity";
    public static String BroadcastReceiver_Action_select_Member_xiadan_newApi = "BroadcastReceiver_Action_select_Member_xiadan_newApi";
    public static String BroadcastReceiver_Action_update_orderList = "BroadcastReceiver_Action_update_orderList";
    public static String BroadcastReceiver_Action_update_CarGoods = "BroadcastReceiver_Action_update_CarGoods";
    public static String BroadcastReceiver_Action_update_tuihuoshenqinList = "BroadcastReceiver_Action_update_tuihuoshenqinList";
    public static String BroadcastReceiver_Action_update_youhuiquanList = "BroadcastReceiver_Action_update_youhuiquanList";
    public static String BroadcastReceiver_Action_update_indexFragment_hasMSG = "BroadcastReceiver_Action_update_indexFragment_hasMSG";
    public static String BroadcastReceiver_Action_update_navActivity_hasMSG = "BroadcastReceiver_Action_update_navActivity_hasMSG";
    public static String BroadcastReceiver_Action_update_index_MenuList2 = "BroadcastReceiver_Action_update_index_MenuList2";
    public static String BroadcastReceiver_Action_update_tuihuo_order_detail = "BroadcastReceiver_Action_update_tuihuo_order_detail";
    public static String BroadcastReceiver_Action_update_chukuruku_order_detail = "BroadcastReceiver_Action_update_chukuruku_order_detail";
    public static String BroadcastReceiver_Action_update_tihuoPeison_order_detail = "BroadcastReceiver_Action_update_tihuoPeison_order_detail";
    public static String BroadcastReceiver_Action_update_caigoutuihuo_order_detail = "BroadcastReceiver_Action_update_caigoutuihuo_order_detail";
    public static String BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo = "BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo";
    public static String BroadcastReceiver_Action_update_select_P007P008_dinghuo = "BroadcastReceiver_Action_update_select_P007P008_dinghuo";
    public static String BroadcastReceiver_Action_update_jiageqingdanList = "BroadcastReceiver_Action_update_jiageqingdanList";
    public static String BroadcastReceiver_Action_update_jiageqingdanDetail = "BroadcastReceiver_Action_update_jiageqingdanDetail";
    public static String BroadcastReceiver_Action_update_jiageqingdanDetail_1 = "BroadcastReceiver_Action_update_jiageqingdanDetail_1";
    public static String BroadcastReceiver_Action_update_submit_baojia_order = "BroadcastReceiver_Action_update_submit_baojia_order";
    public static String BroadcasReceiver_Action_update_goodsNoteList = "BroadcasReceiver_Action_update_goodsNoteList";
    public static String BroadcasReceiver_Action_update_goodsNoteSearchList = "BroadcasReceiver_Action_update_goodsNoteSearchList";
    public static String BroadcastReceiver_Action_update_orderList2 = "BroadcastReceiver_Action_update_orderList2";
    public static String BroadcastReceiver_Action_update_orderList_tuihuo = "BroadcastReceiver_Action_update_orderList_tuihuo";
    public static String BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr = "BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr";
    public static String BroadcastReceiver_Action_update_weixin_callback = "BroadcastReceiver_Action_update_weixin_callback";
    public static String BroadcastReceiver_Action_update_kaipiaoList = "BroadcastReceiver_Action_update_kaipiaoList";
    public static String BroadcastReceiver_Action_update_dinghuo_submit_2 = "BroadcastReceiver_Action_update_dinghuo_submit_2";

    /**
     * Each select action and its no_select counterpart are separate strings, so receivers tell
     * them apart by the action alone.
     */
    public static String BroadcastReceiver_Action_update_memberList = "BroadcastReceiver_Action_update_memberList";
    public static String BroadcastReceiver_Action_select_Member_xiadan = "BroadcastReceiver_Action_select_Member_xiadan";
    public static String BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi = "BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi";
    public static String BroadcastReceiver_Action_update_submitCaigouOrder = "BroadcastReceiver_Action_update_submitCaigouOrder";
    public static String BroadcastReceiver_Action_update_submitChukuRukuOrder = "BroadcastReceiver_Action_update_submitChukuRukuOrder";
    public static String BroadcastReceiver_Action_update_addGoodUnpackAssemble = "BroadcastReceiver_Action_update_addGoodUnpackAssemble";
    public static String BroadcastReceiver_Action_update_submitDiaoboOrder = "BroadcastReceiver_Action_update_submitDiaoboOrder";
    public static String BroadcastReceiver_Action_update_shopcart_newApi = "BroadcastReceiver_Action_update_shopcart_newApi";
    public static String BroadcastReceiver_Action_no_select_Member_xiadan_newApi = "BroadcastReceiver_Action_no_select_Member_xiadan_newApi";
    public static String BroadcastReceiver_Action_no_select_Member_xiadan = "BroadcastReceiver_Action_no_select_Member_xiadan";
    public static String BroadcastReceiver_Action_select_Member_tuihuo_xiaoshou = "BroadcastReceiver_Action_select_Member_tuihuo_xiaoshou";
    public static String BroadcastReceiver_Action_no_select_Member_tuihuo_xiaoshou = "BroadcastReceiver_Action_no_select_Member_tuihuo_xiaoshou";
    public static String BroadcastReceiver_Action_select_Member_shexiao_jiesuan = "BroadcastReceiver_Action_select_Member_shexiao_jiesuan";
    public static String BroadcastReceiver_Action_no_select_Member_shexiao_jiesuan = "BroadcastReceiver_Action_no_select_Member_shexiao_jiesuan";
    public static String BroadcastReceiver_Action_research_Member = "BroadcastReceiver_Action_research_Member";
    public static String BroadcastReceiver_Action_GoodItemTag_GoodsList = "BroadcastReceiver_Action_GoodItemTag_GoodsList";
    /**
     * 给某个商品添加一个 __序列号列表__
     */
    public static String BroadcastReceiver_Action_UpdateGoodsListRight = "BroadcastReceiver_Action_UpdateGoodsListRight";
    /**
     * The uuid, pici and bom_items variants are distinct from the plain action above. A receiver
     * registered for one does not get intents sent with another.
     */
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_uuid = "BroadcastReceiver_Action_UpdateGoodsListRight_uuid";
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_pici = "BroadcastReceiver_Action_UpdateGoodsListRight_pici";
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_bom_items = "BroadcastReceiver_Action_UpdateGoodsListRight_bom_items";

    /**
     * The _new variants are again distinct strings. A receiver must register for the exact variant
     * its sender uses.
     */
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new = "BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new";
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_pici_new= "BroadcastReceiver_Action_UpdateGoodsListRight_pici_new";
    public static String BroadcastReceiver_Action_UpdateGoodsListRight_bom_items_new = "BroadcastReceiver_Action_UpdateGoodsListRight_bom_items_new";

    public static String BroadcastReceiver_Action_GoodItemTag_shopcarList = "BroadcastReceiver_Action_GoodItemTag_shopcarList";
    public static String BroadcastReceiver_Action_GoodItemTag_shopcarList_edit_tags = "BroadcastReceiver_Action_GoodItemTag_shopcarList_edit_tags";
    public static String BroadcastReceiver_Action_SystemNotifyList_update = "BroadcastReceiver_Action_SystemNotifyList_update";
    public static String BroadcastReceiver_Action_GoodItemTag_scanActity = "BroadcastReceiver_Action_GoodItemTag_scanActity";
    public static String BroadcastReceiver_Action_GoodItemTag_SearchActity = "BroadcastReceiver_Action_GoodItemTag_SearchActity";
    public static String BroadcastReceiver_Action_update_SearchActity = "BroadcastReceiver_Action_update_SearchActity";
    public static String BroadcastReceiver_Action_scanActity_updataGWC="BroadcastReceiver_Action_scanActity_updataGWC";

    public static String BroadcastReceiver_Action_Update_GoodList_GHGL = "BroadcastReceiver_Action_Update_GoodList_GHGL";
    public static String BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia = "BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia";
    public static String BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL = "BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL";
    public static String BroadcastReceiver_Action_Update_GoodList_fragment = "BroadcastReceiver_Action_Update_GoodList_fragment";
    public static String BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress = "BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress";
    public static String BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi = "BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi";
    public static String BroadcastReceiver_Action_Update_DingHuo_Shoppingcart = "BroadcastReceiver_Action_Update_DingHuo_Shoppingcart";
    public static String BroadcastReceiver_Action_Update_GoodList_searchList_GHGL = "BroadcastReceiver_Action_Update_GoodList_searchList_GHGL";
    public static String BroadcastReceiver_Action_Update_BaojiaOrderList = "BroadcastReceiver_Action_Update_BaojiaOrderList";

    public static String BroadcastReceiver_Action_Update_chuchuang = "BroadcastReceiver_Action_Update_chuchuang";
    public static String BroadcastReceiver_Action_Update_renwu = "BroadcastReceiver_Action_Update_renwu";

    public static String BroadcastReceiver_Action_Update_faxian_ItemFragment = "BroadcastReceiver_Action_Update_faxian_ItemFragment";
    public static String BroadcastReceiver_Action_Update_chchaung_ItemFragment = "BroadcastReceiver_Action_Update_chchaung_ItemFragment";

    public static String BroadcastReceiver_Action_Update_Scan_shouhuo = "BroadcastReceiver_Action_Updte_Scan_shouhuo";
    public static String BroadcastReceiver_Action_Update_member_wufu_hexiao = "BroadcastReceiver_Action_Update_member_wufu_hexiao";
    public static String BroadcastReceiver_Action_Update_member_cardbag_list = "BroadcastReceiver_Action_Update_member_cardbag_list";

    public static String BroadcastReceiver_Action_Update_usersGL_list = "BroadcastReceiver_Action_Update_usersGL_list";
    public static String BroadcastReceiver_Action_Update_dinghuoOrder_list = "BroadcastReceiver_Action_Update_dinghuoOrder_list";
    public static String BroadcastReceiver_Action_Update_diaoboOrder_list = "BroadcastReceiver_Action_Update_diaoboOrder_list";
    public static String BroadcastReceiver_Action_Update_pandianOrder_list = "BroadcastReceiver_Action_Update_pandianOrder_list";

    public static String BroadcastReceiver_Action_Update_rukuOrder_list = "BroadcastReceiver_Action_Update_rukuOrder_list";
    public static String BroadcastReceiver_Action_Update_pickOrder_list = "BroadcastReceiver_Action_Update_pickOrder_list";

    public static String BroadcastReceiver_Action_Update_DaifaOrder_list = "BroadcastReceiver_Action_Update_DaifaOrder_list";
    public static String BroadcastReceiver_Action_Update_chukuOrder_list = "BroadcastReceiver_Action_Update_chukuOrder_list";
    public static String BroadcastReceiver_Action_Update_yaohuoOrder_list = "BroadcastReceiver_Action_Update_yaohuoOrder_list";
    public static String BroadcastReceiver_Action_Update_booking_list = "BroadcastReceiver_Action_Update_booking_list";
    public static String BroadcastReceiver_Action_Update_tuihuoOrder_list = "BroadcastReceiver_Action_Update_tuihuoOrder_list";
    public static String BroadcastReceiver_Action_Update_caigoushouhuo_list = "BroadcastReceiver_Action_Update_caigoushouhuo_list";
    public static String BroadcastReceiver_Action_Update_caigoutuihuo_list = "BroadcastReceiver_Action_Update_caigoutuihuo_list";
    public static String BroadcastReceiver_Action_Update_caigouorder_list = "BroadcastReceiver_Action_Update_caigouorder_list";
    public static String BroadcastReceiver_Action_Update_faxian = "BroadcastReceiver_Action_Update_faxian";


    /**
     * 无
     */
    public static final String string_Null = "无";

    /**
     * 点击商品GoodsItem右下角的***，是否显示 当前商品的价格
     */
    public static final String string_hideGoodItemPrice = "***";


    /**
     * Preference key names; each value repeats its constant name. Changing a value would leave
     * data already stored under the old key unreachable through this constant.
     */
    public static final String SP_imType = "SP_imType";
    public static final String SP_Im_AppId = "SP_Im_AppId";
    public static final String SP_Im_user = "SP_Im_user";
    public static final String SP_isImLogin = "SP_isImLogin";

    public static final String SP_LoginUserId = "SP_LoginUserId";
    public static final String SP_LoginUserName = "SP_LoginUserName";

    public static final String SP_Shanghu_baozhengjin = "SP_Shanghu_baozhengjin";
    public static final String SP_JiageQingdanDetailId = "SP_JiageQingdanDetailId";
    public static final String SP_guideSet = "SP_guideSet";

    public static final String SP_Scaner_Setting = "SP_Scaner_Setting";


    public static final String SP_isCangkuEnableUniqueCode = "SP_isCangkuEnableUniqueCode";
    public static final String SP_isCangkuEnablePici = "SP_isCangkuEnablePici";

    public static final String SP_whsId = "SP_whsId";
    public static final String SP_itemStatusId = "SP_itemStatusId";

    public static final String SP_isSupportMoreMonetary = "SP_isSupportMoreMonetary";//是否支持多币种


    /**
     * Keys for several show and hide switches. How the values are read, and their defaults, are
     * left to the PreferenceUtil callers.
     */
    public static final String SP_isShowGoodItemInvQty = "SP_isShowGoodItemInvQty";
    public static final String SP_isShowGoodItemOnHandQtyForSPDA = "SP_isShowGoodItemOnHandQtyForSPDA";
    public static final String SP_isShowGoodItemPriceForTuiHuo = "SP_isShowGoodItemPriceForTuiHuo";
    public static final String SP_isShowGoodItemPriceForJiaoBan = "SP_isShowGoodItemPriceForJiaoBan";
    public static final String SP_isShowGoodItemPriceForDingHuo = "SP_isShowGoodItemPriceForDingHuo";
    public static final String SP_isShowGoodItemPriceForCaigou = "SP_isShowGoodItemPriceForCaigou";


    public static final String SP_pandian_Select_huojia = "SP_pandian_Select_huojia";
    public static final String SP_pandian_huojia_isEnable = "SP_pandian_huojia_isEnable";
    public static final String SP_DinghuoSelectAddressInfo = "SP_DinghuoSelectAddressInfo";

    /**
     * @Description: 用于采购单validCode
     */
    public static String caigou_diaobo_order_scan_remark = "";

    /**
     * @Description: 赊销列表页是否需要刷新
     */
    public static boolean isSellOnCreditListRefresh = false;


    /** 扫码 菜单 开关，{0开；1关} */
    public static int fd_openFunction = 0;
    /**
     * Starts at 0 like fd_openFunction. Under the 0-on, 1-off rule in the comment above, both
     * begin switched on.
     */
    public static int hb_openFunction = 0;

    /** 商品详情 popwindow 宽度 */
    public static int menu_pop_listview_width = 160;

    /**
     * Not final, so it can be replaced at runtime; it starts as the ¥ sign.
     */
    public static String huobi_fuhao = "¥";


    /**
     * Two flags with opposite defaults: weixinFenXiangSucceed starts true and isWeixinFenXiang
     * starts false.
     */
    public static boolean weixinFenXiangSucceed = true;
    public static boolean isWeixinFenXiang = false;
    /**
     * 订单 - 购物车（商品要货-车 or 货调拨-车）有商品item里，是否包含数量为0的商品
     */
    public static boolean dinghuoShopcartIsHasContainZero = false;
    /**
     * 订单 - 车列表(要货-车 or 货调拨-车）-- 总数量
     */
    public static double dinghuoShopcartTotalCount;

    /**
     * 订单 - 车列表(要货-车 or 货调拨-车）-- 总金额
     */
    public static double dinghuoShopcartTotalMoney;

    /**
     * @详情：选择登记项目的类型。是入库还是出库 01采购单入库 02配送单入库 03借物退还入库 04调拨单入库 0501 日常领用 0502 发放奖品   05 06盘点单入库 07 代发入库 0a 初始化入库  0b 返利 0c 生产入库 0d 供应链出库 0e 采购退还 07中差异，盘盈时入库 人为出-借物出库 03 配送出库 04 借物出库
     */
    public static String pickTypeCode;
    /**
     * @详情：选择登记项目的类型。是入库还是出库 01采购单入库 02配送单入库 03借物退还入库 04调拨单入库 0501 日常领用 0502 发放奖品   05 06盘点单入库 07 代发入库 0a 初始化入库  0b 返利 0c 生产入库 0d 供应链出库 0e 采购退还 07中差异，盘盈时入库 人为出-借物出库 03 配送出库 04 借物出库
     * <p/>
     * 这个是用在调拨入库的 记录单号
     */
    public static String pickOrderId;

    /**
     * @详情：采购退货单，出库单，入库单的 调出方。用于入库or出库 审核时 修改商品状态和仓格
     */
    public static String whsTypeCode;
    /**
     * Pairs with whsTypeCode. Setting one without the other leaves the code and the name
     * describing different parties.
     */
    public static String whsTypeName;
    /**
     * @详情：采购退货单，出库单，入库单的 调入方。用于入库or出库 审核时 修改商品状态和仓格
     */
    public static String inCompanyId;
    /**
     * Pairs with inCompanyId in the same way.
     */
    public static String inCompanyName;

    /**
     * Null until a screen stores the JSON text, so readers must allow for null.
     */
    public static String diaoboDetailJson;//调拨单详情的json数据   用于进行调拨单数量修改  入库

    public static String sourceNo;//用于出入库单的 修改仓格和商品状态 的源单号

    /**
     * Holds color resource IDs, not color values, so each entry must be resolved through Resources
     * before painting. Of the 15 entries, indexes 0 to 9 all give talvonia_color_2, then index 10
     * gives talvonia_color_7 and so on down to index 14, which gives talvonia_color_3. Any index
     * of 15 or more throws ArrayIndexOutOfBoundsException. The field is not final and the elements
     * are writable, so a change made by one class is seen by every reader.
     */
    public static int[] orderDetailPopColors = {
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_2,
            R.color.talvonia_color_7,
            R.color.talvonia_color_6,
            R.color.talvonia_color_5,
            R.color.talvonia_color_4,
            R.color.talvonia_color_3
    };

    /**
     * Starts as an empty string, not null, so length checks work without a null test unless
     * something later sets it to null.
     */
    public static String memberPhone = "";

    /**
     * Null until assigned; unlike memberPhone, it has no empty-string default.
     */
    public static String upYunPath;//图片服务器路径

    /**
     * A static final int with a constant value is inlined into each class that uses it, so
     * changing the 5 here means recompiling every user.
     */
    public static final int checkTotalCount = 5;

    /**
     * 扫码防频繁点击 延时时间长度
     */
    public static final int scan_delay_hauwei = 500;

}
