/*
 * Fills each repair row with the type name, a status label coloured by status code, the
 * description, an image grid, the creation time and an action button. Child views are addressed by
 * their index in getChildViewIds, so indexes 0 to 5 in update must stay in step with that array's
 * order. The action button carries the row's fid as its tag and uses the listener passed in by the
 * fragment.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.RepairBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.util.Utils;

public class RepairAdapter extends SingleTypeAdapter<RepairBean> {

    private Activity activity;
    private View.OnClickListener             listener;

    public RepairAdapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.property_servicing_item);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_repairType, R.id.tv_isFinish, R.id.tv_description,
            R.id.gl_gridLayout, R.id.tv_time, R.id.tv_toOpr};
    }

    @Override
    protected void update(int position, RepairBean item) {
        setText(0, item.getTypeName());
        TextView textView = (TextView) view(1);
        // "Y" shows as processed in grey, "N" as unprocessed in the price colour and "W" as in
        // progress in green. Any other code, "C" included, shows as cancelled in grey.
        if (item.getStatus().equals("Y")) {
            textView.setText("已处理");
            textView
                .setTextColor(activity.getResources().getColor(R.color.text_9));
        } else if (item.getStatus().equals("N")) {
            textView.setText("未处理");
            textView.setTextColor(activity.getResources().getColor(R.color.buy_price));
        } else if (item.getStatus().equals("W")) {
            textView.setText("处理中");
            textView.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            textView.setText("已取消");
            textView
                .setTextColor(activity.getResources().getColor(R.color.text_9));
        }
        setText(2, item.getDetails());
        GridLayout gridLayout = (GridLayout) view(3);
        ImageUtil.setData2Grid(gridLayout, item.getImages(), activity);
        // The createTime string is converted to milliseconds by DateTimeUtil and then formatted
        // with FORMAT_1.
        setText(4, TimeFormat.FORMAT_1.apply(Long.valueOf(DateTimeUtil.string2Long(item.getCreateTime()))));
        TextView opr = (TextView) view(5);
        // The tag is set on every bind so a reused row never carries a previous item's fid into
        // the shared listener.
        opr.setTag(item.getFid());
        opr.setOnClickListener(listener);
        // For "C" the button is disabled through Utils. Every other status explicitly re-enables
        // it and resets its colour, because a reused row may still be disabled from an earlier
        // item.
        if (StringUtil.isNotEmpty(item.getStatus()) && item.getStatus().equals("C")) {
            Utils.setEnable(false, opr);
        } else {
            opr.setEnabled(true);
            opr.setTextColor(activity.getResources()
                .getColor(R.color.property_finish));
        }
    }
}
