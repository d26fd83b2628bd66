/*
 * Shows a header for the first business entry. After the view is created, it sizes the header to
 * the screen width and fetches a BusinessListRequest. It then fills the image and title from entry
 * 0 of the reply and keeps that entry's id. Tapping the image opens BusinessDetailActivity for
 * that id.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessListRequest;
import com.talvonia.tryshopping.entity.response.find.BusinessListResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class BusinessHeaderViewFragment extends BaseFragment {


    @Bind(R.id.rl_h)
    RelativeLayout layout;
    @Bind(R.id.iv_head)
    ImageView head;
    @Bind(R.id.tv_title)
    TextView title;
    private String id;

    public static BusinessHeaderViewFragment newInstance() {
        Bundle args = new Bundle();
        BusinessHeaderViewFragment fragment = new BusinessHeaderViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.consult_head;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The height is the screen width times 0.613092, truncated to int; for a width of 1080 px
        // that gives 662 px.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.613092)));
        new ConsultTask().send();
    }

    /**
     * Request code passed when the detail screen is started.
     */
    private final int DETAIL = 1000;

    @OnClick(R.id.iv_head)
    public void OnClick_Details() {
        // id is null until ConsultTask has succeeded, so a tap before then does nothing.
        if (id == null) return;
        startActivityForResult(BusinessDetailActivity.createIntent(activity, id), DETAIL);
    }

    /************************ ---------- 网络请求 ---------- ***********************/

    private class ConsultTask extends AsyncHttpTask<BusinessListResponse> {

        @Override
        public void onNormal(BusinessListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // An empty reply leaves id null, the image unset and the title unchanged, so taps on
            // the image stay ignored.
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // Only the first entry is used; the rest of the list is ignored.
                BusinessBean bean = res.getDataLine().get(0);
                id = bean.getFid();
                ImageLoaderUtils.loader(bean.getImageUrlFull(), head);
                title.setText(bean.getTitle());
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // No page index is set, unlike the list fragment's requests.
            return new BusinessListRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
