/*
 * Shows a product's sizes in a four-column grid with a single selected size. The size list arrives
 * as JSON in the arguments and is decoded in onCreate. Selection is tracked by size id in a string
 * set shared with GoodsSizeFragmentAdapter. Each change is reported to the host activity through
 * SelectSizeInterface, beginning with the first size when the adapter is created.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsSizeFragment extends ItemListFragment<GoodsSize, GridView> {
    /**
     * Stores size ids rather than GoodsSize objects, so matching is done on id strings.
     */
    public Set<String> select = new HashSet<>();
    public List<GoodsSize> list;
    public GoodsSizeFragment.SelectSizeInterface selectSizeInterface;

    public static GoodsSizeFragment newInstance(List<GoodsSize> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        GoodsSizeFragment fragment = new GoodsSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.label_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            List<GoodsSize> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<GoodsSize>>() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SelectSizeInterface, or this cast throws.
        selectSizeInterface = (SelectSizeInterface) activity;
    }

    @Override
    protected SingleTypeAdapter<GoodsSize> createAdapter(List<GoodsSize> items) {
        // Needs a non-empty list; the first size becomes the default selection and is reported to
        // the host.
        select.add(list.get(0).getSizeId());
        selectSizeInterface.selectSize(list.get(0));
        return new GoodsSizeFragmentAdapter(activity, select);
    }

    @Override
    public void onListItemClick(int position, GoodsSize item) {
        // Clearing first keeps exactly one id in the set.
        select.clear();
        select.add(item.getSizeId());
        selectSizeInterface.selectSize(item);
        notifyDataSetChanged();
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // Rows for four columns, rounded up: 9 sizes give 9 / 4 + 1 = 3 rows, for a height of 3 ×
        // 44dp + 16dp.
        int size = list.size() % 4 > 0 ? (list.size() / 4 + 1) : list.size() / 4;
        absListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(44) * size + DisplayUtil.dip2px(16)));
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(00000000);
        absListView.setPadding(0, 20, 0, 20);
    }

    public interface SelectSizeInterface {
        void selectSize(GoodsSize item);
    }
}
