/*
 * List adapter that shows each guide's staff name and the proportion that StockUtil holds for that
 * staff id under the "proportion" key. The proportion is read again on each row update.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

public class ProportionAdapter extends SingleTypeAdapter<GuideListBean> {

    private static String tvProportion;
    private List<ProportionBean> proportionBeen;
    private int mProrortion;
    private int mPosition;

    public ProportionAdapter(Activity activity) {
        super(activity, R.layout.proportion_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_staffName,
                R.id.tv_proportion
        };
    }

    @Override
    protected void update(int position, GuideListBean item) {
        textView(0).setText(item.getStaffName());
        proportionBeen = StockUtil.getProList("proportion");
        // A proportion of exactly 0 leaves the cell blank; otherwise the value is printed with the
        // unit 成, so 3.0 shows as "3.0 成".
        double mProportion = StockUtil.getProportion("proportion", item.getStaffId());
        if (mProportion == 0) {
            textView(1).setText("");
        } else {
            textView(1).setText(mProportion + " 成");
        }
    }

}
