/*
 * Fills each row of the points list from an IntegralBean: creation date, memo, signed point change
 * and type name. update addresses the four ids from getChildViewIds by index, so their order must
 * match the indices used there.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.IntegralBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class IntegralAdapter extends SingleTypeAdapter<IntegralBean> {
    private Context context;
    public IntegralAdapter(Activity activity) {
        super(activity, R.layout.member_integral_item);
        context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_time,
                R.id.tv_remark,
                R.id.tv_integral,
                R.id.tv_typeName
        };
    }

    @Override
    protected void update(int position, IntegralBean item) {
        setText(0,item.getCreateDate());
        setText(1,item.getMemo());
        // A negative value keeps its own minus sign and takes the buy_price color, so -20 shows as
        // "-20". Zero and positive values get a plus sign, so 15 shows as "+15" and 0 as "+0".
        if(item.getIntegral()<0){
            textView(2).setTextColor(context.getResources().getColor(R.color.buy_price));
            setText(2, String.valueOf(item.getIntegral()));
        }else {
            textView(2).setTextColor(context.getResources().getColor(R.color.text_333));
            setText(2, String.format("+%s", String.valueOf(item.getIntegral())));
        }
        setText(3,item.getTypeName());
    }
}
