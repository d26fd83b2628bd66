/*
 * Lets the user choose one plan from a list passed in as JSON in intent extra "0" and returns the
 * chosen planId. The entry whose isCurrent is "Y" starts out selected and is kept in currentItem.
 * A tap marks only the tapped entry, and OK sends its planId back through
 * startActivityWithResultSerializable. Closing, going back or finishing all use a fade transition.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_Plans_dinghuoShopcart;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择方案
 */
public class OrderPlanSelectList_dinghuo_Activity extends XBaseActivity {
    X1Adapter_ListView adapter;
    List<Bean_Plans_dinghuoShopcart> list = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_dinghuo_order_plan_select;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close,R.id.tv_ok};
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();


        String json = getIntent().getStringExtra("0");
        // If parsing yields null, the list stays empty and currentItem stays unset.
        List<Bean_Plans_dinghuoShopcart> list1 = XJsonUtils.jsonToListX(json, Bean_Plans_dinghuoShopcart.class);
        list.clear();
        if (list1 != null) {
            for (Bean_Plans_dinghuoShopcart iitem : list1) {
                // If several entries arrive marked "Y", the last one wins as currentItem. Every
                // entry is still listed.
                if (iitem.isCurrent != null && iitem.isCurrent.equalsIgnoreCase("Y")) {
                    currentItem = iitem;
                }
                list.add(iitem);
            }
        }

        initListView();
    }

    private void initListView() {
        ListView listview = (ListView) getItemView(R.id.listview);
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.d_listview_dinghuo_order_plan_select, list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                currentItem = list.get(position);
                if (currentItem.isCurrent == null || !currentItem.isCurrent.equalsIgnoreCase("")) {
                    // Every entry is reset to "N" before the tapped one is set to "Y", so at most
                    // one row shows the selected icon after a tap.
                    for (Bean_Plans_dinghuoShopcart bean : list) {
                        bean.isCurrent = "N";
                    }
                    currentItem.isCurrent = "Y";
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_Plans_dinghuoShopcart item = list.get(position);
                // An empty plan type name hides its label instead of leaving a blank line in the
                // row.
                if (TextUtils.isEmpty(item.sptypeName)) {
                    vh.setVisibility(R.id.tv_sptypeName, View.GONE);
                } else {
                    vh.setVisibility(R.id.tv_sptypeName, View.VISIBLE);
                    vh.setTextView(R.id.tv_sptypeName, item.sptypeName);
                }
                vh.setTextView(R.id.tv_planTitle, item.planTitle);
                // The selected icon follows isCurrent directly, so it reflects both the initial
                // JSON state and later taps.
                if (item.isCurrent != null && item.isCurrent.equalsIgnoreCase("Y")) {
                    vh.setImageView(R.id.iv_slc, R.mipmap.d_xuanzhong);
                } else {
                    vh.setImageView(R.id.iv_slc, R.mipmap.select_weixuanzhong);
                }
            }
        }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes through the overridden finish, which already sets the fade, and this sets
        // the same fade again afterwards.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ok:
                // With nothing selected, OK does nothing and the screen stays open.
                if (currentItem == null) {
                    break;
                }
                // Only the planId of the selected entry is sent back, not the whole entry.
                api.startActivityWithResultSerializable(activity, currentItem.planId);
                break;
        }
    }

    /**
     * Preset from the entry marked "Y" in the JSON and replaced by each tap. It is read when OK is
     * pressed.
     */
    Bean_Plans_dinghuoShopcart currentItem;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the fade replaces the default close animation on every
        // exit path, the close icon included.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
