/*
 * Shows the sub-categories of one car in a list with a searchable top bar, opened from
 * CarListFragment and placed in CarIndexFragment's container. update fetches items for car.id into
 * totalList, which keeps the full set, while listData holds what is shown. The query button
 * filters listData from totalList by name, and the clear button restores the full list. Tapping an
 * item opens either a goods list or a deeper sub-item list and hides this fragment. The back
 * button shows preFragment again and removes this one.
 */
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
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_car;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_carItem;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_carItem;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarItemListFragment extends XBaseRecyclerViewFragment<Bean_Data_carItem> {

    /**
     * superFragment owns the container that all navigation goes through, preFragment is what
     * backToPreFragment reveals, and car supplies both the title and the id used by update.
     */
    public CarItemListFragment(CarIndexFragment superFragment, CarListFragment preFragment, Bean_Data_car car) {
        this.superFragment = superFragment;
        this.preFragment = preFragment;
        this.car = car;
    }

    public CarIndexFragment superFragment;
    public CarListFragment preFragment;
    public Bean_Data_car car;

    /**
     * Adds showFragment to the host's layout_fragment container, then shows it and passes this
     * fragment as the one to hide; this fragment is not removed here.
     */
    public void showNewFragment(Fragment showFragment) {
        api.setFragment(this.superFragment, R.id.layout_fragment, false, showFragment);
        api.showFragment(this.superFragment, false, showFragment, this);
    }

    /**
     * Reverse of showNewFragment: reveals preFragment and hides this one first, then removes this
     * one through the host.
     */
    public void backToPreFragment() {
        api.showFragment(this.superFragment, false, preFragment, this);
        api.removeFragment(this.superFragment, this);
    }

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();

        // The top bar is inflated from c_car_item_top and filled in here, then attached to
        // layout_topbar at the end of setView.
        View topbar = api.getView(getContext(), R.layout.c_car_item_top);
        TextView tv_topbar_typeName = topbar.findViewById(R.id.tv_topbar_typeName);
        tv_topbar_typeName.setText(car.name);
        topbar.findViewById(R.id.tv_backToPreFragment).setOnClickListener(this);

        iv_query = topbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);

        iv_clear = topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        et_Search = topbar.findViewById(R.id.et_Search);
        et_Search.setHint("请输入搜索内容");
        // Any editor action, whatever its actionId, runs the same code as tapping the query icon,
        // and returning true consumes the event.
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

            // Keeps keyword as the trimmed text after every edit, so "  ab " searches for "ab";
            // the clear icon is shown only while keyword is non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

        });

        layout_topbar.addView(topbar);
    }

    /**
     * Holds the full, unfiltered result of the last successful request; listData is refilled from
     * it on every search or clear.
     */
    List<Bean_Data_carItem> totalList = new ArrayList<>();

    @Override
    public void update() {
        // Clearing the box fires afterTextChanged, which resets keyword to empty and hides the
        // clear icon, so a later query click shows the whole new list.
        et_Search.setText("");

        setSwipeRefreshLayoutIsRefreshing(true);
        apii.superDirCarItemList(getActivity(), car.id, new XResponseListener2<Response_carItem>() {
            @Override
            public void succeed(Response_carItem response, Map<String, String> paiDanInfoMap) {
                setSwipeRefreshLayoutIsRefreshing(false);

                List<Bean_Data_carItem> data = response.data;
                // A null data list leaves totalList as it was, and that old content is passed to
                // setXListData.
                if (data != null) {
                    totalList.clear();
                    totalList.addAll(data);
                }
                setXListData(totalList);
            }

            @Override
            public void failed(String reCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(this.listData, R.layout.d_listview_caritems, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder X1BaseViewHolder, int position) {
                Bean_Data_carItem item = listData.get(position);
                X1BaseViewHolder.setTextView(R.id.tv_itemname, item.name);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

            // Signal "4" opens a goods list. Otherwise, an item with null or empty items also
            // opens a goods list, and an item with children opens CarSubItemFragment, so signal
            // "1" with three children goes to the sub-item fragment. Either way the inherited
            // fragment field is passed as the previous fragment, and this fragment is hidden.
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Data_carItem item = listData.get(position);
                L.sdk("---item="+ XJsonUtils.obj2String(item));
                List<Bean_Data_carItem> items = item.items;
                String signal = item.signal;

                if ("4".equalsIgnoreCase(signal)) {
                    CarGoodsListFragment carGoodsListFragment = new CarGoodsListFragment("TAG_SuperDir_Car", superFragment, fragment, item);
                    showNewFragment(carGoodsListFragment);

                } else if (items == null || items.size() == 0) {
                    CarGoodsListFragment carGoodsListFragment = new CarGoodsListFragment("TAG_SuperDir_Car", superFragment, fragment, item);
                    showNewFragment(carGoodsListFragment);

                } else {
                    CarSubItemFragment carSubItemFragment = new CarSubItemFragment(superFragment, fragment, item);
                    showNewFragment(carSubItemFragment);
                }
            }

        });

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    EditText et_Search;
    ImageView iv_query, iv_clear;
    /**
     * Stays null until the first edit; TextUtils.isEmpty treats null and "" alike.
     */
    String keyword;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_backToPreFragment:
                backToPreFragment();
                break;

            // An empty or null keyword restores the full list. Otherwise listData is rebuilt with
            // the items whose name contains keyword, matched case-sensitively, so "Door" keeps
            // "Front Door" but not "front door". The adapter is then told to redraw.
            case R.id.iv_query:
                if (TextUtils.isEmpty(keyword)) {
                    listData.clear();
                    setXListData(totalList);
                } else {
                    listData.clear();
                    for (Bean_Data_carItem item : totalList) {
                        if (item.name.contains(keyword)) {
                            listData.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            // setText("") also triggers the watcher, so keyword becomes empty and the clear icon
            // hides before the full list is restored.
            case R.id.iv_clear:
                et_Search.setText("");
                listData.clear();
                setXListData(totalList);
                break;
        }

    }

}
