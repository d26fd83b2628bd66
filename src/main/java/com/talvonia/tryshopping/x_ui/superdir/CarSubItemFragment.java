package com.talvonia.tryshopping.x_ui.superdir;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewFragment;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_carItem;

import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-models of one car model (its items, already loaded with the model). Tapping a sub-model
 * opens its goods, or its own sub-models when it has some; back returns to the previous list.
 */
public class CarSubItemFragment extends XBaseRecyclerViewFragment<Bean_Data_carItem> {

    public CarIndexFragment superFragment;
    public Fragment preFragment;
    public Bean_Data_carItem carItem;

    public CarSubItemFragment(CarIndexFragment superFragment, Fragment preFragment, Bean_Data_carItem carItem) {
        this.superFragment = superFragment;
        this.preFragment = preFragment;
        this.carItem = carItem;
    }

    public void showNewFragment(Fragment showFragment) {
        api.setFragment(this.superFragment, R.id.layout_fragment, false, showFragment);
        api.showFragment(this.superFragment, false, showFragment, this);
    }

    public void backToPreFragment() {
        api.showFragment(this.superFragment, false, preFragment, this);
        api.removeFragment(this.superFragment, this);
    }

    EditText et_Search;
    ImageView iv_query, iv_clear;
    String keyword;
    List<Bean_Data_carItem> totalList = new ArrayList<>();

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();
        setSwipeRefreshLayoutEnable(false);

        View topbar = api.getView(getContext(), R.layout.c_car_item_top);
        TextView tv_topbar_typeName = topbar.findViewById(R.id.tv_topbar_typeName);
        tv_topbar_typeName.setText(carItem.name);
        topbar.findViewById(R.id.tv_backToPreFragment).setOnClickListener(this);

        iv_query = topbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear = topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        et_Search = topbar.findViewById(R.id.et_Search);
        et_Search.setHint("请输入搜索内容");
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_query.performClick();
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
                keyword = s.toString().trim();
                iv_clear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            }
        });

        layout_topbar.addView(topbar);
    }

    @Override
    public void update() {
        totalList.clear();
        if (carItem.items != null) totalList.addAll(carItem.items);
        setXListData(totalList);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(this.listData, R.layout.d_listview_caritems, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                holder.setTextView(R.id.tv_itemname, listData.get(position).name);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Data_carItem item = listData.get(position);
                // Same rule as the model list: signal "4" or no children opens the goods list.
                if ("4".equalsIgnoreCase(item.signal) || item.items == null || item.items.size() == 0) {
                    showNewFragment(new CarGoodsListFragment("TAG_SuperDir_Car", superFragment, fragment, item));
                } else {
                    showNewFragment(new CarSubItemFragment(superFragment, fragment, item));
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_backToPreFragment:
                backToPreFragment();
                break;
            case R.id.iv_query:
                listData.clear();
                if (TextUtils.isEmpty(keyword)) {
                    setXListData(totalList);
                } else {
                    for (Bean_Data_carItem item : totalList) {
                        if (item.name != null && item.name.contains(keyword)) listData.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_clear:
                et_Search.setText("");
                setXListData(totalList);
                break;
        }
    }
}
