/*
 * Shows a goods item's spec list and sends row taps and delete taps to the host activity through
 * NotifyData, then refreshes the list so the counts are read again. The specs travel in the
 * arguments as Gson JSON and are parsed back in onCreate. The list is sized to fit every row, 52dp
 * each, so it does not scroll by itself.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecFragment extends ItemListFragment<Spec, ListView> {

    private NotifyData notifyData;
    private List<Spec> list;
    private String itemId;
    private String placeType;

    public static GoodsSpecFragment newInstance(List<Spec> list, String id,String placeType) {
        Bundle bundle = new Bundle();
        // The spec list is stored as a JSON string rather than as Parcelables, and onCreate parses
        // it back with a TypeToken.
        bundle.putString("list", new Gson().toJson(list));
        bundle.putString("itemId", id);
        bundle.putString("placeType", placeType);
        GoodsSpecFragment goodsSpecFragment = new GoodsSpecFragment();
        goodsSpecFragment.setArguments(bundle);
        return goodsSpecFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        Bundle bundle = getArguments();
        list = (new Gson()).fromJson(bundle.getString("list"), new TypeToken<List<Spec>>() {
        }.getType());
        itemId=bundle.getString("itemId");
        placeType=bundle.getString("placeType");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void onListItemClick(int position, Spec item) {
        // The host updates its counts, and the refresh then redraws each row so the adapter reads
        // the new values.
        notifyData.add(item);
        this.notifyDataSetChanged();
    }

    @Override
    protected SingleTypeAdapter<Spec> createAdapter(List<Spec> items) {
        return new GoodsSpecAdapter(activity, del,itemId,placeType);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
        // The height is 52dp times the number of specs, so every row shows without scrolling; an
        // empty list gives a height of 0. This relies on list having been set in onCreate.
        absListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(52) * list.size()));

        int padding = DisplayUtil.dip2px(10);
        absListView.setPadding(padding, 0, padding, 0);

    }

    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Spec that GoodsSpecAdapter.update set on the delete icon.
            Spec spec = (Spec) v.getTag();
            notifyData.del(spec);
            GoodsSpecFragment.this.notifyDataSetChanged();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NotifyData; if it does not, this cast throws a
        // ClassCastException.
        notifyData = (NotifyData) activity;
    }

    public interface NotifyData {
        void add(Spec spec);

        void del(Spec spec);
    }
}
