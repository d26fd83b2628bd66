/*
 * Hosts Fragment_AdvanceFilter1 in R.id.layout_fragment of a_activity_advance_filter and hides the
 * activity's own title bar, since the fragment sets up its own.
 */
package com.talvonia.tryshopping.x_ui.common.advance_filter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class XAdvanceFilter1Activity extends XBaseActivity {

    public void setView() {
        setXTitleBar_Hide();//隐藏标题栏

        //添加fragment到layout_fragment布局层
        api.replaceFragment(activity, R.id.layout_fragment, new Fragment_AdvanceFilter1());
    }


    public int getContentView() {
        return R.layout.a_activity_advance_filter;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
