/*
 * Binds each Labels entry to a label_new_item row. The image is marked selected when the entry's
 * code is in the shared select set, and the name shows its content. The edit and delete texts
 * carry the entry as their tag and use the listeners the caller passes in.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.Set;

public class LabelAdapter extends SingleTypeAdapter<Labels> {
    /**
     * The shared set of selected codes. This adapter only reads it, so changes the owner makes
     * show on the next update.
     */
    private Set<String> select;
    private View.OnClickListener edit;
    private View.OnClickListener del;

    public LabelAdapter(Activity activity, Set<String> select, View.OnClickListener edit, View.OnClickListener del) {
        super(activity, R.layout.label_new_item);
        this.select = select;
        this.edit = edit;
        this.del = del;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_img,
                R.id.tv_name,
                R.id.tv_edit,
                R.id.tv_del
        };
    }

    @Override
    protected void update(int position, Labels item) {
        ImageView img = (ImageView) view(0);
        img.setSelected(select.contains(item.getCode()));
        setText(1, item.getContent());

        TextView edit = (TextView) view(2);
        // The tag lets the one shared listener tell which entry's edit or delete was tapped.
        edit.setTag(item);
        edit.setOnClickListener(this.edit);

        TextView del = (TextView) view(3);
        del.setTag(item);
        del.setOnClickListener(this.del);
    }
}
