/*
 * Shows a paged, searchable list of warehouse items from the server and hands the tapped item back
 * to the calling activity. onViewCreated reads the intent extras, maps typeCode to a mainWhs flag
 * and requests the first page. Submitting the search, tapping query or pulling to refresh requests
 * the first page again, and the base paging asks for later pages through loadMoreTask. The live
 * search text is kept in key, and each first-page request copies it into pageKey, so later pages
 * use the same filter as their first page.
 */
package com.talvonia.tryshopping.ui.allot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.allot.AllotWhslistBean;
import com.talvonia.tryshopping.entity.request.allot.AllotWhsListRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotWhsListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class AllotWhsListFragment extends PageItemListFragment<AllotWhslistBean, ListView> {
    /**
     * oldSelect comes from the intent and is handed to the adapter; it is replaced by an empty
     * string when absent.
     */
    private String oldSelect;    private String typeCode;
    String mainWhs;
    String key;
    String pageKey;
    /**
     * Holds the first item of a first-page response whose isCurrent is "Y"; a later response
     * without such an item leaves the earlier value in place.
     */
    AllotWhslistBean localAllotWhslistBean;

    public static AllotWhsListFragment newInstance() {
        Bundle args = new Bundle();
        AllotWhsListFragment instance = new AllotWhsListFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_allot_whs_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so oldSelect is already non-null if the base setup
        // builds the adapter there.
        oldSelect = getActivity().getIntent().getStringExtra("oldSelect");
        if (oldSelect == null){
            oldSelect = "";
        }
        super.onViewCreated(view, savedInstanceState);
        typeCode = getActivity().getIntent().getStringExtra("typeCode");
        // "G" in any case gives mainWhs "1" and "C" gives "0"; any other or missing typeCode
        // leaves mainWhs null in the request.
        if (typeCode != null && typeCode.equalsIgnoreCase("G")){
            mainWhs = "1";
        }else if(typeCode != null && typeCode.equalsIgnoreCase("C")){
            mainWhs = "0";
        }
        new AllotListTask().send();
        layout.setOnRefreshListener(res);
        // Any editor action reloads from page one, and returning true consumes the event.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                new AllotListTask().send();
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
                // Blank or whitespace-only text clears the filter; for example "  A1 " becomes key
                // "A1". Typing alone sends nothing.
                if (TextUtils.isEmpty(s.toString().trim())){
                    key = null;
                }else{
                    key = s.toString().trim();
                }
            }
        });
    }

    @Override
    protected SingleTypeAdapter<AllotWhslistBean> createAdapter(List<AllotWhslistBean> items) {
        // The adapter gets oldSelect, which is either the intent value or an empty string.
        return new AllotWhsAdpter(activity,oldSelect);
    }

    @Override
    public void onListItemClick(int position, AllotWhslistBean item) {
        super.onListItemClick(position, item);
        // Returns the tapped item and the current-warehouse item with RESULT_OK; the second is
        // null if no loaded first page had an item marked "Y".
        activity.setResult(Activity.RESULT_OK,new Intent().putExtra("item",item).putExtra("localAllotWhslistBean",localAllotWhslistBean));
        activity.finish();
    }

    @Override
    public void loadMoreTask() {
        new MoreAllotListTask().send();
    }

    /**
     * Fetches the next page for the current filter; onFinish reports to the base paging through
     * loadMoreTaskFinish instead of super.onFinish.
     */
    private class MoreAllotListTask extends AsyncHttpTask<AllotWhsListResponse>{

        @Override
        protected BaseRequest getRequest() {
            // Uses the same typeCode, mainWhs and key as the first page, so editing the search
            // text without resubmitting does not change what later pages are filtered by.
            AllotWhsListRequest request = new AllotWhsListRequest(typeCode,mainWhs,pageKey);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onNormal(AllotWhsListResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            // Tells the base paging whether another page can be requested.
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }
    }

    /**
     * Requests the first page; it shows a loading view on start and hides it on finish.
     */
    private class AllotListTask extends AsyncHttpTask<AllotWhsListResponse>{

        @Override
        protected BaseRequest getRequest() {
            // Copies the live search text so that later pages use the same filter as this first
            // page.
            pageKey = key;
            AllotWhsListRequest request = new AllotWhsListRequest(typeCode,mainWhs,pageKey);
            // Restarts paging, so a new search or refresh never continues from an old page index.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        public void onNormal(AllotWhsListResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            List<AllotWhslistBean> dataLine = res.getDataLine();
            if (dataLine != null){
                for (AllotWhslistBean item :
                        dataLine) {
                    // The first item marked "Y", in any case, wins, and the loop stops there.
                    if (item.getIsCurrent().equalsIgnoreCase("Y")){
                        // 记录本机仓库信息
                        localAllotWhslistBean = item;
                        break;
                    }
                }
            }
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
            showLoadDataView();
        }
    }
    SwipeRefreshLayout layout;
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            new RefreshAllotListTask().send();
        }
    };
    ImageView iv_query;

    /**
     * Sends the same request and handles the result as AllotListTask does, but with no loading
     * view, since the swipe layout shows its own indicator.
     */
    private class RefreshAllotListTask extends AllotListTask{

        @Override
        public void onStart() {}

        @Override
        public void onFinish() {
            // Stops the pull-to-refresh spinner; this replaces the parent's onFinish, so
            // super.onFinish and dismissLoading are not called.
            layout.setRefreshing(false);
        }
    }

    /**
     * Shared click target for the two image views bound by the view binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_query:
                new AllotListTask().send();
                break;

            case R.id.iv_return:
                getActivity().finish();
                break;
        }
    }

    ImageView iv_return;
    EditText et_Search;
}
