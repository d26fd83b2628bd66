/*
 * Lets the user pick a warehouse from a paged, pull-to-refresh list and returns the pick to the
 * host activity, with edit and delete actions on each row. The previously chosen name comes from
 * the host activity's intent extra "0" and goes to the adapter to mark the current row. Delete
 * asks for confirmation, sends a DelTask, and after success reloads the first page through
 * ListTask. Tapping a row sets an OK result carrying the item under "item" and finishes the host
 * activity.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.request.stock.AddStockRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.entity.response.stock.AddStockResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class StockListFragment extends PageItemListFragment<PurchaseStockBean,ListView>{

    SwipeRefreshLayout layout;

    private List<FilterBean> filterList = new ArrayList<>();
    String oldSelect;

    //编辑
    private View.OnClickListener edit = v -> {

        // The cast depends on StockListAdapter.update having put the row's PurchaseStockBean into
        // the button's tag.
        PurchaseStockBean ps = (PurchaseStockBean) v.getTag();
        // Opens AddStockActivity with the warehouse id and name under request code 1000.
        startActivityForResult(AddStockActivity.createIntent(activity,ps.getId(),ps.getWhsName()), 1000);
    };

    //删除
    private View.OnClickListener del = v -> {
        PurchaseStockBean ps = (PurchaseStockBean) v.getTag();
        AlertDialogUtil.show(activity, "确定删除吗？", (dialog, which) -> {
            // ps is captured by the lambda, so the id of the row tapped earlier is the one deleted
            // once the dialog callback runs.
            new DelTask(ps.getId()).send();
        });
    };

    public static StockListFragment newInstance() {
        Bundle args = new Bundle();
        StockListFragment fragment = new StockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_stock_fragment;
    }

    @Override
    protected SingleTypeAdapter<PurchaseStockBean> createAdapter(List<PurchaseStockBean> items) {
        // oldSelect is read when the adapter is built; onViewCreated assigns it before calling
        // super.
        return new StockListAdapter(activity,edit, del,oldSelect);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing extra becomes "", so the adapter compares names against a non-null value.
        oldSelect = getActivity().getIntent().getStringExtra("0");
        if (oldSelect == null){
            oldSelect = "";
        }
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested before the refresh listener is attached; both use layout
        // only after the view has been created.
        new ListTask().send();
        layout.setOnRefreshListener(res);
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshListTask().send();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != Activity.RESULT_OK) return;
    }

    @Override
    public void onListItemClick(int position, PurchaseStockBean data) {
        super.onListItemClick(position, data);
        // The bean is returned under the "item" key, so PurchaseStockBean must be Serializable or
        // Parcelable for this putExtra to compile.
        activity.setResult(Activity.RESULT_OK,new Intent().putExtra("item",data));
        activity.finish();
    }

    @Override
    public void loadMoreTask() {
        new MoreListTask().send();
    }

    /**
     * Loads the first page, replaces the rows, and updates whether more pages exist.
     */
    private class ListTask extends AsyncHttpTask<PurchaseStockResponse> {
        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Unlike PurchaseFragment's task, this calls the base onFinish before hiding the
            // loading view.
            super.onFinish();
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }
    }

    /**
     * Used for pull-to-refresh. Its onFinish skips both the base onFinish and dismissLoading and
     * only stops the swipe spinner.
     */
    private class RefreshListTask extends ListTask {

        @Override
        public void onFinish() {
            layout.setRefreshing(false);
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Appends the next page at the current index when the base list asks for more.
     */
    private class MoreListTask extends AsyncHttpTask<PurchaseStockResponse> {
        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(getPageIndex());
            return request;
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
     * Deletes one warehouse by sending an AddStockRequest with action "D", the id, and two null
     * fields.
     */
    private class DelTask extends AsyncHttpTask<AddStockResponse> {
        private String id;

        public DelTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(AddStockResponse res) {
            super.onNormal(res);
            // After a successful delete, a fresh ListTask reloads from the first page, showing the
            // load view again.
            new ListTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new AddStockRequest("D",id,null,null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            // Pairs showLoading here with dismissLoading in onFinish for the duration of the
            // delete request.
            showLoading();
        }
    }
}
