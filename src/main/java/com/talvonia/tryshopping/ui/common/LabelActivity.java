package com.talvonia.tryshopping.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.AddCommonTypekActivity;

import java.util.List;

/**
 * 选择标签: hosts LabelFragment for one label option (e.g. "MemberTag"), with the labels already
 * chosen preselected. The fragment returns the chosen labels as JSON under "list". The add icon
 * opens AddCommonTypekActivity for a new label; the fragment reloads when it is saved.
 */
public class LabelActivity extends BaseActivity {

    private String optionName;
    private LabelFragment fragment;

    public static Intent createIntent(Context context, List<Labels> lList, String optionName) {
        return new Intent(context, LabelActivity.class)
                .putExtra("lList", new Gson().toJson(lList))
                .putExtra("optionName", optionName);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择标签");
        optionName = getIntent().getStringExtra("optionName");
        fragment = LabelFragment.newInstance(optionName, getIntent().getStringExtra("lList"));
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Started from the fragment so that its onActivityResult (code 1000) reloads the labels.
        fragment.startActivityForResult(AddCommonTypekActivity.createIntent(activity, optionName, null, null, "标签"), 1000);
        return true;
    }
}
