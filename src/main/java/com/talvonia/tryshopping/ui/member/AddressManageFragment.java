/*
 * Lists a member's addresses page by page and lets the user set a default, edit, delete, add, or,
 * in select mode, pick one for the caller. memberId and select come from the fragment arguments
 * and are shared by every task. Default and delete requests reload the list with AddressTask when
 * they succeed. Add and edit open AddAddressActivity and reload when it returns RESULT_OK.
 * Swipe-to-refresh runs the same reload without the loading view, and loadMoreTask appends further
 * pages through MoreAddressTask.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageDefaultRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageEditRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageRequest;
import com.talvonia.tryshopping.entity.response.mem.AddressManageDefaultResponse;
import com.talvonia.tryshopping.entity.response.mem.AddressManageEditResponse;
import com.talvonia.tryshopping.entity.response.mem.AddressManageResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 地址管理
 */
public class AddressManageFragment extends PageItemListFragment<AddressManageBean, ListView> {

    private String address;
    private String memberId;
    private String select;
    @Bind(R.id.sr_refresh) SwipeRefreshLayout refresh;

    /**
     * Request code shared by add and edit; onActivityResult does not tell them apart.
     */
    private final int ADD = 1000;

    /**
     * Arguments set here are read in onViewCreated, so the fragment depends on being built through
     * this method.
     */
    public static AddressManageFragment newInstance(String memberId,
                                                    String select) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putString("select", select);
        AddressManageFragment fragment = new AddressManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.member_address_mange_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        memberId = bundle.getString("memberId");
        select = bundle.getString("select");
        // First load happens as soon as the view exists, before the refresh listener is attached.
        new AddressTask().send();

        refresh.setOnRefreshListener(res);
    }

    @Override
    protected SingleTypeAdapter<AddressManageBean> createAdapter(
            List<AddressManageBean> items) {
        // The items argument is not used; the adapter only receives the three row listeners.
        return new AddressManageAdapter(activity, checked, edit, del);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Any RESULT_OK result, from add or edit, reloads the list from the first page.
        new AddressTask().send();
    }

    @Override
    public void onListItemClick(int position, AddressManageBean item) {
        super.onListItemClick(position, item);

        // Only the exact value "selected" picks a row; isNotEmpty guards the equals call against a
        // null select.
        if (StringUtil.isNotEmpty(select) && select.equals("selected")) {
            // The caller reads the chosen bean from the "item" extra.
            activity.setResult(Activity.RESULT_OK,new Intent().putExtra("item", item));
            activity.finish();
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        // Rows show no selector highlight and no dividers.
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);
        absListView.setDividerHeight(0);
    }

    /**
     * Setting a default does not change the row marker locally; the new default shows up after
     * DefaultTask's reload.
     */
    private View.OnClickListener checked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddressManageBean bean = (AddressManageBean) v.getTag();
            address = bean.getProvinceName() + bean.getCityName() + bean.getRegionName() +
                    bean.getAddress();
            new DefaultTask(bean.getAddressId()).send();
        }
    };
    private View.OnClickListener edit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passing the row's bean opens AddAddressActivity in edit mode.
            startActivityForResult(AddAddressActivity.createIntent(activity,
                    (AddressManageBean) v.getTag(), memberId), ADD);
        }
    };
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialogUtil.show(activity, "是否确认删除当前收货地址？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The delete request is built from the tapped view's tag, read when the dialog
                    // button is pressed.
                    new EditTask(((AddressManageBean) v.getTag()).getAddressId()).send();
                }
            });
        }
    };

    private class DefaultTask extends AsyncHttpTask<AddressManageDefaultResponse> {
        private String addressId;
        public DefaultTask(String addressId) {
            this.addressId = addressId;
        }

        @Override
        public void onNormal(AddressManageDefaultResponse res) {
            // A successful default change reloads the whole list.
            new AddressTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new AddressManageDefaultRequest(addressId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class EditTask extends AsyncHttpTask<AddressManageEditResponse> {

        private String addressId;

        public EditTask(String addressId) {
            this.addressId = addressId;
        }

        @Override
        protected BaseRequest getRequest() {
            // Action "D" with only the member and address id requests the deletion.
            return new AddressManageEditRequest(memberId,"D",addressId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(AddressManageEditResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            new AddressTask().send();
        }
    }

    /**
     * Replaces the list contents with a fresh first page and updates whether more pages can be
     * loaded.
     */
    private class AddressTask extends AsyncHttpTask<AddressManageResponse> {

        @Override
        public void onNormal(AddressManageResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            AddressManageRequest request = new AddressManageRequest(memberId);
            // The page comes from resetPageIndex(), whereas MoreAddressTask uses getPageIndex().
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // onStart and onFinish wrap the request with the full loading view.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Same reload as AddressTask, but the swipe spinner replaces the loading view, which is why
     * onStart does nothing and onFinish stops refreshing.
     */
    private class RefreshAddressTask extends AddressTask {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshAddressTask().send();
        }
    };

    public void OnClick_AddAddress() {
        // A null bean opens AddAddressActivity in add mode.
        startActivityForResult(AddAddressActivity.createIntent(activity, null, memberId), ADD);
    }

    @Override
    public void loadMoreTask() {
        new MoreAddressTask().send();
    }

    private class MoreAddressTask extends AsyncHttpTask<AddressManageResponse> {

        @Override
        public void onNormal(AddressManageResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // Appends this page to the rows already shown instead of replacing them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            AddressManageRequest request = new AddressManageRequest(memberId);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Tells the base list that the load-more request has ended, whether or not it
            // succeeded.
            loadMoreTaskFinish();
        }
    }
}
