/*
 * Lets the user pick one identity type from a list sent by the server, then submits that choice to
 * bind the identity. When the view is created, the fragment reads scId, sex and userName from its
 * arguments and sends UserIdentityTask. The response fills the list and sets the shared isChecked
 * map to false for every index. Item clicks toggle a single selection in isChecked and record
 * userType and userTypeName, and UserIdentityAdapter reads the same map to draw each row's check
 * icon. Submitting sends attestTask with the stored values; on success it sends a login-info task
 * and finishes the activity with RESULT_OK.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UserIdentityBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.BindCompany2Request;
import com.talvonia.tryshopping.entity.request.mine.UserIdentityRequest;
import com.talvonia.tryshopping.entity.response.mine.BindCompany2Response;
import com.talvonia.tryshopping.entity.response.mine.UserIdentityResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择身份
 */

public class SelectIdFragment extends ItemListFragment<UserIdentityBean, ListView> {
    /**
     * Holds the last loaded list, so onListItemClick knows how many indices to clear.
     */
    private List<UserIdentityBean> userIdentityBeanList = new ArrayList<UserIdentityBean>();

    /**
     * Static so the adapter can read it; keys are list positions. A position must have an entry
     * before its row is drawn or clicked, because get on a missing key returns null and cannot be
     * unboxed.
     */
    public static Map<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();

    private String userType;

    private String scId;// sc_id	
    private String sex;// 性别	
    private String userTypeName;// 用户类型
    private String userName;// 用户姓名	

    /**
     * onViewCreated reads these arguments back, so the fragment should be created through this
     * factory.
     */
    public static SelectIdFragment newInstance(String scId, String sex, String userName) {

        Bundle args = new Bundle();
        SelectIdFragment fragment = new SelectIdFragment();
        args.putString("scId", scId);
        args.putString("sex", sex);
        args.putString("userName", userName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scId = getArguments().getString("scId");
        sex = getArguments().getString("sex");
        userName = getArguments().getString("userName");

        // The list request is sent again every time the view is created.
        new UserIdentityTask().send();
    }

    @Override
    protected SingleTypeAdapter<UserIdentityBean> createAdapter(List<UserIdentityBean> items) {
        return new UserIdentityAdapter(activity);
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);

        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.background)));
        listView.setDividerHeight(50);
    }


    @Override
    public void onListItemClick(int position, UserIdentityBean item) {
        super.onListItemClick(position, item);
        // Single-choice toggle. With three items and item 1 selected, clicking item 2 sets indices
        // 0 to 2 to false and then sets 2 to true. Clicking item 2 again sets it to false and
        // blanks userType and userTypeName, so submit will refuse.
        if (!isChecked.get(position)) {
            for (int i = 0, len = userIdentityBeanList.size(); i < len; i++) {
                isChecked.put(i, false);
            }
            isChecked.put(position, true);

            userType = item.getUserType();
            userTypeName = item.getUserTypeName();
        } else {
            isChecked.put(position, false);

            userType = "";
            userTypeName = "";
        }
        // Redraws the rows so the adapter shows the new check icons.
        notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_select_id;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void onClick_submit() {
        // Submission goes ahead when either value is non-empty; after a deselect both are "", so
        // the toast is shown instead.
        if (StringUtil.isNotEmpty(userType) || StringUtil.isNotEmpty(userTypeName)) {
            new attestTask().send();
        } else {
            toast("请先选择认证身份");
        }
    }

    // ------- 获取身份类型列表
    private class UserIdentityTask extends AsyncHttpTask<UserIdentityResponse> {
        @Override
        public void onNormal(UserIdentityResponse response) {
            super.onNormal(response);
            // The same list is given to the adapter and kept for clearing indices later.
            setData(response.getDataLine());
            userIdentityBeanList = response.getDataLine();

            for (int i = 0, len = response.getDataLine().size(); i < len; i++) {
                isChecked.put(i, false);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new UserIdentityRequest(scId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //------- 绑定身份认证
    private class attestTask extends AsyncHttpTask<BindCompany2Response> {

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(BindCompany2Response response) {
            super.onNormal(response);

            // Sends LoginActivity's login-info task through a new LoginActivity instance; this
            // activity finishes right after send() returns.
            LoginActivity.LoginInfoTask loginInfoTask = new LoginActivity().new LoginInfoTask();

            loginInfoTask.send();

            // RESULT_OK tells the calling activity that the binding succeeded.
            getActivity().setResult(activity.RESULT_OK);
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new BindCompany2Request(scId, userType, userName, sex, userTypeName);
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // The server's error message is shown as a toast, and the screen stays open.
            toast(errMsg);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
