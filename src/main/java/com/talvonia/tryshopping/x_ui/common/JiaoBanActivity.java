/*
 * A handover prompt screen with a title and one confirm button that opens the cashier handover
 * screen only when Utils.funs grants "my:handover", and shows a no-permission toast otherwise.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.mine.jiaoban.ShouYinJiaoBanActivity;

public class JiaoBanActivity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_jiaoban;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("交班提示");
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // Only bt_ok gets a click listener, so the switch in onClick handles just that id.
        return new int[]{R.id.bt_ok};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_ok:
                // The permission key "my:handover" decides whether the screen opens; otherwise the
                // user is told to ask an administrator.
                if (Utils.funs("my:handover")) {
                    startActivityWithAnim(ShouYinJiaoBanActivity.class, true);
                } else {
                    toast("没有权限操作交开班,请联系管理员.");
                }
                break;
        }
    }

}
