/*
 * Adapter for the warehouse list. Each row shows the name, a "当前门店" (current store) tag when
 * isCurrent is "Y", and a check mark on the row whose name equals oldSelect. Five view ids are
 * registered, but update uses only indexes 0, 2 and 4.
 */
package com.talvonia.tryshopping.ui.allot;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.allot.AllotWhslistBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class AllotWhsAdpter extends SingleTypeAdapter<AllotWhslistBean> {
    String oldSelect;

    public AllotWhsAdpter(Activity activity, String oldSelect) {
        super(activity, R.layout.stock_select_item);
        this.oldSelect = oldSelect;
    }

    @Override
    protected void update(int position, AllotWhslistBean item) {
        setText(0, item.getWhsName());
        TextView isDefault = (TextView) view(2);
        setText(2, "当前门店");
        // Only the exact value "Y" shows the tag. A null isCurrent throws here.
        isDefault.setVisibility(item.getIsCurrent().equals("Y") ? View.VISIBLE : View.GONE);
        View ivSelect = view(4);
        // The match is by warehouse name, not id. oldSelect must be non-null, or every row throws
        // here.
        if (oldSelect.equals(item.getWhsName())) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name, R.id.tv_edit, R.id.tv_isDefault, R.id.tv_del, R.id.iv_currentSelect};
    }
}
