/*
 * Shows one goods item's specifications and lets the user change a quantity for each spec.
 * initView reads the item id and the optional placeType from the intent and sends GoodsDetailTask.
 * Its onNormal fills the header and inflates one row per spec, each backed by a GoodsBean built
 * from the response. Tapping a row calls add and tapping its delete icon calls del; both then
 * reread the count through getCount and pass it to isOpr. isOpr toggles the row's count and delete
 * views and sends four local broadcasts. placeType picks which StockUtil list is touched: null
 * means the order list, and a known name means that display list.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

public class PlaceOrderSubSpecActivity extends BaseActivity {
    /**
     * Filled by PlaceOrderSubSpecActivity$$ViewBinder.bind and null until then.
     */
    ImageView headImg;
    TextView gName;
    TextView gPrice;
    LinearLayout specLinearLayout;
    LinearLayout ll_spec;
    TextView saleCount;

    private String id;
    private List<Spec> specList;
    /**
     * Null for the order flow; otherwise one of storage, outStorage, display, check or purchase,
     * which getCount, add and del compare against. Any other value makes getCount return 0 and
     * makes add and del do nothing.
     */
    private String placeType;

    /**
     * Without a placeType extra, getStringExtra later returns null, so this entry point works on
     * the order list.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, PlaceOrderSubSpecActivity.class).putExtra("id", id);
    }


    public static Intent createIntent(Context context, String id, String placeType) {
        return new Intent(context, PlaceOrderSubSpecActivity.class)
                .putExtra("id", id)
                .putExtra("placeType", placeType);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        placeType = intent.getStringExtra("placeType");
        // The request is sent at once; the spec rows are built only when onNormal receives the
        // response.
        new GoodsDetailTask(id).send();
    }

    @Override
    protected int getContentView() {
        return R.layout.place_order_detail_spec;
    }

    /**
     * Submit, finish and close all just close the screen; the counts were already stored on each
     * tap by add or del, and isOpr has already broadcast each change.
     */
    public void OnClick_Sub() {
        finish();
    }

    public void OnClick_Finish() {
        finish();
    }

    public void OnClick_Hide() {
        finish();
    }

    /**
     * A count of exactly 0 hides every given view, and any other value, negatives included, shows
     * them. The four broadcasts go out on every call, including the first render of each row, so
     * listeners are notified once per spec while the screen loads.
     */
    public void isOpr(double isOK, View... v) {
        for (View view : v)
            view.setVisibility(isOK != 0 ? View.VISIBLE : View.GONE);
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE_SUB));
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER));
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER_SUB));


    }

    /**
     * Example: placeType "check" reads StockUtil.getDisplaySpecCount("check", goodsBean); an
     * unmatched placeType returns 0, which isOpr treats as nothing chosen.
     */
    private double getCount(GoodsBean goodsBean) {
        if (placeType == null) {
            return StockUtil.getOrderSpecCount(goodsBean);
        } else if (placeType.equals("storage")) {
            return StockUtil.getDisplaySpecCount("storage", goodsBean);
        } else if (placeType.equals("outStorage")) {
            return StockUtil.getDisplaySpecCount("outStorage", goodsBean);
        } else if (placeType.equals("display")) {
            return StockUtil.getDisplaySpecCount("display", goodsBean);
        } else if (placeType.equals("check")) {
            return StockUtil.getDisplaySpecCount("check", goodsBean);
        } else if (placeType.equals("purchase")) {
            return StockUtil.getDisplaySpecCount("purchase", goodsBean);
        }
        return 0;
    }

    /**
     * For every named type, the placeType string itself is passed to addDisplay, so the branches
     * differ only in which names they accept.
     */
    private void add(GoodsBean goodsBean) {
        if (placeType == null) {
            StockUtil.addOrder(goodsBean);
            Log.e("44444", goodsBean + "");
        } else if (placeType.equals("storage")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("outStorage")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("display")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("check")) {
            StockUtil.addDisplay(placeType, goodsBean);
        } else if (placeType.equals("purchase")) {
            StockUtil.addDisplay(placeType, goodsBean);
        }
    }

    /**
     * isSingle is passed through unchanged; the row's delete icon always passes true.
     */
    private void del(GoodsBean goodsBean, boolean isSingle) {
        if (placeType == null) {
            StockUtil.delOrder(goodsBean, isSingle);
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
        }
    }

    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {
        private String id;

        public GoodsDetailTask(String id) {
            this.id = id;
        }


        @Override
        public void onNormal(GoodsDetailResponse res) {
            // The response can arrive after the screen has started closing; returning here keeps
            // onNormal from filling views of a finishing activity.
            if (isFinishing()) return;
            if (CollectionUtil.isNotEmpty(res.getImageList()))
                ImageLoaderUtils.loaderAvatar(CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "", headImg);
            gName.setText(res.getItemName());
            // The header shows the item's total stock, while each row shows its own spec stock
            // from getSpecInv.
            saleCount.setText(XNumberUtils.formatDoubleX(res.getInvQty()));
            specList = res.getSpecList();
            if (CollectionUtil.isNotEmpty(specList)) {
                double maxSpecPrice = 0, minSpecPrice = 0;
                for (int i = 0; i < specList.size(); i++) {
                    Spec spec = specList.get(i);
                    // Each row gets its own GoodsBean holding the item fields plus this spec's id,
                    // name, deal price and stock. The row's click lambdas capture it, so add, del
                    // and getCount act on that spec.
                    GoodsBean item = new GoodsBean();
                    item.setItemId(res.getItemId());
                    item.setItemCode(res.getItemCode());
                    item.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "");
                    item.setItemName(res.getItemName());
                    item.setCurrentPrice(spec.getDealPrice());
                    item.setIsSpec(CollectionUtil.isNotEmpty(res.getSpecList()));
                    item.setSpecId(spec.getSpecId());
                    item.setSpecName(spec.getSpecName());
                    item.setHasSpec(res.getHasSpec());
                    item.setInvQty(spec.getSpecInv());
                    // Seeding both bounds with the first price makes the comparisons below correct
                    // for any prices; starting min at 0 would keep it at 0 when every price is
                    // positive.
                    if (i == 0) {
                        maxSpecPrice = spec.getDealPrice();
                        minSpecPrice = spec.getDealPrice();
                    }

                    // attachToRoot is false so the row can be set up first; addView below then
                    // appends the rows in spec order.
                    LinearLayout viewL = (LinearLayout) getLayoutInflater().inflate(R.layout.place_order_spec_item, specLinearLayout, false);
                    RelativeLayout rl = (RelativeLayout) viewL.findViewById(R.id.rl_);
                    double oldCount = getCount(item);
                    TextView tvCount = (TextView) viewL.findViewById(R.id.tv_pCount);
                    tvCount.setText(String.valueOf(oldCount));
                    ImageView delItem = (ImageView) viewL.findViewById(R.id.iv_delItem);
                    isOpr(oldCount, delItem, tvCount);
                    TextView tvStore = (TextView) viewL.findViewById(R.id.tv_store);
                    tvStore.setText(XNumberUtils.formatDoubleX(spec.getSpecInv()));

                    // Both handlers reread the stored count instead of adjusting the shown number,
                    // so the text matches what StockUtil holds after the change.
                    delItem.setOnClickListener(v -> {
                        del(item, true);
                        double count = getCount(item);
                        tvCount.setText(XNumberUtils.formatDoubleX(count));
                        isOpr(count, delItem, tvCount);
                    });
                    rl.setOnClickListener(v -> {
                        add(item);
                        double count = getCount(item);
                        tvCount.setText(XNumberUtils.formatDoubleX(count));
                        isOpr(count, delItem, tvCount);
                    });

                    TextView tv_specName = (TextView) viewL.findViewById(R.id.tv_specName);
                    tv_specName.setText(spec.getSpecName());
                    TextView tv_price = (TextView) viewL.findViewById(R.id.tv_price);
                    tv_price.setText(spec.getDealPrice() + "");
                    specLinearLayout.addView(viewL);
                    // Example: prices 5, 3 and 8 end with min 3.0 and max 8.0, shown as "3.0~8.0";
                    // if every price is equal, a single value is printed.
                    if (Double.valueOf(spec.getDealPrice()) >= Double.valueOf(maxSpecPrice)) {
                        maxSpecPrice = spec.getDealPrice();
                    }
                    if (Double.valueOf(spec.getDealPrice()) <= Double.valueOf(minSpecPrice)) {
                        minSpecPrice = spec.getDealPrice();
                    }


                }
                if (minSpecPrice == maxSpecPrice)
                    gPrice.setText(maxSpecPrice + "");
                else
                    gPrice.setText(minSpecPrice + "~" + maxSpecPrice);

            } else {
                // Without specs, the spec section is hidden, the item's own deal price is shown
                // and no rows are added.
                ll_spec.setVisibility(View.GONE);
                gPrice.setText(res.getDealPrice()+"");
            }

        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return PlaceOrderSubSpecActivity.this.activity;
        }
    }

}
