/*
 * Shows a fixed list of StackBean posts in a ListView from init_item_list, and opens
 * StackDetailActivity by cbId for a tapped post with request code 1005. The list arrives as JSON
 * in the arguments, is parsed in onCreate, and is passed to setData in onViewCreated.
 * configListView then sets the ListView's height to one fixed row height per item, reading the
 * same list.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.stack.StackDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StackManageFragment extends ItemListFragment<StackBean,ListView> {

    private List<StackBean> list;

    public static StackManageFragment newInstance(List<StackBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        StackManageFragment fragment = new StackManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list=new ArrayList<>();
        // The parsed list replaces the empty one made above. The arguments are read without a
        // check, so this fragment has to be created through newInstance.
        list= new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<StackBean>>(){}.getType());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<StackBean> createAdapter(List<StackBean> items) {
        return new StackManageAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, StackBean item) {
        super.onListItemClick(position, item);
        // The result returns to this fragment under REQUESTCODE.
        startActivityForResult(StackDetailActivity.createIntent(activity, item.getCbId()), REQUESTCODE);
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        // A row is 0.59 of the screen width plus 72dp. On a 1080px screen with 72dp at 216px, that
        // is 637 + 216 = 853px, multiplied by the item count.
        int h= (int) ((double)DisplayUtil.getScreenWidth()*0.59)+DisplayUtil.dip2px(72);
        // FrameLayout params assume the ListView's parent is a FrameLayout.
        FrameLayout.LayoutParams lc=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,h*list.size());
        lv.setLayoutParams(lc);
    }

    /**
     * The request code for results coming back from StackDetailActivity.
     */
    private static final int REQUESTCODE=1005;

}
