/*
 * Shows a read-only list of service names that the caller passes in as a JSON array string under
 * the intent extra key "0". setView hides the title bar, builds the adapter over list, then fills
 * list from the intent, so the adapter exists before notifyDataSetChanged is called. Both close
 * controls finish the activity.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_serviceList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends XBaseActivity {

    X1Adapter_ListView adapter;
    List<Bean_serviceList> list = new ArrayList<>();

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        initListView();
        updata();
    }

    private void initListView() {
        ListView mListView = (ListView) getItemView(R.id.listview);
        // A divider height of 0 removes the ListView's default separators between rows.
        mListView.setDividerHeight(0);
        adapter = new X1Adapter_ListView(R.layout.d_listview_item_servicelist, list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder h, int i) {
                h.setTextView(R.id.tv_name, list.get(i).service_name);
            }

            @Override
            public void onItemClick(X1BaseViewHolder h, View v, int i) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder h, View v, int i) {

            }
        });
        mListView.setAdapter(adapter);
    }

    private void updata() {


        // The key "0" must match the one the caller used. The parsed entries replace any earlier
        // contents of list.
        String json = getIntent().getStringExtra("0");
        List<Bean_serviceList> serviceList = XJsonUtils.jsonToListX(json, Bean_serviceList.class);
        list.clear();
        list.addAll(serviceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_servicelist;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close,R.id.finish};
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first; both close views then end the screen.
        super.onClick(v);
        switch (v.getId()){
            case R.id.finish:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
