/*
 * Lists car models grouped by each model's alphabet field, as the first screen inside
 * CarIndexFragment, with a search bar but no back button or title. update fetches the models,
 * handleCarType groups them, and the groups become totalList; each row shows a letter above a
 * nested list of that group's models. Searching builds new groups that hold only the matching
 * models, compared case-insensitively on the name or its PinYinUtil.getSpells form, and drops
 * groups left empty. Tapping a model opens a CarItemListFragment for it and hides this list, which
 * that fragment shows again on back.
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
import com.talvonia.tryshopping.util.PinYinUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewFragment;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.BeanCarList;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_car;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_carList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarListFragment extends XBaseRecyclerViewFragment<BeanCarList> {

    /**
     * Must be set before this fragment is shown, as CarIndexFragment does, since every navigation
     * call goes through it.
     */
    public CarIndexFragment superFragment;


    /**
     * Puts the new fragment in the host's layout_fragment container and shows it, passing this
     * list as the fragment to hide.
     */
    public void showNewFragment(Fragment showFragment) {
        api.setFragment(this.superFragment, R.id.layout_fragment, false, showFragment);
        api.showFragment(this.superFragment, false, showFragment, this);
    }

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();

        View topbar = api.getView(getContext(), R.layout.c_car_item_top);

        // Reuses the item list's top bar layout, but hides the back area and type-name title here
        // and forces the search bar visible.
        topbar.findViewById(R.id.layout_searchbar).setVisibility(View.VISIBLE);
        topbar.findViewById(R.id.layout_backToPreFragment).setVisibility(View.GONE);
        topbar.findViewById(R.id.tv_topbar_typeName).setVisibility(View.GONE);

        iv_query = topbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);

        iv_clear = topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        et_Search = topbar.findViewById(R.id.et_Search);
        et_Search.setHint("请输入车型搜索");
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_query.performClick();
                // Besides searching, hides the keyboard, but only while the fragment is attached,
                // since getActivity is null otherwise.
                if (getActivity()!=null) api.hideSoftKeyboard(getActivity());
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
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

        });

        layout_topbar.addView(topbar);
    }

    List<BeanCarList> totalList = new ArrayList<>();

    @Override
    public void update() {
        // Unlike the item list, the search text is not cleared on refresh, yet the full grouped
        // list is shown, so a typed keyword stays in the box unapplied until the query is tapped
        // again.
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.superDirCarList(getActivity(), new XResponseListener2<Response_carList>() {
            @Override
            public void succeed(Response_carList response, Map<String, String> paiDanInfoMap) {
                List<Bean_Data_car> data = response.data;
                // Null data yields null here, so totalList keeps its old groups before
                // setXListData.
                List<BeanCarList> parseData = CarListFragment.this.handleCarType(data);

                if (parseData != null) {
                    totalList.clear();
                    totalList.addAll(parseData);
                }
                setSwipeRefreshLayoutIsRefreshing(false);
                setXListData(totalList);
            }

            @Override
            public void failed(String reCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
            }

        });
    }

    /**
     * Groups models in input order by wrapping each one in a fresh BeanCarList whose typeName is
     * its alphabet. contains and indexOf compare with BeanCarList.equals, so whether two models
     * share a group depends on that method. On a match the fresh wrapper is dropped and the model
     * is appended to the existing group. If equals compares typeName, alphabets A, B, A give two
     * groups: A holds the first and third models and B the second, in order of first appearance.
     */
    private List<BeanCarList> handleCarType(List<Bean_Data_car> data) {
        if (data == null) return null;

        List<BeanCarList> ll = new ArrayList<>();

        for (Bean_Data_car item : data) {
            BeanCarList newItem = new BeanCarList();
            newItem.typeName = item.alphabet;
            // Assumes each new BeanCarList already has a carTypes list to add to.
            newItem.carTypes.add(item);

            if (ll.contains(newItem)) {
                int index = ll.indexOf(newItem);
                BeanCarList oldItem = ll.get(index);
                oldItem.carTypes.add(item);
            } else {
                ll.add(newItem);
            }
        }

        return ll;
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
        return new X1Adapter_RecyclerView_addHeaderFooter(this.listData, R.layout.d_listview_car_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            // Builds a new nested adapter over the group's carTypes on every bind, and hides the
            // nested list when the group is null or empty.
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                BeanCarList item = listData.get(position);
                holder.setTextView(R.id.tv_name, item.typeName);

                XFixHeightListView listViewItem = (XFixHeightListView) holder.getItemView(R.id.listview_item);
                if (item.carTypes == null || item.carTypes.size() == 0) {
                    listViewItem.setVisibility(View.GONE);

                } else {
                    listViewItem.setVisibility(View.VISIBLE);
                    listViewItem.setDividerHeight(0);

                    X1Adapter_ListView adapter_listViewItem = new X1Adapter_ListView(R.layout.d_listview_car_type_item, item.carTypes, null, new X1BaseListener() {

                        // Opens the item list for the tapped model, passing this list (the
                        // inherited fragment field cast to CarListFragment) as the fragment to
                        // reveal on back.
                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                            Bean_Data_car iitem = item.carTypes.get(i);
                            CarItemListFragment carItemListFragment = new CarItemListFragment(superFragment, (CarListFragment) fragment, iitem);
                            showNewFragment(carItemListFragment);
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                        }

                        @Override
                        public void viewHolder(X1BaseViewHolder holder, int position) {
                            Bean_Data_car iitem = item.carTypes.get(position);
                            // Loads the logo through Glide, passing defualt_square in both image
                            // slots.
                            XGlideUtils.loadImage(getActivity(), iitem.logo, holder.getImageView(R.id.iv_logo), R.mipmap.defualt_square, R.mipmap.defualt_square);
                            holder.setTextView(R.id.tv_itemName, iitem.name);
                        }
                    });

                    listViewItem.setAdapter(adapter_listViewItem);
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
    String keyword;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty keyword restores the full grouped list. Otherwise each group is copied into
            // a new BeanCarList holding only models whose upper-cased name or spelling contains
            // the upper-cased keyword, so "bm" matches "BMW". Groups with no match are left out,
            // and totalList itself is never changed.
            case R.id.iv_query:
                if (TextUtils.isEmpty(keyword)) {
                    listData.clear();
                    setXListData(totalList);
                } else {
                    listData.clear();
                    for (BeanCarList item : totalList) {
                        BeanCarList newItem = new BeanCarList();
                        newItem.typeName = item.typeName;

                        if (item.carTypes != null)
                            for (Bean_Data_car iitem : item.carTypes) {
                                if (iitem.name.toUpperCase().contains(keyword.toUpperCase()) || PinYinUtil.getSpells(iitem.name).toUpperCase().contains(keyword.toUpperCase())) {
                                    newItem.carTypes.add(iitem);
                                }
                            }

                        if (newItem.carTypes.size() != 0) {
                            listData.add(newItem);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            // As in the item list, clearing the text resets keyword through the watcher before the
            // full list is restored.
            case R.id.iv_clear:
                et_Search.setText("");
                listData.clear();
                setXListData(totalList);
                break;
        }

    }


}
