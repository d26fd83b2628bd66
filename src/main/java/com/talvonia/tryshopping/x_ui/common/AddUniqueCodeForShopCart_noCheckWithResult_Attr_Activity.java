package com.talvonia.tryshopping.x_ui.common;

import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

/**
 * Same shell as the non-Attr activity and the same layout, but it hosts the Attr fragment variant
 * and hands it the attribute editor's result.
 */
public class AddUniqueCodeForShopCart_noCheckWithResult_Attr_Activity extends XBaseActivity {

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        api.replaceFragment(activity, R.id.layout_fragment, fragment);
    }

    AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment fragment = new AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment();

    /**
     * The fragment starts the attribute editor through this activity, so its result is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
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
