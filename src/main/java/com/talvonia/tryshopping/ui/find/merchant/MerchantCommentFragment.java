/*
 * Shows a fixed list of comments inside a parent layout, sized so every row fits. The list travels
 * through the arguments Bundle as JSON, is parsed back in onCreate and handed to the list in
 * onViewCreated. MerchantCommentAdapter draws each row.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.entity.model.CommentBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantCommentFragment extends ItemListFragment<CommentBean, ListView> {

    public static MerchantCommentFragment newInstance(List<CommentBean> list) {
        Bundle args = new Bundle();
        // Gson turns the list into a single string so it fits in the Bundle; onCreate reads it
        // back with a TypeToken for List<CommentBean>.
        args.putString("list",new Gson().toJson(list));

        MerchantCommentFragment fragment = new MerchantCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<CommentBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as an empty list so it is never null; without arguments no comments are shown.
        list=new ArrayList<>();
        if (getArguments() != null) {
            List<CommentBean> temp= new Gson().fromJson(getArguments().getString("list"),new TypeToken<List<CommentBean>>(){}.getType());
            list.addAll(temp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<CommentBean> createAdapter(List<CommentBean> items) {
        return new MerchantCommentAdapter(activity);
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        lv.setDividerHeight(0);

        // The height is 96 dp per comment so rows of that size fit without scrolling. For example,
        // 3 comments give 288 dp converted to pixels, and no comments give a height of 0.
        lv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(96)*list.size()));
    }

}
