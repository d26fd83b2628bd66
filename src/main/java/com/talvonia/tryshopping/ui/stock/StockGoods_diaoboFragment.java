/*
 * Shows the goods on a stock transfer screen as a list and lets each row's add, remove and edit
 * actions change the stored quantities. The factory methods put the goods into the argument bundle
 * as a Gson JSON string, along with the mode strings. onCreate reads them back, and onViewCreated
 * passes the list to the base list fragment. configListView makes the ListView tall enough for
 * every row, with a row height picked from type and allotType. Row actions either open
 * AddUniqueCodeActivity for unique-code items or change counts through StockUtil on the 调拨入库 or
 * display path, and then initDate reloads the list and sends the DISPLAY_RECEIVER local broadcast.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class StockGoods_diaoboFragment extends ItemListFragment<GoodsBean, ListView> {

    /**
     * The goods are stored under "list" as JSON and rebuilt with Gson in onCreate, so the fragment
     * works on newly built GoodsBean objects rather than the caller's.
     */
    public static StockGoods_diaoboFragment newInstance(List<GoodsBean> list, String type, String allotType,
                                                        String goodsInStatus, String notAllowModifyReceiptQty, boolean isSelectMore){
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        args.putString("type", type);
        args.putString("allotType", allotType);
        args.putString("goodsInStatus", goodsInStatus);
        args.putString("notAllowModifyReceiptQty", notAllowModifyReceiptQty);
        args.putBoolean("isSelectMore", isSelectMore);
        StockGoods_diaoboFragment fragment = new StockGoods_diaoboFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * allotType, goodsInStatus and notAllowModifyReceiptQty are left out of this bundle, so
     * onCreate reads them as null (allotType is then normalized) and isSelectMore falls back to
     * true.
     */
    public static StockGoods_diaoboFragment newInstance(List<GoodsBean> list, String type){
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        args.putString("type", type);
        StockGoods_diaoboFragment fragment = new StockGoods_diaoboFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the goods from the arguments; its size sets the ListView height in configListView.
     */
    public List<GoodsBean> list;
    private String type, goodsInStatus;
    private String allotType;
    /**
     * A value of "1" blocks every quantity change when allotType is 调拨入库.
     */
    private String notAllowModifyReceiptQty;
    boolean isSelectMore = true;//是否能多选

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The adapter gets the mode strings and counterEtChageListener, so each row's buttons call
        // back into this fragment.
        return new StockGoodsAdapter_diaobo(activity, type, allotType, goodsInStatus, counterEtChageListener, notAllowModifyReceiptQty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        list = new ArrayList<>();
        if (getArguments() != null) {
            // The TypeToken carries the full List<GoodsBean> type, which Gson needs to build
            // GoodsBean elements instead of generic maps.
            List<GoodsBean> temp = new Gson().fromJson(getArguments().getString("list"),
                    new TypeToken<List<GoodsBean>>() {}.getType());
            list.addAll(temp);
        }
        type = getArguments().getString("type");
        allotType = getArguments().getString("allotType");
        goodsInStatus = getArguments().getString("goodsInStatus");
        notAllowModifyReceiptQty = getArguments().getString("notAllowModifyReceiptQty");
        isSelectMore = getArguments().getBoolean("isSelectMore", true);
        // Empty values become "", so the later type.equals and allotType.equals calls have a
        // non-null receiver.
        if (!StringUtil.isNotEmpty(allotType)) allotType = "";
        if (!StringUtil.isNotEmpty(type)) type = "";
        L.sdk("-----------StockGoodsFragment," +
                "type=" + type + ",allotType=" + allotType);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first display uses the argument list; after any quantity change, initDate replaces
        // the list with StockUtil's stored one.
        setData(list);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        //按条目数设置listview的高度
        if (type.equals("allotTemp") || type.equalsIgnoreCase("allotOrderDetail")) {
            // 调拨出库 rows use 152 dp; other rows of these two types use 211 dp; every other type
            // uses 120 dp.
            if ("调拨出库".equals(allotType)) {
                absListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (DisplayUtil.dip2px(152) + 1) * list.size()));
            } else {
                absListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (DisplayUtil.dip2px(211) + 1) * list.size()));
            }
        } else {
            absListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (DisplayUtil.dip2px(120) + 1) * list.size()));
        }

        absListView.setDividerHeight(0);
    }

    /**
     * 商品数量修改回调接口
     */
    private StockGoodsAdapter_diaobo.CounterEtChageListener counterEtChageListener = new StockGoodsAdapter_diaobo.CounterEtChageListener() {
        // Edits a quantity to an exact value: the typed target is compared with getCurrentTotal,
        // and only the difference is added or removed through StockUtil.
        @Override
        public void getChangeListener(GoodsBean item) {
            // When api.filterClickMore() returns false, the tap is ignored.
            if(api.filterClickMore()){
                // Unique-code items go to AddUniqueCodeActivity under request code 450; an OK
                // result there makes onActivityResult reload the list.
                if (item.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(type)) {
                    startActivityForResult(AddUniqueCodeActivity.createIntent(
                            activity, type, allotType, item.getItemName(), item.getSpecName(), XJsonUtils.obj2String(StockUtil.getUiqAttrList(type, item)), item), 450);
                } else {
                    if (allotType.equals("调拨入库") && "1".equals(notAllowModifyReceiptQty)) {
                        toast( "不允许修改数量");
                    } else {
                        //增加、减少、更改指定数量
                        dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, item, type);
                        // The lambda below can only capture effectively final locals, so the
                        // parsed number is written into this one-slot array.
                        final double[] goodsNum = {0};
                        // If showEditGoodsNum returns null, no submit listener is attached and
                        // nothing changes.
                        if (dialogEditgoods != null) {
                            dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                                api.hideSoftKeyboard(activity);
                                EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                                // With empty input the handler returns before dismiss, so the
                                // dialog stays open.
                                if (!StringUtil.isNotEmpty(tvCount.getText().toString()))
                                    return;
                                // Input that does not parse as a number also keeps the dialog open
                                // and changes nothing.
                                try {
                                    goodsNum[0] = Double.valueOf(tvCount.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                dialogEditgoods.dismiss();
                                if (allotType.equals("调拨入库")) {
                                    // With a current total of 5, typing 8 adds 3 and typing 2
                                    // removes 3. Typing 5 matches neither branch, so no reload
                                    // happens.
                                    if (goodsNum[0] > item.getCurrentTotal()) {
                                        double num = goodsNum[0] - item.getCurrentTotal();
                                        StockUtil.addMultiAllotOutGoods(type, item, num);
                                        initDate();
                                    }
                                    if (goodsNum[0] < item.getCurrentTotal()) {
                                        double num = item.getCurrentTotal() - goodsNum[0];
                                        StockUtil.delMultiAllotOut(type, item, true, num);
                                        initDate();
                                    }
                                } else {
                                    // Types other than 调拨入库 change the display counts instead of
                                    // the allot counts.
                                    if (goodsNum[0] > item.getCurrentTotal()) {
                                        double num = goodsNum[0] - item.getCurrentTotal();
                                        StockUtil.addMultiDisplay(type, item, num);
                                        initDate();
                                    }
                                    if (goodsNum[0] < item.getCurrentTotal()) {
                                        double num = item.getCurrentTotal() - goodsNum[0];
                                        StockUtil.delMultiDisplay(type, item, true, num);
                                        initDate();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }

        // Adds a single unit, with the same unique-code and locked-quantity checks as the edit
        // dialog.
        @Override
        public void addOnClickListener(GoodsBean goodsBean) {
            if(api.filterClickMore()) {
                if (goodsBean.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(type)) {
                    startActivityForResult(AddUniqueCodeActivity.createIntent(
                            activity, type, allotType, goodsBean.getItemName(), goodsBean.getSpecName(), XJsonUtils.obj2String(StockUtil.getUiqAttrList(type, goodsBean)), goodsBean), 450);
                } else {
                    if (allotType.equals("调拨入库") && "1".equals(notAllowModifyReceiptQty)) {
                        toast( "不允许修改数量");
                    } else {
                        // 调拨入库 goes through addAlltOutGoods and every other allotType through
                        // addDisplay; both are followed by a reload.
                        if (allotType.equals("调拨入库")) {
                            StockUtil.addAlltOutGoods(type, goodsBean);
                        } else {
                            StockUtil.addDisplay(type, goodsBean);
                        }
                        initDate();
                    }
                }
            }
        }

        // Removes a single unit; items whose total is already 0 are left alone, and no reload
        // happens for them.
        @Override
        public void delOnClickListener(GoodsBean goodsBean) {
            if(api.filterClickMore()) {
                if (goodsBean.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(type)) {
                    startActivityForResult(AddUniqueCodeActivity.createIntent(
                            activity, type, allotType, goodsBean.getItemName(), goodsBean.getSpecName(), XJsonUtils.obj2String(StockUtil.getUiqAttrList(type, goodsBean)), goodsBean), 450);
                } else {
                    if (allotType.equals("调拨入库") && "1".equals(notAllowModifyReceiptQty)) {
                        toast( "不允许修改数量");
                    } else {
                        //减一个
                        if (allotType.equals("调拨入库")) {
                            L.sdk("--------" + "调拨入库");
                            if (goodsBean.getCurrentTotal() > 0) {
                                StockUtil.delAllotGoods(type, goodsBean, true);
                                initDate();
                            }
                        } else {
                            L.sdk("--------" + "other");
                            if (goodsBean.getCurrentTotal() > 0) {
                                StockUtil.delDisplay(type, goodsBean, true);
                                initDate();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Always reads the list stored under "allotTemp", whatever type holds, shows it, and
     * broadcasts DISPLAY_RECEIVER so listeners for that action can refresh. The list field is not
     * replaced here.
     */
    private void initDate() {
        List<GoodsBean> displayList = StockUtil.getDisplayList("allotTemp");
        setData(displayList);
        notifyDataSetChanged();//通知更新列表
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.DISPLAY_RECEIVER));
    }

    /**
     * 修改商品数量的对话框
     */
    Dialog dialogEditgoods = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled code entry leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            // Only request 450, the unique-code screen, triggers a reload.
            if (requestCode == 450) {
                initDate();
            }
        }
    }
}
