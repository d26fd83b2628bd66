package com.talvonia.tryshopping.ui.bookorder;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

//大图
public class BigImageActivity extends BaseActivity {

    ImageView img;

    private String imgUrl;

    public static Intent createIntent(Context context, String imgUrl) {
        return new Intent(context, BigImageActivity.class)
                .putExtra("imgUrl", imgUrl);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("就诊图片");

        imgUrl = getIntent().getStringExtra("imgUrl");

        ImageLoaderUtils.loader(imgUrl, img);
    }
}
