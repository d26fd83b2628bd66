/*
 * A list adapter that shows each code string as a row with a delete icon. The icon's tag carries
 * the row's code, so the one shared listener knows which entry to remove.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class AddUniqueCodeadapter extends SingleTypeAdapter<String> {
    private View.OnClickListener dellisten;
    public AddUniqueCodeadapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.add_uniquecode_item);
        dellisten = listener;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids sets the indexes used in update: 0 is the code text and 1 is the
        // delete icon.
        return new int[]{R.id.tv_uCode, R.id.iv_del};
    }

    @Override
    protected void update(int position, String item) {
        setText(0, item);
        View del = imageView(1);
        del.setTag(item);
        del.setOnClickListener(dellisten);
    }
}
