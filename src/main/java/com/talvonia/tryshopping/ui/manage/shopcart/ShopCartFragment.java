/*
 * Shows the user's shopping cart as a paged list, and every edit becomes a server request followed
 * by a reload. Selection toggles, quantity steps and price edits send ModifyTask, select-all sends
 * SelectTask and deletes send DelItemTask. Each of these sends a fresh first-page load when it
 * succeeds. Two sets are shared with ShopCartAdapter by reference. select is rebuilt by the
 * adapter from each item's isSelect flag, and showPosition holds the ids whose per-row operation
 * panel is open; several handlers empty it before a reload. refreshAdapter totals the selected
 * quantity and price into the footer that OnClick_Submit reads.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ShopCartBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartDelItemRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartIndexRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartModifyRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartSelectRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCartDelResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartIndexResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartModifyResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartSelectResponse;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.goods.GoodsActivity;
import com.talvonia.tryshopping.ui.order.ConfirmOrderActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCartFragment extends PageItemListFragment<ShopCartBean, ListView> implements OnMessageNotificationListener {
    /**
     * These views are written by ShopCartFragment$$ViewBinder and nulled by its unbind, which is
     * why they are package-private.
     */
    SwipeRefreshLayout refresh;
    TextView money;
    TextView number;
    ImageView isSelectAll;
    LinearLayout information;
    TextView empty;
    /**
     * The adapter adds and removes ids here on every bind; onMessage also adds ids.
     */
    private Set<String> select = new HashSet<>();
    /**
     * Ids of rows with an open operation panel. The adapter reads the set on bind and removes an
     * id when that row's hide button is clicked.
     */
    private Set<String> showPosition = new HashSet<>();
    /**
     * SelectTask reads this to choose the flag it sends; while it is false the request carries
     * "Y".
     */
    private boolean isAllSelect = false;
    /**
     * Set from list in OnClick_Clear and read again when the delete dialog is confirmed.
     */
    private List<ShopCartBean> shoplist;
    private String ids;//唯一标识

    public ShopCartFragment() {
    }

    public static ShopCartFragment newInstance() {
        Bundle args = new Bundle();

        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.shopcart_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads as soon as the view exists; ShopCartTask resets the page index for
        // it.
        new ShopCartTask().send();
        // Any touch on the list closes every open panel and rebinds. Returning false lets the list
        // still scroll and handle clicks.
        getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                refreshListView();
                return false;
            }
        });
        // Pull-to-refresh uses RefreshShopCartTask, which skips the loading view and stops the
        // spinner when it finishes.
        refresh.setOnRefreshListener(res);
    }


    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshShopCartTask().send();
        }
    };

    /**
     * The toggle follows the bean's current flag, not the view state. For an item flagged "Y" the
     * view is unselected at once and "N" is sent with quantity and price unchanged; the lasting
     * state comes from the reload after ModifyTask succeeds.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //选中
            ImageView imageView = (ImageView) v;
            String selectedValue = "N";
            ShopCartBean scb = (ShopCartBean) v.getTag();
            if (scb.getIsSelect().equals("Y")) {
                imageView.setSelected(false);
                selectedValue = "N";
            } else {
                imageView.setSelected(true);
                selectedValue = "Y";
            }
            // Removing the set from itself empties it, which closes all open panels before the
            // reload.
            showPosition.removeAll(showPosition);
            new ModifyTask(scb.getId(), scb.getQuantity(), scb.getDealPrice(), selectedValue).send();
        }
    };

    /**
     * Sends quantity + 1 with the same price and forces the item selected. For example, a quantity
     * of 3 is sent as 4 with flag "Y"; the bean is not changed, and the row updates after the
     * reload.
     */
    private View.OnClickListener countListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShopCartBean scb = (ShopCartBean) v.getTag();
            int count = scb.getQuantity();
            count++;

            new ModifyTask(scb.getId(), count, scb.getDealPrice(), "Y").send();

        }
    };
    private View.OnClickListener countListenerDel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShopCartBean scb = (ShopCartBean) v.getTag();
            int count = scb.getQuantity();
            // A quantity of 1 is the floor: the tap only shows a toast and no request is sent.
            // From 2, the request carries 1.
            if (count == 1) {
                toast("数量不能小于1");
                return;
            }
            count--;
            new ModifyTask(scb.getId(), count, scb.getDealPrice(), "Y").send();
        }
    };
    /**
     * The parsed value replaces the deal price while the quantity is kept and the item is marked
     * selected. Returning false leaves the editor's default action handling in place.
     */
    private TextView.OnEditorActionListener edListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            ShopCartBean scb = (ShopCartBean) v.getTag();
            // Non-numeric or empty input is ignored.
            double price;
            try {
                price = Double.parseDouble(v.getText().toString());
            } catch (NumberFormatException e) {
                return false;
            }
            // Open panels are closed before the reload rebinds the rows.
            showPosition.removeAll(showPosition);

            new ModifyTask(scb.getId(), scb.getQuantity(), price, "Y").send();
            return false;
        }
    };
    /**
     * Keeps only one panel open. The set is emptied, the tapped row's id (the tag set by the
     * adapter) is added, and a reload rebinds the list so only that row shows its panel.
     */
    private View.OnClickListener sListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPosition.removeAll(showPosition);
            showPosition.add(v.getTag().toString());
            new AsyncShopCartTask().send();
        }
    };


    @Override
    protected SingleTypeAdapter<ShopCartBean> createAdapter(List<ShopCartBean> items) {
        // The same select and showPosition instances are handed over, so changes made on either
        // side are seen by the other.
        return new ShopCartAdapter(activity, select, listener, countListener,countListenerDel, edListener, sListener, showPosition);
    }

    @Override
    public boolean onListItemLongClick(int position, ShopCartBean item) {
        // A long press asks for confirmation before deleting that row; the base handler's result
        // is returned unchanged.
        delItem(position);
        return super.onListItemLongClick(position, item);
    }

    @Override
    public void onListItemClick(int position, ShopCartBean item) {
        super.onListItemClick(position, item);
        // Tapping a row also closes all open panels.
        refreshListView();
    }

    public void refreshListView() {
        showPosition.removeAll(showPosition);
        notifyDataSetChanged();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
    }

    //添加商品
    public void OnClick_addGoods() {
        startActivity(GoodsActivity.createIntent(activity, "all"));
    }

    //跳转商品列表
    public void OnClick_toGoods() {
        startActivity(GoodsActivity.createIntent(activity, "all"));
    }

    //全选
    public void OnClick_SelectAll() {
        // An empty list only shows a toast. Otherwise the server applies select-all and the cart
        // reloads.
        if (list.size() == 0) {
            toast("购物车内无商品！");
            return;
        }
        new SelectTask().send();
    }

    //删除选中
    public void OnClick_Clear() {
        // Counts the rows flagged "Y"; with none selected, only a toast is shown. On confirm, the
        // dialog collects the ids of the flagged rows in shoplist and deletes them all in one
        // DelItemTask.
        int selected = 0;
        // shoplist takes the base class's current item list before it is read.
        shoplist = list;
        for (int i = 0; i < shoplist.size(); i++) {
            ShopCartBean scb = shoplist.get(i);
            if (scb.getIsSelect().equals("Y")) {
                selected = selected + 1;
            }
        }
        if (list.size() == 0) {
            toast("购物车内无商品！");
            return;
        } else if (selected == 0) {
            toast("请选择要删除的商品！");
        } else {
            AlertDialogUtil.show(activity, "确认删除选中的商品吗？", (dialog, which) -> {
                    // Inside this callback, the local list hides the inherited list field.
                    List<String> list = new ArrayList<>();
                    for (ShopCartBean str : shoplist) {
                        if (str.getIsSelect().equals("Y")) {
                            list.add(str.getId());
                        }
                    }
                    new DelItemTask(list).send();
                }
            );
        }
    }

    //下单
    public void OnClick_Submit() {
        // The footer count written by refreshAdapter decides whether ordering may go ahead; a text
        // of "0" shows a toast and stays on this screen.
        if (Integer.parseInt(number.getText().toString()) == 0) {
            toast("还没有选中商品");
            return;
        }
        // 1000 equals BUY, so the result arrives in the branch of onActivityResult below.
        startActivityForResult(ConfirmOrderActivity.createIntent(activity), 1000);
    }

    /**
     * Adds each passed id to select and rebinds; with no arguments only the rebind happens. On
     * that rebind, the adapter removes again any of these ids whose bound row is not flagged "Y".
     */
    @Override
    public void onMessage(String... str) {
        for (String item : str) {
            select.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Request code for the confirm-order screen that OnClick_Submit starts.
     */
    private final int BUY = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled. A non-null "key" extra reloads the cart; otherwise
        // the order list screen opens.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == BUY) {
            if (data.getStringExtra("key") != null) {
                new ShopCartTask().send();
            } else {
                api.startActivitySerializable(activity, OrderListActivity.class, true);
            }
        }
    }

    /**
     * 删除一条数据
     */
    public void delItem(final int position) {
        AlertDialogUtil.show(activity, "确定删除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is looked up when the user confirms, not when the long press
                // happened.
                ids = getData().get(position).getId();
                List<String> list = new ArrayList<>();
                list.add(ids);
                new DelItemTask(list).send();
            }
        });
    }


    /**
     * Counts only rows flagged "Y": number is their total quantity and money is the sum of
     * quantity times deal price. For example, items (2 at 5.0, Y) and (1 at 3.0, N) give number
     * "2" and money "10.0".
     */
    public void refreshAdapter(List<ShopCartBean> shoplist) {
        int selected = 0;
        double price = 0;
        for (int i = 0; i < shoplist.size(); i++) {
            ShopCartBean scb = shoplist.get(i);
            if (scb.getIsSelect().equals("Y")) {
                selected = selected + scb.getQuantity();
                double dealPrice = scb.getDealPrice();
                int quantity = scb.getQuantity();
                price += dealPrice * quantity;
            }
        }
        money.setText(String.format("%s", price));
        number.setText(String.format("%s", selected));
        if (shoplist.size() == 0) {
            empty.setVisibility(View.GONE);
            information.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            information.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the first page of the cart. getRequest resets the page index to the start, onStart
     * shows the loading view and onFinish dismisses it. Subclasses keep this request and change
     * only the loading feedback.
     */
    public class ShopCartTask extends AsyncHttpTask<ShopCartIndexResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartIndexResponse res) {
            // Once the activity is finishing, the response is not handled.
            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected BaseRequest getRequest() {
            ShopCartIndexRequest request = new ShopCartIndexRequest();
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends the same request without the loading view, and on finish only stops the
     * pull-to-refresh spinner.
     */
    private class RefreshShopCartTask extends ShopCartTask {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * This hook fetches the next page. MoreShopCartTask uses the current page index, not a reset
     * one, and reports completion through loadMoreTaskFinish.
     */
    @Override
    public void loadMoreTask() {
        new MoreShopCartTask().send();
    }

    public class MoreShopCartTask extends AsyncHttpTask<ShopCartIndexResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ShopCartIndexResponse res) {
            if (isFinishing()) {
                return;
            }
        }

        @Override
        protected BaseRequest getRequest() {
            ShopCartIndexRequest request = new ShopCartIndexRequest();
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * 删除请求
     */
    public class DelItemTask extends AsyncHttpTask<ShopCartDelResponse> {
        /**
         * Ids to delete: the single id from delItem, or every flagged id from OnClick_Clear.
         */
        private List<String> ids;

        public DelItemTask(List<String> list) {
            ids = list;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartDelItemRequest(ids, "Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(ShopCartDelResponse res) {
            if (isFinishing()) {
                return;
            }
            // A successful delete reloads the first page, which also resets paging.
            new ShopCartTask().send();
        }
    }

    /**
     * 选中请求
     */
    public class SelectTask extends AsyncHttpTask<ShopCartSelectResponse> {
        @Override
        public void onNormal(ShopCartSelectResponse res) {
            if (isFinishing()) {
                return;
            }
            // After select-all succeeds the whole cart reloads, so row flags and totals come from
            // the server.
            new ShopCartTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartSelectRequest(isAllSelect ? "N" : "Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 修改请求
     */
    public class ModifyTask extends AsyncHttpTask<ShopCartModifyResponse> {
        /**
         * One cart line's full new state. Every change sends quantity, price and flag together, so
         * callers pass unchanged values through.
         */
        String shopCartId;
        int quantity;
        double dealPrice;
        String isSelect;

        public ModifyTask(String shopCartId, int quantity, double dealPrice, String isSelect) {
            this.shopCartId = shopCartId;
            this.quantity = quantity;
            this.dealPrice = dealPrice;
            this.isSelect = isSelect;
        }

        @Override
        public void onNormal(ShopCartModifyResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // Reloads through AsyncShopCartTask, which shows and dismisses the loading view just
            // as ShopCartTask does.
            new AsyncShopCartTask().send();

        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartModifyRequest(shopCartId, quantity, dealPrice, isSelect);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 异步更新购物车请求
     */
    public class AsyncShopCartTask extends ShopCartTask {
        /**
         * These overrides only call up, so the task loads the first page with the loading view
         * shown and dismissed.
         */
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

}
