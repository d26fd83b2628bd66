/*
 * Lists the goods returned by a discount-index request, lets the user set a preferential price on
 * each row through a keypad screen, and then submits every item's price in one request. update()
 * fires DiscountIndexTask, whose result refills the shared list and redraws the adapter. Tapping a
 * row's discount text stores that row in currentItem and opens CustomKeyBoard1Activity with
 * request code 200. onActivityResult turns the keypad result into currentItem.preferentialPrice.
 * The bottom OK button builds TurnDiscountUpBean entries from the list and sends TurnDiscountTask,
 * which finishes the host activity on success.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.TurnDiscountUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.shopcart.DiscountIndexRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TurnDiscountRequest;
import com.talvonia.tryshopping.entity.response.shopcart.DiscountIndexResponse;
import com.talvonia.tryshopping.entity.response.shopcart.TurnDiscountResponse;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;
import com.talvonia.tryshopping.x_ui.common.CustomKeyBoard1Activity;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountIndexFragment extends XBaseListFragment {
    /**
     * Backing data handed to the adapter; DiscountIndexTask clears and refills it in place rather
     * than replacing it, so the adapter built in getListViewAdapter keeps reading the same list.
     */
    List<GoodsBean> list = new ArrayList<>();
    private double minDiscount;
    @Override
    public void setView(View view) {
        setXTitleBar_Hide();
        Intent intent = getActivity().getIntent();
        minDiscount = intent.getDoubleExtra("minDiscount",0);

        //初始化底部按钮
        View v2 = api.getView(getActivity(), R.layout.c_button_ok);
        // The bottom button's clicks go to this fragment's onClick, where bt_bottom_ok triggers
        // the submit.
        v2.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(v2);

        int pading = 16;
        // 16 dp converted to pixels, so the list keeps the same side inset on any screen density.
        pading = DisplayUtil.dip2px(pading);
        listview.setPadding(pading,0,pading,0);
    }

    @Override
    public void update() {
        new DiscountIndexTask().send();
    }

    @Override
    public BaseAdapter getListViewAdapter() {
        return new X1Adapter_ListView(R.layout.d_listview_discount_index_item, list, new int[]{R.id.tv_discount}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // currentItem must be set before the keypad opens, because onActivityResult writes
                // its result into whichever item this field holds.
                currentItem = list.get(i);
                switch (view.getId()) {

                    case R.id.tv_discount:
                        // Passes the row's list price to the keypad; the answer comes back to
                        // onActivityResult under request code 200.
                        api.startActivityForResultSerializable(getActivity(), CustomKeyBoard1Activity.class, 200, currentItem.getListPrice());
                        break;

                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                GoodsBean item = list.get(i);

                // A preferential price of zero means no discount is set, and it decides which
                // branch below runs.
                double preferentialPrice = XNumberUtils.d2d(2, item.preferentialPrice);
                //显示数据
                XGlideUtils.loadImage(getActivity(), item.getHeadImageFull(), x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.getItemName());
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.getSpecName());
                x1BaseViewHolder.setTextView(R.id.tv_price, "￥" + item.getListPrice());
                if (preferentialPrice != 0) {
                    x1BaseViewHolder.setVisibility(R.id.ll_discount, View.VISIBLE);
                    // The discounted price is list price minus preferential price; for example, a
                    // list price of 100 with a preferential price of 20 shows ￥80.
                    x1BaseViewHolder.setTextView(R.id.tv_disPrice, "￥" + XNumberUtils.formatDoubleX2(item.getListPrice() - preferentialPrice));
                    x1BaseViewHolder.setTextView(R.id.tv_discount, "￥" + preferentialPrice);
                } else {
                    // Both branches set the visibility and the discount text, since rows are
                    // recycled and a reused row would otherwise keep an earlier row's discount.
                    x1BaseViewHolder.setVisibility(R.id.ll_discount, View.GONE);
                    x1BaseViewHolder.setTextView(R.id.tv_discount,  "");
                }

            }
        });
    }
    @Override
    public int getListViewDividerHeight() {
        return 1;

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.bt_bottom_ok:
                List<TurnDiscountUpBean> upBeanList = new ArrayList<>();
                // Every loaded item is sent, including those whose preferential price is still
                // zero, so the list below is empty only when the index request returned no goods.
                for(GoodsBean item: list){
                    double preferentialPrice = item.preferentialPrice;
                    TurnDiscountUpBean iitem = new TurnDiscountUpBean(item.id, preferentialPrice);
                    upBeanList.add(iitem);
                }
                if(upBeanList.size() == 0){
                    toast("请选择输入行优惠.");
                    return;
                }
                new TurnDiscountTask(upBeanList).send();
                break;
        }
    }
    GoodsBean currentItem;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled keyboard leaves the line unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 200){
                String zhekouOrJinE = data.getStringExtra("0");
                L.sdk("---zhekouOrJinE="+ zhekouOrJinE);
                // The keypad returns the typed text under extra "0" and an entry type under extra
                // "1", which defaults to 0 when absent; each branch passes its value through
                // XNumberUtils.d2d(2, …).
                int customDiscountType = data.getIntExtra("1", 0);

                if(customDiscountType == 3){
                    // Type 3 stores the typed amount itself as the preferential price.
                    currentItem.preferentialPrice = XNumberUtils.d2d(2, Double.valueOf(zhekouOrJinE));
                }else if(customDiscountType == 2){//按折扣
                    double price = currentItem.getListPrice();
                    // Type 2 reads the entry as a discount in tenths of the price: a list price of
                    // 100 with "8" gives 100 − 8/10 × 100 = 20 off.
                    currentItem.preferentialPrice = XNumberUtils.d2d(2, price - Double.parseDouble(zhekouOrJinE) / 10 * price);
                }else if(customDiscountType == 4){//每件折扣
                    double price = currentItem.getListPrice();
                    // Type 4 reads the entry as the new unit price: a list price of 100 with "85"
                    // gives 15 off.
                    currentItem.preferentialPrice = XNumberUtils.d2d(2, price - Double.valueOf(zhekouOrJinE));
                }else{//按金额=》每件优惠
                    // Any other type, including a missing one, spreads the typed total over the
                    // item's quantity: "30" with a quantity of 3 gives 10 off each.
                    currentItem.preferentialPrice = XNumberUtils.d2d(2, Double.valueOf(zhekouOrJinE) / currentItem.quantity);
                }

                // Redraws the rows so the new preferential and discounted prices appear.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the goods to discount; showLoad and hideLoad bracket the request.
     */
    private class DiscountIndexTask extends AsyncHttpTask<DiscountIndexResponse> {
        @Override
        public void onStart() {
            showLoad();
        }
        @Override
        public void onFinish() {
            hideLoad();
        }
        @Override
        public void onNormal(DiscountIndexResponse res) {
            List<GoodsBean> DataLine = res.DataLine;

            // Clearing before adding makes a refresh replace the rows, and a null DataLine leaves
            // the list empty.
            list.clear();
            if(DataLine != null){
                list.addAll(DataLine);
            }
            adapter.notifyDataSetChanged();
        }
        @Override
        protected BaseRequest getRequest() {
            return new DiscountIndexRequest();
        }
        @Override
        protected Activity onBindActivity() {
            return getActivity();
        }
    }
    /**
     * Submits the collected item-id and preferential-price pairs, which are fixed when the task is
     * built.
     */
    private class TurnDiscountTask extends AsyncHttpTask<TurnDiscountResponse> {
        List<TurnDiscountUpBean> upBeanList ;
        public TurnDiscountTask(List<TurnDiscountUpBean> upBeanList) {
            this.upBeanList = upBeanList;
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
        public void onNormal(TurnDiscountResponse res) {
            // On success the host activity closes without setting a result.
            getActivity().finish();
        }
        @Override
        protected BaseRequest getRequest() {
            return new TurnDiscountRequest(upBeanList);
        }
        @Override
        protected Activity onBindActivity() {
            return getActivity();
        }
    }
}
