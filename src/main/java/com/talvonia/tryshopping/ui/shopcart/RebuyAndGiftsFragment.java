/*
 * Shows a paged list of gift items for a shopping cart, lets the user search by text or scan, and
 * changes gift quantities on the server. The list comes either from the hosting activity's intent
 * or from ShopCartGESTask; every load marks positions flagged current in isChoose and remembers
 * the ids of the last such item. Quantity actions from the adapter end in ShopcartAddGiftTask,
 * which then reloads the first page. Submitting, returning or completing the combination screen
 * finishes the host activity.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.RequestCombiItemsBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopcartGiftsItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartNAddGiftRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartNGiftsRequest;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartNAddGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartNGiftsResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebuyAndGiftsFragment extends PageItemListFragment<ShopcartGiftsItemBean, ListView> {

    RebuyAndGiftsFragment fragment;

    /**
     * Read from the intent; when non-empty, tapping the combination row just finishes instead of
     * opening CombiIndexActivity.
     */
    private String entrance;
    /**
     * The item last passed to an adapter callback; the UUID branch of onActivityResult reads it,
     * so it must be set before that result arrives.
     */
    ShopcartGiftsItemBean currentSelectItem;

    public static RebuyAndGiftsFragment newInstance() {
        Bundle args = new Bundle();
        RebuyAndGiftsFragment fragment = new RebuyAndGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //=================Controls Start==========================
    EditText search;

    ImageView clearImg;
    TextView tvCombi;
    TextView tvGiveQty;
    LinearLayout llCombi;
    LinearLayout llToCombi;
    LinearLayout layout_zengpin_titleInfo;
    TextView tv_zengpinInfo;

    /**
     * With a cart id the caller only gets RESULT_OK; without one it gets itemId, specId and pid,
     * which hold the ids of the last item seen with isCurrent "Y".
     */
    public void onClick() {
        if (StringUtil.isNotEmpty(shopCartId)) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("itemId", itemId).putExtra("specId", specId).putExtra("pid", pid));
            getActivity().finish();
        }
    }

    /**
     * The clear icon is visible only while the search box holds text.
     */
    public void On_TextChanged() {
        clearImg.setVisibility(StringUtil.isNotEmpty(search.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            // Setting empty text fires On_TextChanged, which hides the clear icon, and the
            // keyboard is then reopened for a new entry.
            case R.id.clear:
                search.setText("");
                InputMethodUtil.showSoftInput(search);
                break;
            // The typed text becomes the keyword for ShopCartGESTask, which loads the first
            // matching page; the keyboard is toggled afterwards.
            case R.id.iv_query:
                keyWord = search.getText().toString();
                new ShopCartGESTask().send();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.iv_scan:
                // 0x1F4 is the same request code onActivityResult handles as a scanned keyword.
                api.startActivityForResultSerializable(activity, ShopCartScanActivity.class, 0x1F4);
                break;
            case R.id.ll_combi:
                if (StringUtil.isNotEmpty(entrance)){
                    getActivity().finish();
                } else {
                    startActivityForResult(CombiIndexActivity.createIntent(activity, shopCartId, "gift"), COMBI);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("-------requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Any result other than RESULT_OK stops here, so data is only read for successful results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Completing the combination screen ends this screen too, passing RESULT_OK up without
            // data.
            case COMBI:
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case 0x1F4:
                // The scanned text arrives under extra key "0" and replaces the keyword before a
                // fresh first-page search.
                keyWord = data.getStringExtra("0");
                new ShopCartGESTask().send();
                break;
            case 301://选择某个SKU的UUID
                String json = data.getStringExtra("0");
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                // The quantity sent is the number of codes: three UUID strings give quantity 3
                // with those three codes attached.
                List<String> uuidCodes = XJsonUtils.jsonToList(json);
                new ShopcartAddGiftTask(shopCartId, currentSelectItem.getPid(), currentSelectItem.getItemId(),
                        currentSelectItem.getSpecId(), isSelect, uuidCodes.size(), uuidCodes).send();
                break;
        }
    }

    //=================Controls End============================

    //=================Variable Begin==========================
    public static final int COMBI = 0X3E9;
    /**
     * Maps list position to whether that row is the current gift; the adapter receives this same
     * map, so updating it here changes what the rows show.
     */
    public Map<Integer, Boolean> isChoose = new HashMap<>();
    private List<ShopcartGiftsItemBean> items = new ArrayList<>();

    private String shopCartId;
    private String specId;
    private String itemId;
    private String pid;
    private String keyWord;
    /**
     * Stays "Y" in this class and is passed unchanged to every add-gift request.
     */
    private String isSelect = "Y";
    private String planId;
    private String sptype;
    public List<RequestCombiItemsBean> combiItemsBean = new ArrayList<>();
    /**
     * Set from the response's giveQty each time the first page loads.
     */
    double limitSelectCount;

    //=================Variable End============================

    //=================Override Begin==========================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All cart context comes from the hosting activity's intent, not from the fragment's own
        // arguments.
        shopCartId = getActivity().getIntent().getStringExtra("shopCartId");
        sptype = getActivity().getIntent().getStringExtra("sptype");
        planId = getActivity().getIntent().getStringExtra("planId");
        entrance = getActivity().getIntent().getStringExtra("entrance");

        // A null or empty gift list makes onViewCreated fetch gifts from the server instead.
        items = (List<ShopcartGiftsItemBean>) getActivity().getIntent().getSerializableExtra("giftItems");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        layout_zengpin_titleInfo.setVisibility(View.GONE);
        //已传入赠品列表时直接展示, 不用去查询赠品
            if (CollectionUtil.isNotEmpty(items)) {
                int len = items.size();
                // If several items have isCurrent "Y", the last one's ids win: flags N, Y, Y give
                // isChoose {0:false, 1:true, 2:true} and the ids of index 2.
                for (int i = 0; i < len; i++) {
                    if (items.get(i).getIsCurrent().equals("Y")) {
                        isChoose.put(i, true);
                        specId = items.get(i).getSpecId();
                        itemId = items.get(i).getItemId();
                        pid = items.get(i).getPid();
                    } else {
                        isChoose.put(i, false);
                    }
                }
                setData(items);
            }else {
                new ShopCartGESTask().send();
            }

        // The keyboard action runs the same search as the query icon; returning false leaves the
        // action's default handling in place.
        search.setOnEditorActionListener((v, actionId, event) -> {
            keyWord = search.getText().toString();
            new ShopCartGESTask().send();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rebuy_and_gifts;
    }

    @Override
    protected SingleTypeAdapter<ShopcartGiftsItemBean> createAdapter(List<ShopcartGiftsItemBean> items) {
        // The adapter shares isChoose with the fragment and reports quantity actions through
        // etChageListener, which is assigned while the fragment is constructed.
        return new RebuyAndGiftsAdapter(activity, isChoose, etChageListener, shopCartId);
    }

    /**
     * Each callback stores the item in currentSelectItem. Items with isUniqueCode 1 and a quantity
     * above zero go to getItemUUIDs; other items send the new total quantity, not a difference, to
     * ShopcartAddGiftTask.
     */
    public RebuyAndGiftsAdapter.CounterEtChageListener etChageListener = new RebuyAndGiftsAdapter.CounterEtChageListener() {
        @Override
        public void getChangeListener(ShopcartGiftsItemBean item) {
            currentSelectItem = item;

            if (currentSelectItem.isUniqueCode == 1) {
                if (item.getQuantity() > 0) {
                    getItemUUIDs(currentSelectItem);
                }
            } else {
                // A one-element array lets the click lambda store the parsed number, since a
                // captured local must be effectively final.
                final double[] goodsNum = {0};
                final Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, item.getQuantity());
                dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(view -> {
                    EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                    // Blank or non-numeric input leaves the dialog open and sends nothing; only a
                    // parsed number closes it and starts the update.
                    if (!StringUtil.isNotEmpty(tvCount.getText().toString())){
                        return;
                    }
                    try {
                        goodsNum[0] = Double.valueOf(tvCount.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    dialogEditgoods.dismiss();
                    new ShopcartAddGiftTask(shopCartId, item.getPid(), item.getItemId(), item.getSpecId(), isSelect, goodsNum[0], null).send();
                });
            }
        }

        @Override
        public void addOnClickListener(ShopcartGiftsItemBean item) {
            currentSelectItem = item;

            if (currentSelectItem.isUniqueCode == 1) {
                if (item.getQuantity() > 0) {
                    getItemUUIDs(currentSelectItem);
                }
            } else {
                // A quantity of 2 sends 3 as the new total.
                double num = XNumberUtils.add(item.getQuantity(), 1);
                new ShopcartAddGiftTask(shopCartId, item.getPid(), item.getItemId(), item.getSpecId(), isSelect, num, null).send();
            }
        }

        @Override
        public void delOnClickListener(ShopcartGiftsItemBean item) {
            currentSelectItem = item;

            int isUniqueCode = currentSelectItem.isUniqueCode;

            if (item.getQuantity() == 0) {
            } else {
                if (isUniqueCode == 1) {//唯一码商品
                  if (item.getQuantity() > 0){
                      getItemUUIDs(currentSelectItem);
                  }
                } else {
                    // A quantity of 2 sends 1; a quantity of 0 never reaches here because of the
                    // check above.
                    double num = XNumberUtils.sub(item.getQuantity(), 1);
                    new ShopcartAddGiftTask(shopCartId, item.getPid(), item.getItemId(), item.getSpecId(), isSelect, num, null).send();
                }

            }

        }
    };

    /**
     * Shows the loading indicator and asks for the UUIDs of the cart line identified by item.id;
     * the indicator is dismissed on both success and failure, and a failure shows the returned
     * message.
     */
    private void getItemUUIDs(ShopcartGiftsItemBean item) {
        showLoading();
        apii.UUIDsOfGoodInGWC(activity, null, item.id, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response_uuid_gwc_good) {
                dismissLoading();
                List<String> DataLine = response_uuid_gwc_good.DataLine;
                if (DataLine == null) DataLine = new ArrayList<>();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                toast(errorMsg);
            }
        });
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int pading16 = DisplayUtil.dip2px(16);
        // Gives 16dp of side padding and 48dp below the last row.
        absListView.setPadding(pading16, 0, pading16, DisplayUtil.dip2px(48));//设置距离底部距离
    }

    /**
     * Loads the first page for the current keyword and cart, replacing the list and the summary
     * texts.
     */
    private class ShopCartGESTask extends AsyncHttpTask<ShopCartNGiftsResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartNGiftsResponse res) {
            // When isFinishing reports true, the response is dropped and no view is touched.
            if (isFinishing()) {
                return;
            }
            // The response list replaces items, so the loop below marks positions of the new list
            // starting at 0.
            items = res.getDataLine();
            int len = items.size();
            for (int i = 0; i < len; i++) {
                if (items.get(i).getIsCurrent().equals("Y")) {
                    isChoose.put(i, true);
                    specId = items.get(i).getSpecId();
                    itemId = items.get(i).getItemId();
                    pid = items.get(i).getPid();
                } else {
                    isChoose.put(i, false);
                }
            }
            limitSelectCount = res.giveQty;
            // Shows received over allowed counts, for example 1/3件 when getQty is 1 and giveQty is
            // 3.
            tvGiveQty.setText(String.format("%s/%s件", res.getGetQty(), res.getGiveQty()));
            tvCombi.setText(res.getPlanTitle());
            // The plan type, compared without regard to case, decides whether the llToCombi row is
            // shown.
            if (res.getPlanType().equalsIgnoreCase("P003")) {
                llToCombi.setVisibility(View.VISIBLE);
            }
            setData(items);
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ShopCartNGiftsRequest request = new ShopCartNGiftsRequest(keyWord, shopCartId);
            // The page index comes from resetPageIndex, while MoreShopCartGESTask uses
            // getPageIndex to continue paging.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreShopCartGESTask().send();
    }

    /**
     * Fetches the next page when the list asks for more and appends it rather than replacing the
     * list.
     */
    private class MoreShopCartGESTask extends AsyncHttpTask<ShopCartNGiftsResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            // loadMoreTaskFinish runs before the loading indicator closes.
            loadMoreTaskFinish();
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartNGiftsResponse res) {
            if (isFinishing()) {
                return;
            }
            // The new page is appended to items, then the whole list is rescanned so earlier rows
            // keep their flags and the last current item across all pages sets the ids; only the
            // new page goes to addData.
            items.addAll(res.getDataLine());
            int len = items.size();
            for (int i = 0; i < len; i++) {
                if (items.get(i).getIsCurrent().equals("Y")) {
                    isChoose.put(i, true);
                    specId = items.get(i).getSpecId();
                    itemId = items.get(i).getItemId();
                    pid = items.get(i).getPid();
                } else {
                    isChoose.put(i, false);
                }
            }
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ShopCartNGiftsRequest request = new ShopCartNGiftsRequest(keyWord, shopCartId);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends one quantity change for a gift line. Its fields copy the constructor arguments and
     * shadow the fragment's fields of the same names; pidBarcodes is null for plain items and
     * carries the chosen UUID codes otherwise.
     */
    private class ShopcartAddGiftTask extends AsyncHttpTask<ShopCartNAddGiftResponse> {

        private String shopCartId;
        private String pid;
        private String itemId;
        private String specId;
        private String isSelect;
        private double quantity;

        List<String> pidBarcodes;

        public ShopcartAddGiftTask(String shopCartId, String pid, String itemId, String specId, String isSelect, double quantity, List<String> pidBarcodes) {
            this.shopCartId = shopCartId;
            this.pid = pid;
            this.itemId = itemId;
            this.specId = specId;
            this.isSelect = isSelect;
            this.quantity = quantity;
            this.pidBarcodes = pidBarcodes;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartNAddGiftResponse res) {
            // A response that arrives after the activity starts finishing is dropped.
            if (isFinishing()) return;
            //请求结束后刷新列表, 并重新查询赠品
            notifyDataSetChanged();
            // After success the list is redrawn and the first page is reloaded; that reload's own
            // response writes the summary text again.
            new ShopCartGESTask().send();
            // Counts are formatted with XNumberUtils.formatDoubleX2 here, unlike the raw values
            // ShopCartGESTask writes.
            tvGiveQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(res.getGetQty()), XNumberUtils.formatDoubleX2(res.getGiveQty())));
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartNAddGiftRequest(shopCartId, pid, itemId, specId, isSelect, quantity, pidBarcodes);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //=================Override End============================
}
