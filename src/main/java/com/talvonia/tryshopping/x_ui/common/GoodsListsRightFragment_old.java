/*
 * Shows a paged list of goods for one item type code and turns taps into cart or stock-list
 * changes. PTask loads the first page and MorePTask appends later pages, while pull-to-refresh and
 * several local broadcasts trigger reloads. When placeType is null, changes go to the server cart
 * through ShopCartMergeTask or the tag and unique-code calls on apii; otherwise they go to
 * StockUtil's list for that placeType. currentItem records the last tapped goods, so results
 * broadcast back from the tag and unique-code screens can be applied to it. newInstance must
 * supply both arguments, which onCreate and onViewCreated read.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.garravio.util.AppBridge;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderGoodsRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderGoodsResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.place.PlaceOrderSubAdapter;
import com.talvonia.tryshopping.ui.shopcart.ShopCarGoodsSpecSelectActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.TagsActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are GoodsBean objects in a ListView; paging relies on the inherited resetPageIndex,
 * getPageIndex, updateHaveNextStatus and loadMoreTaskFinish helpers.
 */
public class GoodsListsRightFragment_old extends PageItemListFragment<GoodsBean, ListView> {

    /**
     * Injected by the generated ViewBinder from sr_refresh; the pull-to-refresh listener is
     * attached in onViewCreated and RefreshPTask stops its spinner.
     */
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    /**
     * Goods from the last row or row-button tap; the tag and unique-code broadcast branches apply
     * their results to it, so it must still be set when those screens report back.
     */
    public GoodsBean currentItem;
    /**
     * Read from the arguments in onViewCreated; it selects the goods sent by PTask and MorePTask
     * and also forms part of one broadcast action name.
     */
    private String itemTypeCode;
    /**
     * Null selects the server cart flow; any other value names a StockUtil list such as storage,
     * outStorage, check or purchase.
     */
    private String placeType;

    /**
     * Both values travel in the argument bundle, so they are available again when Android
     * recreates the fragment; a null placeType selects cart mode.
     */
    public static GoodsListsRightFragment_old newInstance(String itemTypeCode, String placeType) {
        Bundle bundle = new Bundle();
        bundle.putString("itemTypeCode", itemTypeCode);
        bundle.putString("placeType", placeType);
        GoodsListsRightFragment_old girlsListsRightFragment = new GoodsListsRightFragment_old();
        girlsListsRightFragment.setArguments(bundle);
        return girlsListsRightFragment;
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The items argument is ignored; the adapter is given the row-button listener del and the
        // current placeType instead.
        return new PlaceOrderSubAdapter(activity, del, placeType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeType = getArguments().getString("placeType");
        L.sdk("----placeType=" + placeType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before registerBroadcastReceiver below, because one registered action
        // is built by appending to itemTypeCode.
        itemTypeCode = getArguments().getString("itemTypeCode");
        PreferenceUtil.setString("itemTypeCode", itemTypeCode);
        // Registered with each view, as onDestroyView unregisters it.
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter(ReceiverConstant.ORDER_PLACE_SUB);
        AppBridge.registerLocalReceiver(refreshReceiver, filter);
        registerBroadcastReceiver();
        // Loads the first page; its response replaces the whole list through setData.
        new PTask(itemTypeCode).send();

        // Pull-to-refresh sends RefreshPTask, which shares PTask's request and only adds stopping
        // the spinner.
        refresh.setOnRefreshListener(res);
    }

    /**
     * A row tap adds one unit. Spec type 0 (single spec) copies price, stock and name into the
     * current fields, with the spec id set equal to the item id, then routes it; types 1 and 2
     * open a spec picker with request code 1000. Other spec types do nothing.
     */
    @Override
    public void onListItemClick(int position, GoodsBean goodsBean) {
        currentItem = goodsBean;
        switch (goodsBean.getSpecType()) {
            case 0:
                // The line price is the cost price when StockUtil.isZyxcAndNeed holds for this
                // placeType, and the deal price otherwise.
                if (StockUtil.isZyxcAndNeed(activity, placeType)) {
                    goodsBean.setCurrentPrice(goodsBean.getCostPrice());
                } else {
                    goodsBean.setCurrentPrice(goodsBean.getDealPrice());
                }

                goodsBean.setItemId(goodsBean.getItemId());
                goodsBean.setSpecId(goodsBean.getItemId());
                goodsBean.setCurrentIvn((int) goodsBean.getInvQty());
                goodsBean.setCurrentColorId("");
                goodsBean.setCurrentSizeId("");
                goodsBean.setCurrentGName(goodsBean.getItemName());
                goodsBean.setSkuBarcode(goodsBean.getSkuBarcode());
                goodsBean.setCurrentCName("");
                goodsBean.setMinPrice(goodsBean.getMinPrice());
                goodsBean.setMaxPrice(goodsBean.getMaxPrice());

                // Unique-code goods are not added directly here; they route to
                // AddUniqueCodeActivity, in cart mode only after fetching the codes already in the
                // cart.
                if (goodsBean.getIsUniqueCode() == 1) {

                    // Cart mode outside the Booking order type fetches the cart's codes for this
                    // spec; goods with isShelves 0 do nothing, and the method returns in both
                    // cases.
                    if (placeType == null && !apii.getCurrentShouYinOrderType().equals("Booking")) {
                        if (goodsBean.isShelves != 0)
                            getUuidsOfGoodInGWC(currentItem);
                        return;
                    } else {
                        // Covers any non-null placeType and also cart mode with Booking order
                        // type; when apii does not enable codes for the placeType, control falls
                        // through to the label check and add.
                        if (apii.isPlaceTypeEnableUuid(placeType)) {
                            startActivity(AddUniqueCodeActivity.createIntent(activity, placeType, goodsBean.getItemName(),
                                    goodsBean.getCurrentCName() + goodsBean.getCurrentSName(),
                                    StockUtil.getUiqList(placeType, goodsBean), goodsBean, null, itemTypeCode));
                            return;
                        }
                    }
                }

                // Labelled goods in cart mode go to the tag screen; the chosen labels come back
                // through myBroadcastReceiver and are added with addTagGoodItemToGWC.
                if (placeType == null && currentItem.hasLabel == 1) {
                    if (goodsBean.isShelves != 0)
                        getGoodItemTags(currentItem.itemId);
                    return;
                }

                // Reached by plain goods, and by unique-code goods whose placeType does not enable
                // codes.
                add(goodsBean);

                break;
            case 1:
            case 2:
                // Cart mode opens the shop cart spec picker only when isShelves is not 0;
                // stock-list modes always open GoodSpecSelectActivity.
                if (placeType == null) {
                    if (goodsBean.isShelves != 0) {
                        activity.startActivityForResult(ShopCarGoodsSpecSelectActivity.createIntent(
                                activity, goodsBean.getItemId(), placeType, goodsBean.getIsUniqueCode()), 1000);
                    }

                } else {
                    activity.startActivityForResult(GoodSpecSelectActivity.createIntent(
                            activity, goodsBean.getItemId(), placeType, goodsBean.getIsUniqueCode()), 1000);
                }
                break;
        }
    }

    @Override
    public void loadMoreTask() {
        // Uses getPageIndex, unlike the first-page load, and appends the results instead of
        // replacing them.
        new MorePTask(itemTypeCode).send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int pdleft = DisplayUtil.dip2px(10);
        // Padding of 10dp on the left and 48dp at the bottom, both converted to pixels.
        absListView.setPadding(pdleft, 0, 0, DisplayUtil.dip2px(48));
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the ORDER_PLACE_SUB receiver is removed here; myBroadcastReceiver is unregistered
        // later, in onDestroy.
        AppBridge.unregisterLocalReceiver(refreshReceiver);
    }

    /**
     * On ORDER_PLACE_SUB with no placeType extra it reloads page one from the server; with the
     * extra it only redraws the rows from local data.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("placeType") == null)
                new PTask(itemTypeCode).send();
            else
                notifyDataSetChanged();
        }
    }

    /**
     * Order type sent with each goods request: all when placeType equals purchase ignoring case,
     * saleItem for every other value, including null or empty.
     */
    public String getOrderType() {
        if (StringUtil.isNotEmpty(placeType)) {
            if (placeType.equalsIgnoreCase("purchase"))
                return "all";
            else
                return "saleItem";
        } else {
            return "saleItem";
        }
    }

    /**
     * Same request as PTask; the empty onStart replaces the inherited start behaviour, and
     * onFinish stops the pull-to-refresh spinner.
     */
    private class RefreshPTask extends PTask {
        public RefreshPTask(String itemTypeCode) {
            super(itemTypeCode);
        }

        public void onStart() {
        }

        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Loads page one for its captured item type code, replaces the list, and lets
     * updateHaveNextStatus decide whether more pages may be loaded.
     */
    private class PTask extends AsyncHttpTask<PlaceOrderGoodsResponse> {
        /**
         * Captured at construction and shadows the fragment field of the same name.
         */
        private String itemTypeCode;

        public PTask(String itemTypeCode) {
            this.itemTypeCode = itemTypeCode;
        }

        public void onNormal(PlaceOrderGoodsResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        protected BaseRequest getRequest() {
            PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypeCode, getOrderType(), "Y", apii.getSearchFilterType(placeType));
            // resetPageIndex restarts paging, so a reload after several load-more pages begins
            // again from the first page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MorePTask extends AsyncHttpTask<PlaceOrderGoodsResponse> {
        private String itemTypeCode;

        public MorePTask(String itemTypeCode) {
            this.itemTypeCode = itemTypeCode;
        }

        public void onFinish() {
            // Tells the base list that this load-more call has ended, so another one can be
            // triggered.
            loadMoreTaskFinish();
        }

        public void onNormal(PlaceOrderGoodsResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        protected BaseRequest getRequest() {
            PlaceOrderGoodsRequest request = new PlaceOrderGoodsRequest(itemTypeCode, getOrderType(), "Y", apii.getSearchFilterType(placeType));
            request.setPageIndex(getPageIndex());
            return request;
        }

        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Row-button handler handed to the adapter; the row's GoodsBean is read from the view tag.
     * Single-spec goods lose one unit through del unless they are unique-code goods that open the
     * code screen; multi-spec goods open a spec picker.
     */
    private View.OnClickListener del = new View.OnClickListener() {
        public void onClick(View v) {
            GoodsBean goodsBean = (GoodsBean) v.getTag();
            currentItem = goodsBean;
            switch (goodsBean.getSpecType()) {
                case 0:
                    goodsBean.setItemId(goodsBean.getItemId());
                    // Always takes the deal price here, with no isZyxcAndNeed choice as on row
                    // taps.
                    goodsBean.setCurrentPrice(goodsBean.getDealPrice());
                    goodsBean.setCurrentColorId("");
                    goodsBean.setCurrentSizeId("");
                    goodsBean.setSpecId(goodsBean.getItemId());
                    goodsBean.setCurrentGName(goodsBean.getItemName());
                    goodsBean.setCurrentIvn((int) goodsBean.getInvQty());
                    goodsBean.setCurrentCName("");
                    goodsBean.setMinPrice(goodsBean.getMinPrice());
                    goodsBean.setMaxPrice(goodsBean.getMaxPrice());
                    if (goodsBean.getIsUniqueCode() == 1) {//唯一码

                        if (placeType == null && !apii.getCurrentShouYinOrderType().equals("Booking")) {

                            getUuidsOfGoodInGWC(currentItem);

                            return;
                        } else {
                            if (apii.isPlaceTypeEnableUuid(placeType)) {
                                startActivity(AddUniqueCodeActivity.createIntent(activity, placeType, goodsBean.getItemName(),
                                        goodsBean.getCurrentCName() + goodsBean.getCurrentSName(),
                                        StockUtil.getUiqList(placeType, goodsBean), goodsBean, null, itemTypeCode));
                                return;
                            }
                        }
                    }

                    del(goodsBean, true);
                    break;
                case 1:
                case 2:
                    if (placeType == null) {
                        activity.startActivityForResult(ShopCarGoodsSpecSelectActivity.createIntent(
                                activity, goodsBean.getItemId(), placeType, goodsBean.getIsUniqueCode()), 1000);
                    } else {
                        activity.startActivityForResult(GoodSpecSelectActivity.createIntent(
                                activity, goodsBean.getItemId(), placeType, goodsBean.getIsUniqueCode()), 1000);
                    }
                    break;

            }

            // Runs after del or after a spec picker is opened, but not after the unique-code
            // returns above; redraws the rows and broadcasts ORDER_PLACE.
            notifyDataSetChanged();
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
        }
    };
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        public void onRefresh() {
            new RefreshPTask(itemTypeCode).send();
        }
    };
    // 广播
    private RefreshReceiver refreshReceiver;

    /**
     * Adds one unit of a single-spec goods. Cart mode posts the cart quantity plus one to the
     * server; stock-list modes hand the goods to StockUtil.addDisplay for the placeType, with
     * limits for outStorage and check. An unlisted placeType adds nothing but still redraws and
     * broadcasts.
     */
    private void add(GoodsBean goodsBean) {
        if (placeType == null) {
            if (goodsBean.isShelves == 0)
                return;
            // Sends an absolute quantity, e.g. shopCartQty 2 sends 3; inventory and isStock go
            // along so onNormal can warn when 3 exceeds stock.
            new GoodsListsRightFragment_old.ShopCartMergeTask(goodsBean.getItemId(), goodsBean.getSpecId(), (int) goodsBean.getShopCartQty() + 1,
                    (int) goodsBean.getCurrentIvn(), goodsBean.getIsStock(), null).send();

        } else if (placeType.equals("storage")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("outStorage")) {
            // Stock-tracked goods (isStock 1) are refused when inventory is 0, or when the listed
            // count plus one exceeds it, e.g. 5 listed against inventory 5 gives 6 > 5.
            if (goodsBean.isStock == 1) {
                if (goodsBean.getCurrentIvn() == 0) {
                    ToastUtil.showMessage("此商品库存为0件");
                    return;
                }
                if (StockUtil.getAdapterCount(goodsBean, placeType) + 1 > goodsBean.getCurrentIvn()) {
                    ToastUtil.showMessage(getString(R.string.over_out_storage_tip));
                    return;
                }
            }
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("display")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("check")) {
            List<GoodsBean> list = StockUtil.getDisplayList(placeType);
            // A check list holding 50 or more entries accepts only a spec already in it; any new
            // spec is refused with a toast.
            if (list.size() >= 50) {
                boolean equal = false;
                for (GoodsBean bean : list) {
                    if (bean.getSpecId().equals(goodsBean.getSpecId())) {
                        equal = true;
                        StockUtil.addDisplay(placeType, goodsBean);
                    }
                }
                if (!equal)
                    ToastUtil.showMessage("盘点条目数已达到50，请先提交已盘点商品再继续盘点");
            } else {
                StockUtil.addDisplay(placeType, goodsBean);
            }
        } else if (placeType.equals("purchase")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("need")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("allotOrder")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("exchange")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("XNewPanDian")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || placeType.equals("TAG_Add_New_CaiGouOrder")
                ) {
            StockUtil.addDisplay(placeType, goodsBean);
        }
        // Runs on every path except the early returns above, including cart mode, where the server
        // request has only just been sent.
        notifyDataSetChanged();
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
    }

    /**
     * Removes one unit of single-spec goods; isSingle is only forwarded to StockUtil.delDisplay.
     * Cart mode sends the cart quantity minus one, e.g. 1 becomes 0. Redrawing and the broadcast
     * are left to the del listener.
     */
    private void del(GoodsBean goodsBean, boolean isSingle) {
        if (placeType == null) {
            new GoodsListsRightFragment_old.ShopCartMergeTask(goodsBean.getItemId(), goodsBean.getSpecId(), (int) goodsBean.getShopCartQty() - 1,
                    (int) goodsBean.getCurrentIvn(), goodsBean.getIsStock(), null).send();
        } else if (placeType.equals("storage")) {
            StockUtil.delDisplay("storage", goodsBean, isSingle);
        } else if (placeType.equals("outStorage")) {
            StockUtil.delDisplay("outStorage", goodsBean, isSingle);
        } else if (placeType.equals("display")) {
            StockUtil.delDisplay("display", goodsBean, isSingle);
        } else if (placeType.equals("check")) {
            StockUtil.delDisplay("check", goodsBean, isSingle);
        } else if (placeType.equals("purchase")) {
            StockUtil.delDisplay("purchase", goodsBean, isSingle);
        } else if (placeType.equals("need")) {
            StockUtil.delDisplay("need", goodsBean, isSingle);
        } else if (placeType.equals("allotOrder")) {
            StockUtil.delDisplay("allotOrder", goodsBean, isSingle);
        } else if (placeType.equals("exchange")) {
            StockUtil.delDisplay("exchange", goodsBean, isSingle);
        } else if (placeType.equals("XNewPanDian")) {
            StockUtil.delDisplay("XNewPanDian", goodsBean, isSingle);
        } else if (placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || placeType.equals("TAG_Add_New_CaiGouOrder")
                ) {
            StockUtil.delDisplay(placeType, goodsBean, isSingle);
        }

    }

    /**
     * Sets the absolute cart quantity for one spec on the server, showing a loading indicator
     * while the call runs. Every caller in this class passes null barcodes.
     */
    private class ShopCartMergeTask extends AsyncHttpTask<ShopCartMergeResponse> {
        private String itemId;
        private String specId;
        private int quantity;
        private int invQty;
        private int isStock;
        List<String> barcodes;

        public void onFinish() {
            dismissLoading();
        }

        public void onStart() {
            showLoading();
        }

        public ShopCartMergeTask(String itemId, String specId, int quantity, int invQty, int isStock, List<String> barcodes) {
            this.itemId = itemId;
            this.specId = specId;
            this.quantity = quantity;
            this.invQty = invQty;
            this.isStock = isStock;
            this.barcodes = barcodes;
        }

        public void onNormal(ShopCartMergeResponse res) {
            // Nothing else happens when isFinishing reports true.
            if (isFinishing())
                return;
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
            new PTask(itemTypeCode).send();
            // The warning compares the requested quantity with the inventory captured when the
            // task was built, applies only to stock-tracked goods, and appears after a successful
            // response.
            if (quantity > invQty && 1 == isStock) {
                ToastUtil.showMessage("当前商品库存不足");
            }
        }

        protected BaseRequest getRequest() {
            // The stored member's id is attached when present and non-empty; otherwise null is
            // sent as the member id.
            MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
            String meberId = null;
            if (member != null && StringUtil.isNotEmpty(member.getMemberId()))
                meberId = member.getMemberId();

            return new ShopCartMergeRequest(itemId, specId, quantity,
                    meberId, barcodes,
                    apii.getCurrentShouYinOrderType()
            );
        }

        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Fetches the unique codes already in the cart for this spec, then opens AddUniqueCodeActivity
     * with them; itemTypeCode goes along, matching the per-code action registered in
     * registerBroadcastReceiver.
     */
    private void getUuidsOfGoodInGWC(final GoodsBean goodsBean) {
        showLoading();
        apii.UUIDsOfGoodInGWC(getActivity(), goodsBean.getSpecId(), null, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response_uuid_gwc_good) {
                dismissLoading();
                List<String> uuids = response_uuid_gwc_good.DataLine;
                // The label here is getSpecName, while the other code-screen entries join
                // getCurrentCName and getCurrentSName.
                startActivity(AddUniqueCodeActivity.createIntent(activity, placeType, goodsBean.getItemName(),
                        goodsBean.getSpecName(), uuids, goodsBean, null, itemTypeCode));
            }

            @Override
            public void failed(int errorNumber, String errorDesc) {
                dismissLoading();
                ToastUtil.showMessage(errorDesc);
            }
        });
    }

    /**
     * Loads the label list for an item and opens TagsActivity with it as JSON plus the item id; a
     * null list shows a toast instead, and a failure shows the error text.
     */
    private void getGoodItemTags(final String itemId) {
        showLoading();
        apii.goodItemTags(activity, itemId, new XResponseListener<Response_goodItemTags>() {

            @Override
            public void succeed(Response_goodItemTags response) {
                dismissLoading();
                List<Bean_Tags> DataLine = response.DataLine;
                if (DataLine != null) {
                    api.startActivitySerializable(getActivity(), TagsActivity.class, false, "goodsListsRight", XJsonUtils.obj2String(DataLine), itemId);
                } else {
                    ToastUtil.showMessage("没有标签.");
                }

            }

            @Override
            public void failed(int errorNumber, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Adds quantity units of a spec with the selected label ids to the server cart, then
     * broadcasts ORDER_PLACE and reloads page one; the member id follows the same rule as
     * ShopCartMergeTask.
     */
    private void addTagGoodItemToGWC(final String itemId, final String specId, final int quantity,
                                     List<String> labelIds) {
        showLoading();
        MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
        String meberId = null;
        if (member != null && StringUtil.isNotEmpty(member.getMemberId()))
            meberId = member.getMemberId();
        apii.addGoodItemToGWC(getActivity(), itemId, specId, quantity, null, null, null, null, meberId, null, null, labelIds, new XResponseListener<Response_AddGoodItemToGWC>() {
            @Override
            public void succeed(Response_AddGoodItemToGWC response_addGoodItemToGWC) {
                if (isFinishing())
                    return;
                dismissLoading();
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                new PTask(itemTypeCode).send();
            }

            @Override
            public void failed(int errorNumber, String errorDesc) {
                dismissLoading();
                ToastUtil.showMessage(errorDesc);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters myBroadcastReceiver before the base teardown runs.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Handles three actions. Tag results apply only when their item id matches currentItem, and
     * only labels with isUserSelect set are sent. The update action reloads page one. The per-code
     * action, whose name starts with itemTypeCode, carries a JSON list of unique codes.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent data) {
            String action = data.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_GoodsList)) {
                if (currentItem != null) {
                    // Extras are keyed 0, 1 and 2: label JSON, quantity (0 when absent) and item
                    // id.
                    String tagsjson = data.getStringExtra("0");
                    int count = data.getIntExtra("1", 0);
                    String itemId = data.getStringExtra("2");
                    if (!TextUtils.isEmpty(itemId) && itemId.equals(currentItem.itemId)) {
                        if (!TextUtils.isEmpty(tagsjson)) {

                            List<Bean_Tags> list_tag = XJsonUtils.jsonToListX(tagsjson, Bean_Tags.class);
                            if (list_tag != null) {
                                List<String> tags = new ArrayList<>();
                                for (Bean_Tags itemtag : list_tag) {
                                    if (itemtag.isUserSelect)
                                        tags.add(itemtag.labelId);
                                }

                                // The count comes from the broadcast, so it is 0 when that extra
                                // was not sent.
                                addTagGoodItemToGWC(currentItem.getItemId(), currentItem.getSpecId(), count,
                                        tags);
                            }
                        }
                    }
                }
            } else if (action.equals(App.BroadcastReceiver_Action_UpdateGoodsListRight)) {
                new PTask(itemTypeCode).send();
            } else if (action.equals(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid)) {
                L.sdk("=-------itemTypeCode=" + itemTypeCode);
                List<String> list = XJsonUtils.jsonToList(data.getStringExtra("0"));
                // In cart mode the decoded list is not used here; the page is reloaded from the
                // server instead.
                if (placeType == null) {
                    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                    new PTask(itemTypeCode).send();
                } else {
                    if (currentItem != null) {
                        currentItem.setUiqCodeList(list);
                        // Stores the codes on currentItem and passes their count to
                        // StockUtil.setXGoodsBean for this placeType; three codes pass 3.
                        StockUtil.setXGoodsBean(placeType, currentItem, list.size());
                        /**调用增加方法*/
                        if (currentItem.getIsUniqueCode() == 1 && CollectionUtil.isNotEmpty(list))
                            StockUtil.addUiqcode(list);
                        notifyDataSetChanged();
                        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                    }
                }
            }
        }
    };

    /**
     * Must run after itemTypeCode is read in onViewCreated; before that, the third action would be
     * built from the text null joined to the suffix.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver
                , App.BroadcastReceiver_Action_GoodItemTag_GoodsList
                , App.BroadcastReceiver_Action_UpdateGoodsListRight
                , itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid
        );
    }

    /**
     * 注销广播接收者
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


}
