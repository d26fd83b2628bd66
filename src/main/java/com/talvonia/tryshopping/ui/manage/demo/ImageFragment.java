/*
 * Shows a grid of picked goods images that always ends in a fixed placeholder tile. Tapping the
 * placeholder opens GoodsActivity to pick a goods item. The returned item's image is inserted just
 * before the placeholder, and its ID is appended to imageStr. uriList and imageStr stay
 * index-aligned because the placeholder is always last and has no ID entry, so delImage can remove
 * the same position from both. Adding, deleting and configListView size the grid to 100dp or 200dp
 * depending on how many tiles it holds.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garravio.util.ToastUtil;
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
     * Tiles shown in the grid; the last entry is always initUri, the placeholder that starts the
     * pick flow.
     */
    public List<Uri> uriList = new ArrayList<>();
    public Uri initUri;

    public List<UniIdsBean> imageStr = new ArrayList<>();//-----------------上传的商品id

    private String type;


    @Override
    protected int getContentView() {
        return R.layout.image_gridview;
    }


    public static ImageFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the arguments set by newInstance. A null type selects default_img as the
        // placeholder, and any other value selects dapeisahngpin.
        type = getArguments().getString("type");
        Resources r = getResources();
        initUri = Uri.parse("android.resource://" + r.getResourcePackageName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin)
                + "/" + r.getResourceTypeName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin) + "/" + r.getResourceEntryName(type == null ? R.mipmap.default_img : R.mipmap.dapeisahngpin));

        uriList.add(initUri);
        setData(uriList);

    }

    @Override
    protected SingleTypeAdapter<Uri> createAdapter(List<Uri> items) {
        return new DemoImageAdapter(activity);
    }


    @Override
    public void onListItemClick(int position, Uri item) {
        super.onListItemClick(position, item);
        // Seven entries means six picked images plus the placeholder, so no further pick is
        // started.
        if (uriList.size() == 7) {
            return;
        } else if (uriList.size() - 1 == position) {
            startActivityForResult(GoodsActivity.createIntent(activity, "demo"), 1000);
        }
    }


    @Override
    public boolean onListItemLongClick(int position, Uri item) {
        // Protects the placeholder: with only one entry there is no picked image to delete, and
        // the last position is never offered for removal.
        if (uriList.size() != 1 && position != uriList.size() - 1) {
            AlertDialogUtil.show(activity, "确定删除吗？", (dialog, which) -> {
                delImage(position);
            });
        }
        return super.onListItemLongClick(position, item);
    }

    private final int SELECT_PIC = 1000;

    private GoodsBean goodsBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case SELECT_PIC:
                // If the item ID is already in imageStr, a toast is shown and neither list
                // changes.
                goodsBean = (GoodsBean) data.getSerializableExtra("item");
                if (goodsBean != null) {
                    for (UniIdsBean ud : imageStr) {
                        if (ud.getItemID().equals(goodsBean.getItemId())) {
                            ToastUtil.showMessage("此商品已存在");
                            return;
                        }
                    }
                    imageStr.add(new UniIdsBean(goodsBean.getItemId()));
                    AddImage(goodsBean.getImageUrlFull());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        int height = DisplayUtil.dip2px(100);
        // The count includes the placeholder. For example, two picked images plus the placeholder
        // gives 3, so the height is 200dp; one image gives 2, so it stays 100dp.
        if (uriList.size() >= 3) {
            height = DisplayUtil.dip2px(200);
        } else {
            height = DisplayUtil.dip2px(100);
        }
        absListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    private void AddImage(String url) {
        Uri uri = Uri.parse(url);
        // Inserting at size - 1 keeps the placeholder last. Starting from [placeholder], this
        // yields [new, placeholder].
        uriList.add(uriList.size() - 1, uri);
        setData(uriList);
        setHeight();
    }

    /**
     * positon must point at a picked image; the placeholder's index equals imageStr.size(), so
     * removing it would go past the end of imageStr.
     */
    public void delImage(int positon) {
        uriList.remove(positon);
        imageStr.remove(positon);//----------------删除
        setData(uriList);
        setHeight();
    }

    /**
     * Applies the same height rule as configListView again, each time the tile count changes after
     * adding or deleting.
     */
    public void setHeight() {
        int height = DisplayUtil.dip2px(100);
        if (uriList.size() >= 3) {
            height = DisplayUtil.dip2px(200);
        }
        getListView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }
}
