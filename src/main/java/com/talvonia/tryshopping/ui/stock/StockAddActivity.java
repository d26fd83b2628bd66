/*
 * Screen for starting a shelving run by scanning. It shows a scan prompt in the bound info view
 * and starts the single-code scan activity with request code 10001. The only result handling it
 * does is to return early for any result other than OK.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;

public class StockAddActivity extends BaseActivity{
    TextView info;
    /**
     * Intent for opening this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, StockAddActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // info must already be bound when initView runs; the prompt asks the user to scan goods to
        // begin shelving.
        info.setText("请扫描商品开始上架！");
    }

    public void OnClick_scanCode(){
        // Request code 10001 identifies the scan result when it comes back to onActivityResult.
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }
}
