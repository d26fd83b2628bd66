/*
 * Shows a paged list of stored-value records for one member and reports the card balance to the
 * host activity. The member id travels in the fragment arguments, set by newInstance and read back
 * in onViewCreated. DataTask loads the first page behind the loading view, RefreshDataTask reuses
 * it for pull-to-refresh, and MoreDataTask appends the following pages, each updating whether a
 * next page exists. Only first-page and refresh loads pass the balance to the host through
 * UpdateMoney.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStoreItem;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberStoreListRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberStoreListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 储值记录
 */
public class StoreListFragment extends PageItemListFragment<MemberStoreItem, ListView> {

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    public static StoreListFragment newInstance(String id){
        Bundle b = new Bundle();
        b.putString("id", id);
        StoreListFragment sf = new StoreListFragment();
        sf.setArguments(b);
        return sf;
    }


    /**
     * Assigned by StoreListFragment$$ViewBinder.bind and set back to null by its unbind, so they
     * are left package-private for the binder to write.
     */
    SwipeRefreshLayout refreshLayout;
    TextView tv_noData;

    private String id;
    private UpdateMoney updateMoney;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("id");
        // Pull-to-refresh reloads from page one without the loading view, and the spinner is
        // stopped in RefreshDataTask.onFinish.
        refreshLayout.setOnRefreshListener(() -> new RefreshDataTask().send());
        tv_noData.setText("还没有储值记录哦~");
        new DataTask().send(); //显示加载条
    }

    @Override
    public void loadMoreTask() {
        new MoreDataTask().send();
    }


    @Override
    protected SingleTypeAdapter<MemberStoreItem> createAdapter(List<MemberStoreItem> items) {
        // The items argument is not used here; the adapter is built from the activity alone.
        return new StoreListAdapter(activity);
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        // Ten dp is converted to pixels for the screen density and applied to left and right only,
        // and top and bottom padding stay 0.
        int padding = DisplayUtil.dip2px(10);
        listView.setPadding(padding,0,padding,0);
    }


    private class RefreshDataTask extends DataTask {

        /**
         * Left empty so a pull-to-refresh does not also show the loading view that
         * DataTask.onStart would show.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }//end.RefreshDataTask

    private class DataTask extends AsyncHttpTask<MemberStoreListResponse> {

        @Override
        public void onStart() {
            showLoadDataView(); //加载条
        }

        @Override
        public void onFinish() {
            dismissLoading(); //加载条
        }

        @Override
        public void onNormal(MemberStoreListResponse res) {
            super.onNormal(res);
            // setData replaces the shown rows with this page, unlike MoreDataTask, which appends;
            // updateMoney is already set because onAttach runs before onViewCreated starts this
            // task.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
            updateMoney.setMoney(res.getCardMoney());
        }

        @Override
        protected BaseRequest getRequest() {
            MemberStoreListRequest request = new MemberStoreListRequest(id);
            // resetPageIndex starts the request at the first page, so a refresh replaces any pages
            // MoreDataTask had appended.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }//end.DataTask


    private class MoreDataTask extends AsyncHttpTask<MemberStoreListResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MemberStoreListResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MemberStoreListRequest request = new MemberStoreListRequest(id);
            // Uses the current page index kept by the base class instead of resetting it, so the
            // next page is requested.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }//end.MoreDataTask


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement UpdateMoney, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        updateMoney = (UpdateMoney) activity;
    }

    public interface UpdateMoney{
        void setMoney(double money);
    }
}
