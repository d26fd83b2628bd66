package com.talvonia.tryshopping.ui.manage.common;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 通用类型选择: hosts CommonTypeFragment for one option name (e.g. "RepairType"). The fragment marks
 * the "oldSelect" entry and returns the tapped type under "item". The add icon opens
 * AddCommonTypekActivity for a new type of this option; the list is reloaded after a save.
 */
public class CommonTypeActivity extends BaseActivity {

    private static final int ADD = 1000;
    private String optionName;

    public static Intent createIntent(Context context, String optionName, String oldSelect) {
        return new Intent(context, CommonTypeActivity.class)
                .putExtra("optionName", optionName)
                .putExtra("oldSelect", oldSelect);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择类型");
        optionName = getIntent().getStringExtra("optionName");
        fragmentManager.beginTransaction()
                .replace(R.id.content, CommonTypeFragment.newInstance(optionName))
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivityForResult(AddCommonTypekActivity.createIntent(activity, optionName, null, null, "类型"), ADD);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ADD) initView();
    }
}
