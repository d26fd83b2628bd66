package com.talvonia.tryshopping.x_ui.superdir;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewFragment;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_AutoParams_goodFixCar;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Autos_goodfixCar;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

/**
 * The car models of one brand that a good fits (one tab of SuperDirGoodDetailActivity). The
 * models come as JSON in argument "0"; each row shows the model, sub-model and its year/parameter
 * lines.
 */
public class SuperDirFixCarListFragment extends XBaseRecyclerViewFragment<Bean_Autos_goodfixCar> {

    @Override
    public void setView(View rootView) {
        setXTitleBar_Hide();
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        String json = getArguments() != null ? (String) getArguments().getSerializable("0") : null;
        setXListData(json == null ? null : XJsonUtils.jsonToListX(json, Bean_Autos_goodfixCar.class));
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
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_good_fix_car_2, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Autos_goodfixCar item = listData.get(position);
                StringBuilder sb = new StringBuilder();
                if (item.model_name != null) sb.append(item.model_name);
                if (item.sub_name != null) sb.append(" ").append(item.sub_name);
                if (item.auto_params != null) {
                    for (Bean_AutoParams_goodFixCar p : item.auto_params) {
                        sb.append("\n");
                        if (p.year_text != null) sb.append(p.year_text).append(" ");
                        if (p.param_text != null) sb.append(p.param_text);
                    }
                }
                holder.setTextView(R.id.tv_carName, sb.toString());
                holder.setVisibility(R.id.iv_gooditem, View.GONE);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
