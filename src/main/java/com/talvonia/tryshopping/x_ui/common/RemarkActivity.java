/*
 * Edits a remark. Extra "0" is a tag that picks the title, and extra "1" prefills the text. OK
 * hands the edited text to api.startActivityWithResultSerializable for the caller. A null tag
 * keeps the title "备注", an unknown tag becomes the title itself, and tags are compared
 * case-sensitively.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class RemarkActivity extends XBaseActivity {

    String tag;
    String oldRemark;

    @Override
    public int getContentView() {
        return R.layout.a_activity_remark;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("备注");
        tag = getIntent().getStringExtra("0");
        oldRemark = getIntent().getStringExtra("1");
        if (tag != null) {
            if (tag.equals("TAG_JJTK")) {
                setXTitleBar_CenterText("拒绝退款");
            } else if (tag.equals("TAG_CaigouTuohuo")) {
                setXTitleBar_CenterText("取消采购退货");
            } else if (tag.equals("TAG_CaigouOrder")) {
                setXTitleBar_CenterText("取消采购订单");
            } else if (tag.equals("TAG_Add_New_XiaDan_XiaoShou")) {
                setXTitleBar_CenterText("备注");
            } else if (tag.equals("TAG_Add_New_DingHuo_Order")) {
                setXTitleBar_CenterText("备注");
            } else if (tag.equals("TAG_NEW_Member")) {
                setXTitleBar_CenterText("备注");
            } else if (tag.equals("allotOrder")) {
                setXTitleBar_CenterText("备注");
            } else if (tag.equals("预约单")) {
                // For this tag, extra "1" serves both as the title and as the prefilled remark.
                String title = getIntent().getStringExtra("1");
                setXTitleBar_CenterText(title);
            } else if (tag.equals("商品推广") || tag.equals("直播码推广")) {
                setXTitleBar_CenterText("完成任务");
            } else {
                setXTitleBar_CenterText(tag);
            }
        }
        // Runs whatever the tag, so the old remark is always shown.
        setTextView(R.id.tv_remark, oldRemark);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.tv_ok
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ok:
                // Reads the current text at tap time, so any edits made on this screen are what
                // gets returned.
                api.startActivityWithResultSerializable(activity, getStringByEditText(R.id.tv_remark));
                break;
        }
    }

}
