/*
 * Manages a grid of chosen goods images whose last cell is a placeholder that opens goods
 * selection. A goods item picked in GoodsActivity adds its id to imageStr, and its image Uri goes
 * into uriList just before the placeholder. The two lists therefore share indexes, apart from the
 * trailing placeholder. A confirmed long press on a real image removes that index from both lists.
 * Each change resets the adapter data and resizes the grid to 100 or 200 dp, depending on the
 * entry count.
 */
package com.talvonia.tryshopping.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.goods.GoodsActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends ItemListFragment<Uri, GridView> {
    /**
     * Real images come first in display order and initUri sits at the end.
     */
    public List<Uri> uriList = new ArrayList<>();
    public Uri initUri;
    private GoodsBean goodsBean;
    /**
     * Item ids of the chosen goods, one per real image in uriList order; the placeholder has no
     * entry.
     */
    public List<UniIdsBean> imageStr = new ArrayList<>();
    /**
     * Read from the arguments; null selects default_img as the placeholder and any other value
     * selects dapeisahngpin.
     */
    private String type;
    private final int SELECT_PIC = 1000;

    public static ImageFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.image_gridview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getString("type");
        // The placeholder image stays as the last grid entry
        initUri=Uri.parse("android.resource://" + getResources().getResourcePackageName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin)
                + "/" +
                getResources().getResourceTypeName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin)
                + "/" +
                getResources().getResourceEntryName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin));
        uriList.add(initUri);
        // At this point the grid shows only the placeholder.
        setData(uriList);
    }

    @Override
    protected SingleTypeAdapter<Uri> createAdapter(List<Uri> items) {
        return new DemoImageAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, Uri item) {
        super.onListItemClick(position, item);
        // With 7 entries, that is 6 images plus the placeholder, taps are ignored, which caps the
        // selection at six.
        if (uriList.size() == 7)
            return;
        // Only the last cell, the placeholder, opens GoodsActivity; taps on real images do
        // nothing.
        if (uriList.size() - 1 == position) {
            startActivityForResult(GoodsActivity.createIntent(activity, "demo"), SELECT_PIC);
        }
    }

    @Override
    public boolean onListItemLongClick(int position, Uri item) {
        // A long press on the placeholder, or on the only entry, goes straight to the base handler
        // with no dialog.
        if (uriList.size() == 1 || position == uriList.size() - 1) return super.onListItemLongClick(position, item);
        // Confirming deletes by position, which is valid in both uriList and imageStr because they
        // share order.
        AlertDialogUtil.show(activity, "确定删除吗？", (dialogInterface, i) -> delImage(position));
        return super.onListItemLongClick(position, item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case SELECT_PIC:
                // The picked goods arrive as a Serializable extra named item; if none is present,
                // the grid stays unchanged.
                goodsBean = (GoodsBean) data.getSerializableExtra("item");
                if (goodsBean != null) {
                    // Duplicate check by item id: a repeated pick shows a toast and adds nothing
                    // to either list.
                    for (UniIdsBean ud : imageStr) {
                        if (ud.getItemID().equals(goodsBean.getItemId())) {
                            toast("此商品已存在");
                            return;
                        }
                    }
                    imageStr.add(new UniIdsBean(goodsBean.getItemId()));
                    AddImage(goodsBean.getImageUrlFull());
                }
                break;
        }
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // Fewer than 3 entries gives 100 dp and 3 or more gives 200 dp; setHeight applies the same
        // rule after each change.
        int heigth = DisplayUtil.dip2px(100f);
        if (uriList.size() >= 3)
            heigth = DisplayUtil.dip2px(200f);
        absListView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, heigth));
    }

    /**
     * Example: with uriList [A, P] and imageStr [a], adding B gives [A, B, P] and [a, b], so
     * position 1 maps to B and b.
     */
    private void AddImage(String d) {
        Uri uri = Uri.parse(d);
        // Insert before the placeholder entry
        uriList.add(uriList.size() - 1, uri);
        setData(uriList);
        setHeight();
    }

    public void delImage(int positon) {
        // positon must index a real image; the placeholder's index has no matching imageStr entry.
        uriList.remove(positon);
        imageStr.remove(positon);
        setData(uriList);
        setHeight();
    }

    /**
     * Example: 2 images plus the placeholder make 3 entries, which switches the list view to 200
     * dp.
     */
    public void setHeight() {
        int heigth = DisplayUtil.dip2px(100f);
        if (uriList.size() >= 3)
            heigth = DisplayUtil.dip2px(200f);
        getListView().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, heigth));
    }
}
