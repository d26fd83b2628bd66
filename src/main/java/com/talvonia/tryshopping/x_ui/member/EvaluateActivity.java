/*
 * Shows the star ratings of one service. The service id and an optional evaluation text arrive as
 * intent extras "0" and "1", the list view is wired to the list field, and one request then fills
 * that list. Loading is shown until either callback fires.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_evaluate_star;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_evaluate_list;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务评价
 */
public class EvaluateActivity extends XBaseActivity {

    private X1Adapter_ListView adapter;
    private List<Bean_evaluate_star> list = new ArrayList<>();
    private String id; //服务ID

    @Override
    public int getContentView() {
        return R.layout.a_act_evaluate;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("服务评价");

        initListView();

        // The id must be read before getServiceEvaluation runs, since the request sends it.
        id = getIntent().getStringExtra("0");

        String evaluate = getIntent().getStringExtra("1");//评价
        // Empty or missing text leaves the layout's own tv_evaluate content untouched.
        if (!TextUtils.isEmpty(evaluate))
            setTextView(R.id.tv_evaluate, evaluate);

        getServiceEvaluation();//初始化 详情数据
    }

    private void initListView() {
        XFixHeightListView listView = ((XFixHeightListView) getItemView(R.id.listView));
        listView.setDividerHeight(0);
        // The adapter is kept in a field and bound to the list field itself, so the response
        // handler refreshes it by changing the list in place.
        listView.setAdapter(adapter = new X1Adapter_ListView(R.layout.c_item_evaluate, list, new int[0], new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_evaluate_star item = list.get(position);
                holder.setTextView(R.id.tv_name, item.comment);
                // A star value of 4 shows as "( 4星 )" and sets the RatingBar to 4.
                holder.setTextView(R.id.tv_starCount, "( " + item.star + "星 )");
                ((RatingBar) holder.getItemView(R.id.ratingBar)).setRating(item.star);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

        }));
    }

    //评价列表 获取初始化数据
    private void getServiceEvaluation() {
        // Both callbacks call hideLoad, so the loading indicator closes whether the request
        // succeeds or fails.
        showLoad();

        apii.getServiceEvaluation(activity, id, new XResponseListener2<Response_evaluate_list>() {
            @Override
            public void succeed(Response_evaluate_list response, Map<String, String> map) {
                hideLoad();

                // Rows are replaced only when the response has at least one rating; a null or
                // empty result keeps whatever the list already holds.
                if (response.data != null && response.data.size() > 0) {
                    list.clear();
                    list.addAll(response.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
