/*
 * Shows one banner entry: an image sized from the screen width, plus a title, both taken from the
 * arguments that newInstance stores under imageUrl and titleStr.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class ConsultHeadFragment extends BaseFragment {

    public static ConsultHeadFragment newInstance(String imageUrl,String titleStr) {
        Bundle args = new Bundle();
        args.putString("imageUrl",imageUrl);
        args.putString("titleStr",titleStr);
        ConsultHeadFragment fragment = new ConsultHeadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ConsultHeadFragment() {

    }

    @Override
    protected int getContentView() {
        return R.layout.consult_headview;
    }

    ImageView image;
    TextView title;
    private String imageUrl, titleStr;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The height is screen width times 0.613092, truncated, so a 1080 px wide screen gives 662
        // px; RelativeLayout params assume the image sits inside a RelativeLayout.
        image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.613092)));

        // Without arguments, both strings stay null, and null is then passed to the image loader
        // and to setText.
        if (getArguments()!=null){
            imageUrl = getArguments().getString("imageUrl");
            titleStr = getArguments().getString("titleStr");
        }
        // image and title must already be bound by ConsultHeadFragment$$ViewBinder at this point.
        ImageLoaderUtils.loader(imageUrl,image);
        title.setText(titleStr);

    }
}
