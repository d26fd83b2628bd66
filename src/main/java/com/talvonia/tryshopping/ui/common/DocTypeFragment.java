/*
 * Paged list of CommonTypeBean types for the option name in the "id" argument, with edit, delete,
 * pull-to-refresh, and pick-to-return. For "RGType" the list comes from one unpaged
 * apii.getReturnGoodTypeList call. Any other option uses DocTypeTask to reset paging and replace
 * the data, and MoreDocTypeTask appends later pages. Edits open AddCommonTypekActivity for a
 * result, and deletes send DelTask after a confirm dialog and then reload. Tapping a row returns
 * the item to the caller and finishes the host.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.request.manage.EditCommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.entity.response.manage.EditCommonTypeResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.common.AddCommonTypekActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_return_good_type;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.List;
import java.util.Map;

public class DocTypeFragment extends PageItemListFragment<CommonTypeBean, ListView> {

    /**
     * Filled by the generated binder.
     */
    SwipeRefreshLayout refreshLayout;
    private String optionName;
    String oldSelect;


    public static DocTypeFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("id", type);
        DocTypeFragment fragment = new DocTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // oldSelect gets "" in place of null before the superclass setup runs, because
        // DocTypeAdapter calls equals on it.
        oldSelect = getActivity().getIntent().getStringExtra("oldSelect");
        if(oldSelect==null)oldSelect = "";
        super.onViewCreated(view, savedInstanceState);
        // Without arguments optionName stays null, and getDocType then sends DocTypeTask with a
        // null option.
        if(getArguments()!=null)
        optionName = getArguments().getString("id");
        getDocType();
        refreshLayout.setOnRefreshListener(res);
    }

    private void getDocType() {
        // The string equals call is guarded by the null check on optionName.
        if(optionName!=null &&optionName.equals("RGType")){
            getReturnGoodTypeList();
        }else{
            new DocTypeTask().send();
        }
    }

    @Override
    protected SingleTypeAdapter<CommonTypeBean> createAdapter(List<CommonTypeBean> items) {
        return new DocTypeAdapter(activity, edit,del,oldSelect);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Ten dp of horizontal padding, converted to pixels, inset the rows from the screen edges.
        int dip = DisplayUtil.dip2px(10);
        absListView.setPadding(dip, 0, dip, 0);
    }

    @Override
    public void loadMoreTask() {
        new MoreDocTypeTask().send();
    }

    @Override
    public void onListItemClick(int position, CommonTypeBean item) {
        super.onListItemClick(position, item);
        // The chosen item is returned to the caller.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
        // finish delivers the result to whoever started the host activity; putExtra taking the
        // item means CommonTypeBean is Parcelable or Serializable.
        activity.finish();
    }



    /**
     * Fetches the page at the current getPageIndex and appends it. loadMoreTaskFinish runs
     * whatever the outcome, so the footer state is always released.
     */
    public class MoreDocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(DocTypeResponse res) {
            // A response that arrives while the activity is finishing is dropped without touching
            // the list.
            if (isFinishing()) return;
            addData(res.getDataLine());
            // Whether further pages exist is decided from the response.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DocTypeRequest request = new DocTypeRequest(optionName);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Full reload that shows the load-data view and replaces the list with the first page.
     */
    public class DocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DocTypeResponse res) {
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DocTypeRequest request = new DocTypeRequest(optionName);
            // resetPageIndex restarts paging, so a reload begins at the first page and later
            // load-more calls continue from it.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Same request and replace as DocTypeTask, but without the loading view, and it stops the
     * pull-to-refresh spinner when finished.
     */
    private class RefreshDocTypeTask extends DocTypeTask {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }



    /**
     * Deletes one type by sending an EditCommonTypeRequest with operation "D" and the code and
     * option name.
     */
    public class DelTask extends AsyncHttpTask<EditCommonTypeResponse> {

        private String id;
        private String type;

        public DelTask(String id,String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void onNormal(EditCommonTypeResponse res) {
            super.onNormal(res);
            // After a successful delete the list reloads through getDocType, so "RGType" uses its
            // own API here too.
            getDocType();
        }

        @Override
        protected BaseRequest getRequest() {
            return new EditCommonTypeRequest("D",id,type,null);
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
            showLoading();
        }

    }


    private View.OnClickListener edit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonTypeBean model = (CommonTypeBean) view.getTag();
            // Request code 1000 is not checked in the code shown. The host's onActivityResult
            // rebuilds the fragment on RESULT_OK.
            startActivityForResult(AddCommonTypekActivity.createIntent(activity,optionName, model.getCode(), model.getContent(),"类型"), 1000);

        }
    };

    private View.OnClickListener del = view -> {
        CommonTypeBean model = (CommonTypeBean) view.getTag();
        // DelTask is sent only from the dialog's click listener, so nothing is deleted without
        // confirmation.
        AlertDialogUtil.show(activity, "是否删除此类型？", (dialog1, which) -> new DelTask(model.getCode(),optionName).send());
    };


    /**
     * For "RGType" the spinner stops at once and the regular loading view covers the reload. Other
     * options keep the spinner until RefreshDocTypeTask finishes.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(optionName!=null &&optionName.equals("RGType")){
                refreshLayout.setRefreshing(false);
                getReturnGoodTypeList();
            }else{
                new RefreshDocTypeTask().send();
            }
        }
    };

    /**
     * One unpaged request for the current company's return-goods types. It never calls
     * updateHaveNextStatus, and a failure shows the server message s1 as a toast.
     */
    private void getReturnGoodTypeList(){
        showLoadDataView();
        apii.getReturnGoodTypeList(activity, "RGType", LoginManager.getCompanyId(),new XResponseListener2<Response_return_good_type>() {

            @Override
            public void succeed(Response_return_good_type response, Map<String, String> map) {
                // Loading is dismissed before the finishing check, so the overlay is cleared in
                // both cases.
                dismissLoading();
                if (isFinishing()) return;
                List<CommonTypeBean> DataLine = response.data;
                // Null or empty data returns early and leaves the rows already shown unchanged.
                if(DataLine==null||DataLine.size()==0){
                    return;
                }
                setData(DataLine);
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                toast(s1);
            }
        });
    }




}
