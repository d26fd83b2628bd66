/*
 * Shows a tabbed goods picker for many order types, with one tab and one list fragment per
 * top-level goods category loaded from the server, and a bottom bar with the selected count, the
 * total amount and a submit button. The Intent string extra under key "0" becomes tag, and that
 * tag decides which price-visibility preference is read, which category request is sent, which
 * item type is asked for and which screen submit opens. Totals live in static fields on App.
 * updateUIForUserSelectCount rebuilds them from the in-memory selection for each mode except
 * ordering, where getDinghuoShopcart fills them from a server cart call. A receiver registered in
 * setView and released in onDestroy lets other screens ask for a total redraw, a cart refetch, an
 * address reload or a full category reload. The filter screen reports back under request code 303,
 * which replaces searchBeans and reloads the tabs.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.place.PlaceOrderType;
import com.talvonia.tryshopping.entity.model.place.PlaceOrderTypeSub;
import com.talvonia.tryshopping.entity.model.stock.CheckLocation;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderTypeResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.stock.DisplayCheckActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.baojia.SubmitBaojiaOrderActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.diaobo.NewDiaoboOrderActivity;
import com.talvonia.tryshopping.x_ui.jiageqingdan.JiageqingdanDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.SubmitDingHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.UserSelectRecordList_DingHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.SubmitTuiHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.need.NewPanDianOrderActivity;
import com.talvonia.tryshopping.x_ui.picker.SubmitPickOrderActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.x_ui.unpack_assemble.AddGoodUnpackAssemble;
import com.talvonia.tryshopping.x_ui.zhineng_buhuo.ReplenishGoodsListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_shoppingcartTotalCount_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_goodlist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_TypeList_goodlist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_goodList_ghgl;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */
public class GoodsLists_DingHuoTuiHuoActivity extends XBaseViewPageActivity {

    /**
     * Its visibility also serves as the "something is selected" flag: the submit branch in onClick
     * only proceeds while it is VISIBLE.
     */
    TextView tv_totalMoney;
    TextView tv_totalCount;
    View layout_bottom_totalPrice;

    /**
     * Mode key read from the "0" extra in setView and compared with literal mode names everywhere;
     * every branch calls tag.equals directly, so the extra has to be present.
     */
    String tag;
    /**
     * Item type sent by getGoodTypeAndInitFragment; only updateData sets it, so it must run before
     * that request, including the one fired by the address-change broadcast.
     */
    String itemType;
    /**
     * When false, the bottom bar masks the total amount as "***" but still shows the count.
     */
    boolean isShowGoodItemPrice;

    /**
     * Filter criteria from the filter screen; the same list is handed to FilterActivity as the
     * current selection and sent with each getGoodTypeAndInitFragment1 request.
     */
    private List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public void setView() {
        // Registered at the start of setup and released in onDestroy, so broadcasts are handled
        // for the whole life of the screen.
        registerBroadcastReceiver();
        tag = getIntent().getStringExtra("0");

        //当前页面拿取SP的key根据tag来获取
        if (tag.equals("TAG_Add_New_DingHuo_Order")) {//订货
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {//退货
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");

        } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouOrder_CaoGao")) {//采购
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");

        } else {
            isShowGoodItemPrice = true;//默认显示
        }

        //获取到订货地址
        String json = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
        if (!TextUtils.isEmpty(json)) {
            dinghuoSelectAddressInfo = XJsonUtils.json2Obj(json, Bean_AddressInfo_GYS.class);
        }


        setXTitleBar_CenterText("选择商品");

        // Only smart replenishment gets a second right-hand image; onClick treats
        // x_titlebar_right_iv_a as the filter button and x_titlebar_right_iv /
        // x_titlebar_right_iv_b as search.
        if (tag.equals("TAG_Add_Smart_Replenishment")) {
            xTitleBar.setActionbarRightImages(R.mipmap.shaixuan_normal, R.mipmap.suosou_da, -1);
        } else {
            setXTitleBar_RightImage(R.mipmap.suosou_da);
        }

        // Submit and record-list clicks are attached here by hand, which is why
        // getOnClickListenerViewIds can return an empty array.
        View bottombar = api.getView(this, R.layout.c_goodlist_ghgl_bottom);
        tv_totalCount = (TextView) bottombar.findViewById(R.id.tv_totalCount);
        tv_totalMoney = (TextView) bottombar.findViewById(R.id.tv_totalMoney);
        layout_bottom_totalPrice = bottombar.findViewById(R.id.layout_bottom_totalPrice);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        bottombar.findViewById(R.id.layout_recordList).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        //初始化重置购物车数量
        App.dinghuoShopcartTotalMoney = 0.0;
        App.dinghuoShopcartTotalCount = 0.0;
        // Totals are zeroed, then redrawn at once. Non-ordering modes rebuild them from the stored
        // selection, so returning to this screen shows what is already chosen. In ordering mode
        // the bar shows zero until getDinghuoShopcart answers.
        updateUIForUserSelectCount();
    }


    @Override
    public boolean setTabLayout_IsEnable() {
        // Tab titles are the plain category-name strings added as tabs1 in both loading methods.
        return true;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return "#F4F4F4";
    }

    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#666666";
    }

    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }

    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        // A 2 dp indicator height turned into pixels for the current screen density.
        return api.dp2px(2);
    }

    @Override
    public int setTabLayout_setTabMode() {
        return 0;// TabLayout.MODE_SCROLLABLE
    }

    @Override
    public void setViewPager_onPageScrolled(int position) {

    }

    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    /**
     * Chooses itemType and the category request from tag. Tags for stock check, warehouse in/out,
     * sales return, transfer, production picking, smart replenishment and unpack/assemble use
     * getGoodTypeAndInitFragment1, which carries searchBeans. The rest use
     * getGoodTypeAndInitFragment with itemType and a supplier id. A tag that matches no branch
     * loads no tabs. It is also called again after a filter result and after the fragment-reload
     * broadcast.
     */
    @Override
    public void updateData() {

        if (tag.equals("TAG_Add_New_DingHuo_Order")) {//新建订货单
            itemType = "isMaterial";
            // Ordering is the only mode that also asks the server for cart totals; in that mode
            // updateUIForUserSelectCount never recomputes them locally.
            getDinghuoShopcart();
            getGoodTypeAndInitFragment();


        } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {//新建退货单
            itemType = "isMaterial";
            getGoodTypeAndInitFragment();


        } else if (tag.equals("TAG_Add_New_BaoJia_Order")) {//新建报价单
            itemType = "isMaterial";
            getGoodTypeAndInitFragment();

        } else if (tag.equals("TAG_Detail_Order_JiageQingdan")) {//价格清单/添加单品
            itemType = "PPList";
            getGoodTypeAndInitFragment();

        } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouOrder_CaoGao")
                ) {//新建采购单
            // All six purchase tags, new orders and drafts alike, use "puritem".
            itemType = "puritem";

            getGoodTypeAndInitFragment();

        } else if (tag.equals("TAG_Add_New_PanDian") || tag.equals("check")) {
            getGoodTypeAndInitFragment1();
        } else if (tag.equals("storage")) {
            getGoodTypeAndInitFragment1();
        } else if (tag.equals("outStorage")) {
            getGoodTypeAndInitFragment1();
        } else if (tag.equals("TAG_Add_New_TuiHuo_XiaoShou")) {
            getGoodTypeAndInitFragment1();
        } else if (tag.equals("allotOrder")||
                tag.equals("TAG_Detail_Order_diaobo_Caogao")) {
            //新建调拨单
            getGoodTypeAndInitFragment1();

        } else if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
            //新建要货单
            itemType = "isNeedItem";

            getGoodTypeAndInitFragment();

        } else if (tag.equalsIgnoreCase("TAG_pick_out")||tag.equalsIgnoreCase("TAG_pick_in")){
            //生产领料、生产退料
            getGoodTypeAndInitFragment1();

        } else if (tag.equalsIgnoreCase("TAG_Add_Smart_Replenishment") || tag.equalsIgnoreCase("TAG_Good_Unpack_Assemble")) {
            //智能补货-添加补货商品
            getGoodTypeAndInitFragment1();

        }


    }


    /**
     * 立即获取购物车商品总金额
     */
    private void getDinghuoShopcart() {
        // Fetches server-side cart totals for ordering mode. On success with non-null data, the
        // paid amount and the total quantity go into App and the bar is redrawn. With null data
        // only the loading view is hidden. On failure the message is shown as a toast and the
        // totals stay as they were.
        showLoad();

        apii.getShoppingcartTotalCountForDinghuo(activity, new XResponseListener2<Response_getShoppingcartTotalCountForDinghuo>() {
            @Override
            public void succeed(Response_getShoppingcartTotalCountForDinghuo response, Map<String, String> headersMap) {
                hideLoad();

                Bean_Data_shoppingcartTotalCount_dinghuo data = response.data;
                if (data != null) {
                    App.dinghuoShopcartTotalMoney = data.itemsAmountActuallyPaid;
                    App.dinghuoShopcartTotalCount = data.totalQuantity;

                    // In ordering mode this redraw only formats the App values just set, because
                    // updateUIForUserSelectCount skips recomputation for that tag.
                    updateUIForUserSelectCount();
                }
            }

            @Override
            public void failed(String statusCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    //type/list 获取商品列表类型

    private void getGoodTypeAndInitFragment1() {
        // Requests the category tree with "2", the filter type derived from tag and the current
        // searchBeans. Each PlaceOrderType is then turned into a Bean_DataLine_goodlist, so the
        // fragments get the same JSON shape as from getGoodTypeAndInitFragment.
        showLoad();

        apii.goodTypeList(activity, "2", apii.getSearchFilterType(tag), searchBeans, new XResponseListener<PlaceOrderTypeResponse>() {
            @Override
            public void succeed(PlaceOrderTypeResponse response) {
                hideLoad();

                List<PlaceOrderType> DataLine = response.DataLine;
                if (DataLine != null) {

                    //把PlaceOrderType转换为订货的分类Bean
                    List<Bean_DataLine_goodlist> DataLine_ding = new ArrayList<>();

                    for (PlaceOrderType item : DataLine) {
                        //typeList数据转换
                        List<PlaceOrderTypeSub> TypeList = item.TypeList;

                        Bean_DataLine_goodlist subItem = new Bean_DataLine_goodlist();
                        // Parent fields map to the tab-level bean: ParentId becomes typeId,
                        // ParentName becomes typeName, ParentCode becomes typeCode.
                        subItem.typeId = item.ParentId;
                        subItem.typeName = item.ParentName;
                        subItem.typeCode = item.ParentCode;

                        List<Bean_TypeList_goodlist> subData = new ArrayList<>();

                        // Copies every child category. A parent with three sub types becomes one
                        // tab whose typeList holds three entries, each keeping its id, parent id,
                        // code and fCode.
                        for (PlaceOrderTypeSub itemType : TypeList) {
                            Bean_TypeList_goodlist item_type = new Bean_TypeList_goodlist();
                            item_type.typeName = itemType.TypeName;
                            item_type.typeId = itemType.TypeID;
                            item_type.parentId = itemType.ParentID;
                            item_type.typeCode = itemType.TypeCode;
                            item_type.fCode = itemType.fCode;
                            subData.add(item_type);
                        }

                        subItem.typeList = subData;
                        DataLine_ding.add(subItem);
                    }


                    // Tabs and fragments are built in step, so index i of tabs1 is always the
                    // title for fragment i of list1.
                    List<Object> tabs1 = new ArrayList<>();
                    List<Fragment> list1 = new ArrayList<>();

                    for (Bean_DataLine_goodlist item : DataLine_ding) {
                        String typeName = item.typeName;
                        tabs1.add(typeName);
                        GoodsItemList_DingHuoTuiHouFragment f1 = new GoodsItemList_DingHuoTuiHouFragment();
                        // Each fragment gets the whole category, children included, as a JSON
                        // string rather than an object.
                        api.setDataToFragment(f1, XJsonUtils.obj2String(item));
                        list1.add(f1);
                    }

                    // Replaces the pager content. When DataLine is null this is skipped and the
                    // existing tabs stay.
                    updateViewPagerFragmentUI(tabs1, list1);
                }
            }

            @Override
            public void failed(int status, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void getGoodTypeAndInitFragment() {
        showLoad();

        // Unlike getGoodTypeAndInitFragment1, this request passes itemType and a supplier id
        // derived from tag, not searchBeans. The response already uses Bean_DataLine_goodlist, so
        // no conversion is needed.
        apii.goodList_forGongHuoGuanLi(activity, itemType, "2", apii.getSearchFilterType(tag), apii.getSupplierId(tag),
                new XResponseListener<Response_goodList_ghgl>() {
                    @Override
                    public void succeed(Response_goodList_ghgl response) {
                        hideLoad();

                        List<Bean_DataLine_goodlist> data = response.DataLine;
                        if (data != null) {

                            List<Object> tabs1 = new ArrayList<>();
                            List<Fragment> list1 = new ArrayList<>();

                            for (Bean_DataLine_goodlist item : data) {
                                String typeName = item.typeName;
                                tabs1.add(typeName);
                                GoodsItemList_DingHuoTuiHouFragment f1 = new GoodsItemList_DingHuoTuiHouFragment();
                                api.setDataToFragment(f1, XJsonUtils.obj2String(item));
                                list1.add(f1);
                            }

                            // Same tab/fragment pairing as the other loader; a null DataLine
                            // leaves the current tabs unchanged.
                            updateViewPagerFragmentUI(tabs1, list1);
                        }
                    }


                    @Override
                    public void failed(int status, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // The base handler runs first; the cases below only add behaviour for this screen's own
        // ids.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.x_titlebar_left_iv: {
                onBackPressed();

                break;
            }

            case R.id.x_titlebar_right_iv:
            case R.id.x_titlebar_right_iv_b: {
                // Search opens with the same tag, so it reads and writes the same per-mode
                // selection.
                startActivityWithAnim(GoodsLists_SearchList_Activity.class, false, tag);

                break;
            }
            // Opens the filter under request code 303 with the current criteria. Replenishment
            // filters by "inventory", every other mode by "mitem"; onActivityResult picks up the
            // result.
            case R.id.x_titlebar_right_iv_a:
                if (tag.equals("TAG_Add_Smart_Replenishment")) {
                    startActivityForResult(FilterActivity.createIntent(activity, "inventory", searchBeans), 303);
                } else {
                    startActivityForResult(FilterActivity.createIntent(activity, "mitem", searchBeans), 303);
                }
                break;

            // Ordering has its own record list, replenishment opens its goods list, and every
            // other mode uses the shared return/quote record list.
            case R.id.layout_recordList: {
                if (tag.equals("TAG_Add_New_DingHuo_Order")) {//订货
                    startActivityWithAnim(UserSelectRecordList_DingHuoActivity.class, false, tag);
                } else {
                    if (tag.equals("TAG_Add_Smart_Replenishment")) {
                        api.startActivitySerializable(activity, ReplenishGoodsListActivity.class, true, tag);
                        // This break leaves the whole switch, so the shared record list is never
                        // opened for replenishment.
                        break;
                    }
                    //退货或者报价单
                    startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);
                }

                break;
            }
            case R.id.tv_submit: {
                // Proceeds only when the count is visible, meaning updateUIForUserSelectCount
                // found a non-zero total count or a line tagged as containing zero; otherwise the
                // user is asked to pick goods.
                if (tv_totalCount.getVisibility() == View.VISIBLE) {


                    if (tag.equals("TAG_Add_New_DingHuo_Order")) {//订货
                        startActivityWithAnim(SubmitDingHuoOrderActivity.class, false, tag);
                    } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {//退货
                        startActivityWithAnim(SubmitTuiHuoOrderActivity.class, false, tag);
                    } else if (tag.equals("TAG_Add_New_BaoJia_Order")) {//报价单
                        startActivityWithAnim(SubmitBaojiaOrderActivity.class, false, tag);
                    } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                            || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                            || tag.equals("TAG_Add_New_CaiGouOrder")
                            || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                            || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                            || tag.equals("TAG_CaiGouOrder_CaoGao")
                            ) {//新建采购单
                        startActivityWithAnim(NewCaiGou_SH_TH_OrderActivity.class, false, tag);
                        // The broadcast goes out right after the next screen is started; the same
                        // pattern follows for warehouse, transfer and unpack/assemble submits.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);//通知销毁已经提交的商品列表全赛选购物单的各种界面
                    } else if (tag.equals("TAG_Add_New_PanDian")) {
                        startActivityWithAnim(NewPanDianOrderActivity.class, false, tag);
                    } else if ("storage".equals(tag)
                            || "outStorage".equals(tag)
                            || tag.equals("TAG_Add_New_Need")
                            || tag.equals("TAG_YaohuoOrder_CaoGao")) {//新建入库/出库/要货单
                        startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);//通知销毁已经提交的商品列表全赛选购物单的各种界面
                    } else if ("allotOrder".equals(tag)  || tag.equals("TAG_Detail_Order_diaobo_Caogao")) {//新建调拨单
                        api.startActivitySerializable(activity, NewDiaoboOrderActivity.class,false, tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);//通知销毁已经提交的商品列表全赛选购物单的各种界面
                    } else if (tag.equals("TAG_Add_New_TuiHuo_XiaoShou")) {//新建退货单（销售退货）
                        startActivity(ExchangeConfrimVer2Activity.createIntent(activity,tag));
                    } else if (tag.equals("TAG_Detail_Order_JiageQingdan")) {//价格清单：添加sku
                        // Price-list mode does not open a next screen; it posts the selection
                        // straight to the server.
                        addJiageQingdanItems();
                    } else if (tag.equals("check")) {//点击载入报损商品并跳转
                        // The stock-check location is read back from stored JSON; if it does not
                        // parse to a CheckLocation, tapping submit does nothing.
                        String string = PreferenceUtil.getString("check_key");
                        CheckLocation bean = XJsonUtils.json2Obj(string, CheckLocation.class);
                        if (bean != null) {
                            startActivity(DisplayCheckActivity.createIntent(activity, tag, bean.getId(),
                                    bean.getWhsId(), bean.getWhsName(), bean.getItemTypeCode(),
                                    bean.getItemTypeName(), bean.getCkvNo()));
                        }
                    } else if (tag.equals("TAG_pick_out")){
                        //生产领料
                        api.startActivitySerializable(activity, SubmitPickOrderActivity.class,false,tag);

                    }  else if (tag.equals("TAG_pick_in")){
                        //生产退料
                        api.startActivitySerializable(activity, SubmitPickOrderActivity.class,false,tag);

                    }
                    else if (tag.equals("TAG_Add_Smart_Replenishment")) {
                        // 智能补货单-暂存
                        api.startActivitySerializable(activity, ReplenishGoodsListActivity.class,true,tag);
                    } else if ("TAG_Good_Unpack_Assemble".equals(tag)) {
                        // 保存单品
                        api.startActivitySerializable(activity, AddGoodUnpackAssemble.class,false,tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
                    }

                } else {
                    toast("请选择商品");
                }
                break;
            }
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are registered through the base; setView wires its own click targets.
        return new int[]{};
    }


    //价格清单：提交所选单品
    private void addJiageQingdanItems() {

        // A null or empty selection returns before the loading view is shown, so nothing is sent.
        List<Bean_DataLine_SearchGood2> l = getUserSelectRecordList();
        if (l == null || l.size() == 0) {
            return;
        }
        showLoad();

        List<Bean_addOrUpdate_jiageqingdan_item> lines = new ArrayList<>();

        for (Bean_DataLine_SearchGood2 uItem : l) {
            // Flattens the selection into request lines. A specType 0 item gives one line from its
            // own fields; any other item gives one line per entry in xGGiList, skipped if that
            // list is null. For example, one plain item plus one item with two specs gives three
            // lines, each priced by userSelectPrice.
            if (uItem.specType == 0) {
                Bean_addOrUpdate_jiageqingdan_item iitem = new Bean_addOrUpdate_jiageqingdan_item();
                iitem.itemId = uItem.itemId;
                iitem.specId = uItem.specId;
                iitem.listPrice = uItem.userSelectPrice;

                lines.add(iitem);
            } else {
                List<Bean_DataLine_SearchGood2> ggList = uItem.xGGiList;
                if (ggList != null) {
                    for (Bean_DataLine_SearchGood2 uuItem : ggList) {
                        Bean_addOrUpdate_jiageqingdan_item iitem = new Bean_addOrUpdate_jiageqingdan_item();
                        iitem.itemId = uuItem.itemId;
                        iitem.specId = uuItem.specId;
                        iitem.listPrice = uuItem.userSelectPrice;

                        lines.add(iitem);
                    }
                }
            }

        }

        // The target price list id is read from preferences, not passed to this screen.
        apii.addOrUpdateSalePriceItem(activity,
                XSharePreferencesUtils.getString("SP_JiageQingdanDetailId"),
                lines,
                new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headersMap) {

                        hideLoad();
                        // On success the stored selection for this tag is cleared before the
                        // detail screen is told to refresh. The action name is prefixed with the
                        // app name and version code, so receivers must register the same combined
                        // string.
                        apii.delAllUserSelectGHGL_forRecordList(tag);

                        api.sendBroadcastSerializable(api.getAppName()
                                + api.getAppVersionCode() +
                                App.BroadcastReceiver_Action_update_jiageqingdanDetail_1);
                        startActivityWithAnim(JiageqingdanDetailActivity.class, true);

                    }

                    @Override
                    public void failed(String statusCode, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The receiver is released before the base teardown, matching its registration at the
        // start of setView.
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 303:
                if (resultCode == RESULT_OK) {
                    // The old criteria are cleared before the new ones are added, so a filter
                    // result replaces rather than merges, and updateData then reloads the tabs
                    // with it.
                    searchBeans.clear();
                    String json = data.getStringExtra("item");
                    List<FilterBean> searchBean = XJsonUtils.jsonToListX(json, FilterBean.class);
                    searchBeans.addAll(searchBean);
                    updateData();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Unpack/assemble mode sends its update broadcast on back as well as on submit, so the
        // listening screen refreshes either way.
        super.onBackPressed();
        if (tag.equals("TAG_Good_Unpack_Assemble")) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
        }
    }

    /**
     * Selected delivery address; loaded in setView and on the address-change broadcast, and stays
     * null when no address JSON is stored.
     */
    public Bean_AddressInfo_GYS dinghuoSelectAddressInfo;

    public void registerBroadcastReceiver() {
        // Four actions: redraw totals, refetch the server cart, address change, and reload
        // categories.
        api.registerBroadcastReceiver(myBroadcastReceiver,
                App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL,
                App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi,//新接口
                App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress,
                App.BroadcastReceiver_Action_Update_GoodList_fragment
        );
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Redraw only: totals are rebuilt from the local selection, or re-shown from App in
            // ordering mode.
            if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL)) {//更新底部展示总金额
                updateUIForUserSelectCount();

            } else if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress)) {//更换地址时，更新这个地址
                // Address change reloads the stored address, refetches server cart totals and
                // reloads the goods tabs, which uses the itemType set by the last updateData.
                String json = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
                if (!TextUtils.isEmpty(json)) {
                    dinghuoSelectAddressInfo = XJsonUtils.json2Obj(json, Bean_AddressInfo_GYS.class);
                }
                //应该填充商品列表和底部购物车金额
                getDinghuoShopcart();

                //重新获取商品
                getGoodTypeAndInitFragment();

            } else if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi)) {//更新购物车金额
                getDinghuoShopcart();

            } else if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_fragment)) {
                // Reruns the full per-tag load, the same as after a filter change.
                updateData();
            }

        }
    };

    //领取内存中的数据
    private List<Bean_DataLine_SearchGood2> getUserSelectRecordList() {
        // The selection is kept in memory per tag, so each order mode has its own basket.
        return apii.getUserSelectRecordList_GHGL2(tag);
    }


    /**
     * 更新购物车：用户选择件数+总金额
     */
    private void updateUIForUserSelectCount() {
        // Reset on every call; set again if any counted line has userTagIsContainZero, which lets
        // the count show, and submit work, even when the summed quantity is 0.
        App.dinghuoShopcartIsHasContainZero = false;

        // The total-price row is hidden only in price-list mode; every other mode shows it.
        layout_bottom_totalPrice.setVisibility(View.VISIBLE);
        if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
            layout_bottom_totalPrice.setVisibility(View.GONE);
        }

        // Nothing is recomputed here; the App totals stay at the reset zeros or the values from
        // getDinghuoShopcart.
        if (tag.equals("TAG_Add_New_DingHuo_Order")) {//订货
            //订货：不需要项目一进来拿SP就展示合计（因为会自动请求/购物车接口）

        } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouOrder_CaoGao")
                ) {//新建采购单
            // Purchase modes price lines by userSelectPrice. Money per line is quantity × unit
            // rate × price, while the count adds raw quantities only. Example: quantity 3, unit
            // rate 12, price 0.5 adds 3 to the count and 18 to the money.
            App.dinghuoShopcartTotalMoney = 0;
            App.dinghuoShopcartTotalCount = 0;

            List<Bean_DataLine_SearchGood2> l = getUserSelectRecordList();
            if (l != null) {

                for (Bean_DataLine_SearchGood2 iitem : l) {
                    int specType = iitem.specType;
                    if (specType == 0) {
                        App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + iitem.userSelectQuantity;
                        double money = iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.userSelectPrice;
                        App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;

                        if (iitem.userTagIsContainZero) {
                            App.dinghuoShopcartIsHasContainZero = true;
                        }
                    } else {
                        // Multi-spec items add one term per spec in xGGiList, using the same count
                        // and money rule as a plain item.
                        List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                            App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + sItemap.userSelectQuantity;
                            double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                            double money = XNumberUtils.mul(count, sItemap.userSelectPrice);

                            App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;

                            if (sItemap.userTagIsContainZero) {
                                App.dinghuoShopcartIsHasContainZero = true;
                            }
                        }
                    }
                }
            }

        } else {
            //普通类型价格
            App.dinghuoShopcartTotalMoney = 0;
            // Every other mode uses the same summing as the purchase branch but prices each line
            // by dealPrice instead of userSelectPrice.
            App.dinghuoShopcartTotalCount = 0;

            List<Bean_DataLine_SearchGood2> l = getUserSelectRecordList();
            if (l != null) {

                for (Bean_DataLine_SearchGood2 iitem : l) {
                    int specType = iitem.specType;
                    if (specType == 0) {
                        App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + iitem.userSelectQuantity;
                        double money = iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.dealPrice;
                        App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;

                        if (iitem.userTagIsContainZero) {
                            App.dinghuoShopcartIsHasContainZero = true;
                        }
                    } else {
                        List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                            App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + sItemap.userSelectQuantity;
                            double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                            double money = XNumberUtils.mul(count, sItemap.dealPrice);

                            App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;

                            if (sItemap.userTagIsContainZero) {
                                App.dinghuoShopcartIsHasContainZero = true;
                            }
                        }
                    }
                }
            }
        }

        // Logs the computed money total through the SDK logger.
        L.sdk("App.dinghuoShopcartTotalMoney=" + App.dinghuoShopcartTotalMoney);

        // A zero count with no zero-tagged line hides the count and shows money as "0"; the hidden
        // count is what blocks submit in onClick.
        if (App.dinghuoShopcartTotalCount == 0 && !App.dinghuoShopcartIsHasContainZero) {
            tv_totalCount.setVisibility(View.GONE);

            tv_totalMoney.setText("0");
        } else {
            tv_totalCount.setVisibility(View.VISIBLE);

            tv_totalCount.setText(XNumberUtils.formatDoubleX2(App.dinghuoShopcartTotalCount));
            // With prices hidden for this mode, the money is masked while the count stays visible.
            if (isShowGoodItemPrice) {
                tv_totalMoney.setText(XNumberUtils.formatDoubleXX(2, App.dinghuoShopcartTotalMoney));
            } else {
                tv_totalMoney.setText("***");
            }

        }
    }
}
