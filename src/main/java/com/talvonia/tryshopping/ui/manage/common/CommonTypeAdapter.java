package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

/**
 * Row of a common type list: the type's name, a mark on the type chosen before (oldSelect, matched
 * by name) and an edit action that hands the row's bean to the listener through the view tag.
 */
public class CommonTypeAdapter extends SingleTypeAdapter<CommonTypeBean> {
    private View.OnClickListener edit;
    private String oldSelect;

    public CommonTypeAdapter(Activity activity, View.OnClickListener edit, String oldSelect) {
        super(activity, R.layout.common_type_item);
        this.edit = edit;
        this.oldSelect = oldSelect;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_name,
                R.id.iv_currentSelect,
                R.id.tv_edit
        };
    }

    @Override
    protected void update(int position, CommonTypeBean item) {
        setText(0, item.getContent());
        view(1).setVisibility(oldSelect != null && oldSelect.equals(item.getContent()) ? View.VISIBLE : View.GONE);
        View editView = view(2);
        editView.setTag(item);
        editView.setOnClickListener(edit);
    }
}
