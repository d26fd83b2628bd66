/*
 * A list adapter for unique-code beans. Each row shows the barcode, an attached barcode row when
 * one exists, a delete icon and a "more attributes" link. Both clickable views carry the row's
 * bean as their tag, so each shared listener can tell which item was tapped. Whether the link
 * shows depends on placeType, which is read once from the activity's "bundle" extra.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xsdk.sdk.api.android.utils.L;

public class AddUniqueCodeadapter1 extends SingleTypeAdapter<Bean_Items_detail_uniqueCode> {
    private View.OnClickListener dellisten;
    private View.OnClickListener morelisten;
    String placeType;

    public AddUniqueCodeadapter1(Activity activity, View.OnClickListener dellisten, View.OnClickListener morelisten) {
        super(activity, R.layout.d_listview_add_uniquecode_item);
        this.dellisten = dellisten;
        this.morelisten = morelisten;

        // This is read once when the adapter is built, so every row uses the same placeType.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        placeType = bundle.getString("placeType");


    }

    @Override
    protected int[] getChildViewIds() {
        // These indexes are used in update: 0 barcode, 1 delete icon, 2 attach-barcode row, 4 its
        // value, 5 the more-attributes link.
        return new int[]{R.id.tv_uCode, R.id.iv_del, R.id.layout_1, R.id.tv_tag1, R.id.tv_value1, R.id.tv_moreAttr};
    }

    @Override
    protected void update(int position, Bean_Items_detail_uniqueCode item) {
        setText(0, item.barcode);

        // Rows are reused, so visibility is set in both branches. An empty attachBarcode hides
        // layout_1, and it is never shown with stale text.
        if (!TextUtils.isEmpty(item.attachBarcode)) {
            view(2).setVisibility(View.VISIBLE);
            setText(4, item.attachBarcode);
        } else {
            view(2).setVisibility(View.GONE);
        }

        View del = imageView(1);
        // The tag is the whole bean, not just the barcode, so the listeners get all of the item's
        // fields.
        del.setTag(item);
        del.setOnClickListener(dellisten);

        textView(5).setTag(item);
        textView(5).setOnClickListener(morelisten);

        // The more-attributes link shows only for these two placeType values. Any other value, or
        // null, hides it.
        if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType) || "XTiHuoPeiSong".equals(placeType)) {
            L.sdk("-------show,placeType=" + placeType);
            textView(5).setVisibility(View.VISIBLE);
        } else {
            L.sdk("-------隐藏placeType=" + placeType);
            textView(5).setVisibility(View.GONE);
        }

    }
}
