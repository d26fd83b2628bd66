/*
 * Header fragment shown above the goods source list. When its view is created, it sizes its
 * container to the screen width at a fixed aspect ratio and requests the source list. Only the
 * first returned item is used: its image and title fill the header, and its fid becomes the id
 * that a tap on the image passes to SourceCompanyActivity. The view fields are filled by
 * GoodsHeaderViewFragment$$ViewBinder before onViewCreated uses them.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.SourceProductBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.SourceListRequest;
import com.talvonia.tryshopping.entity.response.service.SourceListResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class GoodsHeaderViewFragment extends BaseFragment {

    ImageView head;
    TextView title;
    RelativeLayout layout;
    /**
     * Set from the first item's fid when the request succeeds; it stays null if the list comes
     * back empty.
     */
    private String id;

    public static GoodsHeaderViewFragment newInstance() {
        Bundle args = new Bundle();
        GoodsHeaderViewFragment fragment = new GoodsHeaderViewFragment();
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

        // Height is width × 0.613092, truncated by the int cast. For example, a 1080 px wide
        // screen gives 1080 × 0.613092 = 662.14, so the header is 662 px high.
        layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), (int) (DisplayUtil.getScreenWidth() * 0.613092)));
        // A new request goes out each time the view is created, so a recreated view reloads the
        // header.
        new ConsultGoodsTask().send();
    }

    /**
     * id stays null until the first item has loaded, so a tap before then does nothing.
     */
    public void OnClick_Details() {
        if (id == null) return;
        startActivity(SourceCompanyActivity.createIntent(activity, id));
    }

    private class ConsultGoodsTask extends AsyncHttpTask<SourceListResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new SourceListRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(SourceListResponse res) {
            super.onNormal(res);
            // Once isFinishing() reports true, the response is dropped and no views are touched.
            if (isFinishing()) return;


            // With an empty list, the header keeps its layout defaults and id stays null, so taps
            // keep doing nothing.
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                SourceProductBean cb = res.getDataLine().get(0);
                id = cb.getFid();
                ImageLoaderUtils.loader(cb.getImageUrl(), head);
                title.setText(cb.getTitle());
            }
        }
    }
}
