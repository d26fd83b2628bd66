package com.talvonia.tryshopping.ui.stack;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 组合商品列表: hosts StackFragment. The add icon opens AddStackActivity for a new stack; the list
 * is rebuilt when an add, edit or delete comes back with RESULT_OK.
 */
public class StackActivity extends BaseActivity {

    private static final int ADD = 1000;
    private static final int DETAIL = 1005;

    public static Intent createIntent(Context context) {
        return new Intent(context, StackActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("组合商品");
        fragmentManager.beginTransaction().replace(R.id.content, StackFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivityForResult(AddStackActivity.createIntent(activity, null), ADD);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == ADD || requestCode == DETAIL) initView();
    }
}
