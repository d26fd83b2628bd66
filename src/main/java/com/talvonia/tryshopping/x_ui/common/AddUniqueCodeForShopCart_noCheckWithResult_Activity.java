/*
 * Shows AddUniqueCodeForShopCart_noCheckWithResult_fragment in R.id.layout_fragment, with a black
 * status bar and the title bar hidden. It registers no click-listener view ids.
 */
package com.talvonia.tryshopping.x_ui.common;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class AddUniqueCodeForShopCart_noCheckWithResult_Activity extends XBaseActivity {
    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        api.replaceFragment(activity, R.id.layout_fragment, new AddUniqueCodeForShopCart_noCheckWithResult_fragment());
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_add_unique_code_shopcart;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{

        };
    }


}
