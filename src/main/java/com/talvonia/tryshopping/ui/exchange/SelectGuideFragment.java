/*
 * Lets the user search a paged staff list, pick one entry and return it to the calling activity. A
 * custom search bar replaces the title bar, and typing only records the trimmed keyword in key.
 * The search icon or a keyboard action restarts paging, and updateOfPage then sends key with the
 * page number. Responses fill the shared list that the recycler adapter reads, and tapping a row
 * finishes with RESULT_OK carrying the staff id and name.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.entity.response.place.GuideListResponse;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectGuideFragment extends XBasePageListFragment {
    EditText et_search;
    /**
     * Backing list shared with the adapter; updateOfPage clears and fills it in place so the
     * adapter keeps reading the same object.
     */
    List<GuideListBean> list = new ArrayList<>();

    public static SelectGuideFragment newInstance() {
        Bundle args = new Bundle();
        SelectGuideFragment fragment = new SelectGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Trimmed search text, updated on every edit but sent only when a new search restarts paging;
     * it is null until the user types.
     */
    String key;

    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        View topView = api.getView(getActivity(), R.layout.c_searchbar_daogou);
        et_search = (EditText) topView.findViewById(R.id.et_search);
        topView.findViewById(R.id.iv_search).setOnClickListener(this);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        layout_topbar.addView(topView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone triggers no request.
                key = s.toString().trim();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only the search key, restarts from the first page and
                // consumes the event.
                restartToGetFristPage();
                return true;
            }
        });
        recyclerview.setPadding(api.dp2px(15), 0, api.dp2px(15), 0);
    }

    @Override
    public void updateOfPage(int i) {
        // Requests page i with the current key; paging state is then taken from the response
        // rather than from i.
        apii.daogouList(getActivity(), i, "2", key, new XResponseListener<GuideListResponse>() {
            @Override
            public void succeed(GuideListResponse guideListResponse) {
                setSwipeRefreshLayoutIsRefreshing(false);
                List<GuideListBean> DataLine = guideListResponse.DataLine;
                PageIndex = guideListResponse.PageIndex;
                PageCount = guideListResponse.PageCount;
                // Page 1 clears old rows so that a new search or refresh replaces results, and
                // later pages append. For example, page 1 with 20 rows leaves 20, then page 2 with
                // 20 more leaves 40.
                if (PageIndex == 1)
                    list.clear();
                // A null DataLine still refreshes the adapter, keeping the cleared or existing
                // rows.
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int i, String s) {
                // On failure the spinner stops and the message is shown, while the list is left
                // unchanged.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(s);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_select_gudie_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                GuideListBean item = list.get(i);
                // The tapped position indexes straight into list, and the staff id and name go
                // back as extras id and name before the activity closes.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("id", item.getStaffId()).putExtra("name", item.getStaffName()));
                getActivity().finish();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                GuideListBean item = list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_staffName, item.getStaffName());
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here, because the search and back icons get this fragment as their
        // listener directly in initializeView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the screen without setting a result, and search restarts from the first page
        // with the current key.
        if (id != R.id.iv_back) {
            if (id == R.id.iv_search) {
                restartToGetFristPage();
            }
        } else {
            getActivity().finish();
        }
    }
}
