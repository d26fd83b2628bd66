/*
 * Shows the detail screen for one filter category inside XAdvanceFilter2Activity. setView reads
 * the Bean_AdvanceFilter_item1 from the activity's intent and uses its typeName as the title.
 * update, the adapter and the divider supply nothing, and the cancel text closes the activity.
 */
package com.talvonia.tryshopping.x_ui.common.advance_filter;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_AdvanceFilter_item1;

import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;

public class Fragment_AdvanceFilter2 extends XBaseListFragment {
    Bean_AdvanceFilter_item1 item;

    public void setView(View view) {
        setSwipeRefreshLayoutEnable(false);

        Intent intent = getActivity().getIntent();
        // The extra under key "0" must be present and be a Bean_AdvanceFilter_item1, or the cast
        // or the typeName read below fails.
        item= (Bean_AdvanceFilter_item1) intent.getSerializableExtra("0");

        //title
        setXTitleBar_CenterText(item.typeName);
        setXTitleBar_LeftText("取消");
        setXTitleBar_LeftTextColor("#9C9C9C");

    }

    public void update() {
    }


    public XAdapter_ListView getListViewAdapter() {
        return null;
    }

    public int getListViewDividerHeight() {
        return 0;
    }


    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.x_titlebar_left_tv://取消
                getActivity().finish();
                break;
        }
    }
}
