/*
 * Shows the identifier strings attached to one order line, one per row. The order id and line id
 * come from intent keys "0" and "1", and the adapter is set up before the fetch so the success
 * callback can refresh it. updata() replaces the list with the server's DataLine, and either close
 * control finishes the screen.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_OrderDetailItemUuids;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemUUIDActivity extends XBaseActivity {
    /**
     * Held by the adapter by reference, so loads change its contents rather than replacing it.
     */
    List<String> list = new ArrayList<>();
    X1Adapter_ListView adapter;
    String orderId, orderItemId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_goods_item_uuid;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        orderId = getIntent().getStringExtra("0");
        orderItemId = getIntent().getStringExtra("1");

        initListView();
        updata();
    }

    private void initListView() {
        ListView listview = (ListView) getItemView(R.id.listview);
        listview.setDividerHeight(0);
        // Each row shows the raw string as-is; the click handlers are left empty, so rows do
        // nothing when tapped.
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.d_listview_item_good_item_uuids, list, null, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder view, int i) {
                view.setTextView(R.id.tv_name, list.get(i));
            }
        }));
    }

    private void updata() {
        showLoad();
        apii.getOrderDetailItemUuids(activity, orderId, orderItemId, new XResponseListener<Response_OrderDetailItemUuids>() {
            @Override
            public void succeed(Response_OrderDetailItemUuids response) {
                hideLoad();
                // Clearing before adding keeps repeat loads from stacking rows; when DataLine is
                // null the list ends up empty.
                list.clear();
                List<String> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String info) {
                hideLoad();
                // A failed load leaves any rows already shown untouched and only displays the
                // message.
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
