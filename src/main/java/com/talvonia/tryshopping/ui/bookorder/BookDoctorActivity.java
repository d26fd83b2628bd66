package com.talvonia.tryshopping.ui.bookorder;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UriBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Booking pictures: hosts ImagesAddFragment. uriList holds the pictures picked so far (its first
 * entry is the fragment's "add" cell) and is shared with the fragment.
 */
public class BookDoctorActivity extends BaseActivity {

    public static List<UriBean> uriList = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, BookDoctorActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, ImagesAddFragment.newInstance()).commitAllowingStateLoss();
    }
}
