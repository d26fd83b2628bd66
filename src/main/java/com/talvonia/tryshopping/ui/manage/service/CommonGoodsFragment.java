/*
 * Lists goods passed in as a list, in CommonGoodsAdapter rows. newInstance turns the list into
 * JSON with Gson, onCreate decodes it back into list, and onViewCreated hands it to setData;
 * configListView sizes the list view from the same list.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

//查询结果-商品清单
public class CommonGoodsFragment extends ItemListFragment<CommonGoodsInfoBean, ListView> {

    public static CommonGoodsFragment newInstance(List<CommonGoodsInfoBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        CommonGoodsFragment fragment = new CommonGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public List<CommonGoodsInfoBean> list;

    @Override
    protected SingleTypeAdapter<CommonGoodsInfoBean> createAdapter(
            List<CommonGoodsInfoBean> items) {
        // The items argument is ignored; rows arrive through setData.
        return new CommonGoodsAdapter(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            // The TypeToken keeps the element type, so Gson builds CommonGoodsInfoBean objects
            // rather than generic maps.
            List<CommonGoodsInfoBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<CommonGoodsInfoBean>>() {
            }.getType());
            list.addAll(temp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        // The height is 100 dp per item, converted to px, e.g. three items give dip2px(100) * 3;
        // an empty list gives height 0.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(100) * list.size());
        absListView.setLayoutParams(layoutParams);

    }
}
