/*
 * Hosts the supplier list as a SupplierFragment and rebuilds it whenever the search keyword
 * changes or a new supplier is added. The launching intent's "single" and "listType" extras are
 * passed through to each new fragment together with the current keyword. The add icon opens
 * AddSupplierActivity, and a successful result clears the keyword and rebuilds the list.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.common.CToolbarFragment;

public class SupplierActivity extends BaseActivity implements CToolbarFragment.CommonToolBarSearch{

    public static Intent createIntent(Context activity) {
        return new Intent(activity, SupplierActivity.class);
    }
    public static Intent createIntent(Context activity,String single) {
        return new Intent(activity, SupplierActivity.class).putExtra("single",single);
    }
    public static Intent createIntent(Context activity,String single,String type) {
        return new Intent(activity, SupplierActivity.class).putExtra("single",single).putExtra("listType",type);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent=getIntent();
        // Replacing the fragment is how the list refreshes; keyword is null on the first call and
        // the latest search text afterwards.
        fragmentManager.beginTransaction().replace(R.id.content, SupplierFragment.newInstance(intent.getStringExtra("single"),keyword,
                intent.getStringExtra("listType"))).commitAllowingStateLoss();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the add screen under request code 1000.
        startActivityForResult(AddSupplierActivity.createIntent(activity), 1000);
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1000://添加供应商成功
                // Clearing the keyword before initView makes the rebuilt list unfiltered, so the
                // new supplier can appear.
                keyword="";
                initView();
                break;
        }
    }
    private String keyword;
    @Override
    protected BaseFragment getToolBarCustomView() {
        return CToolbarFragment.newInstance(new String[]{"名称/联系人/联系电话"});
    }

    @Override
    public void query(String queryStr) {
        // Each toolbar search rebuilds the fragment with the new keyword; an empty query passes ""
        // rather than null.
        keyword=queryStr;
        initView();
    }
    private String listType;
}
