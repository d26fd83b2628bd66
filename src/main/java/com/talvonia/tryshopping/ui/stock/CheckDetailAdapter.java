/*
 * Fills each row of a stock-check detail list from a CheckDetailItemBean. It shows or hides row
 * sections based on one status string that is fixed when the adapter is built. update loads the
 * image and texts, and uses the status to choose which count sections, edit icon and bottom info
 * block appear. It uses the item's uniqueCode flag to decide whether the unique-code link appears.
 * The edit and unique-code views carry the item as their tag, so the listeners passed in can read
 * it.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.CheckDetailItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class CheckDetailAdapter extends SingleTypeAdapter<CheckDetailItemBean> {

    private View.OnClickListener editListener;
    private View.OnClickListener showUUIDListener;
    private View.OnClickListener showBottomMoreInfoListener;
    /**
     * The check document's status, shared by every row; this class has no setter for it.
     */
    private String statue;

    Activity activity;

    public CheckDetailAdapter(Activity activity, String statue, View.OnClickListener editListener, View.OnClickListener showUUIDListener, View.OnClickListener showBottomMoreInfoListener) {
        super(activity, R.layout.check_product_item);
        this.editListener = editListener;
        this.showUUIDListener = showUUIDListener;
        this.showBottomMoreInfoListener = showBottomMoreInfoListener;
        this.statue = statue;
        this.activity = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // update passes indices into this array to setText, imageView, linearLayout and view, e.g.
        // 8 is tv_uuidCode_zp and 11 is layout_bottomInfo, so reordering it shifts every section.
        return new int[]{R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.ll_alreadyCheck, R.id.tv_alreadyQuantity, R.id.ll_alreadyPost, R.id.tv_alreadyPost,
                R.id.img_edit, R.id.tv_uuidCode_zp,R.id.tv_xtkc,R.id.tv_pdcy,R.id.layout_bottomInfo};
    }

    @Override
    protected void update(int position, CheckDetailItemBean item) {
        XGlideUtils.loadImage(activity,item.getImageUrlFull(),imageView(0),R.mipmap.defualt_square,R.mipmap.defualt_square);
        // Name followed by the barcode in brackets, e.g. name Tea and barcode 123 give Tea[123].
        setText(1, item.getItemName() +String.format("[%s]",item.getSkuBarcode()));


        setText(2, item.getSpecName());

        // The counted-quantity section shows for every status except 未盘点 and 已计划; the
        // posted-quantity section also requires 已过账.
        if (!"未盘点".equals(statue) && !"已计划".equals(statue)) {
            linearLayout(3).setVisibility(View.VISIBLE);
            if ("已过账".equals(statue)) {
                linearLayout(5).setVisibility(View.VISIBLE);
            } else {
                linearLayout(5).setVisibility(View.GONE);
            }
        } else {
            linearLayout(3).setVisibility(View.GONE);
            linearLayout(5).setVisibility(View.GONE);
        }

        // Only 盘点中 shows the edit icon and the bottom info block, and puts the item in the tag
        // that editListener reads.
        if ("盘点中".equals(statue)) {
            imageView(7).setOnClickListener(editListener);
            imageView(7).setTag(item);
            imageView(7).setVisibility(View.VISIBLE);


            linearLayout(11).setVisibility(View.VISIBLE);




        } else {
            imageView(7).setVisibility(View.GONE);


            linearLayout(11).setVisibility(View.GONE);
        }

        // The link needs both uniqueCode == 1 and a status of 已确认 or 已过账; every other case hides
        // it, so a reused row never keeps an old link.
        if (item.uniqueCode == 1) {
            if ("已确认".equals(statue) || "已过账".equals(statue)) {
                view(8).setOnClickListener(showUUIDListener);
                view(8).setTag(item);
                view(8).setVisibility(View.VISIBLE);
            } else {
                view(8).setVisibility(View.GONE);
            }
        } else {
            view(8).setVisibility(View.GONE);
        }


        // A unit is appended only when it is non-empty, and TextUtils.isEmpty treats null as
        // empty; slots 4 and 6 use itemUnit while 9 and 10 use unit.
        setText(4, XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
        setText(6, XNumberUtils.formatDoubleX(item.getTfQuantity()) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));

        setText(9, XNumberUtils.formatDoubleX(item.inWhsQuantity) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));
        setText(10, XNumberUtils.formatDoubleX(item.tfQuantity) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));
    }
}
