/*
 * Binds each PropertyFreeBean bill to a list row: the date, a paid or unpaid label, one inflated
 * line per fee item, and the formatted total. On unpaid rows, the unpaid view carries the bill's
 * fid as its tag and uses the payListener passed to the constructor, so the caller decides what a
 * tap does.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyFreeBean;
import com.talvonia.tryshopping.entity.model.PropertyFreeItems;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class PropertyFreeAdapter extends SingleTypeAdapter<PropertyFreeBean> {
    private Activity activity;
    View.OnClickListener payListener;

    public PropertyFreeAdapter(Activity activity,View.OnClickListener payListener) {
        super(activity, R.layout.propertynotice_cost_index_item);
        this.activity = activity;
        this.payListener = payListener;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids sets the indexes used in update: 0 date, 1 paid label, 2 unpaid
        // view, 3 item container, 4 total.
        return new int[]{
                R.id.tv_itemDate,
                R.id.tv_payY,

                R.id.tv_payN,
                R.id.ll_items,
                R.id.tv_total,
        };
    }

    @Override
    protected void update(int position, PropertyFreeBean item) {
        setText(0,item.getFeeDate());
        // A status counts as paid when it equals "Y" ignoring case; null, empty or any other value
        // falls to the unpaid branch.
        if (StringUtil.isNotEmpty(item.getPayStatus()) && item.getPayStatus().toUpperCase().equals("Y")){
            view(1).setVisibility(View.VISIBLE);
            view(2).setVisibility(View.GONE);
        }else{
            view(2).setVisibility(View.VISIBLE);
            view(1).setVisibility(View.GONE);
            // Setting the tag on each unpaid bind lets the shared listener read the fid of the
            // bill that was tapped.
            view(2).setTag(item.getFid());
            view(2).setOnClickListener(payListener);
        }

        LinearLayout ll_items = (LinearLayout) view(3);
        // Clears lines left from an earlier bind of this row before adding this bill's items.
        ll_items.removeAllViews();
        for (PropertyFreeItems pf : item.getItems()) {
            LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_property_cost, null);
            TextView tv = (TextView) ll.findViewById(R.id.tv_propertyName);
            tv.setText(pf.getFeeTypeName());
            tv = (TextView) ll.findViewById(R.id.tv_unitPrice);
            tv.setText(""+pf.getUnitPrice());
            tv = (TextView) ll.findViewById(R.id.tv_feeTypeName);
           // The unit cell reads "元/" plus the unit name, or just "元" when the name is null or
           // empty.
           if( pf.getUnitName()!=null&&!pf.getUnitName().equals("") ) {
               tv.setText("元/"+pf.getUnitName());
           }else{
               tv.setText("元");
           }
            tv = (TextView) ll.findViewById(R.id.tv_quantity);
            tv.setText(""+pf.getQuantity());

            tv = (TextView) ll.findViewById(R.id.tv_unitName);
            tv.setText(pf.getUnitName());

            tv = (TextView) ll.findViewById(R.id.tv_total);
            // Each line's total is unitPrice times quantity, formatted with %s rather than the
            // money formatter used for the bill total.
            tv.setText(String.format("%s", (pf.getUnitPrice() * pf.getQuantity())));
            ll_items.addView(ll);
        }

        setText(4, Utils.MoneyFormat(item.getTotalMoney()));

    }

    /**
     * Maps a fee type, compared case-insensitively, to one of four labels or a fallback.
     */
    public String getName(String feeType){
        if(feeType.toUpperCase().equals("ELECTRICITY")){
            return "电费";
        }else if(feeType.toUpperCase().equals("WATER")){
            return "水费";
        }else if(feeType.toUpperCase().equals("ESTATE")){
            return "物业费";
        }else if(feeType.toUpperCase().equals("RUBBISH")){
            return "垃圾费";
        }else{
            return "其他";
        }
    }

}
