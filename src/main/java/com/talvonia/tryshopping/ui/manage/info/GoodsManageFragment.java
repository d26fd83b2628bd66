/*
 * Shows a fixed set of goods two to a row in a GridView from the demo_manage layout. A tapped item
 * opens GoodsDetailActivity with request code TOSHOPCART, so a result comes back under that code.
 * The data moves as JSON through the arguments, is parsed in onCreate, and is shown through
 * GoodsMangeAdapter by setData in onViewCreated. The grid's height is fixed from the item count in
 * configListView.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageFragment extends ItemListFragment<GoodsBean, GridView> {

    private List<GoodsBean> list;

    public static GoodsManageFragment newInstance(List<GoodsBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        GoodsManageFragment fragment = new GoodsManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list=new ArrayList<>();
        if (getArguments()!=null){
            // The TypeToken keeps the element type, so Gson builds GoodsBean objects.
            List<GoodsBean> list2= new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<GoodsBean>>(){}.getType());
            list.addAll(list2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        return new GoodsMangeAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, GoodsBean item) {
        // The result returns to this fragment's onActivityResult with request code TOSHOPCART.
        startActivityForResult(GoodsDetailActivity.createIntent(activity, item.getItemId()), TOSHOPCART);
    }

    @Override
    public void configListView(GridView lv) {
        super.configListView(lv);
        // The row count is rounded up for an odd item count: 7 goods give 7/2 = 3, plus 1, so 4
        // rows.
        int len=list.size()/2;
        if (list.size()%2>0){//如果是单，需要占一行来布局
            len+=1;
        }
        // Each row is getDemoWidth(58) pixels tall, so 4 rows take four times that. This value
        // does not come from the image size set in GoodsMangeAdapter.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DisplayUtil.getDemoWidth(58)*len);
        lv.setLayoutParams(lp);
    }

    /**
     * The request code that marks results coming back from the goods detail screen.
     */
    public static final int TOSHOPCART=2000;

}
