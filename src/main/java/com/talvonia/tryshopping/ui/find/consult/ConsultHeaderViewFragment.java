/*
 * Fills the discover page header with the first entry of a consult list request. The entry's image
 * and title are shown, and its fid is kept so that a tap on the image opens that entry's detail.
 * The request is sent once, from onViewCreated, with no page index set and no loading view. On
 * error, it first defers to LoginManager and then either shows a message or, for code 8888, opens
 * the company binding screen.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultListRequest;
import com.talvonia.tryshopping.entity.response.find.ConsultListResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;

/**
 * 发现首页 头布局
 */
public class ConsultHeaderViewFragment extends BaseFragment {
    /**
     * Request code for the detail launch from OnClick_Details.
     */
    private final int DETAIL = 1000;

    public static ConsultHeaderViewFragment newInstance() {
        Bundle args = new Bundle();
        ConsultHeaderViewFragment fragment = new ConsultHeaderViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ConsultHeaderViewFragment() {
    }

    @Override
    protected int getContentView() {
        return R.layout.consult_head;
    }

    RelativeLayout layout;
    ImageView head;
    TextView title;
    /**
     * fid of the shown entry; ConsultTask writes it and OnClick_Details reads it.
     */
    private String id;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The header is full screen width by 0.56 of that width, truncated, so a 1080 px wide
        // screen gives a 604 px tall header.
        layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), (int) (DisplayUtil.getScreenWidth() * 0.56)));
        new ConsultTask().send();
    }

    /**
     * id stays null until the list loads with at least one item, so a tap before that does
     * nothing.
     */
    public void OnClick_Details() {
        if (id == null) return;
        startActivityForResult(ConsultDetailActivity.createIntent(activity, id), DETAIL);
    }

    private class ConsultTask extends AsyncHttpTask<ConsultListResponse> {
        @Override
        public void onNormal(ConsultListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // Only entry 0 is used; an empty or null list leaves the header blank and id null.
                ConsultBean cb = res.getDataLine().get(0);
                id = cb.getFid();
                ImageLoaderUtils.loader(cb.getImageUrlFull(), head);
                title.setText(cb.getTitle());
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            // verifyLogin sees every error code before the branch below picks what to show.
            LoginManager.verifyLogin(retCode);
            // Code 8888 opens BindCompanyActivity and still toasts the server text.
            if (8888==retCode){
                onBindActivity().startActivity(BindCompanyActivity.createIntent(onBindActivity()));
                toast(errorInfo);
            }else if (AppConstants.HOST_Dy.equals("") &&(retCode != -1 && retCode != 9999)){
                toast("你还没有通过身份认证，暂无权访问，请先认证");
            }else {
                toast(errorInfo);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConsultListRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
