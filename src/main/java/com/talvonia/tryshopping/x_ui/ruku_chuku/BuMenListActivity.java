/*
 * Shows one level of a department tree as a tappable list and hands the chosen leaf department on
 * to NewRukuChukuYaohuoActivity. setView reads three positional string extras: a header title, a
 * type flag and the children as JSON. update either shows those children directly or, with no
 * JSON, fetches the department list and shows the children of its first entry. Tapping a row that
 * has children opens another instance of this screen for that level. Tapping a leaf opens the next
 * screen and finishes this one.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumenList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BuMenListActivity extends XBaseRecyclerViewActivity<Bean_chuku_bumenList> {

    private String type = "";
    private List<Bean_chuku_bumenList> childrens;

    /**
     * Each item is stored under its array index as key, so passing (name, "1", json) gives extras
     * "0", "1" and "2", the same keys setView reads back. When isfinish is true the calling
     * activity is finished after the new one starts.
     */
    public void startActivity(final Activity activity, final Class<?> cls, boolean isfinish, Serializable... items) {
        Intent ni = new Intent(activity, cls);
        for (int i = 0; i <= items.length - 1; i++) {
            ni.putExtra(("" + i).trim(), items[i]);
        }
        activity.startActivity(ni);
        if (isfinish) activity.finish();
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择部门");
        setSwipeRefreshLayoutEnable(false);

        Intent	intent = getIntent();
        // Keys "0" to "2" follow the argument order of startActivity; a caller that passes fewer
        // items leaves the rest null, which is why type is null-checked in viewHolder.
        String top_title = intent.getStringExtra("0");
        type = intent.getStringExtra("1");
        String json_childrens = intent.getStringExtra("2");
        // childrens stays null when no JSON arrives, and that null is what makes update go to the
        // server instead of using passed data.
        if(!TextUtils.isEmpty(json_childrens)){
            childrens = XJsonUtils.jsonToListX(json_childrens, Bean_chuku_bumenList.class);
        }

        View view = api.getView(activity,R.layout.c_bumen_top);
        if(!TextUtils.isEmpty(top_title)){
            ((TextView) view.findViewById(R.id.tv_topbar_typeName)).setText(top_title);
        }else{
            view.findViewById(R.id.tv_topbar_typeName).setVisibility(View.GONE);
        }
        layout_topbar.addView(view);
    }

    @Override
    public void update() {
        // Data passed in by a parent level takes precedence, so nested levels never make a network
        // call.
        if (childrens != null) {
            listData.clear();
            listData.addAll(childrens);
            adapter.notifyDataSetChanged();
            return;
        }
        showLoad();
        apii.getDepartmentList(activity, new XResponseListener2<Response_chuku_bumenList>() {
            @Override
            public void succeed(Response_chuku_bumenList response, Map<String, String> map) {
                hideLoad();
                List<Bean_chuku_bumenList> bean = response.DataLine;
                // Only the first top-level entry's children are shown; if the response has none,
                // listData is left as it was rather than cleared.
                if(bean!=null && bean.size()>0){
                    List<Bean_chuku_bumenList> bean1 = bean.get(0).childrens;
                    if (bean1 != null && bean1.size() > 0) {
                        listData.clear();
                        listData.addAll(bean1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String key, String info) {
                hideLoad();
                toast(info);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new XAdapter_RecyclerView(listData, R.layout.d_listview_caritems, new int[0], new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                // Rows hide the index image only when the screen was opened with type "1", which
                // this class passes for every nested level it opens.
                if (type != null && type.equals("1")) {
                    holder.getImageView(R.id.iv_index).setVisibility(View.GONE);
                } else {
                    holder.getImageView(R.id.iv_index).setVisibility(View.VISIBLE);
                }
                holder.getTextView(R.id.tv_itemname).setText(listData.get(position).name);
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                // Drilling down passes false, so this level stays on the stack and back returns to
                // it. Choosing a leaf passes true, which finishes only the current level; any
                // parent levels remain underneath.
                if (listData.get(position).childrens != null && listData.get(position).childrens.size() > 0) {
                    startActivity(activity, BuMenListActivity.class, false,listData.get(position).name,"1",XJsonUtils.obj2String(listData.get(position).childrens));
                } else {
                    startActivity(activity, NewRukuChukuYaohuoActivity.class,true,XJsonUtils.obj2String(listData.get(position)));
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
