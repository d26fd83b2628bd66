/*
 * Shows a banner for the first train entry. When the view is created it sizes the header container
 * from the screen width and sends a TrainListRequest with no page index set. When the response has
 * rows, the first one supplies the image, the title and the id kept for clicks. Tapping the image
 * opens TrainDetailActivity for that id; before a non-empty response has set the id, the tap does
 * nothing.
 */
package com.talvonia.tryshopping.ui.find.train;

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
import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.TrainListRequest;
import com.talvonia.tryshopping.entity.response.service.TrainListResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class TrainHeaderViewFragment extends BaseFragment {
    @Bind(R.id.rl_h)
    RelativeLayout layout;
    @Bind(R.id.iv_head)
    ImageView head;
    @Bind(R.id.tv_title)
    TextView title;
    /**
     * Null until ConsultTask receives a non-empty response; OnClick_Details checks it before
     * opening the detail.
     */
    private String id;
    private final int DETAIL = 1000;

    public static TrainHeaderViewFragment newInstance() {
        Bundle args = new Bundle();
        TrainHeaderViewFragment fragment = new TrainHeaderViewFragment();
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
        // Height is 0.613092 times the screen width, e.g. about 662 px on a screen 1080 px wide;
        // the width fills the parent.
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, (int) (0.613092 * DisplayUtil.getScreenWidth())));
        new ConsultTask().send();
    }

    @OnClick(R.id.iv_head)
    public void OnClick_Details() {
        if (id == null)
            return;
        startActivityForResult(TrainDetailActivity.createIntent(activity, id), DETAIL);
    }

    private class ConsultTask extends AsyncHttpTask<TrainListResponse> {

        @Override
        public void onNormal(TrainListResponse res) {
            super.onNormal(res);
            // A finishing screen gets no view updates; an empty response leaves the image, title
            // and id as they were.
            if (isFinishing())
                return;
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                TrainBean cb = res.getDataLine().get(0);
                id = cb.getFid();
                ImageLoaderUtils.loader(cb.getImageUrlFull(), head);
                title.setText(cb.getTitle());
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // No page index is set, unlike the requests built by TrainFragment's tasks.
            return new TrainListRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
