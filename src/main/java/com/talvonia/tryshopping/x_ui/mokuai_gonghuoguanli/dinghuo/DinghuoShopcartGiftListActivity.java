/*
 * Shows the gift goods of one ordering cart as a paged, searchable list and lets the user set how
 * many of each to take. Pages come from dinghuoShopcartYouhuiGoodsList with the cart id and the
 * optional search word. Quantities change through the plus and minus buttons, a count-editing
 * screen (request 555) or a scan that becomes the search word (request 222). Every quantity change
 * goes through changeCount, which updates the tapped row and the remaining allowance from the
 * server's giveQty. The tapped row is kept in currentSelectItem so that both the click handler and
 * onActivityResult can update it.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_DataLine_youhuiGoods;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_youhuiGoodsList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DinghuoShopcartGiftListActivity extends XBasePageListActivity {
    EditText et_Search;
    String sword;
    TextView tv_sptypeName;
    TextView tv_planTitle;


    @Override
    public void initializeView() {
        // The cart id must be read before any page load, because both updateOfPage and changeCount
        // send it to the server.
        shopcartId = getIntent().getStringExtra("0");

        setXTitleBar_Hide();
        // When this preference flag is false, viewHolder masks every price as "***" instead of
        // formatting dealPrice.
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        //topbar
        View v1 = api.getView(activity, R.layout.c_order_gift_list_topbar);
        v1.findViewById(R.id.iv_back).setOnClickListener(this);
        v1.findViewById(R.id.iv_query).setOnClickListener(this);
        v1.findViewById(R.id.iv_scan).setOnClickListener(this);
        et_Search = (EditText) v1.findViewById(R.id.et_Search);
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sword = content;
                } else {
                    sword = null;
                }
            }

        });
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action restarts from the first page, whatever its actionId. Returning
                // true consumes the event.
                restartToGetFristPage();
                return true;
            }
        });
        tv_sptypeName = (TextView) v1.findViewById(R.id.tv_sptypeName);
        tv_planTitle = (TextView) v1.findViewById(R.id.tv_planTitle);
        layout_topbar.addView(v1);

        View v2 = api.getView(activity, R.layout.layout_sub_btn);
        v2.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(v2);
    }

    /**
     * This list backs the adapter and collects rows across pages, so the adapter always shows
     * everything loaded so far.
     */
    List<Bean_DataLine_youhuiGoods> list = new ArrayList<>();
    /**
     * Holds how many more gifts may still be picked, as last reported by the server as giveQty
     * from a page load or a count change. The plus button is refused unless it is above zero.
     */
    double canPickCount;

    @Override
    public void updateOfPage(int pageIndex) {
        apii.dinghuoShopcartYouhuiGoodsList(activity, pageIndex, shopcartId, sword, new XResponseListener<Response_youhuiGoodsList>() {
            @Override
            public void succeed(Response_youhuiGoodsList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page 1 replaces the list, so a refresh or a new search does not duplicate rows,
                // while later pages append. The server's PageIndex and PageCount overwrite the
                // base class's paging fields.
                if (PageIndex == 1) list.clear();
                // The allowance and the plan title are refreshed from every page response, not
                // only the first.
                canPickCount = response.giveQty;
                tv_planTitle.setText(response.planTitle);
                List<Bean_DataLine_youhuiGoods> DataLine = response.DataLine;
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int error_code, String error_msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(error_msg);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    boolean isShowGoodItemPrice;

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicks on the minus button, the plus button and the count text are routed to onItemClick
        // with the row's position.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_order_gift_select_dinghuo, new int[]{R.id.iv_del, R.id.iv_add, R.id.tv_count}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // Remembered so that changeCount, and the count returned later for request 555,
                // apply to this row.
                currentSelectItem = list.get(position);
                final double count = currentSelectItem.quantity;
                switch (view.getId()) {
                    case R.id.tv_count:
                        // Opens the count editor with the current quantity. Its result comes back
                        // in onActivityResult under request code 555.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "订货订单", count, -1);
                        break;
                    case R.id.iv_add:
                        // Only the remaining allowance is checked here, and the quantity actually
                        // stored is the one the server accepts in changeCount.
                        if (canPickCount > 0) {
                            double c = count + 1d;
                            changeCount((int) c);
                        } else {
                            toast("已达最大选择数量.");
                        }
                        break;
                    // For example, a quantity of 3 becomes 2 and a quantity of 0.5 becomes 0. A
                    // quantity of 0 returns early without any request.
                    case R.id.iv_del: {
                        double c;
                        if (count > 1) {
                            c = count - 1d;
                        } else if (count > 0) {
                            c = 0d;
                        } else return;
                        changeCount((int) c);
                    }
                    break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_DataLine_youhuiGoods item = list.get(position);
                vh.setTextView(R.id.tv_name, item.itemName);
                vh.setTextView(R.id.tv_spec, item.specName);
                if (isShowGoodItemPrice)
                    vh.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.dealPrice));
                else
                    vh.setTextView(R.id.tv_price, "***");
                vh.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.quantity));
                XGlideUtils.loadImage(activity, item.imageUrl, vh.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        });
    }


    Bean_DataLine_youhuiGoods currentSelectItem;
    String shopcartId;

    /**
     * Sends the new quantity as text, together with the selected row's item, spec, unit and pid,
     * the cart id and the flag "Y". The local quantity changes only on success, so a failed
     * request leaves the row as it was. A row must have been clicked first so that
     * currentSelectItem is set.
     */
    private void changeCount(final int count) {
        showLoad();
        apii.getDinghuoShopcartYouhuiGood(activity, currentSelectItem.itemId, currentSelectItem.specId, count + "", currentSelectItem.unitId, shopcartId, "Y", currentSelectItem.pid, new XResponseListener<Response_getYouhuiGood>() {
            @Override
            public void succeed(Response_getYouhuiGood response) {
                hideLoad();
                currentSelectItem.quantity = count;
                // The server's giveQty replaces the local allowance, so the plus button's check
                // follows the server after each change.
                canPickCount = response.giveQty;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int error_code, String error_msg) {
                hideLoad();
                toast(error_msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back uses the same result-returning call as the back icon and the submit button, rather
        // than a plain finish.
        api.startActivityWithResultSerializable(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_scan:
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "扫赠品");
                break;
            case R.id.iv_back:
            case R.id.tv_submit:
                api.startActivityWithResultSerializable(activity);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan or count edit changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 222:
                    // The scanned text replaces the search word and the list reloads from page 1.
                    // The search box text is not changed.
                    String sword = data.getStringExtra("0");
                    this.sword = sword;
                    restartToGetFristPage();
                    break;
                case 555:
                    // A missing extra gives 0. The int cast truncates, so 2.7 becomes 2 before it
                    // is sent.
                    double count = data.getDoubleExtra("0", 0);
                    changeCount((int) count);
                    break;
            }
        }
    }
}
