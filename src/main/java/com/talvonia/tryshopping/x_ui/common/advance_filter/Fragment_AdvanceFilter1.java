/*
 * Lists the "inventory" filter categories and lets the user open one, reset them or confirm.
 * setView builds the title bar and adds an OK button to the bottom bar. update fetches the
 * categories through apii.advanceFilter into the shared list field, which the adapter reads by
 * position. Tapping a row opens XAdvanceFilter2Activity for that row, OK returns the list as JSON,
 * and reset repeats the fetch.
 */
package com.talvonia.tryshopping.x_ui.common.advance_filter;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_AdvanceFilter_item1;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Response_advanceFilter;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_AdvanceFilter1 extends XBaseListFragment {

    /**
     * Backing data for the adapter. It is cleared and refilled in place on each successful fetch,
     * so the adapter built over this same instance shows the new rows after notifyDataSetChanged.
     */
    List<Bean_AdvanceFilter_item1> list=new ArrayList<>();

    public void setView(View view) {
        //title
        setXTitleBar_CenterText("筛选");
        setXTitleBar_LeftText("取消");
        setXTitleBar_LeftTextColor("#9C9C9C");
        setXTitleBar_RightText("重置");
        setXTitleBar_RightTextColor("#5A821A");

        // Pull-to-refresh is off, so data comes only from update and the reset button.
        setSwipeRefreshLayoutEnable(false);

        // bottom bar button
        View bt_bottom_ok = api.getView(getActivity(), R.layout.c_button_ok);
        // The button routes to this fragment's onClick, which matches it by R.id.bt_bottom_ok.
        bt_bottom_ok.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bt_bottom_ok);
    }


    public void update() {
        showLoad();
        // Requests type "inventory" with a null third argument; the loader shown just before is
        // hidden in both succeed and failed.
        apii.advanceFilter(getActivity(),"inventory",null,new XResponseListener<Response_advanceFilter>(){

            @Override
            public void succeed(Response_advanceFilter response) {
                hideLoad();
                list.clear();
                List<Bean_AdvanceFilter_item1> DataLine=response.DataLine;
                // A null DataLine leaves the list empty instead of failing, and the adapter is
                // still notified so old rows disappear.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    public XAdapter_ListView getListViewAdapter() {
        XAdapter_ListView adapter=new XAdapter_ListView(R.layout.d_listview_advanced_filter_item_one, list, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_AdvanceFilter_item1 bean=list.get(position);
                holder.setTextView(R.id.tv_advanced_filter_one_name,bean.typeName);
                // Each bean needs a non-null current, because its itemName is read directly as the
                // row's value.
                holder.setTextView(R.id.tv_advanced_filter_one_value,bean.current.itemName);
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder,View view, int position) {
                Bean_AdvanceFilter_item1 bean=list.get(position);
                // Passes the tapped bean as a serializable extra, with 304 as the request code.
                api.startActivityForResultSerializable(getActivity(),XAdvanceFilter2Activity.class,304,bean);
            }
        });
        return adapter;
    }

    public int getListViewDividerHeight() {
        return 1;
    }


    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_bottom_ok:
                // Converts the whole list to a JSON string and hands it to
                // startActivityWithResultSerializable.
                api.startActivityWithResultSerializable(getActivity(), XJsonUtils.obj2String(list));
                break;
            case R.id.x_titlebar_left_tv://取消
                getActivity().finish();
                break;
            case R.id.x_titlebar_right_tv://重置
                showLoad();
                // Reset sends the same request as update and replaces every row with the response;
                // the new size is logged before the adapter refresh.
                apii.advanceFilter(getActivity(),"inventory",null,new XResponseListener<Response_advanceFilter>(){

                    @Override
                    public void succeed(Response_advanceFilter response) {
                        hideLoad();
                        list.clear();
                        List<Bean_AdvanceFilter_item1> DataLine=response.DataLine;
                        if (DataLine != null) {
                            list.addAll(DataLine);
                        }
                        L.sdk("list="+list.size());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
                break;
        }
    }
}
