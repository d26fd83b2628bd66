/*
 * Shows a paged list of service records for the member passed in the launching intent.
 * updateOfPage requests one page by member id. It clears the shared list when page 1 comes back,
 * appends the rows and refreshes the adapter built over that same list. Each row shows an image,
 * names, a date, points and an evaluation badge. Tapping the description opens a dialog, and
 * tapping the badge opens EvaluateActivity when a comment exists.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberRecordList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFWRecordList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录
 */
public class MemberFuWuRecordListActivity extends XBasePageListActivity {

    /**
     * Rows shared by the adapter and the page callback; the callback clears and appends to this
     * instance rather than reassigning it, since the adapter was handed this reference.
     */
    List<Bean_DataLine_memberRecordList> list = new ArrayList<>();
    MemberItemBean member;

    @Override
    public void initializeView() {
        // The member arrives as a Serializable extra under key "0"; updateOfPage reads
        // member.memberId, so it needs this extra to be present.
        member = (MemberItemBean) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("服务记录");
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.memberFWRecordList(activity, pageIndex, member.memberId, new XResponseListener<Response_memberFWRecordList>() {
            @Override
            public void succeed(Response_memberFWRecordList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Paging state is taken from the response rather than from the requested
                // pageIndex.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page 1 means a refresh, so earlier rows are dropped first; without this a
                // pull-to-refresh would append the same rows twice.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataLine_memberRecordList> DataLine = response.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified so a cleared
                // first page shows as empty.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String message) {
                // On failure the current rows are kept; only the refresh spinner stops and the
                // server message is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider: zero height and no color.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The id array lists the two child views whose clicks are routed to onItemClick below.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_fuwurecordlist, new int[]{
                R.id.tv_description, R.id.tv_evaluate}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // position indexes the shared list directly.
                final Bean_DataLine_memberRecordList item = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_description:
                        createDialog("服务说明", item.description, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_evaluate:
                        // The evaluation screen opens only when a comment exists, matching the
                        // "查看评价" badge; it receives item.id and item.suggest.
                        if (!TextUtils.isEmpty(item.comment)) {
                            api.startActivitySerializable(activity, EvaluateActivity.class, false, item.id, item.suggest);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_memberRecordList item = list.get(position);
                String headImageFull = item.headImageFull;
                // A null or empty comment becomes the placeholder "未评价", which the badge check
                // below compares against.
                String comment = TextUtils.isEmpty(item.comment) ? "未评价" : item.comment;
                XGlideUtils.loadImage(activity, headImageFull, holder.getImageView(R.id.iv_photo), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_title, item.serviceName);
                holder.setTextView(R.id.tv_fwStore, item.companyName);//核销门店
                holder.setTextView(R.id.tv_daogou, item.staffName);//导购
                holder.setTextView(R.id.tv_yxTime, item.useDate);//有效时间
                TextView tv_evaluate = holder.getTextView(R.id.tv_evaluate);
                // Every branch sets color, background and text, because a recycled row may still
                // show the previous item's state.
                if (comment.equals("未评价")) {
                    tv_evaluate.setTextColor(Color.parseColor("#cccccc"));
                    tv_evaluate.setBackgroundResource(R.drawable.bg_ccc_fff_20);
                    tv_evaluate.setText("未评价");
                } else {
                    tv_evaluate.setTextColor(Color.parseColor("#666666"));
                    tv_evaluate.setBackgroundResource(R.drawable.bg_999_fff_20);
                    tv_evaluate.setText("查看评价");
                }
                // The points row is shown only for a positive orderIntegral, so zero or negative
                // values hide it.
                if (item.orderIntegral > 0) {
                    holder.setVisibility(R.id.layout_jifen, View.VISIBLE);
                    holder.setTextView(R.id.tv_jifen, XNumberUtils.formatDoubleX(item.orderIntegral));
                } else {
                    holder.setVisibility(R.id.layout_jifen, View.GONE);
                }

                // The description link is shown only when there is text to show in the dialog.
                if (!TextUtils.isEmpty(item.description)) {
                    //服务说明
                    holder.setVisibility(R.id.tv_description, View.VISIBLE);
                    // Underlines the description so it reads as a link.
                    holder.getTextView(R.id.tv_description).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    holder.setVisibility(R.id.tv_description, View.GONE);
                }

                holder.setVisibility(R.id.layout_isUse, View.VISIBLE);
                // The status icon depends only on useDate: an empty date shows yishixiao,
                // otherwise yishiyong.
                holder.getImageView(R.id.iv_isUse).setImageResource(TextUtils.isEmpty(item.useDate) ? R.mipmap.yishixiao : R.mipmap.yishiyong);
            }
        });
    }

    /**
     * Builds, but does not show, a dialog from a custom layout with a title, a left-aligned
     * message and one positive button; the caller must call show().
     */
    private AlertDialog createDialog(String title, String message, String button_ok, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.x_layout_alter_dialog_2, null);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message.setGravity(Gravity.LEFT);
        tv_message.setText(message);
        return new AlertDialog.Builder(activity).setView(v).setPositiveButton(button_ok, listener).create();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No activity-level click targets are registered, so onClick below only passes the event
        // to the base class.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

}
