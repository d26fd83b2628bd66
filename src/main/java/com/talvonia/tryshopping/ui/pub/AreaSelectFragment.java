/*
 * Shows a single-choice list of Cities passed in through the fragment arguments, and reports the
 * tapped city to the host activity as JSON. newInstance stores the list in the bundle, onCreate
 * reads it back, and onViewCreated hands it to the list base class, which draws rows with the
 * inner adapter. The host receives a selection only if it implements
 * OnMessageNotificationListener; otherwise a click has no effect.
 */
package com.talvonia.tryshopping.ui.pub;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectFragment extends ItemListFragment<Cities, ListView> {

    private ArrayList<Cities> list;

    /**
     * The list travels as a Parcelable list under the key "list", which is why Cities implements
     * Parcelable.
     */
    public static AreaSelectFragment newInstance(ArrayList<Cities> list) {

        AreaSelectFragment fragment = new AreaSelectFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When no arguments were set, list stays null, and that null is what onViewCreated
            // passes to setData.
            list = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<Cities> createAdapter(List<Cities> items) {
        return new AreaSelectAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, Cities item) {
        if (activity instanceof OnMessageNotificationListener) {
            OnMessageNotificationListener listener = (OnMessageNotificationListener) activity;
            // The whole city, meaning its code, belonging code and name, is serialized to one JSON
            // string for the listener.
            listener.onMessage(JsonUtil.obj2Json(item));
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Single choice mode keeps at most one row checked at a time.
        absListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    private class AreaSelectAdapter extends SingleTypeAdapter<Cities> {
        public AreaSelectAdapter(Activity activity) {
            super(activity, R.layout.c_area_select);
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[]{android.R.id.text1};
        }

        @Override
        protected View initialize(View view) {
            view = super.initialize(view);
            // Each row is at least 48dp tall, converted to pixels for the current screen.
            view.setMinimumHeight(DisplayUtil.dip2px(48));
            return view;
        }

        @Override
        protected void update(int position, Cities item) {
            setText(0, item.getName());
        }
    }
}
