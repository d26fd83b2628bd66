/*
 * Paged, searchable list of shopping guides (staff) from which one is picked and handed back
 * through api.startActivityWithResultSerializable. initializeView replaces the title bar with an
 * inflated search bar whose text is kept in key. restartToGetFristPage reloads from the first
 * page, and updateOfPage sends key and searchBeans to apii.daogouList2. Rows whose staffName
 * equals the name passed in extra "0" are marked selected as each page arrives, and the adapter
 * shows a check icon for them.
 */
package com.talvonia.tryshopping.x_ui.common;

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
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.daogou.Response_daogouList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择导购
 */
public class SelectGuide2Activity extends XBasePageListActivity {

    String oldSelect;//已经选择的导购名字

    @Override
    public void initializeView() {
        oldSelect = getIntent().getStringExtra("0");

        setXTitleBar_Hide();
        // The search bar layout is added into layout_topbar, and its back and search icons get
        // this activity as their listener directly. That is why getOnClickListenerViewIds returns
        // an empty array.
        View topView = api.getView(activity, R.layout.c_searchbar_daogou);
        et_search = (EditText) topView.findViewById(R.id.et_search);
        topView.findViewById(R.id.iv_search).setOnClickListener(this);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        layout_topbar.addView(topView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates key, with surrounding spaces trimmed; no request is sent
                // until an editor action or a click on iv_search.
                key = s.toString().trim();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action restarts paging from the first page using the current key, and
                // the event is consumed.
                restartToGetFristPage();

                return true;
            }
        });

    }


    /**
     * Search text sent with each page request; it is null until the user first types.
     */
    String key;
    List<GuideListBean> list = new ArrayList<>();
    List<FilterBean> searchBeans = new ArrayList<>();//查询条件

    @Override
    public void updateOfPage(int pageNo) {
        apii.daogouList2(activity, pageNo, key, searchBeans, new XResponseListener2<Response_daogouList>() {
            @Override
            public void succeed(Response_daogouList response, Map<String, String> header) {
                setSwipeRefreshLayoutIsRefreshing(false);
                final List<GuideListBean> DataLine = response.DataLine;
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Index 0 or 1 marks a first page, so earlier rows are cleared before the new ones
                // are added; later pages append.
                if (PageIndex == 0 || PageIndex == 1) list.clear();

                if (DataLine != null) {
                    // Marks the previous choice by exact staffName match. If several guides share
                    // that name, every one of them is marked; an empty oldSelect marks none.
                    if (!TextUtils.isEmpty(oldSelect)) {
                        for (GuideListBean bean : DataLine) {
                            if (oldSelect.equals(bean.staffName)) {
                                bean.isSelect = true;
                            }
                        }
                    }
                    list.addAll(DataLine);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorInfo);
            }
        });

    }

    EditText et_search;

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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_select_gudie_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {

                final GuideListBean item = list.get(position);
                // Name cell shows the staff code in brackets when present, for example
                // "Alice[S01]", or just "Alice" with no code.
                x1BaseViewHolder.setTextView(R.id.tv_name, item.staffName +
                        (TextUtils.isEmpty(item.staffCode) ? "" : "[" + item.staffCode + "]"));
                x1BaseViewHolder.setTextView(R.id.tv_phone, item.userCode);
                final ImageView iv_head = x1BaseViewHolder.getImageView(R.id.iv_head);
                XGlideUtils.loadImage(activity, item.headImage, iv_head, R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Only the exact value "男" gets the men icon; any other value, including null,
                // gets the women icon.
                if (item.sex != null && item.sex.equals("男")) {
                    x1BaseViewHolder.setImageView(R.id.iv_sex, R.mipmap.sex_men);
                } else {
                    x1BaseViewHolder.setImageView(R.id.iv_sex, R.mipmap.sex_women);
                }
                // Both branches set visibility explicitly because recycled holders may still show
                // the check from an earlier row.
                if (item.isSelect) {
                    x1BaseViewHolder.setVisibility(R.id.iv_select, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_select, View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                final GuideListBean item = list.get(position);
                // Passes staffId, staffName and scId, in that order, to
                // api.startActivityWithResultSerializable; the receiver must read them in the same
                // order.
                api.startActivityWithResultSerializable(activity, item.staffId, item.staffName, item.scId);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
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
            case R.id.iv_back:
                finish();
                break;
            // The search icon does the same first-page reload as the keyboard action.
            case R.id.iv_search:
                restartToGetFristPage();
                break;
        }
    }
}
