/*
 * Shows a paged list of goods for the id passed to newInstance. The first page loads in
 * onViewCreated, a pull-to-refresh reloads it, and loadMoreTask appends the next page. Row buttons
 * change the order through StockUtil, or open the spec screen for items whose hasSpec is "Y". Each
 * button then broadcasts STACK_RECEIVER and redraws the rows. A local receiver for
 * STACK_RECEIVER_SUB redraws the rows again without reloading them.
 */
package com.talvonia.tryshopping.ui.stack;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stack.StackUniRequest;
import com.talvonia.tryshopping.entity.response.service.UniGoodsResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.ui.place.PlaceOrderSubSpecActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

public class StackUniFragment extends PageItemListFragment<GoodsBean, ListView> {

    /**
     * Stays null when the fragment has no arguments, and is then sent as null in every
     * StackUniRequest.
     */
    private String id;
    private StackUniReceiver receiver;

    // bound by StackUniFragment$$ViewBinder
    SwipeRefreshLayout refresh;

    /**
     * Stores the id in the arguments bundle so that Android restores it when it recreates the
     * fragment.
     */
    public static StackUniFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        StackUniFragment fragment = new StackUniFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The id must be read before the request below is sent, because getRequest passes it to
        // StackUniRequest.
        if (getArguments()!=null){
            id = getArguments().getString("id");
        }

        new UniGoodsTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * The clicked view's tag must hold a GoodsBean, or the cast throws.
     */
    private View.OnClickListener add = v -> {

        GoodsBean goodsBean = (GoodsBean) v.getTag();
        // Only the exact string "Y" counts as having specs; a null value counts as none.
        if ("Y".equals(goodsBean.getHasSpec())) {
            // Request code 1000 is shared by all three listeners that open the spec screen.
            activity.startActivityForResult(PlaceOrderSubSpecActivity.createIntent(activity, goodsBean.getItemId()), 1000);
        } else {
            StockUtil.addOrder(goodsBean);

            Log.e("5555", "" + goodsBean);
        }
        // Sent in both branches, so other screens are told even when only the spec screen was
        // opened.
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER));

        // Redraws the rows so they show the order change StockUtil just made.
        notifyDataSetChanged();
    };

    private View.OnClickListener del = v -> {
        GoodsBean goodsBean = (GoodsBean) v.getTag();
        if ("Y".equals(goodsBean.getHasSpec())) {
            activity.startActivityForResult(PlaceOrderSubSpecActivity.createIntent(activity, goodsBean.getItemId()), 1000);
        } else {
            StockUtil.delOrder(goodsBean, true);
        }
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER));
        notifyDataSetChanged();
    };

    /**
     * Opens the spec screen regardless of the item's hasSpec value.
     */
    private View.OnClickListener hasPec = v -> {
        GoodsBean item = (GoodsBean) v.getTag();
        activity.startActivityForResult(PlaceOrderSubSpecActivity.createIntent(activity, item.getItemId()), 1000);
    };

    /**
     * A pull-to-refresh reloads from the reset page index, the same as the first load, but also
     * stops the spinner when it finishes.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshUniGoodsTask().send();

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The items argument is not passed on; the adapter only receives the three row listeners.
        return new StackUniAdapter(activity, add, del, hasPec);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onListItemClick(int position, GoodsBean item) {
        super.onListItemClick(position, item);
        // For items without specs, the rows are redrawn before the detail screen opens.
        if (!"Y".equals(item.getHasSpec())) {
            notifyDataSetChanged();
        }

        startActivity(GoodsDetailActivity.createIntent(activity, item.getItemId()));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 48dp of bottom padding, converted to pixels, below the list.
        absListView.setPadding(0, 0, 0, DisplayUtil.dip2px(48));
    }

    /**
     * The receiver is registered on the first onStart and kept until onDestroy, so rows are also
     * redrawn for changes made in the spec screen this fragment opens; it listens for
     * STACK_RECEIVER_SUB.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, so this null check keeps the receiver from
        // being registered twice.
        if (receiver == null) {
            receiver = new StackUniReceiver();
            IntentFilter filter = new IntentFilter(ReceiverConstant.STACK_RECEIVER_SUB);
            AppBridge.registerLocalReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the field after unregistering keeps unregister from running twice on the same
        // receiver.
        if (receiver != null) {
            AppBridge.unregisterLocalReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadMoreTask() {
        new MoreUniGoodsTask().send();
    }

    /**
     * Loads the first page: the page index is reset and the response replaces the whole list
     * through setData.
     */
    private class UniGoodsTask extends AsyncHttpTask<UniGoodsResponse> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            StackUniRequest request = new StackUniRequest(id);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Reuses the request and onNormal of UniGoodsTask. Its onFinish does not call super, so it
     * only stops the refresh spinner.
     */
    private class RefreshUniGoodsTask extends UniGoodsTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Loads the next page at the current page index and appends it with addData. onFinish tells
     * the base class that loading more is done instead of calling super.
     */
    private class MoreUniGoodsTask extends AsyncHttpTask<UniGoodsResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            StackUniRequest request = new StackUniRequest(id);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Only redraws the rows; it never reloads data from the server.
     */
    private class StackUniReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyDataSetChanged();
        }
    }
}
