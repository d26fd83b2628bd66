/*
 * Fills one list row per RepairBean using the property_servicing_item layout. getChildViewIds
 * names the row's child views in a fixed order, and update addresses them by index into that
 * array, so the two must change together. Each row gets the type name, a status label and colour,
 * the details, an image grid and a formatted creation time. The action view carries the item's fid
 * as its tag and the shared click listener, but is hidden.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.RepairBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.TimeFormat;

public class ComplainAdapter extends SingleTypeAdapter<RepairBean> {

    private Activity activity;
    private View.OnClickListener listener;

    public ComplainAdapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.property_servicing_item);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected int[] getChildViewIds() {
        // Index order matters: 0 type, 1 status, 2 details, 3 image grid, 4 time, 5 action view.
        return new int[]{
                R.id.tv_repairType,
                R.id.tv_isFinish,
                R.id.tv_description,
                R.id.gl_gridLayout,
                R.id.tv_time,
                R.id.tv_toOpr
        };
    }

    @Override
    protected void update(int position, RepairBean item) {
        setText(0, item.getTypeName());
        TextView textView = (TextView) view(1);
        // The status code picks label and colour: Y, N and W each have their own, and any other
        // value is shown as cancelled.
        if (item.getStatus().equals("Y")) {
            textView.setText("已处理");
            textView.setTextColor(activity.getResources().getColor(R.color.text_9));
        } else if (item.getStatus().equals("N")) {
            textView.setText("未处理");
            textView.setTextColor(activity.getResources().getColor(R.color.buy_price));
        } else if (item.getStatus().equals("W")) {
            textView.setText("处理中");
            textView.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            textView.setText("已取消");
            textView.setTextColor(activity.getResources().getColor(R.color.text_9));
        }
        setText(2, item.getDetails());
        GridLayout gridLayout = (GridLayout) view(3);
        ImageUtil.setData2Grid(gridLayout, item.getImages(), activity);
        // The creation time arrives as a string, is turned into a long and then formatted with
        // FORMAT_1.
        setText(4, TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(item.getCreateTime())));
        TextView opr = (TextView) view(5);
        // The fid tag lets the single shared listener tell which row was tapped.
        opr.setTag(item.getFid());
        opr.setOnClickListener(listener);
        opr.setVisibility(View.GONE);
    }
}
