/*
 * Binds each PlaceOrderTypeSub to a text cell showing its type name, selected when its type id is
 * in the set passed by the caller.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.PlaceOrderTypeSub;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.HashSet;
import java.util.Set;

public class PlaceOrderContentAdapter extends SingleTypeAdapter<PlaceOrderTypeSub> {

    /**
     * The constructor replaces this empty set with the caller's set, so the caller changes the
     * selection by editing that set and refreshing.
     */
    private Set<String> select = new HashSet<>();

    public PlaceOrderContentAdapter(Activity activity, Set<String> select) {
        super(activity, R.layout.place_order_content_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.content};
    }

    @Override
    protected void update(int position, PlaceOrderTypeSub item) {
        TextView t = (TextView) view(0);
        t.setText(item.getTypeName());
        t.setSelected(select.contains(item.getTypeID()));
    }
}
