/*
 * A base screen that places a fixed-height list inside a scroll view, between top and bottom bar
 * areas. Subclasses supply the adapter, divider height, view setup and data loading, and initView
 * calls these in a fixed order.
 */
package hyl.xsdk.sdk.framework;

import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.widget.XFixHeightListView;

public abstract class XActivity_FixHeightListView extends XActivity {

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public ScrollView scrollView;
    public XFixHeightListView listview;
    public BaseAdapter adapter;

    public abstract void setView();
    public abstract void update();
    public abstract BaseAdapter getListViewAdapter();
    public abstract int getListViewDividerHeight();

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_fixheightlistview;
    }

    @Override
    public void initView() {
        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);
        scrollView = findViewById(R.id.scrollView);
        listview = findViewById(R.id.fixheightlistview);
        listview.setDividerHeight(getListViewDividerHeight());
        adapter = getListViewAdapter();
        // setView runs after the adapter field is set but before the adapter is attached. update
        // runs last, once the list has its adapter.
        setView();
        listview.setAdapter(adapter);
        update();
    }
}
