/*
 * Shows a list of CommonTypeBean entries fetched from the server for one option and returns the
 * tapped entry to the calling activity. The option name arrives in the fragment arguments under
 * "id", and the previous choice arrives in the host activity's intent extra "oldSelect". Both are
 * read in onViewCreated before CommonTypeTask is sent, and they feed the adapter and the request.
 * Tapping a row ends the activity with RESULT_OK and the bean in extra "item". The adapter's add
 * listener instead opens AddCommonTypekActivity for that row's bean.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 通用类型
 */
public class CommonTypeFragment extends ItemListFragment<CommonTypeBean, ListView> {

    /**
     * The option name is stored under key "id", which onViewCreated reads back into optionName.
     */
    public static CommonTypeFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CommonTypeFragment fragment = new CommonTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String oldSelect;
    private String optionName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        oldSelect = intent.getStringExtra("oldSelect");
        // A missing extra becomes an empty string, so the adapter is never given a null oldSelect.
        if (oldSelect == null) {
            oldSelect = "";
        }
        // oldSelect is set before the superclass setup runs, so it is already in place should
        // createAdapter be called from there.
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            optionName = getArguments().getString("id");
        }
        // The request is sent only after optionName is read. Without arguments, optionName stays
        // null and is passed as null to CommonTypeRequest.
        new CommonTypeTask().send();
    }

    @Override
    protected SingleTypeAdapter<CommonTypeBean> createAdapter(List<CommonTypeBean> items) {
        return new CommonTypeAdapter(activity, add, oldSelect);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }


    @Override
    public void onListItemClick(int position, CommonTypeBean item) {
        super.onListItemClick(position, item);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
        activity.finish();
    }

    private View.OnClickListener add = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the CommonTypeBean stored as the tapped view's tag. Its fid and content, the
            // option name and the label "类型" go to AddCommonTypekActivity, which is started with
            // request code 1000.
            CommonTypeBean item = (CommonTypeBean) v.getTag();
            startActivityForResult(AddCommonTypekActivity.createIntent(activity, optionName, item.getFid(), item.getContent(), "类型"), 1000);
        }
    };

    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }


        @Override
        public void onNormal(CommonTypeResponse res) {
            // Drops the response once the activity is finishing, so no view is touched after it
            // closes.
            if (isFinishing()) return;
            setData(res.getDataLine());

        }

        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest(optionName);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


}
