/*
 * Shows a fixed list of store activities passed in as JSON and opens DetailActivity for a tapped
 * item. newInstance writes the list to the arguments, onCreate parses it into the list field, and
 * onViewCreated passes it to setData for ActivityManageAdapter. configListView sizes the ListView
 * tall enough for every row at once from the item count, so it relies on onCreate having filled
 * the list field.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.ui.activity.DetailActivity;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManageFragment extends ItemListFragment<ActivityItemBean, ListView> {

    private List<ActivityItemBean> list;
    //状态值
    private String dataType= "G";

    public static ActivityManageFragment newInstance(List<ActivityItemBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        ActivityManageFragment fragment = new ActivityManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<ActivityItemBean> createAdapter(List<ActivityItemBean> items) {
        return new ActivityManageAdapter(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments()!=null){
            // The TypeToken keeps the element type, so Gson builds ActivityItemBean objects.
            List<ActivityItemBean> actlist= new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<ActivityItemBean>>(){}.getType());
            list.addAll(actlist);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void onListItemClick(int position, ActivityItemBean item) {
        super.onListItemClick(position, item);
        // The detail screen is opened by the item's activity ID together with dataType, and no
        // result is expected back.
        startActivity(DetailActivity.createIntent(activity,item.getActID(),dataType));
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        lv.setSelector(android.R.color.transparent);
        lv.setCacheColorHint(0);
        // The list shows one card a row, so the height is (card height + 52dp) × the item count.
        FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(DisplayUtil.getActivityHeight()+DisplayUtil.dip2px(52))*list.size());
        // These params assume the ListView sits in a FrameLayout, so a change to the parent layout
        // means changing this type too.
        lv.setLayoutParams(lp);
        lv.setDividerHeight(0);
    }

}
