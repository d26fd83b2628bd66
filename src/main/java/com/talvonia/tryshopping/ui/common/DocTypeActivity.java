/*
 * Hosts a DocTypeFragment for the "type" extra. The fragment also reads this activity's
 * "oldSelect" extra to mark the current choice, and returns a picked item through setResult.
 */
package com.talvonia.tryshopping.ui.common;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class DocTypeActivity extends BaseActivity {
    private String type;

    public static Intent createIntent(Context context, String type,String oldSelect) {
        return new Intent(context, DocTypeActivity.class).putExtra("type", type).putExtra("oldSelect",oldSelect);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        fragmentManager
                .beginTransaction()
                .replace(R.id.content, DocTypeFragment.newInstance(type))
                .commitAllowingStateLoss();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, runs initView again, which replaces the
        // fragment with a fresh instance and so reloads the list after an edit.
        switch (resultCode) {
            case RESULT_OK:
                initView();
                break;
        }
    }
}
