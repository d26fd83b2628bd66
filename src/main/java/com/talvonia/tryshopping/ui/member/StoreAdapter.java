/*
 * Adapter for stored-value options, showing each item's face value and sale price. Its background
 * view is marked selected when the item is in the selection set. The constructor keeps the
 * caller's set by reference, not a copy, so changes the caller makes to it appear the next time a
 * row is updated.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 选择储值 adapter
 */

public class StoreAdapter extends SingleTypeAdapter<MemberStore> {
    private Set<MemberStore> select = new HashSet<>();

    public StoreAdapter(Activity activity, Set<MemberStore> select) {
        super(activity, R.layout.member_store_item);
        this.select = select;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_faceMoney,
                R.id.tv_money,
                R.id.ll_bg
        };
    }

    @Override
    protected void update(int position, MemberStore item) {
        setText(0, String.format("%s", item.getFaceValue()));
        setText(1, String.format("售价￥%S", item.getSaleValue()));
        LinearLayout layout = (LinearLayout) view(2);
        layout.setSelected(select.contains(item) ? true : false);
    }
}
