package com.talvonia.tryshopping.x_ui.common;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

/**
 * Same shell as the non-Attr activity and the same layout, but it hosts the Attr fragment variant.
 */
public class AddUniqueCodeForShopCart_noCheckWithResult_Attr_Activity extends XBaseActivity {

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        api.replaceFragment(activity, R.id.layout_fragment, new AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment());
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_add_unique_code_shopcart;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // The list is empty because the fragment binds all click handling.
        return new int[]{

        };
    }


}
