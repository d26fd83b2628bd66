/*
 * Shows a fixed set of coupons two to a row in a GridView from the demo_manage layout, and opens
 * CouponDetailActivity for a tapped coupon. The list travels as JSON in the arguments, is parsed
 * in onCreate, and is passed to setData in onViewCreated. configListView fixes the grid's height
 * at one row for every two coupons, reading the list field that onCreate filled.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.coupon.CouponDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponManageFragment extends ItemListFragment<CouponBean, GridView> {

    private List<CouponBean> list;

    public static CouponManageFragment newInstance(List<CouponBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        CouponManageFragment fragment = new CouponManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_manage;
    }

    @Override
    protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
        return new CouponManageAdapter(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments()!=null){
            // The TypeToken keeps the element type, so Gson builds CouponBean objects.
            List<CouponBean> list2= new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<CouponBean>>(){}.getType());
            list.addAll(list2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void onListItemClick(int position, CouponBean item) {
        super.onListItemClick(position, item);
        // The detail screen is opened by coupon ID only, and no result is expected back.
        startActivity(CouponDetailActivity.createIntent(activity, item.getCouponId()));
    }

    @Override
    public void configListView(GridView lv) {
        super.configListView(lv);
        // The row count is the item count halved and rounded up: 5 coupons give 5/2 = 2, plus 1
        // for the odd one, so 3 rows.
        int len=list.size()/2;
        if (list.size()%2>0){//如果是单，需要占一行来布局
            len+=1;
        }
        // Each row is the coupon image height plus 51dp. With 3 rows, a coupon height of 200px and
        // 51dp at 153px, the grid is (200 + 153) × 3 = 1059px tall.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(DisplayUtil.getCouponHeight()+DisplayUtil.dip2px(51))*len);
        // LinearLayout params assume the grid's parent is a LinearLayout.
        lv.setLayoutParams(lp);
        lv.setSelector(android.R.color.transparent);
        lv.setCacheColorHint(0);
    }

}
