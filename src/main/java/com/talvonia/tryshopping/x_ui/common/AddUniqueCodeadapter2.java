/*
 * A list adapter for unique-code beans with the same row layout and index order as
 * AddUniqueCodeadapter1. Each row shows the barcode, an attached-barcode row when one exists and a
 * delete icon, and the icon carries the row's bean as its tag for the shared delete listener. It
 * differs from AddUniqueCodeadapter1 in where it reads placeType from and in hiding the
 * more-attributes link on every row.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

public class AddUniqueCodeadapter2 extends SingleTypeAdapter<Bean_Items_detail_uniqueCode> {
    private View.OnClickListener dellisten;
    private View.OnClickListener morelisten;
    String placeType;

    public AddUniqueCodeadapter2(Activity activity, View.OnClickListener dellisten, View.OnClickListener morelisten) {
        super(activity, R.layout.d_listview_add_uniquecode_item);
        this.dellisten = dellisten;
        this.morelisten = morelisten;

        placeType = activity.getIntent().getStringExtra("0");


    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_uCode, R.id.iv_del, R.id.layout_1, R.id.tv_tag1, R.id.tv_value1, R.id.tv_moreAttr};
    }

    @Override
    protected void update(int position, Bean_Items_detail_uniqueCode item) {
        setText(0, item.barcode);

        // Rows are reused, so both branches set the visibility. An empty attachBarcode hides
        // layout_1.
        if (!TextUtils.isEmpty(item.attachBarcode)) {
            view(2).setVisibility(View.VISIBLE);
            setText(4, item.attachBarcode);
        } else {
            view(2).setVisibility(View.GONE);
        }

        View del = imageView(1);
        // The whole bean is the tag, so the delete listener gets the item itself.
        del.setTag(item);
        del.setOnClickListener(dellisten);

        // The link gets a tag and listener like in AddUniqueCodeadapter1, but the line below hides
        // it for every row, whatever the item or placeType.
        textView(5).setTag(item);
        textView(5).setOnClickListener(morelisten);


        // 不显示 查看更多
        textView(5).setVisibility(View.GONE);

    }
}
