/*
 * Lets the user pick one goods item for an exchange from a searchable, paged list. The item being
 * replaced arrives as extra "0", and its billmaterialsItemId is sent with the current search
 * keyword in every page request. A custom search bar takes the place of the title bar. Tapping
 * rows keeps exactly one row's isUserSelect flag set and records that row in selectItem, and the
 * bottom OK button hands selectItem to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanChangeBomListData;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanChangeBomlistContent;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberWF_BmItems;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Response_ChangeMemberFWBomList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.Map;

/**
 * 换购列入选择界面
 */
public class MemberFuWuChangeBomActivity extends XBasePageListActivity<BeanChangeBomlistContent> {


    /**
     * Read once in initializeView; updateOfPage dereferences it, so the caller must supply extra
     * "0".
     */
    Bean_memberWF_BmItems oldItem;
    EditText et_search;
    ImageView iv_search;//搜索图标

    /**
     * Updated on every edit and read by updateOfPage, so any page request, including a refresh or
     * next page, uses the text currently typed even if search was not tapped; null until the first
     * edit.
     */
    String keyWord;
    /**
     * Stays null until a row is tapped, which the OK button checks before anything is returned.
     */
    BeanChangeBomlistContent selectItem;

    @Override
    public void initializeView() {
        setXTitleBar_Hide();

        oldItem = (Bean_memberWF_BmItems) getIntent().getSerializableExtra("0");

        View topSearchBar = api.getView(activity, R.layout.c_searchbar_daogou);
        et_search = (EditText) topSearchBar.findViewById(R.id.et_search);
        iv_search = (ImageView) topSearchBar.findViewById(R.id.iv_search);
        // The search icon, back arrow and OK button all route to this activity's onClick.
        iv_search.setOnClickListener(this);
        topSearchBar.findViewById(R.id.iv_back).setOnClickListener(this);

        et_search.setHint("请输入条形码/商品名");

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its actionId, is turned into a search-icon click,
                // and returning true consumes it.
                iv_search.performClick();
                return true;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so "  milk " is sent as "milk", and input of only spaces
                // becomes an empty string.
                keyWord = s.toString().trim();
            }
        });

        layout_topbar.addView(topSearchBar);

        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.getChangeMemberFWBomList(activity, pageIndex, keyWord, oldItem.billmaterialsItemId, new XResponseListener2<Response_ChangeMemberFWBomList>() {
            @Override
            public void succeed(Response_ChangeMemberFWBomList response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);
                BeanChangeBomListData data = response.data;
                // When data is null the list stays as it was, but the spinner has already been
                // stopped.
                if (data != null) {
                    setXListData(data.pageIndex, data.pageCount, data.content);
                }
            }

            @Override
            public void failed(String code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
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
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_order_detail_goods_item, new int[]{
                R.id.tv_number, R.id.tv_count_spec, R.id.iv_del_spec, R.id.iv_add_spec, R.id.tv_go1
        }, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder holder, final int position) {
                BeanChangeBomlistContent item = listData.get(position);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                // The barcode is appended in brackets only when present: name "Tea" with barcode
                // "123" shows "Tea [123]", and with no barcode just "Tea".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                XGlideUtils.loadImage(activity, item.headImageFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);

                //库存
                holder.setVisibility(R.id.tv_select_count, View.VISIBLE);
                holder.setTextView(R.id.tv_select_count, "库存 " + XNumberUtils.formatDoubleX(item.invQty));

                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                // The checkbox image follows the item's isUserSelect flag, which onItemClick
                // maintains.
                if (item.isUserSelect) {
                    holder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_02);
                } else {
                    holder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_01);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                selectItem = listData.get(position);
                // Tapping an unselected row clears the flag on every loaded row and sets it on
                // this one, keeping at most one selected. Tapping the selected row again changes
                // nothing, so a row cannot be deselected.
                if (!selectItem.isUserSelect) {
                    for (BeanChangeBomlistContent item2 : listData) {
                        item2.isUserSelect = false;
                    }
                    selectItem.isUserSelect = true;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Back finishes without handing over any item.
        if (id == R.id.iv_back) {
            finish();
        }
        //搜索事件
        else if (id == R.id.iv_search) {
            api.hideSoftInput(activity, v);
            // The keyboard is hidden, then restartToGetFristPage is called; any page it requests
            // uses keyWord as currently typed.
            restartToGetFristPage();
        }
        //底部按钮 确定
        else if (id == R.id.bt_bottom_ok) {
            // Without a tapped row the user is asked to choose one and nothing is returned.
            if (selectItem == null) {
                toast("请选择商品");
                return;
            }
            //返回数据
            api.startActivityWithResultSerializable(activity, selectItem);
        }
    }
}
