/*
 * Shows and edits the goods selection stored under an order-type tag, then hands it to the screen
 * that submits that kind of order. The tag read from intent extra "0" is passed to every apii read
 * and write. It also decides which price-visibility flag, columns, quantity cap and submit target
 * apply. Every edit follows one cycle: change fields on the tapped row (currentItem) or on one of
 * its spec children (currentGGItem), save the whole list with saveAllUserSelectGHGL_forRecordList,
 * then call update, which reloads the list from storage and recomputes the counters. Edits that
 * need another screen (count, price, batch, unique code, BOM, template) are started for a result,
 * and onActivityResult applies the answer to whichever of currentItem or currentGGItem the
 * launching click set. Leaving by the back key or the title-bar arrow saves the list, broadcasts
 * refresh actions and finishes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsSpec;
import com.talvonia.tryshopping.entity.model.stock.CheckLocation;
import com.talvonia.tryshopping.ui.stock.DisplayCheckActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.baojia.SubmitBaojiaOrderActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseSwipeListActivity;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountUnitModeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.diaobo.NewDiaoboOrderActivity;
import com.talvonia.tryshopping.x_ui.jiageqingdan.JiageqingdanDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.ShouhuoForDingHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.SubmitTuiHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.need.NewPanDianOrderActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.x_ui.picker.SubmitPickOrderActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.x_ui.unpack_assemble.AddGoodUnpackAssemble;
import com.talvonia.tryshopping.x_ui.yaohuo.YaoHuoMoBanListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoMoBanDetail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenu;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuCreator;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuItem;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclass of XBaseSwipeListActivity; it uses the inherited adapter, api, apii, activity and bar
 * containers and overrides the swipe-menu, adapter, view-setup and update callbacks below.
 */
public class UserSelectRecordList_TuiHuoBaojiaActivity extends XBaseSwipeListActivity {

    /**
     * Order-type key from intent extra "0". It is passed to every apii storage call and compared
     * against literal tags throughout. setView's first two checks ignore case; every other
     * comparison uses equals and is case sensitive.
     */
    String tag;

    TextView tv_zhong, tv_jian, tv_bottom_totalCount;
    View layout_bottom_totalCount, layout_bottom_totalMoney;
    TextView tv_price;
    AlertDialog clearDialog;
    /**
     * Ceiling checked before each +1. When the quantity is already at or above 999999, the
     * increment is skipped with a toast, but the list is still saved and the screen refreshed.
     */
    int maxLinit = 999999;//商品数量 字段的最大限制数量
    /**
     * When true, isItemCanAdd_scan always allows an increase and getLimitCount_local returns 0.
     * setView clears it only for TAG_pick_in and TAG_pick_out, so only those two tags cap
     * quantities at the remaining in/out difference.
     */
    boolean isAllowOverstep = true; //是否允许超出剩余数量

    /**
     * Filled only for TAG_Detail_Order_dinghuo_ScanShouhuo, from extras "1" to "4". They are never
     * read here; on submit they are passed unchanged, together with warehouse, to
     * ShouhuoForDingHuoOrderActivity.
     */
    String orderId, dinghuoOrderDetailJson, notAllowModifyReceiptQty, receivingDefaultQty;
    /**
     * Extra "5" for the same scan-receiving tag. Its id, isUniqueCode and isBatch replace the
     * warehouse values that setView first reads from shared preferences.
     */
    Bean_Data_cangku warehouse;

    @Override
    public int getListViewDividerHeight() {
        return 1;
    }

    @Override
    public SwipeMenuCreator getSwipeMenuCreator() {
        // Builds a single 60dp red delete button with a 15-size white title for every row. The
        // removal itself happens in onClickSwipeMenuItem0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "del" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.parseColor("#cc0000")));
                openItem.setWidth(api.dp2px(60));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        return creator;
    }

    @Override
    public void onClickSwipeMenuItem0(int position) {
        // Removes the swiped row from list and saves the shortened list under tag. It then calls
        // update, which reloads from storage and recomputes both counters and the total money.
        list.remove(list.get(position));
        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
        update();
    }

    @Override
    public void onClickSwipeMenuItem1(int position) {

    }

    @Override
    public void onClickSwipeMenuItem2(int position) {

    }

    @Override
    public boolean setSwipeMenuListViewItemLongClick() {
        return false;
    }

    @Override
    public void onSwipeMenuListViewItemLongClick(int position) {

    }

    @Override
    public void notifySwipeStart(int position) {

    }

    @Override
    public void notifySwipeEnd(int position) {

    }

    @Override
    public void notifyMenuOpen(int position) {

    }

    @Override
    public void notifyMenuClose(int position) {

    }

    /**
     * The two warehouse flags are passed to apii.isPici and apii.isWeiyima on every quantity edit.
     * isShowGoodItemPrice decides whether prices and money are shown or replaced by "***"; setView
     * sets it once per tag.
     */
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici, isShowGoodItemPrice;
    String whsId;

    @Override
    public void setView() {

        // Defaults from shared preferences. The scan-receiving tag below overrides all three
        // values with the warehouse sent in the intent.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Paired with unregisterReceiver in onDestroy. While registered, the matching broadcast
        // makes myBroadcastReceiver call update.
        registerBroadcastReceiver();

        tag = getIntent().getStringExtra("0");

        L.sdk("--tag=" + tag);

        // Only this tag carries the extra order data and its own warehouse.
        if (tag.equalsIgnoreCase("TAG_Detail_Order_dinghuo_ScanShouhuo")) {
            orderId = getIntent().getStringExtra("1");
            dinghuoOrderDetailJson = getIntent().getStringExtra("2");
            notAllowModifyReceiptQty = getIntent().getStringExtra("3");
            receivingDefaultQty = getIntent().getStringExtra("4");
            warehouse = (Bean_Data_cangku) getIntent().getSerializableExtra("5");

            // A flag value of 1 enables the feature and any other value disables it; for example,
            // isBatch 0 leaves isCangkuEnablePici false.
            whsId = warehouse.id;
            isCangkuEnableUniqueCode = warehouse.isUniqueCode == 1;
            isCangkuEnablePici = warehouse.isBatch == 1;
        }

        // The pick tags are the only ones that turn on the remaining-quantity cap enforced by
        // isItemCanAdd_scan and getLimitCount_local.
        if (tag.equalsIgnoreCase("TAG_pick_in") || tag.equalsIgnoreCase("TAG_pick_out")) {
            this.isAllowOverstep = false;
        }
        // Chooses which preference key governs price visibility. The order-goods tag, the return
        // tag and the six purchase tags each read their own key. The need and need-draft tags
        // always show prices and also get the right-hand icon that onClick uses to open the
        // template picker. Any other tag always shows prices.
        if (tag.equals("TAG_Add_New_DingHuo_Order")) {//订货单价格权限
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {//退货单价格权限
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {//采购收货、退货单价格权限
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        } else if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
            setXTitleBar_RightImage(R.mipmap.more);
            isShowGoodItemPrice = true;
        } else {
            isShowGoodItemPrice = true;
        }
        setXTitleBar_CenterText("已选商品");
        // The swipe-refresh gesture is turned off; the list is reloaded by explicit update calls
        // instead.
        setSwipeRefreshLayoutEnable(false);

        // Top bar holds the row counter tv_zhong, the summed-quantity counter tv_jian and the
        // clear icon. onClick answers the clear icon with clearDialog.
        View topbar = api.getView(activity, R.layout.b_userselect_record_topbar_ghgl);
        tv_zhong = (TextView) topbar.findViewById(R.id.tv_zhong);
        tv_jian = (TextView) topbar.findViewById(R.id.tv_jian);
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);


        // Bottom bar repeats the row count, shows total money in tv_price and holds the submit
        // button. onClick routes the submit button by tag.
        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_bottom_totalCount = (TextView) bottombar.findViewById(R.id.tv_bottom_totalCount);
        layout_bottom_totalCount = bottombar.findViewById(R.id.layout_bottom_totalCount);
        layout_bottom_totalMoney = bottombar.findViewById(R.id.layout_bottom_totalMoney);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        // Must run here: the click handlers and onActivityResult call show() on the dialogs it
        // creates without checking them first.
        initDialog();//初始化dialog View

    }

    /**
     * The row and the spec child last tapped. onActivityResult, getBomItems and the stock-count
     * dialogs all act on these, so a result always lands on whatever was tapped last. update also
     * points currentItem at the first expanded row when one exists.
     */
    Bean_DataLine_SearchGood2 currentItem, currentGGItem;

    /**
     * totalCountOfZhong is the number of rows, and onClick refuses submit while it is 0.
     * totalCount and totalMoney are sums over all rows, reset and rebuilt in every update.
     */
    long totalCountOfZhong = 0;
    double totalCount, totalMoney;
    /**
     * Rows backing the adapter built in getSwipeMenuListViewAdapter. update clears and refills
     * this same instance, so the adapter keeps working on it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();//新商品实体list

    @Override
    public void update() {

        // Fresh copy of the stored selection for tag. A null result leaves the list empty, and the
        // counters then show 0.
        List<Bean_DataLine_SearchGood2> records = apii.getUserSelectRecordList_GHGL2(tag);
        list.clear();
        if (records != null) {
            list.addAll(records);
        }

        // Only the first expanded row is taken. When no row is expanded, currentItem keeps
        // whatever value it had before.
        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (iitem.xIs2WeiShow) {
                currentItem = iitem;
                break;
            }
        }

        L.sdk("---list=" + XJsonUtils.obj2String(list));

        // Row views compute their own per-row totals while binding. The sums that follow only feed
        // the top and bottom counters, so their order relative to this notify does not matter.
        adapter.notifyDataSetChanged();

        // Single-spec rows (specType 0) add their own quantity, and multi-spec rows add each
        // child's. Money is quantity × unit rate × price: purchase tags price with
        // userSelectPrice, all others with dealPrice. Example: a single-spec row with quantity 2,
        // rate 6 and dealPrice 1.5 adds 2 to totalCount and 18 to totalMoney. A multi-spec row
        // with children 1 at price 10 and 3 at price 4 (rate 1) adds 4 and 22. The totals are then
        // 6 and 40.
        totalCount = 0.00;
        totalMoney = 0.00;
        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (iitem.specType == 0) {
                if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                        || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {//采购收货、退货单价格权限
                    // The count is summed in each row's selected unit without applying the rate;
                    // only the money uses quantity × rate.
                    totalCount += iitem.userSelectQuantity;
                    double localCount = XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
                    double money = XNumberUtils.mul(localCount, iitem.userSelectPrice);
                    totalMoney += money;
                } else {
                    totalCount += iitem.userSelectQuantity;
                    double localCount = XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
                    double money = XNumberUtils.mul(localCount, iitem.dealPrice);
                    totalMoney += money;
                }
            } else {
                // Multi-spec rows are expected to carry their children in xGGiList; the parent's
                // own quantity is not added here.
                List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                for (Bean_DataLine_SearchGood2 gItem : xGGiList) {
                    if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                            || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {//采购收货、退货单价格权限
                        totalCount += gItem.userSelectQuantity;
                        double localCount = XNumberUtils.mul(gItem.userSelectQuantity, gItem.userSelectUnitRate);
                        double money = XNumberUtils.mul(localCount, gItem.userSelectPrice);
                        totalMoney += money;
                    } else {
                        totalCount += gItem.userSelectQuantity;
                        double localCount = XNumberUtils.mul(gItem.userSelectQuantity, gItem.userSelectUnitRate);
                        double money = XNumberUtils.mul(localCount, gItem.dealPrice);
                        totalMoney += money;
                    }
                }

            }
        }
        // Row count, not quantity: the example above shows 2 both in tv_zhong and in the bottom
        // counter.
        totalCountOfZhong = list.size();
        tv_zhong.setText("" + totalCountOfZhong);
        tv_bottom_totalCount.setText("" + totalCountOfZhong);

        // A zero summed quantity shows plain 0 for both figures whatever the price flag is.
        // Otherwise money is formatted to two decimals, or masked as "***".
        if (totalCount == 0) {
            tv_jian.setText("0");
            tv_price.setText("0");
        } else {
            tv_jian.setText("" + totalCount);
            if (isShowGoodItemPrice) {
                tv_price.setText(XNumberUtils.formatDoubleXX(2, totalMoney));
            } else {
                tv_price.setText("***");
            }
        }
    }

    /***
     * bom商品 加减数量 或者 打开数量编辑页面，子商品数量随主商品一起修改
     * 如果bom子商品带了 批次号 或者 设置了唯一码，就跳转到bom详情页面 进行数量编辑
     * @param editTag "+"加1，"-"减1，其余打开数量编辑页面
     */
    private void getBomItems(String editTag) {
        // Reached only for rows that pass apii.isBom_Guding. With no BOM items, the tap does
        // nothing at all: nothing is changed, saved or opened.
        List<Bean_DataLine_SearchGood2> bomItems = currentItem.userBomItemList;
        if (bomItems == null || bomItems.size() == 0) {
            return;
        }

        // If any BOM item passes the isPici or isWeiyima check, quantity editing moves to
        // BomItemsActivity for every editTag, including + and -. The row travels as JSON, and the
        // answer comes back as request 855.
        boolean isHasUP = false;
        for (Bean_DataLine_SearchGood2 iitem : bomItems) {
            if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                isHasUP = true;
                break;
            }
            if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                isHasUP = true;
                break;
            }
        }
        if (isHasUP) {
            api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, tag, null, null, XJsonUtils.obj2String(currentItem), null);
            return;
        }


        // Decrement. Every expanded row is collapsed first. A quantity of at least 1 loses 1 (2.5
        // becomes 1.5); a positive fraction below 1 drops to 0 (0.4 becomes 0).
        if ("-".equalsIgnoreCase(editTag)) {
            for (Bean_DataLine_SearchGood2 aItem : list) {
                aItem.xIs2WeiShow = false;
            }
            if (currentItem.userSelectQuantity > 0) {
                if (currentItem.userSelectQuantity >= 1) {
                    currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                } else if (currentItem.userSelectQuantity > 0) {
                    currentItem.userSelectQuantity = 0;
                }

                // On TAG_Add_New_PanDian, reaching 0 shows pandianDialog_currentItem_save_count_0
                // and returns before saving. That dialog's buttons do the save and the refresh.
                if (tag.equals("TAG_Add_New_PanDian")) {
                    if (currentItem.userSelectQuantity == 0) {
                        pandianDialog_currentItem_save_count_0.show();
                        return;
                    }
                }
            } else {
                // Already at 0 on TAG_Add_New_PanDian: the delete prompt appears instead of a
                // further decrement. Other tags fall through and save the unchanged quantity.
                if (tag.equals("TAG_Add_New_PanDian")) {
                    pandianDialog_currentItem_del.show();
                    return;
                }
            }
            // Each BOM item's quantity is its num times the new parent quantity; for example, num
            // 2 with a parent quantity of 3 gives 6. This keeps every BOM item in step with the
            // parent.
            if (!TextUtils.isEmpty(currentItem.bomId) && currentItem.userBomItemList != null) {
                for (Bean_DataLine_SearchGood2 bomItem : currentItem.userBomItemList) {
                    bomItem.userSelectQuantity = bomItem.num * currentItem.userSelectQuantity;
                }
            }
            //修改数据源
            apii.saveAllUserSelectGHGL_forRecordList(tag, list);
            //刷新界面
            update();
        } else if ("+".equalsIgnoreCase(editTag)) {
            for (Bean_DataLine_SearchGood2 aItem : list) {
                aItem.xIs2WeiShow = false;
            }
            // isItemCanAdd_scan toasts and returns false when the pick cap would be exceeded. In
            // that case nothing is changed, saved or refreshed.
            if (isItemCanAdd_scan(currentItem, 1)) {
                //最大限制数判断
                if (currentItem.userSelectQuantity < maxLinit)
                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                else
                    toast("超出最大限制数");

                // Same BOM recalculation as the decrement path, using the raised parent quantity.
                if (!TextUtils.isEmpty(currentItem.bomId) && currentItem.userBomItemList != null) {
                    for (Bean_DataLine_SearchGood2 bomItem : currentItem.userBomItemList) {
                        bomItem.userSelectQuantity = bomItem.num * currentItem.userSelectQuantity;
                    }
                }
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            }
        } else {
            //编辑数量   所有子项的底下按钮隐藏
            for (Bean_DataLine_SearchGood2 aItem : list) {
                aItem.xIs2WeiShow = false;
            }
            adapter.notifyDataSetChanged();
            // Any editTag other than + or - (the count tap passes "") opens
            // ChangeCountUnitModeActivity as request 666. It sends the current quantity, the cap
            // from getLimitCount_local, the selection mode, the base unit, the selected unit name
            // and the unit list as JSON.
            api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out,
                    tag, currentItem.userSelectQuantity, getLimitCount_local(currentItem), currentItem.userSelectMode, currentItem.unit, currentItem.userSelectUnitName, XJsonUtils.obj2String(currentItem.unitList));
        }

    }


    /**
     * Two pairs of stock-count prompts: one pair for the row in currentItem, one for the spec
     * child in currentGGItem. initDialog builds all four, each with its own button handling.
     */
    AlertDialog pandianDialog_currentItem_save_count_0, pandianDialog_currentItem_del;
    AlertDialog pandianDialog_currentGGItem_save_count_0, pandianDialog_currentGGItem_del;

    @Override
    public BaseAdapter getSwipeMenuListViewAdapter() {
        // Binds each row of list. The first id array holds exactly the ids that onItemClick
        // switches on: count, minus, plus, detail toggle, change-all-price, BOM toggle and
        // purchase price.
        return new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl, list,
                new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add, R.id.tv_detail_btn, R.id.tv_change_all_price, R.id.ll_bmItems_show, R.id.tv_caigouPrice}, new int[]{R.id.iv_del, R.id.iv_add}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                // Rows with ruleType "2" or "3" are drawn with grey minus and plus icons and a
                // grey count. onItemClick also refuses every quantity edit on them with a toast.
                if ("2".equals(item.ruleType) || "3".equals(item.ruleType)) {
                    x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                    x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                    x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                } else {
                    x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                    x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);
                    x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                }

                // The price-list detail tag hides the whole count bar on every row, so only prices
                // remain editable there.
                if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomBar_Item_count, View.GONE);//更改数量栏、清单价、批次信息栏隐藏
                } else {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomBar_Item_count, View.VISIBLE);
                }

                int specType = item.specType;//specType	是	integer	规格类型：0单规格，1多规格

                // Read on every bind; the values are not used further in this method.
                Bean_UnitList_searchGood minUnit = item.minUnit;
                if (minUnit != null) {
                    String unitName = minUnit.unitName;
                    String unitId = minUnit.unitId;
                }

                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // Per-row totals, filled by whichever spec branch runs below, then shown as the
                // row money and row count.
                double totalMoney_item = 0, totalCount_item = 0;
                //0、默认两个 隐藏  再解释： value1，value2【适用于拣货单顶部的拣货数量栏，左右显示】

                x1BaseViewHolder.setVisibility(R.id.layout_yunfei, View.GONE);
                // Hidden at the start of each bind; only the tag branches below turn these panels
                // back on.
                x1BaseViewHolder.setVisibility(R.id.layout_caigouPrice, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_value_1, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_value_2, View.GONE);

                // Single-spec row: name plus skuBarcode in brackets when present, spec name,
                // editable count in the selected unit, and dealPrice per base unit.
                if (specType == 0) {

                    x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : " [" + item.skuBarcode + "]"));
                    x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);

                    x1BaseViewHolder.getItemView(R.id.ll_detail).setVisibility(View.GONE);
                    x1BaseViewHolder.getItemView(R.id.tv_change_all_price).setVisibility(View.GONE);

                    x1BaseViewHolder.getItemView(R.id.layout_changeCount).setVisibility(View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                    x1BaseViewHolder.setTextView(R.id.tv_select_unit, item.userSelectUnitName);

                    //加上清单价不能修改个数的逻辑
                    if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                        // The price-list detail labels the price as a list price and hides the
                        // count editor; all other tags show the purchase-price label and the
                        // editor.
                        x1BaseViewHolder.setTextView(R.id.tv_tag_price, "清单价");
                        x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.GONE);
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_tag_price, "采购单价");
                        x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.VISIBLE);
                    }

                    // The unit suffix is added only when unit is non-empty, whether or not the
                    // price itself is masked.
                    if (isShowGoodItemPrice) {
                        x1BaseViewHolder.setTextView(R.id.tv_price, item.dealPrice + (TextUtils.isEmpty(item.unit) ? "" : " /" + item.unit));
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(item.unit) ? "" : " /" + item.unit));
                    }

                    // Row money uses userSelectPrice on purchase tags and dealPrice elsewhere,
                    // matching update. Row count is quantity × unit rate. Example: 3 at rate 12
                    // and price 2 gives a count of 36 and money of 72.
                    if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                            || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {//采购收货、退货单价格权限
                        totalMoney_item = item.userSelectQuantity * item.userSelectUnitRate * item.userSelectPrice;
                        totalCount_item = item.userSelectQuantity * item.userSelectUnitRate;
                    } else {
                        totalMoney_item = item.userSelectQuantity * item.userSelectUnitRate * item.dealPrice;
                        totalCount_item = item.userSelectQuantity * item.userSelectUnitRate;
                    }

                    // The stock column appears for every tag except the return tag, the six
                    // purchase tags and the price-list detail. It shows onHandQty, falling back to
                    // invQty when onHandQty is 0, or "***" when SP_isShowGoodItemInvQty is false.
                    if (!"TAG_Add_New_TuiHuo_Order".equals(tag) && !"TAG_Add_New_CaiGouShouHuoOrder".equals(tag) && !"TAG_Add_New_CaiGouTuiHuoOrder".equals(tag)
                            && !"TAG_Add_New_CaiGouOrder".equals(tag) && !"TAG_CaiGouShouHuoOrder_CaoGao".equals(tag)
                            && !"TAG_CaiGouTuiHuoOrder_CaoGao".equals(tag) && !"TAG_CaiGouOrder_CaoGao".equals(tag) && !"TAG_Detail_Order_JiageQingdan".equals(tag)) {//筛选出需要展示库存字段的单子

                        x1BaseViewHolder.getItemView(R.id.layout_kucun).setVisibility(View.VISIBLE);
                        if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty"))//根据是否允许查看商品库存，展示库存数据
                            x1BaseViewHolder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.onHandQty != 0 ? item.onHandQty : item.invQty));
                        else
                            x1BaseViewHolder.setTextView(R.id.tv_inq, "***");
                    } else {
                        x1BaseViewHolder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);
                    }


                    // Purchase tags and the price-list detail show the row's userSelectPrice.
                    // Tapping it opens ChangePriceActivity as request 340.
                    if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                            || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
                            || tag.equals("TAG_Detail_Order_JiageQingdan")) {//采购单类型和清单列表
                        x1BaseViewHolder.setVisibility(R.id.layout_caigouPrice, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_caigouPrice, "" + item.userSelectPrice);

                    }
                    // Pick tags show pending = quantity − pickQuantity and picked = pickQuantity,
                    // each followed by the unit; quantity 10 with pickQuantity 4 shows 6 and 4.
                    if (tag.equals("TAG_pick_out") || tag.equals("TAG_pick_in")) {//拣货单加两栏
                        x1BaseViewHolder.setVisibility(R.id.layout_value_1, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_key_1, "待拣配");
                        x1BaseViewHolder.setTextView(R.id.tv_value_1, XNumberUtils.formatDoubleX(item.quantity - item.pickQuantity) + item.unit);
                        x1BaseViewHolder.setVisibility(R.id.layout_value_2, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_key_2, "已拣配");
                        x1BaseViewHolder.setTextView(R.id.tv_value_2, XNumberUtils.formatDoubleX(item.pickQuantity) + item.unit);
                    }

                } else {

                    // Multi-spec row: no count editor and no stock column. The price shows as
                    // minPrice ~ maxPrice (or "***") per unit, and the totals come only from the
                    // children.
                    x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName);
                    x1BaseViewHolder.setTextView(R.id.tv_spec, "");
                    x1BaseViewHolder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);
                    x1BaseViewHolder.getItemView(R.id.layout_changeCount).setVisibility(View.GONE);

                    // The price-list detail replaces the expand button area with the button that
                    // reprices every child at once (request 921).
                    if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                        x1BaseViewHolder.getItemView(R.id.ll_detail).setVisibility(View.GONE);
                        x1BaseViewHolder.getItemView(R.id.tv_change_all_price).setVisibility(View.VISIBLE);
                    } else {
                        x1BaseViewHolder.getItemView(R.id.ll_detail).setVisibility(View.VISIBLE);
                        x1BaseViewHolder.getItemView(R.id.tv_change_all_price).setVisibility(View.GONE);
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_price, (isShowGoodItemPrice ? item.minPrice + " ~ " + item.maxPrice : "***") + "/" + item.unit);

                    // Sums each child as quantity × rate for the count and × price for the money,
                    // choosing the price the same way update does.
                    for (Bean_DataLine_SearchGood2 sItemap : item.xGGiList) {
                        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
                            double localCount = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                            double money = XNumberUtils.mul(localCount, sItemap.userSelectPrice);
                            totalMoney_item += money;
                            totalCount_item += localCount;
                        } else {
                            double localCount = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                            double money = XNumberUtils.mul(localCount, sItemap.dealPrice);
                            totalMoney_item += money;
                            totalCount_item += localCount;
                        }
                    }
                }

                // Money is formatted to two decimals or masked. The count is first rounded with
                // formatDouble using 4, then shown with the row's unit when one exists.
                if (isShowGoodItemPrice) {
                    x1BaseViewHolder.setTextView(R.id.tv_money, "¥ " + XNumberUtils.formatDoubleXX(2, totalMoney_item));
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_money, "¥ ***");
                }
                x1BaseViewHolder.setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(XNumberUtils.formatDouble(4, totalCount_item)) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));

                L.sdk("------item.xIs2WeiShow=" + item.xIs2WeiShow);
                // When xIs2WeiShow is set, the spec children appear in a nested list. A fresh
                // adapter over item.xGGiList is built on every bind, and its clicks set
                // currentGGItem.
                if (item.xIs2WeiShow) {
                    x1BaseViewHolder.getItemView(R.id.listview_ggmx).setVisibility(View.VISIBLE);
                    XFixHeightListView listview2 = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.listview_ggmx);
                    listview2.setDividerHeight(0);
                    X1Adapter_ListView adapterGGMX = new X1Adapter_ListView(R.layout.d_listview_record_tuihuo, item.xGGiList,
                            new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add, R.id.tv_caigouPrice_gg}, new int[]{R.id.iv_del, R.id.iv_add}, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                            // Child rows show their dealPrice even on purchase tags; the separate
                            // purchase-price field below shows userSelectPrice.
                            Bean_DataLine_SearchGood2 ggItem = item.xGGiList.get(position);
                            x1BaseViewHolder.setTextView(R.id.tv_name, ggItem.specName);
                            if (isShowGoodItemPrice) {
                                x1BaseViewHolder.setTextView(R.id.tv_price, ggItem.dealPrice + "/" + ggItem.unit);
                            } else {
                                x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                            }
                            x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(ggItem.userSelectQuantity));
                            x1BaseViewHolder.setTextView(R.id.tv_select_unit, ggItem.userSelectUnitName);
                            // Same stock rule as the parent row, except the price-list detail is
                            // not excluded; children show specInv, masked when
                            // SP_isShowGoodItemInvQty is false.
                            if (!"TAG_Add_New_TuiHuo_Order".equals(tag) && !"TAG_Add_New_CaiGouShouHuoOrder".equals(tag) && !"TAG_Add_New_CaiGouTuiHuoOrder".equals(tag)
                                    && !"TAG_Add_New_CaiGouOrder".equals(tag) && !"TAG_CaiGouShouHuoOrder_CaoGao".equals(tag)
                                    && !"TAG_CaiGouTuiHuoOrder_CaoGao".equals(tag) && !"TAG_CaiGouOrder_CaoGao".equals(tag)) {//筛选出需要展示库存字段的单子
                                x1BaseViewHolder.setVisibility(R.id.layout_ggIntqy, View.VISIBLE);
                                if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty"))//根据是否允许查看商品库存，展示库存数据
                                    x1BaseViewHolder.setTextView(R.id.tv_ggIntqy, XNumberUtils.formatDoubleX(ggItem.specInv));
                                else
                                    x1BaseViewHolder.setTextView(R.id.tv_ggIntqy, "***");
                            } else {
                                x1BaseViewHolder.setVisibility(R.id.layout_ggIntqy, View.GONE);
                            }
                            // Purchase tags and the price-list detail show the child's
                            // userSelectPrice. Tapping it opens ChangePriceActivity as request
                            // 341.
                            if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                                    || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
                                    || tag.equals("TAG_Detail_Order_JiageQingdan")) {//采购单类型和清单列表
                                x1BaseViewHolder.setVisibility(R.id.layout_caigouPrice_gg, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_caigouPrice_gg, ggItem.userSelectPrice + "");
                            } else {
                                x1BaseViewHolder.setVisibility(R.id.layout_caigouPrice_gg, View.GONE);

                            }
                            //加上清单价不能修改个数的逻辑
                            if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                                x1BaseViewHolder.setTextView(R.id.tv_tag_price_gg, "清单价");

                                // The price-list detail hides the child's count editor, unit and
                                // sub-bar, leaving only its prices.
                                x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.GONE);
                                x1BaseViewHolder.setVisibility(R.id.tv_select_unit, View.GONE);

                                x1BaseViewHolder.setVisibility(R.id.layout_subbar_gg, View.GONE);
                            } else {
                                x1BaseViewHolder.setTextView(R.id.tv_tag_price_gg, "采购单价");

                                x1BaseViewHolder.setVisibility(R.id.layout_changeCount, View.VISIBLE);
                                x1BaseViewHolder.setVisibility(R.id.tv_select_unit, View.VISIBLE);

                                x1BaseViewHolder.setVisibility(R.id.layout_subbar_gg, View.VISIBLE);
                            }

                            // Pick tags get the same pending/picked pair per child, computed from
                            // the child's own quantity and pickQuantity.
                            if (tag.equals("TAG_pick_out") || tag.equals("TAG_pick_in")) {//拣货单加两栏
                                x1BaseViewHolder.setVisibility(R.id.layout_gg_value_1, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_gg_key_1, "待拣配");
                                x1BaseViewHolder.setTextView(R.id.tv_gg_value_1, XNumberUtils.formatDoubleX(ggItem.quantity - ggItem.pickQuantity) + ggItem.unit);
                                x1BaseViewHolder.setVisibility(R.id.layout_gg_value_2, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_gg_key_2, "已拣配");
                                x1BaseViewHolder.setTextView(R.id.tv_gg_value_2, XNumberUtils.formatDoubleX(ggItem.pickQuantity) + ggItem.unit);

                            }
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position1) {
                            // Stores the tapped child. Results 667, 341, 566 and 823, and both
                            // child stock-count dialogs, write to it.
                            currentGGItem = item.xGGiList.get(position1);
                            switch (v.getId()) {
                                case R.id.tv_count:

                                    // Each of the three count controls first sends children that
                                    // pass isPici to ItemEditPiciActivity (request 823), and
                                    // children that pass isWeiyima to AddUniqueCodeActivity
                                    // (request 566). Only the remaining children are edited here.
                                    if (apii.isPici(tag, currentGGItem, isCangkuEnablePici)) {
                                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 823, tag, null, null, XJsonUtils.obj2String(currentGGItem), null);
                                        return;
                                    }
                                    if (apii.isWeiyima(tag, currentGGItem, isCangkuEnableUniqueCode)) {
                                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGGItem), 566);
                                        return;
                                    }

                                    // Plain child: opens the count screen as request 667, the
                                    // child counterpart of request 666, with the child's cap from
                                    // getLimitCount_local.
                                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 667, android.R.anim.fade_in, android.R.anim.fade_out,
                                            tag, currentGGItem.userSelectQuantity, getLimitCount_local(currentGGItem), currentGGItem.userSelectMode, currentGGItem.unit, currentGGItem.userSelectUnitName, XJsonUtils.obj2String(currentGGItem.unitList));
                                    break;

                                case R.id.iv_del:
                                    if (apii.isPici(tag, currentGGItem, isCangkuEnablePici)) {
                                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 823, tag, null, null, XJsonUtils.obj2String(currentGGItem), null);
                                        return;
                                    }
                                    if (apii.isWeiyima(tag, currentGGItem, isCangkuEnableUniqueCode)) {
                                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGGItem), 566);
                                        return;
                                    }

                                    // Same decrement rule as the parent row: 2.5 becomes 1.5 and
                                    // 0.4 becomes 0. It uses the same TAG_Add_New_PanDian prompts,
                                    // but the child versions. No BOM recalculation runs for
                                    // children.
                                    if (currentGGItem.userSelectQuantity > 0) {
                                        if (currentGGItem.userSelectQuantity >= 1) {
                                            currentGGItem.userSelectQuantity -= 1;
                                        } else if (currentGGItem.userSelectQuantity > 0) {
                                            currentGGItem.userSelectQuantity = 0;
                                        }

                                        if (tag.equals("TAG_Add_New_PanDian")) {
                                            if (currentGGItem.userSelectQuantity == 0) {
                                                pandianDialog_currentGGItem_save_count_0.show();
                                                return;
                                            }
                                        }
                                    } else {
                                        if (tag.equals("TAG_Add_New_PanDian")) {
                                            pandianDialog_currentGGItem_del.show();
                                            return;
                                        }
                                    }
                                    //修改数据源
                                    apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                                    //刷新界面
                                    update();
                                    break;
                                case R.id.iv_add:
                                    if (apii.isPici(tag, currentGGItem, isCangkuEnablePici)) {
                                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 823, tag, null, null, XJsonUtils.obj2String(currentGGItem), null);
                                        return;
                                    }
                                    if (apii.isWeiyima(tag, currentGGItem, isCangkuEnableUniqueCode)) {
                                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGGItem), 566);
                                        return;
                                    }
                                    // Children skip the ruleType and BOM checks; only the pick cap
                                    // and maxLinit apply before the +1.
                                    if (isItemCanAdd_scan(currentGGItem, 1)) {
                                        if (currentGGItem.userSelectQuantity < maxLinit)
                                            currentGGItem.userSelectQuantity = currentGGItem.userSelectQuantity + 1;
                                        else
                                            toast("超出最大限制数");
                                        //修改数据源
                                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                                        //刷新界面
                                        update();
                                    }
                                    break;
                                case R.id.tv_caigouPrice_gg:
                                    // Opens the price editor for this child as request 341,
                                    // passing its current userSelectPrice and 0.
                                    api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 341, android.R.anim.fade_in, android.R.anim.fade_out,
                                            tag, currentGGItem.userSelectPrice, 0);
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

                        }
                    });
                    listview2.setAdapter(adapterGGMX);
                } else {
                    x1BaseViewHolder.getItemView(R.id.listview_ggmx).setVisibility(View.GONE);
                }


                showMainItemBomListview(item, x1BaseViewHolder);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                // Every tap first makes the tapped row currentItem, so any screen opened below and
                // any dialog shown act on this row.
                currentItem = list.get(position);
                switch (v.getId()) {
                    // Checks run in a fixed order: ruleType refusal, then BOM, then isPici
                    // (request 822), then isWeiyima (request 565), and only then the plain count
                    // screen. A BOM row therefore never reaches the batch or unique-code checks.
                    case R.id.tv_count:
                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType)) {
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }

                        //先校验是不是 bom 产品
                        //BOM商品不能编辑数量  但是  有bom的单据   要修改主商品数量  就把其子商品一起改了
                        if (apii.isBom_Guding(tag, currentItem)) {
                            getBomItems("");
                            return;
                        }

                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
                            return;
                        }
                        //再校验是否设置了 唯一码
                        if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem), 565);
                            return;
                        }

                        // Collapses expanded rows and redraws at once, because no save or update
                        // runs before the count screen opens. Result 666 does the save.
                        for (Bean_DataLine_SearchGood2 aItem : list) {
                            aItem.xIs2WeiShow = false;
                        }
                        adapter.notifyDataSetChanged();
                        //编辑数量
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out,
                                tag, currentItem.userSelectQuantity, getLimitCount_local(currentItem), currentItem.userSelectMode, currentItem.unit, currentItem.userSelectUnitName, XJsonUtils.obj2String(currentItem.unitList));
                        break;
                    case R.id.iv_del:
                        // Minus follows the same check order as the count tap. A plain row then
                        // gets the same decrement and TAG_Add_New_PanDian prompts as
                        // getBomItems("-").
                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType)) {
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }

                        //先校验是不是 bom 产品
                        //BOM商品不能编辑数量  但是  有bom的单据   要修改主商品数量  就把其子商品一起改了
                        if (apii.isBom_Guding(tag, currentItem)) {
                            getBomItems("-");
                            return;
                        }

                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
                            return;
                        }
                        //再校验是否设置了 唯一码
                        if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem), 565);
                            return;
                        }

                        for (Bean_DataLine_SearchGood2 aItem : list) {
                            aItem.xIs2WeiShow = false;
                        }
                        // A quantity of at least 1 loses 1, and a fraction below 1 becomes 0. A
                        // quantity already at 0 is left alone except for the prompt on
                        // TAG_Add_New_PanDian.
                        if (currentItem.userSelectQuantity > 0) {
                            if (currentItem.userSelectQuantity >= 1) {
                                currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                            } else if (currentItem.userSelectQuantity > 0) {
                                currentItem.userSelectQuantity = 0;
                            }

                            if (tag.equals("TAG_Add_New_PanDian")) {
                                if (currentItem.userSelectQuantity == 0) {
                                    pandianDialog_currentItem_save_count_0.show();
                                    return;
                                }
                            }
                        } else {
                            if (tag.equals("TAG_Add_New_PanDian")) {
                                pandianDialog_currentItem_del.show();
                                return;
                            }
                        }
                        // Recomputes BOM items for rows that carry a bomId and BOM items but did
                        // not pass isBom_Guding, each as num × the new quantity.
                        if (!TextUtils.isEmpty(currentItem.bomId) && currentItem.userBomItemList != null) {
                            for (Bean_DataLine_SearchGood2 bomItem : currentItem.userBomItemList) {
                                bomItem.userSelectQuantity = bomItem.num * currentItem.userSelectQuantity;
                            }
                        }
                        //修改数据源
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        //刷新界面
                        update();
                        break;
                    case R.id.iv_add:
                        // Plus uses the same ruleType, BOM, isPici and isWeiyima order before the
                        // plain increment.
                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType)) {
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }
                        if (apii.isBom_Guding(tag, currentItem)) {
                            getBomItems("+");
                            return;
                        }

                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
                            return;
                        }
                        //再校验是否设置了 唯一码
                        if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem), 565);
                            return;
                        }

                        for (Bean_DataLine_SearchGood2 aItem : list) {
                            aItem.xIs2WeiShow = false;
                        }
                        // Adds 1 unless the pick cap blocks it. At maxLinit only a toast appears,
                        // but the list is still saved and refreshed.
                        if (isItemCanAdd_scan(currentItem, 1)) {
                            //最大限制数判断
                            if (currentItem.userSelectQuantity < maxLinit)
                                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                            else
                                toast("超出最大限制数");
                            // Keeps BOM items at num × the raised quantity.
                            if (!TextUtils.isEmpty(currentItem.bomId) && currentItem.userBomItemList != null) {
                                for (Bean_DataLine_SearchGood2 bomItem : currentItem.userBomItemList) {
                                    bomItem.userSelectQuantity = bomItem.num * currentItem.userSelectQuantity;
                                }
                            }
                            //修改数据源
                            apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                            //刷新界面
                            update();
                        }
                        break;
                    // Toggles the BOM sub-list drawn by showMainItemBomListview. It is only
                    // redrawn, not saved, so this state is not written to storage here.
                    case R.id.ll_bmItems_show:
                        //展开或收起bom子项
                        if (currentItem.userIsShowBom) {
                            currentItem.userIsShowBom = false;
                        } else {
                            currentItem.userIsShowBom = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_detail_btn:
                        // Toggles this row's spec list so that at most one row is expanded at a
                        // time, then saves the flags. update then makes this row currentItem if it
                        // ended up expanded.
                        if (currentItem.xIs2WeiShow) {
                            currentItem.xIs2WeiShow = false;
                        } else {
                            for (Bean_DataLine_SearchGood2 aItem : list) {
                                aItem.xIs2WeiShow = false;
                            }
                            currentItem.xIs2WeiShow = true;
                        }
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    case R.id.tv_caigouPrice:
                        // Opens the price editor as request 340 with the row's userSelectPrice and
                        // 0.
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out,
                                tag, currentItem.userSelectPrice, 0);
                        break;
                    case R.id.tv_change_all_price:
                        // Opens the price editor in batch mode as request 921, with two zero
                        // values. The result sets userSelectPrice on every child of currentItem.
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 921, android.R.anim.fade_in, android.R.anim.fade_out,
                                "批量修改价格", 0.00, 0.00);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the clear and submit buttons get this activity as their listener
        // directly in setView.
        return new int[0];
    }

    /**
     * 显示  或者  隐藏  订单  bom子项
     *
     * @param mainItem
     */
    private void showMainItemBomListview(Bean_DataLine_SearchGood2 mainItem, X1BaseViewHolder x1BaseViewHolderSup) {
        // Shows the BOM section only when the row has a bomId and a non-empty userBomItemList. Its
        // userIsShowBom flag, toggled in onItemClick, chooses between the expanded list and the
        // collapsed header.
        final List<Bean_DataLine_SearchGood2> userBomItemList = mainItem.userBomItemList;
        if (TextUtils.isEmpty(mainItem.bomId) || userBomItemList == null || userBomItemList.size() == 0) {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.GONE);
            return;
        }
        x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.VISIBLE);
        //是否显示 bmitems 的listview
        if (mainItem.userIsShowBom) {
            x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.VISIBLE);

            //修改显示状态
            x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show, "收起");
            x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

            XFixHeightListView list_bmItems = (XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
            list_bmItems.setDividerHeight(0);
            // Read-only list: item clicks and long clicks are ignored. A new adapter is bound each
            // time the row is drawn expanded.
            X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, userBomItemList, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                    final Bean_DataLine_SearchGood2 bmItems = userBomItemList.get(i);
                    x1BaseViewHolder.setTextView(R.id.tv_name, bmItems.itemName);
                    x1BaseViewHolder.setTextView(R.id.tv_specName, bmItems.specName);
                    // Each BOM item shows its dealPrice per unitName and its selected quantity,
                    // kept at num × the parent quantity by the edit paths.
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleXX(bmItems.dealPrice) + "/" + bmItems.unitName);
                    x1BaseViewHolder.setTextView(R.id.tv_selectCount, "数量 " + XNumberUtils.formatDoubleX(bmItems.userSelectQuantity) + bmItems.unitName);
                    XGlideUtils.loadImage(activity, bmItems.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }
            });
            list_bmItems.setAdapter(adapter_bmItems);
        } else {
            x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.GONE);

            //修改显示状态
            x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show, "展开");
            x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
        }
    }

    /**
     * 数量、价格、批次、唯一码、bom等编辑页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled screen leaves everything as it was. Each
        // branch writes to currentItem or currentGGItem as set by the click that started the
        // screen, then saves the whole list and reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {//【ChangeCountUnitModeActivity】
                // Extras from the count screen: "0" is the entered count, "1" the mode and "2" the
                // chosen unit name.
                double count = data.getDoubleExtra("0", 0);
                int selectMode = data.getIntExtra("1", 0);
                String selectUnit = data.getStringExtra("2");

                // Mode 0 replaces the quantity. It becomes count, and the unit name and rate
                // follow selectUnit as found in unitList; if no unit name matches, the old rate
                // stays.
                if (selectMode == 0) {
                    currentItem.userSelectMode = selectMode;
                    currentItem.userSelectUnitName = selectUnit;
                    if (currentItem.unitList != null) {
                        for (Bean_UnitList_searchGood unitItem : currentItem.unitList) {
                            if (unitItem.unitName.equals(selectUnit)) {
                                currentItem.userSelectUnitRate = unitItem.unitRate;
                                break;
                            }
                        }
                    }
                    currentItem.userSelectQuantity = count;
                } else if (selectMode == 1) {
                    // Modes 1 and 2 add or subtract count. In the same unit this is plain
                    // arithmetic, and the stored mode is not changed.
                    if (currentItem.userSelectUnitName.equals(selectUnit)) {
                        currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, count);
                    } else {
                        // In another unit, the old quantity is first turned into base quantity
                        // with its rate and then into the new unit. Example for mode 1: 3 at rate
                        // 12 switched to a unit of rate 1, with count 5, becomes 36 + 5 = 41 at
                        // rate 1.
                        double localCount_unit = XNumberUtils.mul(currentItem.userSelectQuantity, currentItem.userSelectUnitRate);
                        double newUnitRate = 1;
                        //单位不同时，先把原数量换算为基本单位，再按新单位的换算率换算
                        if (currentItem.unitList != null) {
                            for (Bean_UnitList_searchGood unitItem : currentItem.unitList) {
                                if (unitItem.unitName.equals(selectUnit)) {
                                    newUnitRate = unitItem.unitRate;
                                    break;
                                }
                            }
                        }
                        // An unmatched unit keeps the starting rate of 1, and a non-positive rate
                        // is also replaced by 1, so the division below never uses 0.
                        if (newUnitRate <= 0) {
                            newUnitRate = 1;
                        }

                        // div_double receives 4 as its last argument. For example, 10 base units
                        // into a unit of rate 5 become 2 before count is added.
                        double localCount_newUnit = XNumberUtils.div_double(localCount_unit, newUnitRate, 4);
                        currentItem.userSelectQuantity = XNumberUtils.add(localCount_newUnit, count);
                        currentItem.userSelectUnitRate = newUnitRate;

                        currentItem.userSelectMode = selectMode;
                        currentItem.userSelectUnitName = selectUnit;

                    }
                } else if (selectMode == 2) {
                    // Subtraction is clamped at 0. For example, 3 at rate 12 switched to rate 1,
                    // minus 40, gives 36 − 40 = −4, which is stored as 0.
                    if (currentItem.userSelectUnitName.equals(selectUnit)) {
                        currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, count);
                        if (currentItem.userSelectQuantity < 0)
                            currentItem.userSelectQuantity = 0;
                    } else {
                        double localCount_unit = XNumberUtils.mul(currentItem.userSelectQuantity, currentItem.userSelectUnitRate);
                        double newUnitRate = 1;
                        if (currentItem.unitList != null) {
                            for (Bean_UnitList_searchGood unitItem : currentItem.unitList) {
                                if (unitItem.unitName.equals(selectUnit)) {
                                    newUnitRate = unitItem.unitRate;
                                    break;
                                }
                            }
                        }
                        if (newUnitRate <= 0) {
                            newUnitRate = 1;
                        }

                        double localCount_newUnit = XNumberUtils.div_double(localCount_unit, newUnitRate, 4);
                        currentItem.userSelectQuantity = XNumberUtils.sub(localCount_newUnit, count);
                        currentItem.userSelectUnitRate = newUnitRate;
                        if (currentItem.userSelectQuantity < 0)
                            currentItem.userSelectQuantity = 0;

                        currentItem.userSelectMode = selectMode;
                        currentItem.userSelectUnitName = selectUnit;
                    }
                }
                // Whatever the mode, BOM items are reset to num × the new parent quantity.
                if (!TextUtils.isEmpty(currentItem.bomId) && currentItem.userBomItemList != null) {
                    for (Bean_DataLine_SearchGood2 bomItem : currentItem.userBomItemList) {
                        bomItem.userSelectQuantity = bomItem.num * currentItem.userSelectQuantity;
                    }
                }

                // A zero result on TAG_Add_New_PanDian or the check tag shows the row dialog and
                // returns unsaved; that dialog's buttons save.
                if (currentItem.userSelectQuantity == 0) {
                    if (tag.equals("TAG_Add_New_PanDian") || "check".equals(tag)) {
                        pandianDialog_currentItem_save_count_0.show();
                        return;
                    }
                }
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 667) {//规格项的【ChangeCountUnitModeActivity】
                // Same three modes applied to the spec child, with no BOM step. A zero result uses
                // the child dialog.
                double count = data.getDoubleExtra("0", 0);
                int selectMode = data.getIntExtra("1", 0);
                String selectUnit = data.getStringExtra("2");

                if (selectMode == 0) {
                    //需要改变 list 项的
                    currentGGItem.userSelectMode = selectMode;
                    currentGGItem.userSelectUnitName = selectUnit;
                    if (currentGGItem.unitList != null) {
                        for (Bean_UnitList_searchGood unitItem : currentGGItem.unitList) {
                            if (unitItem.unitName.equals(selectUnit)) {
                                currentGGItem.userSelectUnitRate = unitItem.unitRate;
                                break;
                            }
                        }
                    }
                    currentGGItem.userSelectQuantity = count;
                } else if (selectMode == 1) {
                    if (currentGGItem.userSelectUnitName.equals(selectUnit)) {
                        currentGGItem.userSelectQuantity = XNumberUtils.add(currentGGItem.userSelectQuantity, count);
                    } else {
                        double localCount_unit = XNumberUtils.mul(currentGGItem.userSelectQuantity, currentGGItem.userSelectUnitRate);
                        double newUnitRate = 1;
                        if (currentGGItem.unitList != null) {
                            for (Bean_UnitList_searchGood unitItem : currentGGItem.unitList) {
                                if (unitItem.unitName.equals(selectUnit)) {
                                    newUnitRate = unitItem.unitRate;
                                    break;
                                }
                            }
                        }

                        if (newUnitRate <= 0) {
                            newUnitRate = 1;
                        }

                        double localCount_newUnit = XNumberUtils.div_double(localCount_unit, newUnitRate, 4);
                        currentGGItem.userSelectQuantity = XNumberUtils.add(localCount_newUnit, count);
                        currentGGItem.userSelectUnitRate = newUnitRate;

                        currentGGItem.userSelectMode = selectMode;
                        currentGGItem.userSelectUnitName = selectUnit;
                    }
                } else if (selectMode == 2) {
                    if (currentGGItem.userSelectUnitName.equals(selectUnit)) {
                        currentGGItem.userSelectQuantity = XNumberUtils.sub(currentGGItem.userSelectQuantity, count);
                        if (currentGGItem.userSelectQuantity < 0)
                            currentGGItem.userSelectQuantity = 0;
                    } else {
                        double localCount_unit = XNumberUtils.mul(currentGGItem.userSelectQuantity, currentGGItem.userSelectUnitRate);
                        double newUnitRate = 1;
                        if (currentGGItem.unitList != null) {
                            for (Bean_UnitList_searchGood unitItem : currentGGItem.unitList) {
                                if (unitItem.unitName.equals(selectUnit)) {
                                    newUnitRate = unitItem.unitRate;
                                    break;
                                }
                            }
                        }
                        if (newUnitRate <= 0) {
                            newUnitRate = 1;
                        }

                        double localCount_newUnit = XNumberUtils.div_double(localCount_unit, newUnitRate, 4);
                        currentGGItem.userSelectQuantity = XNumberUtils.sub(localCount_newUnit, count);
                        currentGGItem.userSelectUnitRate = newUnitRate;
                        if (currentGGItem.userSelectQuantity < 0)
                            currentGGItem.userSelectQuantity = 0;

                        currentGGItem.userSelectMode = selectMode;
                        currentGGItem.userSelectUnitName = selectUnit;
                    }
                }

                if (currentGGItem.userSelectQuantity == 0) {
                    if (tag.equals("TAG_Add_New_PanDian") || "check".equals(tag)) {
                        pandianDialog_currentGGItem_save_count_0.show();
                        return;
                    }
                }
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 340) {
                double price = data.getDoubleExtra("0", 0);
                // Request 340: the row's own purchase price, used by the money totals on purchase
                // tags.
                currentItem.userSelectPrice = price;
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 341) {
                double price = data.getDoubleExtra("0", 0);
                // Request 341: the tapped child's purchase price.
                currentGGItem.userSelectPrice = price;
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 921) {
                //批量修改所有规格的价格
                double price = data.getDoubleExtra("0", 0);
                // Request 921: one price goes to every spec child of currentItem, the row whose
                // batch-price button was tapped.
                for (Bean_DataLine_SearchGood2 iitem : currentItem.xGGiList) {
                    iitem.userSelectPrice = price;
                }
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 565) {//主项编辑唯一码   返回 选择的唯一码list
                String jsonList = data.getStringExtra("0");
                // Request 565 stores both the returned code objects and their barcodes, and sets
                // the quantity to the number of codes: 3 codes give quantity 3, an empty list
                // gives 0.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<String>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                currentItem.uiqCodeList = list1;
                currentItem.barcodeList = unicodeList;
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 566) {//规格项编辑唯一码   返回 选择的唯一码list
                String jsonList = data.getStringExtra("0");
                // Request 566 does the same for the tapped spec child.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<String>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                currentGGItem.uiqCodeList = list1;
                currentGGItem.barcodeList = unicodeList;
                currentGGItem.userSelectQuantity = list1.size();
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 822) {//选择批号
                String json_piciList = data.getStringExtra("0");
                // Request 822: the quantity becomes the sum of the chosen batches'
                // userSelectQuantity, for example 2 and 1.5 give 3.5. An empty list gives 0.
                currentItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : currentItem.batchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                currentItem.userSelectQuantity = totalPiciCount;
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 823) {//选择多规格批号
                String json_piciList = data.getStringExtra("0");
                // Request 823: the same batch sum, applied to the tapped spec child.
                currentGGItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : currentGGItem.batchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                currentGGItem.userSelectQuantity = totalPiciCount;
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 855) {
                //bom对象
                String json_bomItem = data.getStringExtra("0");
                // Request 855: takes the quantity and BOM item list from the row returned by
                // BomItemsActivity; all other fields of currentItem are kept.
                Bean_DataLine_SearchGood2 bomItem = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                currentItem.userSelectQuantity = bomItem.userSelectQuantity;//修改选中数量
                currentItem.userBomItemList = bomItem.userBomItemList;//修改bom子项
                //修改数据源
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                //刷新界面
                update();
            } else if (requestCode == 100) {//选中的要货模板id  查询详情
                // Request 100 carries the chosen template id. Its detail is fetched and, on
                // success, replaces the current selection.
                String id = data.getStringExtra("0");
                List<String> ids = new ArrayList<String>();
                ids.add(id);
                showLoad();
                apii.yaoHuoMoBanDetail(activity, ids, new XResponseListener<Response_YaoHuoMoBanDetail>() {
                    @Override
                    public void succeed(Response_YaoHuoMoBanDetail response) {
                        hideLoad();
                        // Clearing happens only in succeed, so the template replaces the old
                        // selection rather than merging with it. A failed request leaves the old
                        // selection intact.
                        apii.delAllUserSelectGHGL_forRecordList(tag);//清空购物车
                        List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                        if (DataLine != null) {
                            // Each line starts at quantity 0 in its own unit, a unit rate of 0
                            // becoming 1. It takes listPrice as dealPrice and the full image URL,
                            // and has userTagIsContainZero set.
                            for (Bean_DataLine_SearchGood2 item : DataLine) {
                                item.userSelectUnitName = item.unitName;
                                item.userSelectUnitId = item.unitId;
                                item.userSelectUnitRate = item.unitRate == 0 ? 1 : item.unitRate;
                                item.userSelectUnitExpressFee = item.expressFee;
                                item.userSelectQuantity = 0;
                                item.imageUrl = item.imageUrlFull;
                                item.dealPrice = item.listPrice;
                                item.userTagIsContainZero = true;

                                //解析多规格
                                if (item.specList != null && item.specList.size() > 0) {
                                    List<Bean_DataLine_SearchGood2> xGGiList = new ArrayList<Bean_DataLine_SearchGood2>();
                                    for (GoodsSpec bean : item.specList) {
                                        Bean_DataLine_SearchGood2 iitem = new Bean_DataLine_SearchGood2();
                                        iitem.specId = bean.getSpecId();
                                        iitem.specName = bean.getSpecName();
                                        iitem.userSelectQuantity = 0;
                                        iitem.userSelectUnitRate = item.unitRate == 0 ? 1 : item.unitRate;
                                        iitem.specInv = bean.getInvQty();
                                        iitem.skuBarcode = bean.getSkuBarcode();
                                        iitem.specPrice = bean.getSpecPrice();
                                        iitem.dealPrice = bean.getListPrice();
                                        iitem.unit = item.unit;
                                        iitem.itemId = item.itemId;
                                        iitem.userSelectUnitName = item.unitName;
                                        iitem.userTagIsContainZero = true;
                                        iitem.unitList = item.unitList;
                                        xGGiList.add(iitem);
                                    }
                                    item.xGGiList = xGGiList;
                                }
                                // Each line is saved one at a time with 0 as the last argument;
                                // update then reloads the stored result.
                                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                            }
                        }
                        update();
                    }

                    @Override
                    public void failed(int code, String message) {
                        hideLoad();
                        // The server message is shown, and the existing selection stays.
                        toast(message);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Same sequence as the title-bar back arrow in onClick: collapse expanded rows unless on
        // the price-list detail, save, broadcast refresh actions, then finish. A change to one
        // should be mirrored in the other.
        if (!tag.equals("TAG_Detail_Order_JiageQingdan")) {
            for (Bean_DataLine_SearchGood2 aItem : list) {
                aItem.xIs2WeiShow = false;
            }
        }
        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
        // These five refresh actions are sent for every tag. The unpack/assemble action is added
        // only for its own tag.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
        if (tag.equals("TAG_Good_Unpack_Assemble")) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
        }
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_clear:
                clearDialog.show();
                break;
            case R.id.tv_submit:
                // Blocks submit when there are no rows; a row with quantity 0 still counts as a
                // row.
                if (totalCountOfZhong == 0) {
                    toast("请选择商品");
                    return;
                }
                // Each tag maps to one submit target. A tag matching none of these branches does
                // nothing on submit.
                if (tag.equals("TAG_Add_New_TuiHuo_Order")) {
                    startActivityWithAnim(SubmitTuiHuoOrderActivity.class, false, tag);
                } else if (tag.equals("TAG_Add_New_BaoJia_Order")) {
                    // This action name is prefixed with the app name and version code, unlike the
                    // unprefixed actions sent elsewhere here.
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submit_baojia_order);
                    startActivityWithAnim(SubmitBaojiaOrderActivity.class, false, tag);
                } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                        || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
                    // The purchase tags share one submit screen, which is also told to refresh.
                    startActivityWithAnim(NewCaiGou_SH_TH_OrderActivity.class, false, tag);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
                } else if (tag.equals("TAG_Add_New_PanDian")) {
                    startActivityWithAnim(NewPanDianOrderActivity.class, false, tag);
                } else if ("storage".equals(tag) || "outStorage".equals(tag) || tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    // Storage, out-storage, need and need-draft tags share one submit screen,
                    // which is also told to refresh.
                    startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, tag);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
                } else if ("check".equals(tag)) {

                    // The check tag needs a CheckLocation saved as JSON under check_key. Without
                    // one, submit does nothing.
                    String spString = PreferenceUtil.getString("check_key"); //获取盘点数据
                    CheckLocation bean = XJsonUtils.json2Obj(spString, CheckLocation.class);
                    if (bean != null) {
                        startActivity(DisplayCheckActivity.createIntent(activity, tag, bean.getId(), bean.getWhsId(),
                                bean.getWhsName(), bean.getItemTypeCode(), bean.getItemTypeName(), bean.getCkvNo()));
                    }
                } else if ("allotOrder".equals(tag) || tag.equals("TAG_Detail_Order_diaobo_Caogao")) {
                    api.startActivitySerializable(activity, NewDiaoboOrderActivity.class, false, tag);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
                } else if (tag.equals("TAG_Add_New_TuiHuo_XiaoShou")) {//跳转退款页面
                    startActivity(ExchangeConfrimVer2Activity.createIntent(activity, tag));
                } else if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                    // The price-list detail opens no form; it uploads the prices straight away.
                    addJiageQingdanItems();
                } else if (tag.equals("TAG_pick_out") || tag.equals("TAG_pick_in")) {//跳转拣货页面
                    api.startActivitySerializable(activity, SubmitPickOrderActivity.class, false, tag);
                } else if ("TAG_Detail_Order_dinghuo_ScanShouhuo".equals(tag)) {//跳转到订货单收货页面
                    // Forwards the extras kept in setView, including the warehouse object.
                    api.startActivitySerializable(activity, ShouhuoForDingHuoOrderActivity.class, false, tag, orderId, dinghuoOrderDetailJson, notAllowModifyReceiptQty, receivingDefaultQty, warehouse);
                } else if ("TAG_Good_Unpack_Assemble".equals(tag)) {//商品拆包/组装添加商品页面
                    api.startActivitySerializable(activity, AddGoodUnpackAssemble.class, false, tag);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
                }
                break;
            case R.id.x_titlebar_left_iv:
                //后退重置数据
                if (!tag.equals("TAG_Detail_Order_JiageQingdan")) {
                    for (Bean_DataLine_SearchGood2 aItem : list) {
                        aItem.xIs2WeiShow = false;
                    }
                }
                apii.saveAllUserSelectGHGL_forRecordList(tag, list);

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
                if (tag.equals("TAG_Good_Unpack_Assemble")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
                }
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // Only the need and need-draft tags get this icon in setView. The chosen template
                // comes back as request 100.
                if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    //选择填充模版
                    api.startActivityForResultSerializable(activity, YaoHuoMoBanListActivity.class, 100);
                }
                break;
        }
    }

    /**
     * Uploads one price line per single-spec row and one per spec child to the price list whose id
     * is stored under SP_JiageQingdanDetailId. It reads rows fresh from storage rather than from
     * list, and returns before showing the loader when nothing is stored.
     */
    private void addJiageQingdanItems() {

        List<Bean_DataLine_SearchGood2> records = apii.getUserSelectRecordList_GHGL2(tag);
        if (records == null || records.size() == 0) {
            return;
        }
        showLoad();

        List<Bean_addOrUpdate_jiageqingdan_item> lines = new ArrayList<Bean_addOrUpdate_jiageqingdan_item>();
        for (Bean_DataLine_SearchGood2 uItem : records) {
            if (uItem.specType == 0) {
                Bean_addOrUpdate_jiageqingdan_item iitem = new Bean_addOrUpdate_jiageqingdan_item();
                iitem.itemId = uItem.itemId;
                iitem.specId = uItem.specId;
                // The list price sent is the user-edited userSelectPrice, not dealPrice.
                iitem.listPrice = uItem.userSelectPrice;
                lines.add(iitem);
            } else {
                // Multi-spec rows contribute one line per child; a null child list contributes
                // none.
                List<Bean_DataLine_SearchGood2> ggList = uItem.xGGiList;
                if (ggList != null)
                    for (Bean_DataLine_SearchGood2 uuItem : ggList) {
                        Bean_addOrUpdate_jiageqingdan_item iitem = new Bean_addOrUpdate_jiageqingdan_item();
                        iitem.itemId = uuItem.itemId;
                        iitem.specId = uuItem.specId;
                        iitem.listPrice = uuItem.userSelectPrice;
                        lines.add(iitem);
                    }
            }
        }
        apii.addOrUpdateSalePriceItem(activity, XSharePreferencesUtils.getString("SP_JiageQingdanDetailId"),
                lines, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> heads) {
                        hideLoad();
                        // Only after a successful upload is the selection cleared, the detail
                        // screen told to refresh and opened, and this screen finished by the true
                        // argument path of startActivityWithAnim.
                        apii.delAllUserSelectGHGL_forRecordList(tag);//清空购物车
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail_1);//清单详情页面刷新

                        startActivityWithAnim(JiageqingdanDetailActivity.class, true);
                    }

                    @Override
                    public void failed(String code, String message) {
                        // On failure the selection stays stored, so the user can retry submit.
                        hideLoad();
                        toast(message);
                    }

                }
        );

    }

    /**
     * Creates the four stock-count prompts and the clear prompt once. Each handler saves and
     * reloads only on the buttons it names; any other button value just dismisses without saving.
     */
    private void initDialog() {
        //pandian
        pandianDialog_currentItem_save_count_0 = api.createAlertDialog(activity, "是否录入盘存数为0的商品?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Yes marks the zero-quantity row with userTagIsContainZero true, No marks it
                    // false. Both save the list and refresh.
                    case AlertDialog.BUTTON_POSITIVE:
                        pandianDialog_currentItem_save_count_0.dismiss();
                        currentItem.userTagIsContainZero = true;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    case AlertDialog.BUTTON_NEGATIVE:
                        pandianDialog_currentItem_save_count_0.dismiss();
                        currentItem.userTagIsContainZero = false;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    default:
                        pandianDialog_currentItem_save_count_0.dismiss();
                        break;
                }
            }
        });
        pandianDialog_currentItem_del = api.createAlertDialog(activity, "是否删除数量为0的商品?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Confirm marks the row's userTagIsContainZero false and saves; cancel only
                    // dismisses.
                    case AlertDialog.BUTTON_POSITIVE:
                        pandianDialog_currentItem_del.dismiss();
                        currentItem.userTagIsContainZero = false;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    default:
                        pandianDialog_currentItem_del.dismiss();
                        break;
                }
            }
        });

        pandianDialog_currentGGItem_save_count_0 = api.createAlertDialog(activity, "是否录入盘存数为0的商品?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        pandianDialog_currentGGItem_save_count_0.dismiss();
                        // Child version of the zero-quantity prompt, writing to currentGGItem.
                        currentGGItem.userTagIsContainZero = true;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    case AlertDialog.BUTTON_NEGATIVE:
                        pandianDialog_currentGGItem_save_count_0.dismiss();
                        currentGGItem.userTagIsContainZero = false;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    default:
                        pandianDialog_currentGGItem_save_count_0.dismiss();
                        break;
                }
            }
        });
        pandianDialog_currentGGItem_del = api.createAlertDialog(activity, "是否删除数量为0的商品?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        pandianDialog_currentGGItem_del.dismiss();
                        // Child version of the delete prompt, writing to currentGGItem.
                        currentGGItem.userTagIsContainZero = false;
                        apii.saveAllUserSelectGHGL_forRecordList(tag, list);
                        update();
                        break;
                    default:
                        pandianDialog_currentGGItem_del.dismiss();
                        break;
                }
            }
        });

        clearDialog = api.createAlertDialog(activity, "是否清空购物车?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case AlertDialog.BUTTON_POSITIVE:
                        clearDialog.dismiss();
                        // Deletes the whole stored selection for tag and reloads, which empties
                        // list and zeroes both counters. Unpack/assemble screens are also
                        // notified.
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        update();
                        if (tag.equals("TAG_Good_Unpack_Assemble")) {//商品拆包/组装
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
                        }
                        break;
                    default:
                        clearDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Decides whether addCount more still fits the remaining room. With apii.isRu(tag) true the
     * room is outQuantity − inQuantity, otherwise inQuantity − outQuantity. Example on the second
     * path: inQuantity 10 and outQuantity 4 give a room of 6. A selection of 5 may add 1 (6 ≥ 6);
     * a selection of 6 may not (6 ≥ 7 fails) and shows the toast.
     */
    private boolean isItemCanAdd_scan(Bean_DataLine_SearchGood2 bitem, double addCount) {
        if (isAllowOverstep) {
            return true;
        }
        if (apii.isRu(tag)) {
            if (XNumberUtils.sub(bitem.outQuantity, bitem.inQuantity) >= bitem.userSelectQuantity + addCount) {
                return true;
            }
        } else {
            if (XNumberUtils.sub(bitem.inQuantity, bitem.outQuantity) >= bitem.userSelectQuantity + addCount) {
                return true;
            }
        }
        toast("超出可录入数量");
        return false;
    }

    /**
     * Returns the same room that isItemCanAdd_scan checks against, and passes it to
     * ChangeCountUnitModeActivity as its limit. It is 0 whenever overstepping is allowed, so the
     * count screen also receives 0 on uncapped tags.
     */
    private double getLimitCount_local(Bean_DataLine_SearchGood2 bitem) {
        if (isAllowOverstep) {
            return 0;
        }
        if (apii.isRu(tag)) {
            return XNumberUtils.sub(bitem.outQuantity, bitem.inQuantity);
        } else {
            return XNumberUtils.sub(bitem.inQuantity, bitem.outQuantity);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in setView.
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        // Listens only for BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia.
        api.registerBroadcastReceiver(myBroadcastReceiver,
                App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
    }

    /**
     * 注销广播(销毁)
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * 定义一个广播接收
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action is ignored. The matching one reloads the list and counters from
            // whatever is stored under tag.
            if (action.equals(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia)) {
                update();
            }
        }
    };
}
