/*
 * Host activity for the allot order list. initView places AllotOrderIndexFragment in R.id.content
 * and sets the shared static TryShopping_API.isDiaoboNeedToHandlerUuid to true. Choosing a menu
 * item asks the server through diaoBoIsNeedToHandler, stores the answer in that same static flag,
 * then opens ScanActivity in allotOrder mode.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.allot.AllotOrderIndexFragment;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_isNeedToHandler;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class AllotOrderIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context){
        return new Intent(context, AllotOrderIndexActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        TryShopping_API.isDiaoboNeedToHandlerUuid = true;
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of that change not being restored.
        fragmentManager.beginTransaction().replace(R.id.content, AllotOrderIndexFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override  // 绑定菜单
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override  // 菜单事件
    public boolean onOptionsItemSelected(MenuItem item) {
         // The selected item is not inspected, so any menu item starts this request. The loading
         // indicator is dismissed on both success and failure.
         showLoading();
        apii.diaoBoIsNeedToHandler(activity, null, null, new XResponseListener<Response_diaobo_isNeedToHandler>() {
            @Override
            public void succeed(Response_diaobo_isNeedToHandler response) {
                dismissLoading();
                // Only accept == 1 sets the flag and any other value clears it. ScanActivity is
                // opened in both cases.
                if(response.accept == 1){
                    TryShopping_API.isDiaoboNeedToHandlerUuid = true;
                }else{
                    TryShopping_API.isDiaoboNeedToHandlerUuid = false;
                }
                startActivity(ScanActivity.createIntent(activity, "allotOrder"));
            }
            @Override
            public void failed(int errcode, String errmsg) {
                dismissLoading();
                ToastUtil.showMessage(errmsg);
            }
        });
        return true;
    }


}
