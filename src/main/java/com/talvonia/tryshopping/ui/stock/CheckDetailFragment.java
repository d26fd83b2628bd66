/*
 * Shows the lines of one stock check voucher as a paged list, with totals, a search box,
 * pull-to-refresh and per-line editing of the counted quantity. The voucher id and status arrive
 * as fragment arguments; the status decides which summary boxes show and is passed to the adapter.
 * Three AsyncHttpTask subclasses move the data: CheckListTask reloads the list with the current
 * keyword, MoreCheckListTask appends the next page, and CheckVouchUpdateTask saves a new quantity
 * and then reloads. Editing a line either opens a number dialog or, for unique-code lines, fetches
 * the codes and starts a picker whose result (request 301) becomes the update.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.CheckDetailItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckDetailListRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckVouchUpdateRequest;
import com.talvonia.tryshopping.entity.response.check.CheckDetailListResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckVouchUpdateResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeForShopCart_noCheckWithResult_Activity;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_OrderDetailItemUuids;

import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点单详情列表界面
 */
public class CheckDetailFragment extends PageItemListFragment<CheckDetailItemBean, ListView> {

    /**
     * Set in configListView from Utils.setListViewHeightBasedOnChildren1; being static, it is one
     * value shared by every instance.
     */
    public static int listViewHeight;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    /**
     * Voucher id read from the arguments; every list and update request in this class uses it.
     */
    private String id;
    /**
     * Voucher status text read from the arguments; CheckListTask.onNormal compares it against
     * fixed status strings, and it is handed to the adapter.
     */
    private String statue;
    /**
     * Search keyword for both list tasks. It changes only when the query icon or the keyboard
     * action fires, not on each keystroke, so typing alone does not filter. On the first load it
     * is still null.
     */
    private String keyword;

    @Bind(R.id.tv_inWhsTotal)
    TextView tvInWhsTotal;
    @Bind(R.id.tv_quantityTotal)
    TextView tvQuantityTotal;
    @Bind(R.id.tv_TfQuantityTotal)
    TextView tvTfQuantityTotal;
    @Bind(R.id.ll_alreadyCheck)
    LinearLayout llAlreadyCheck;
    @Bind(R.id.ll_alreadyPost)
    LinearLayout llAlreadyPost;

    @Bind(R.id.et_Search)//商品搜索
            EditText etSearch;
    @Bind(R.id.clear)
    ImageView clearImg;

    /**
     * Line being edited. Both listeners set it from the row's tag, and it is read later when the
     * dialog submits or the unique-code picker returns, so it must stay set until
     * onActivityResult.
     */
    CheckDetailItemBean currentItem;
    //=============修改盘点数量开始============
    private View.OnClickListener editListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentItem = (CheckDetailItemBean) v.getTag();
            if(currentItem.uniqueCode==1){//启用唯一码
                getItemUUID(currentItem);
            }else{
                Dialog dialog = AlertDialogUtil.showEditCkvNum(activity, (int) currentItem.itemQuantity + "");
                EditText editText = (EditText) dialog.findViewById(R.id.tv_count);
                dialog.findViewById(R.id.ll_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input keeps the dialog open and shows a prompt instead of sending
                        // anything.
                        if (!StringUtil.isNotEmpty(editText.getText().toString())) {
                            ToastUtil.showMessage("请输入修改盘点数量");
                            return;
                        }
                        dialog.dismiss();
                        // The dialog path sends a plain quantity with null barcodes; on success
                        // the task reloads the list.
                        new CheckVouchUpdateTask(id, currentItem.getItemId(), currentItem.getSpecId(), Integer.parseInt(editText.getText().toString()), null).send();
                    }
                });
            }
        }
    };

    private View.OnClickListener showUUIDListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens OrderDetailItemUUIDActivity with the row's voucher id and line id as
            // serializable extras.
            currentItem = (CheckDetailItemBean) v.getTag();
            api.startActivitySerializable(activity,
                    OrderDetailItemUUIDActivity.class,
                    false, currentItem.ckvId, currentItem.ckvItemId);
        }
    };

    public static CheckDetailFragment newInstance(String id, String statue) {
        // The arguments bundle keeps id and status across fragment recreation; onCreate reads them
        // back under the same keys.
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("statue", statue);
        CheckDetailFragment fragment = new CheckDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.check_detail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects newInstance to have set the arguments.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        statue = bundle.getString("statue");
    }

    /**
     * Pull-to-refresh reuses the list reload through RefreshCheckListTask, which skips the loading
     * view and stops the spinner when done.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshCheckListTask(id).send();
        }
    };

    @OnTextChanged(value = R.id.et_Search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void On_TextChanged() {
        // The clear icon shows only while the box holds text.
        clearImg.setVisibility(StringUtil.isNotEmpty(etSearch.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.clear})
    public void OnClick_ClearInput() {
        // Clearing fires the text watcher, which hides the icon. The keyword keeps its old value
        // until the next query.
        etSearch.setText("");
        InputMethodUtil.showSoftInput(etSearch);
    }

    @Override
    protected SingleTypeAdapter<CheckDetailItemBean> createAdapter(List<CheckDetailItemBean> items) {
        // The items list is not passed on; the adapter is built from the status and the two row
        // listeners only.
        return new CheckDetailAdapter(activity, statue, editListener,showUUIDListener);
    }

    /**
     * Fetches the line's existing unique codes, then opens the picker under request code 301. The
     * name, spec, -1.0 and the JSON of the code list are passed as serializable extras in that
     * order.
     */
    private void getItemUUID(final CheckDetailItemBean item) {
        showLoading();
        apii.getOrderDetailItemUuids(activity, item.ckvId, item.ckvItemId, new XResponseListener<Response_OrderDetailItemUuids>() {
            @Override
            public void succeed(Response_OrderDetailItemUuids response) {
                dismissLoading();
                List<String> itemUUID = response.DataLine;
                // A null list from the server becomes an empty one, so the picker gets an empty
                // list instead of null.
                if (itemUUID == null) itemUUID = new ArrayList<>();
                api.startActivityForResultSerializable(
                        activity,
                        AddUniqueCodeForShopCart_noCheckWithResult_Activity.class,
                        301,
                        currentItem.itemName,
                        currentItem.specName,
                        -1.0,
                        XJsonUtils.obj2String(itemUUID));
            }

            @Override
            public void failed(int errorCode, String msg) {
                dismissLoading();
                // On failure the server's message is shown and no picker opens.
                ToastUtil.showMessage(msg);
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The refresh listener is attached and the first load is started once the views exist.
        refreshLayout.setOnRefreshListener(res);
        new CheckListTask(id).send();

        final CheckDetailFragment thisFragment = this;

        //监听搜索按钮
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            keyword = etSearch.getText().toString();
            thisFragment.new CheckListTask(id).send();
            ((InputMethodManager) thisFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });


    }

    /**
     * The paging base calls this when more rows are wanted; MoreCheckListTask appends them.
     */
    @Override
    public void loadMoreTask() {
        new MoreCheckListTask(id).send();
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);

        // 16 dp of side padding, converted to pixels.
        int padding = DisplayUtil.dip2px(0 + 16);
        listView.setPadding(padding, 0, padding, 0);

        // Measured once, when the list is configured.
        listViewHeight = Utils.setListViewHeightBasedOnChildren1(listView);
    }

    @OnClick({R.id.iv_query})
    public void OnClick_Query() {
        // Reads the keyword and reloads the list, the same as the keyboard search action.
        keyword = etSearch.getText().toString();
        new CheckListTask(id).send();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored.
        if (resultCode != activity.RESULT_OK) return;
        if (requestCode == 301) {//选择唯一码商品
            // The picker returns its list as JSON under the extra key "0". The new quantity is the
            // number of codes, so three codes give a quantity of 3. An empty string sends nothing.
            String uuid = data.getStringExtra("0");
            if (!TextUtils.isEmpty(uuid)) {
                List<String> uuids = XJsonUtils.jsonToList(uuid);
                new CheckVouchUpdateTask(id, currentItem.getItemId(), currentItem.getSpecId(), uuids.size(), uuids).send();
            }
        }
    }

    //下拉获取到最新的盘点单 开始
    private class RefreshCheckListTask extends CheckListTask {

        public RefreshCheckListTask(String ckvId) {
            super(ckvId);
        }

        /**
         * Left empty so the loading view that CheckListTask shows is suppressed, since the refresh
         * spinner is already on screen.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Stops the spinner; CheckListTask's dismissLoading is not called on this path.
            refreshLayout.setRefreshing(false);

        }
    }

    /**
     * Saves one line's counted quantity, together with the chosen unique codes or null, then
     * reloads the list on success.
     */
    private class CheckVouchUpdateTask extends AsyncHttpTask<CheckVouchUpdateResponse> {

        private String ckvId;
        private String itemId;
        private String specId;
        private int quantity;
        private List<String> barcodes;

        private CheckVouchUpdateTask(String ckvId, String itemId, String specId, int quantity, List<String> barcodes) {
            this.ckvId = ckvId;
            this.itemId = itemId;
            this.specId = specId;
            this.quantity = quantity;
            this.barcodes = barcodes;
        }

        @Override
        public void onNormal(CheckVouchUpdateResponse res) {

            // Skips the reload while the host activity is finishing.
            if (isFinishing()) return;
            new CheckListTask(id).send();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new CheckVouchUpdateRequest(ckvId, itemId, specId, quantity, barcodes);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //获取盘点单详情列表 开始
    private class CheckListTask extends AsyncHttpTask<CheckDetailListResponse> {

        private String ckvId;

        public CheckListTask(String ckvId) {
            this.ckvId = ckvId;
        }

        /**
         * The status decides the summary boxes: neither box for 未盘点 or 已计划, the checked box for
         * any other status, and the posted box as well only for 已过账. The totals are printed as
         * text, the rows replace the list, and the base records whether a next page exists.
         */
        @Override
        public void onNormal(CheckDetailListResponse res) {
            super.onNormal(res);

            if ("未盘点".equals(statue) || "已计划".equals(statue)) {
                //未点状态和已计划不列示box
                llAlreadyCheck.setVisibility(View.GONE);
                llAlreadyPost.setVisibility(View.GONE);
            } else {
                llAlreadyCheck.setVisibility(View.VISIBLE);

                if ("已过账".equals(statue)) {
                    llAlreadyPost.setVisibility(View.VISIBLE);
                } else {
                    llAlreadyPost.setVisibility(View.GONE);
                }
            }

            tvInWhsTotal.setText(res.getInWhsTotal() + "");
            tvQuantityTotal.setText(res.getQuantityTotal() + "");
            tvTfQuantityTotal.setText(res.getTfQuantityTotal() + "");

            setData(res.getDataLine());

            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckDetailListRequest request = new CheckDetailListRequest(ckvId, keyword);
            // Uses resetPageIndex, unlike MoreCheckListTask's getPageIndex, because this task
            // replaces the whole list through setData.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();

        }
    }

    //  分页获取盘点单列表 开始
    private class MoreCheckListTask extends AsyncHttpTask<CheckDetailListResponse> {

        private String ckvId;

        public MoreCheckListTask(String ckvId) {
            this.ckvId = ckvId;
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNormal(CheckDetailListResponse res) {
            super.onNormal(res);

            // Appends the rows rather than replacing them, then updates the next-page state.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckDetailListRequest request = new CheckDetailListRequest(ckvId, keyword);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
            // Tells the paging base that this load ended, so another page can be requested.
            loadMoreTaskFinish();
        }

        @Override
        public void send() {
            super.send();
        }
    }
    //  分页获取盘点单列表 结束
}
