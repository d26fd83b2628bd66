/*
 * Lists, for one inventory item, the quantity found on each shelf. The item id comes from intent
 * key "0", and setView builds the list adapter before starting the load, so the load callback can
 * refresh it. updata() fetches the counts and replaces the list contents, and either close control
 * finishes the screen.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_item_huojiaList_count;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_huojiaList_count;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailItemActivity_huojia extends XBaseActivity {
    /**
     * The adapter is built on this instance, so it is cleared and refilled, not reassigned.
     */
    List<Bean_item_huojiaList_count> list = new ArrayList<>();
    X1Adapter_ListView adapter;
    String ckvItemId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_goods_item_huojia_count;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        ckvItemId = getIntent().getStringExtra("0");

        initListView();
        updata();
    }

    private void initListView() {
        ListView listview = (ListView) getItemView(R.id.listview);
        listview.setDividerHeight(0);
        // The adapter is stored as it is attached, because updata's callback calls
        // notifyDataSetChanged on it.
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.d_listview_item_good_item_huojia, list, null, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder view, int i) {
                Bean_item_huojiaList_count item = list.get(i);
                view.setTextView(R.id.tv_name, item.shelfName);
                // The unit is appended directly after the formatted quantity with no space in
                // between.
                view.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity) + item.unit);
            }
        }));
    }

    private void updata() {
        showLoad();
        apii.pandianHuojiaCountList(activity, ckvItemId, new XResponseListener2<Response_pandian_huojiaList_count>() {
            @Override
            public void succeed(Response_pandian_huojiaList_count response, Map<String, String> map) {
                hideLoad();
                // Clearing first keeps a repeated load from duplicating rows; a null DataLine
                // leaves the list empty and still refreshes the view.
                list.clear();
                List<Bean_item_huojiaList_count> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String info) {
                hideLoad();
                // On failure the existing rows stay as they were, and only the message is shown.
                toast(info);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.finish};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.finish:
                finish();
                break;
        }
    }
}
