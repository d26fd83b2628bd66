/*
 * Declares a screen with no layout: getContentView returns 0, setView does nothing, and the
 * click-id list is empty.
 */
package com.talvonia.tryshopping.x_ui.common;

import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class ScanActivity_scaner extends XBaseActivity{
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void setView() {

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
