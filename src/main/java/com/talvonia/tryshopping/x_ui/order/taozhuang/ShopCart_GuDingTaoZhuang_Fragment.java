/*
 * Lists the fixed suits offered for a shopping cart and lets the user choose one, add unique
 * barcodes to its unique-code products, and submit the choice. update loads the suits for the
 * intent's shopCartId into list, and each suit row nests a fixed-height list of its products.
 * Tapping a product's count controls opens the barcode-entry activity with request code 301 and
 * stores the product in currentSelectItem. onActivityResult later writes the returned codes into
 * that product. The submit button finds the suit marked "Y", builds RequestSuitBean entries and
 * sends ShopcartAddGiftTask, which finishes the host activity on success.
 */
package com.talvonia.tryshopping.x_ui.order.taozhuang;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.RequestSuitBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartSuitsItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.SuitProductItems;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartAddGiftRequest;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartAddGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeForShopCart_noCheckWithResult_Activity;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定套装
 */
public class ShopCart_GuDingTaoZhuang_Fragment extends XBaseListFragment {
    /**
     * Read from the host activity's intent in setView; used both to load suits and in the add-gift
     * request.
     */
    private String shopCartId;
    /**
     * Backing list for the outer adapter; update refills this instance in place so the adapter
     * keeps seeing it.
     */
    List<ShopCartSuitsItemBean> list = new ArrayList<>();

    @Override
    public void setView(View view) {
        shopCartId = getActivity().getIntent().getStringExtra("shopCartId");
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_Hide();

        // The submit bar is added to the base layout's bottom bar with this fragment as its
        // listener, so its tap arrives in onClick below.
        View bottomView = api.getView(getActivity(), R.layout.layout_sub_btn);
        bottomView.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottomView);
    }

    @Override
    public void update() {
        showLoad();
        // Only the cart id is supplied; the other four arguments are passed as null.
        apii.selectGuDingTaoZhuangList(getActivity(), shopCartId, null, null, null, null, new XResponseListener<ShopCartGESResponse>() {
            @Override
            public void succeed(ShopCartGESResponse shopCartGESResponse) {
                hideLoad();
                List<ShopCartSuitsItemBean> suits = shopCartGESResponse.suits;
                // Cleared before refilling and left empty when the response has no suits, so stale
                // rows are not kept.
                list.clear();
                if (suits != null) {
                    list.addAll(suits);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                // On failure the previous rows stay as they were and the server message is shown.
                hideLoad();
                toast(errMsg);
            }
        });
    }

    @Override
    public BaseAdapter getListViewAdapter() {
        // ll_promotion is registered as a clickable child, so taps on it reach onItemClick with v
        // being that view.
        return new X1Adapter_ListView(R.layout.d_listview_item_guding_taozhuang, list, new int[]{R.id.ll_promotion}, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                final ShopCartSuitsItemBean item = list.get(position);
                String isCurrent = item.isCurrent;
                // isCurrent is compared case-insensitively with "Y"; null, empty or any other
                // value draws the row as unselected. Binding a selected row copies its planId into
                // the field, so after a reload planId follows the server's selection.
                if (!TextUtils.isEmpty(isCurrent) && isCurrent.equalsIgnoreCase("Y")) {
                    viewHolder.setImageView(R.id.iv_choose, R.mipmap.d_xuanzhong);
                    planId = item.planId;
                } else {
                    viewHolder.setImageView(R.id.iv_choose, R.mipmap.select_weixuanzhong);
                }
                viewHolder.setTextView(R.id.tv_sptypeName, item.sptypeName);
                viewHolder.setTextView(R.id.tv_planTitle, item.planTitle);
                viewHolder.setTextView(R.id.tv_suitprice, "¥" + XNumberUtils.formatDouble(2, item.suitPrice));
                viewHolder.setTextView(R.id.tv_promotionPrice,"¥"+ XNumberUtils.formatDouble(2, item.promotionPrice));
                final List<SuitProductItems> items = item.items;
                // A suit with no products hides the nested list and returns early, so no inner
                // adapter is built for it.
                if (items == null || items.size() == 0) {
                    viewHolder.setVisibility(R.id.listview_gooditem, View.GONE);
                    return;
                }
                viewHolder.setVisibility(R.id.listview_gooditem, View.VISIBLE);
                XFixHeightListView listview_gooditem = (XFixHeightListView) viewHolder.getItemView(R.id.listview_gooditem);
                listview_gooditem.setDividerHeight(0);
                // A fresh inner adapter is built on every bind of the outer row, over the suit's
                // own items list, so changes to those objects appear once the outer adapter is
                // notified. Its clickable children are the minus, count, plus and spec views.
                X1Adapter_ListView adapter_goodItem = new X1Adapter_ListView(R.layout.d_listview_item_guding_taozhuang2, items, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add, R.id.tv_spec}, new X1BaseListener() {

                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                        SuitProductItems iitem = items.get(position);
                        viewHolder.setTextView(R.id.tv_name, iitem.itemName);
                        viewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, iitem.dealPrice));
                        viewHolder.setTextView(R.id.tv_quantity, XNumberUtils.formatDoubleX2(iitem.quantity));
                        XGlideUtils.loadImage(getActivity(), iitem.imageUrl, viewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        if (StringUtil.isNotEmpty(iitem.getSpecName())) {
                            viewHolder.setVisibility(R.id.tv_spec, View.VISIBLE);
                            viewHolder.setTextView(R.id.tv_spec, iitem.specName);
                        } else {
                            viewHolder.setVisibility(R.id.tv_spec, View.GONE);
                        }
                        // Only products with isUniqueCode equal to 1 show the count controls; the
                        // count is the number of barcodes held, 0 when that list is null.
                        if (iitem.isUniqueCode == 1) {
                            viewHolder.setVisibility(R.id.ll_addordel, View.VISIBLE);
                            int bSize = 0;
                            if (iitem.barcodes != null) {
                                bSize = iitem.barcodes.size();
                            }
                            viewHolder.setTextView(R.id.tv_count, bSize + "");
                        } else {
                            viewHolder.setVisibility(R.id.ll_addordel, View.GONE);
                        }
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolder, final View v, int position) {

                        // The product and its quantity are kept in fields because the entry
                        // screen's result arrives later in onActivityResult, which writes into
                        // currentSelectItem; limitSelectCount is passed to the screen as an extra.
                        currentSelectItem = items.get(position);
                        limitSelectCount = currentSelectItem.quantity;
                        switch (v.getId()) {
                            case R.id.iv_add:
                            case R.id.tv_count:
                                // With no barcodes yet, an empty JSON list is sent instead of
                                // serialising null; otherwise the product's current codes are
                                // sent.
                                if (currentSelectItem.barcodes == null || currentSelectItem.barcodes.size() == 0) {

                                    api.startActivityForResultSerializable(getActivity(), AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301,
                                            currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(new ArrayList<String>()));
                                } else {
                                    api.startActivityForResultSerializable(getActivity(), AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301,
                                            currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(currentSelectItem.barcodes));
                                }
                                break;

                            case R.id.iv_del:
                                // Minus does nothing while the product has no codes; with codes it
                                // opens the same screen with the same arguments as plus.
                                if (currentSelectItem.barcodes == null || currentSelectItem.barcodes.size() == 0) {
                                    return;
                                }
                                api.startActivityForResultSerializable(getActivity(), AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301,
                                        currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(currentSelectItem.barcodes));
                                break;

                            case R.id.tv_spec:
                                currentSelectItem.getPid();
                                currentSelectItem.getItemId();
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

                    }
                });
                listview_gooditem.setAdapter(adapter_goodItem);

            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                ShopCartSuitsItemBean item = list.get(position);
                // Only taps on the promotion area change the selection. Tapping the selected suit
                // clears it and planId. Tapping another suit marks every suit "N" and then this
                // one "Y", so one suit ends up chosen, and the whole list is redrawn.
                if (v.getId() == R.id.ll_promotion) {
                    String isCurrent = item.isCurrent;
                    if (!TextUtils.isEmpty(isCurrent) && isCurrent.equalsIgnoreCase("Y")) {
                        item.isCurrent = "N";
                        planId = null;
                    } else {
                        for (ShopCartSuitsItemBean iitem : list) {
                            iitem.isCurrent = "N";
                        }
                        item.isCurrent = "Y";
                        planId = item.planId;
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }
        });
    }

    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Request code for spec choice, matched in onActivityResult.
     */
    private final int CHOOSESPEC = 1000;
    /**
     * Product whose barcode entry is open; set in the inner onItemClick and read in
     * onActivityResult and getItemUUIDs.
     */
    SuitProductItems currentSelectItem;
    double limitSelectCount;

    /**
     * Fetches the codes already stored in the cart for item.id and opens the entry screen with
     * them, using an empty list when the response has none. Name, spec and limit come from
     * currentSelectItem and limitSelectCount rather than from item, so those fields must be set
     * before calling.
     */
    private void getItemUUIDs(final SuitProductItems item) {
        showLoad();
        apii.UUIDsOfGoodInGWC(getActivity(), null, item.id, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response_uuid_gwc_good) {
                hideLoad();
                List<String> DataLine = response_uuid_gwc_good.DataLine;
                if (DataLine == null) {
                    DataLine = new ArrayList<>();
                }

                api.startActivityForResultSerializable(getActivity(),
                        AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301,
                        currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount,
                        XJsonUtils.obj2String(DataLine));
            }

            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, which also avoids reading data when a cancelled activity
        // returns none.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSESPEC:
                String specId = data.getStringExtra("specId");
                break;

            case 301:
                // The entry screen returns its codes as a JSON string under key "0"; a null or
                // empty string leaves the product's barcodes untouched.
                String json = data.getStringExtra("0");
                if (!TextUtils.isEmpty(json)) {
                    List<String> uuidCodes = XJsonUtils.jsonToList(json);
                    // The returned codes replace the existing ones rather than adding to them; for
                    // example, holding [a, b] and getting back [b, c] leaves [b, c].
                    if (currentSelectItem.barcodes == null) {
                        currentSelectItem.barcodes = new ArrayList<>();
                    } else {
                        currentSelectItem.barcodes.clear();
                    }

                    currentSelectItem.barcodes.addAll(uuidCodes);
                    // Notifying the outer adapter rebinds the suit rows, which rebuilds their
                    // inner adapters and updates the count text.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Chosen suit's planId, sent with the submit request. It is set by row binding, by toggling
     * and on submit.
     */
    private String planId;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // The first suit marked "Y" in list order is submitted and the method returns; if
                // none is marked, the user is prompted to choose a suit.
                for (ShopCartSuitsItemBean item : list) {
                    if ("Y".equalsIgnoreCase(item.isCurrent)) {

                        List<SuitProductItems> items = item.items;
                        L.sdk("!!!!!!!items=" + XJsonUtils.obj2String(items));
                        List<RequestSuitBean> suitItems = new ArrayList<>();
                        // A null items list is treated as empty, so such a suit submits an empty
                        // item list.
                        for (SuitProductItems iitem : items != null ? items : new ArrayList<SuitProductItems>()) {
                            RequestSuitBean bean = new RequestSuitBean();
                            bean.itemId = iitem.itemId;
                            bean.specId = iitem.specId;
                            bean.pid = iitem.pid;
                            // Barcodes are attached only for unique-code products; the others send
                            // just itemId, specId and pid.
                            if (iitem.isUniqueCode == 1) {
                                bean.barcodes = iitem.barcodes;
                            }
                            suitItems.add(bean);
                        }

                        planId = item.planId;
                        new ShopcartAddGiftTask(suitItems).send();
                        return;
                    }
                }
                toast("请选择套餐.");
                break;
        }

    }

    /**
     * HTTP task that shows the loader from start to finish, builds its request from the cart id,
     * the planId field and the given items, and finishes the host activity once a normal response
     * arrives.
     */
    private class ShopcartAddGiftTask extends AsyncHttpTask<ShopCartAddGiftResponse> {
        List<RequestSuitBean> suitItems;

        public ShopcartAddGiftTask(List<RequestSuitBean> suitItems) {
            this.suitItems = suitItems;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ShopCartAddGiftResponse res) {
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {

            // planId is read from the fragment when the request is built, not when the task is
            // constructed.
            return new ShopCartAddGiftRequest(shopCartId, planId, suitItems);
        }

        @Override
        protected Activity onBindActivity() {
            return getActivity();
        }
    }
}
