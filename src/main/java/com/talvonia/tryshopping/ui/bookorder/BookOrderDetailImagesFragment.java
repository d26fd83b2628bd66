package com.talvonia.tryshopping.ui.bookorder;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//详情
public class BookOrderDetailImagesFragment extends ItemListFragment<ImageFullBean, GridView> {

    private List<ImageFullBean> imageFullBeanList = new ArrayList<>();

    public static BookOrderDetailImagesFragment newInstance(List<ImageFullBean> imageFullBeanList) {
        Bundle args = new Bundle();
        BookOrderDetailImagesFragment fragment = new BookOrderDetailImagesFragment();
        args.putSerializable("images", (Serializable) imageFullBeanList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_book_order_detail_images;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageFullBeanList = (List<ImageFullBean>) getArguments().getSerializable("images");

        setData(imageFullBeanList);
    }

    @Override
    public void onListItemClick(int position, ImageFullBean item) {
        super.onListItemClick(position, item);

        startActivity(BigImageActivity.createIntent(activity,item.getImageUrlFull()));
    }

    @Override
    protected SingleTypeAdapter<ImageFullBean> createAdapter(List<ImageFullBean> items) {
        return new BookOrderDetailImagesAdapter(activity);
    }

}
