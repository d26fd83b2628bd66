/*
 * Shows BeanType entries for a type code chosen from the caller's tag and marks the entry whose
 * cvalue equals the previous selection. setView reads the tag (extra "0") and the previous
 * selection (extra "1"), then maps the tag to cTypeCode. update fetches getTypeList for cTypeCode
 * and refills the local list that the adapter renders. A tap passes the bean to
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypeListActivity extends XBaseRecyclerViewActivity {

    String tag;
    String oldSelect;//上一个界面传进来的默认选中项
    /**
     * Stays null for tags that getTypeCode does not recognise, and the request is then sent with
     * null.
     */
    String cTypeCode;
    /**
     * The adapter holds this exact instance, so update changes it in place.
     */
    List<BeanType> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");

        tag = getIntent().getStringExtra("0");
        oldSelect = getIntent().getStringExtra("1");
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);

        // Must follow the read of tag, since the switch depends on it.
        getTypeCode(tag);
    }

    private void getTypeCode(String tag) {
        // Only two tags are mapped. A null tag throws NullPointerException in the switch.
        switch (tag) {
            case "TAG_Add_New_XiaDan_XiaoShou":
                cTypeCode = "CreditSale";
                break;
            case "TAG_Add_New_TuiHuo_Order":
                cTypeCode = "B2BRefundType";
                break;
        }
    }


    @Override
    public void update() {
        showLoad();
        // Uses XResponseListener, whose failure callback carries an int state code, unlike the
        // String codes used by the other screens.
        apii.getTypeList(this, cTypeCode, new XResponseListener<Response_TypeList>() {

            @Override
            public void succeed(Response_TypeList response) {
                hideLoad();
                // Clearing first makes a repeated update replace the rows instead of duplicating
                // them.
                list.clear();
                List<BeanType> DataLine = response.DataLine;
                // This loop expects DataLine to be non-null, because the for-each dereferences it.
                for (BeanType bean : DataLine) {
                    list.add(bean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int stateCode, String stateMsg) {
                hideLoad();
                toast(stateMsg);
            }
        });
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
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View itemView, int position) {
                BeanType bean = list.get(position);
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                BeanType bean = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, bean.cvalue);

                L.sdk("oldSelect=" + oldSelect + "," + bean.cvalue);
                // Matches on cvalue, which is also the text shown. A null cvalue would throw here.
                if (bean.cvalue.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    // Hides the indicator on reused rows that no longer match.
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }
}
