package com.talvonia.tryshopping.ui.manage.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.bookorder.BigImageActivity;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;

/**
 * One page of a goods picture pager: shows the picture and opens it full size when tapped.
 */
public class GoodsDetailFragment extends BaseFragment {

    public static GoodsDetailFragment newInstance(ImageAdvertBean advert) {
        Bundle args = new Bundle();
        args.putSerializable("advert", advert);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    public void xInitView(View view) {
        super.xInitView(view);
        ImageAdvertBean advert = getArguments() != null ? (ImageAdvertBean) getArguments().getSerializable("advert") : null;
        if (advert == null) return;
        final String url = advert.getImageUrlFull();
        ImageView img = (ImageView) view.findViewById(R.id.img);
        XGlideUtils.loadImage(getActivity(), url, img, R.mipmap.defualt_square, R.mipmap.defualt_square);
        img.setOnClickListener(v -> startActivity(BigImageActivity.createIntent(activity, url)));
    }
}
