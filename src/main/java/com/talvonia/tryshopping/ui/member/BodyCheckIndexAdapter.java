/*
 * Lists body-check reports, one body_check_index_item row per CheckResultListBean, showing its
 * report number, date and company name.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.CheckResultListBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class BodyCheckIndexAdapter extends SingleTypeAdapter<CheckResultListBean> {

    public BodyCheckIndexAdapter(Activity activity) {
        super(activity, R.layout.body_check_index_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_reportNo, R.id.tv_reportDate, R.id.tv_companyName};
    }

    @Override
    protected void update(int position, CheckResultListBean item) {
        // Index n matches the n-th id in getChildViewIds, so 0 is tv_reportNo, 1 is tv_reportDate
        // and 2 is tv_companyName.
        textView(0).setText(item.getReportNo());
        textView(1).setText(item.getReportDate());
        textView(2).setText(item.getCompanyName());
    }
}
