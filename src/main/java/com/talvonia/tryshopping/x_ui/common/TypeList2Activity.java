/*
 * Loads category entries of one type from the server and returns the tapped entry to the caller,
 * with an edit button on each row. Extra "0" sets the type for the request and extra "1" the
 * earlier choice, whose matching content gets a marker. update sends CommonTypeTask, which
 * replaces the list on success. A tap on the row body returns the bean as "item" with RESULT_OK. A
 * tap on tv_edit opens the editor for that entry, and a RESULT_OK coming back reloads the list.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.ui.manage.common.AddCommonTypekActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//类型列表  管理后台分类通用接口
public class TypeList2Activity extends XBaseRecyclerViewActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    /**
     * Type key from extra "0"; it is sent with every CommonTypeRequest and passed on to the edit
     * screen.
     */
    String type;

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");
        type = getIntent().getStringExtra("0");
        oldSelect = getIntent().getStringExtra("1");//原来选择的那个
        if (oldSelect == null) {
            oldSelect = "";
        }

        // Only the AllocationReasons type gets its own title; any other type keeps the generic one
        // set above.
        if ("AllocationReasons".equals(type)) {
            setXTitleBar_CenterText("调拨原因");
        }

        setSwipeRefreshLayoutEnable(false);
    }

    List<CommonTypeBean> list = new ArrayList<>();//显示的数据列表
    String oldSelect;

    @Override
    public void update() {
        new CommonTypeTask().send();
    }

    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {
        /**
         * onStart and onFinish bracket the request, so the loading indicator is shown for exactly
         * its duration.
         */
        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }


        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest(type);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(CommonTypeResponse res) {
            List<CommonTypeBean> DataLine = res.getDataLine();
            // Clearing before the copy makes each reload, including the one after an edit, replace
            // the rows rather than append to them.
            list.clear();
            for (CommonTypeBean bean : DataLine) {
                list.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        //我这里还是使用X1版本的RecyclerView.Adapter，也可以用其它的
        final RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_type_item, new int[]{R.id.tv_edit}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //点击整个单元格
                CommonTypeBean bean = list.get(postion);
                if (view.getId() == R.id.tv_edit) {
                    // The edit screen gets the type, the entry's fid and its current content;
                    // request code 1000 is not checked on return.
                    startActivityForResult(AddCommonTypekActivity.createIntent(activity, type, bean.getFid(), bean.getContent(), "类型"), 1000);
                } else {
                    //这里用一个intent发送选择结果
                    activity.setResult(RESULT_OK, new Intent().putExtra("item", bean));
                    activity.finish();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //长按整个单元格
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int postion) {
                CommonTypeBean bean = list.get(postion);

                viewHolder.setTextView(R.id.tv_name, bean.getContent());

                // oldSelect is never null after setView, so equals is called on it rather than on
                // getContent(), which may be null.
                if (oldSelect.equals(bean.getContent())) {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a full reload; a cancelled edit leaves the list as it is.
        if (resultCode != RESULT_OK) return;
        update();
    }

}
