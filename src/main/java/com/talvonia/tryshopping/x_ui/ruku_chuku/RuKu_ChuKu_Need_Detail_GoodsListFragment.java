/*
 * Shows the goods lines of one stock-in, stock-out or requisition document as a paged, searchable
 * list, with a header that holds the document's total quantity and total money. initializeView
 * reads the document type and id from the fragment bundle, adds the header with its search box,
 * and records the search text in key. updateOfPage picks one of three detail requests by document
 * type, and each success handler fills the header, stores orderId and the paging state, and
 * updates list, which the adapter shows. Tapping a row's quantity opens the unique-code screen for
 * that row.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Response_rukuDetail;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单 / 出库单 / 要货单详情的商品列表，
 * 参数 "0" 为单据类型（storage / outStorage / need），参数 "1" 为单据 id
 */
public class RuKu_ChuKu_Need_Detail_GoodsListFragment extends XBasePageListFragment {

    TextView tv_number;
    TextView tv_money;
    EditText et_Search;
    /**
     * Trimmed search text, passed with every detail request. It stays null until the search box is
     * first edited, and it changes only when the text changes, not when a search runs.
     */
    String key;
    ImageView iv_clear;

    /**
     * Must be "storage", "outStorage" or "need". Any other value makes updateOfPage send no
     * request, and a null value makes its equals call throw NullPointerException.
     */
    String placeType;
    String id;
    /**
     * Document id used by the row click handler. It is set only by a successful response, so it
     * stays null until the first page loads.
     */
    String orderId;

    /**
     * Backing list shared by the adapter and the response handlers. A page-1 response replaces it,
     * and later pages append to it.
     */
    List<StockDetailItemBean> list = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which empties key and hides this
                // button. It does not reload the list; that waits for the query button or an
                // editor action.
                et_Search.setText("");
                break;

        }
    }

    @Override
    public void initializeView() {
        setXTitleBar_Hide();

        // Both bundle values come from the caller under the keys "0" and "1". The id is sent
        // unchanged as the document id of each detail request.
        placeType = api.getBundleOfFragment(this).getString("0");
        id = api.getBundleOfFragment(this).getString("1");

        View topbar = api.getView(getActivity(), R.layout.c_topbar_orderdetail_goodslist);
        tv_number = (TextView) topbar.findViewById(R.id.tv_number);
        tv_money = (TextView) topbar.findViewById(R.id.tv_money);

        topbar.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        et_Search = (EditText) topbar.findViewById(R.id.et_Search);
        // The header goes into the base class's top bar container, so it stays outside the
        // scrolling list.
        layout_topbar.addView(topbar);

        // 监听输入法按钮点击事件
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever actionId or key event, restarts from the first
                // page using the current key. Returning true consumes the action.
                RuKu_ChuKu_Need_Detail_GoodsListFragment.this.restartToGetFristPage();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of "  ab " searches for "ab", and input of only spaces
                // counts as empty and hides the clear button.
                key = s.toString().trim();
                if (TextUtils.isEmpty(key))
                    iv_clear.setVisibility(View.GONE);
                else
                    iv_clear.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void updateOfPage(int page) {
        // The three branches differ only in the request and in where the totals, the document id
        // and the item list sit in each response.
        if (placeType.equals("storage")) {
            apii.rukuDetail(getActivity(), page, id, key, new XResponseListener<Response_rukuDetail>() {
                @Override
                public void succeed(Response_rukuDetail data) {
                    // The refresh indicator is stopped first on both success and failure, so a
                    // failed request does not leave it spinning.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    orderId = data.whsIn.whsInId;
                    tv_number.setText(XNumberUtils.formatDoubleX2(data.whsIn.getTotalQuantity()));
                    tv_money.setText(Utils.MoneyFormat(data.whsIn.getTotalMoney()));

                    // The response's page number and page count go into the inherited paging
                    // fields that drive loading of later pages.
                    PageIndex = data.PageIndex;
                    PageCount = data.PageCount;
                    // Only page 1 clears the rows. For example, page 1 with 10 items and then page
                    // 2 with 10 items gives 20 rows, while a pull back to page 1 starts again from
                    // 10.
                    if (PageIndex == 1)
                        list.clear();

                    List<StockDetailItemBean> whsInItem = data.whsInItem;
                    // A null item list leaves the rows already shown as they are. The adapter is
                    // still notified.
                    if (whsInItem != null)
                        list.addAll(whsInItem);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int errorCode, String message) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(message);
                }
            });
        } else if (placeType.equals("outStorage")) {
            apii.chukuDetail(getActivity(), page, id, key, new XResponseListener<Response_chukuDetail>() {
                @Override
                public void succeed(Response_chukuDetail data) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    orderId = data.whsOut.whsOutId;
                    tv_number.setText(XNumberUtils.formatDoubleX2(data.whsOut.getTotalQuantity()));
                    tv_money.setText(Utils.MoneyFormat(data.whsOut.getTotalMoney()));

                    PageIndex = data.PageIndex;
                    PageCount = data.PageCount;
                    if (PageIndex == 1)
                        list.clear();

                    List<StockDetailItemBean> whsOutItem = data.whsOutItem;
                    if (whsOutItem != null)
                        list.addAll(whsOutItem);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int errorCode, String message) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(message);
                }
            });
        } else if (placeType.equals("need")) {
            apii.needDetail(getActivity(), page, id, key, new XResponseListener<Response_needDetail>() {
                @Override
                public void succeed(Response_needDetail data) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // The requisition response gives no document id here, so the id from the
                    // bundle is used for the unique-code screen.
                    orderId = id;

                    tv_number.setText(XNumberUtils.formatDoubleX2(data.totalQuantity));
                    tv_money.setText(Utils.MoneyFormat(data.totalMoney));

                    PageIndex = data.PageIndex;
                    PageCount = data.PageCount;
                    if (PageIndex == 1)
                        list.clear();

                    List<StockDetailItemBean> itemList = data.itemList;
                    if (itemList != null)
                        list.addAll(itemList);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int errorCode, String message) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(message);
                }
            });
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The id array names tv_number, the only child view the click handler below responds to.
        // Long clicks do nothing.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_product_item, new int[]{R.id.tv_number},
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        StockDetailItemBean item = list.get(position);
                        switch (view.getId()){
                            case R.id.tv_number:
                                // Only rows with isUniqueCode equal to 1 open the unique-code
                                // screen, which gets orderId and the row's detailId. Taps on other
                                // rows are ignored.
                                if(item.isUniqueCode == 1){
                                    api.startActivitySerializable(getActivity(),OrderDetailItemUUIDActivity.class,false,orderId,item.detailId);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        StockDetailItemBean item = list.get(position);
                        XGlideUtils.loadImage(getActivity(),item.getImageUrlFull(), x1BaseViewHolder.getImageView(R.id.iv_img),R.mipmap.defualt_square,R.mipmap.defualt_square);

                        // A non-empty barcode is added in brackets, so name "Tea" with barcode
                        // "123" shows as "Tea [123]". Otherwise only the name shows.
                        x1BaseViewHolder.setTextView(R.id.tv_name,item.getItemName()+
                                (TextUtils.isEmpty(item.getSkuBarcode())?"":(String.format(" [%s]",item.getSkuBarcode()))));

                        x1BaseViewHolder.setTextView(R.id.tv_spec,item.getSpecName());

                        x1BaseViewHolder.setTextView(R.id.tv_number,"数量 "+XNumberUtils.formatDoubleX2(item.itemQuantity));
                        // Both branches set the underline and the colour because RecyclerView
                        // reuses row views. Without the else branch, a plain row shown in a
                        // recycled view would keep the blue underlined look.
                        if(item.isUniqueCode == 1){
                            api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number),true);
                            x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                        }else{
                            api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number),false);
                            x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                        }

                        x1BaseViewHolder.setTextView(R.id.tv_price,Utils.MoneyFormat(item.salePrice));
                        String unit = item.itemUnit;
                        // Unit "kg" shows as "/kg". An empty unit writes "" so that a recycled row
                        // does not keep the previous row's unit.
                        if(!TextUtils.isEmpty(unit)){
                            x1BaseViewHolder.setTextView(R.id.tv_unit,"/"+unit);
                        }else{
                            x1BaseViewHolder.setTextView(R.id.tv_unit,"");
                        }
                    }
                });
    }
}
