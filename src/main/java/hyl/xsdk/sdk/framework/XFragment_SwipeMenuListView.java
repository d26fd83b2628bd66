/*
 * Builds a list screen around a SwipeMenuListView inside a SwipeRefreshLayout, with top and bottom
 * bars and a no-data panel that starts hidden. initView finds the bars, hooks pull-to-refresh to
 * update, sets up the list in initSwipeMenuListView and then calls update for the first load. The
 * setup takes a menu creator from the subclass or builds a one-button default. It routes menu
 * clicks, swipe events, menu open and close events and optional long clicks to the subclass's
 * abstract hooks, and attaches the adapter last.
 */
package hyl.xsdk.sdk.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenu;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuCreator;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuItem;
import hyl.xsdk.sdk.widget.swipemenulistview.SwipeMenuListView;

/**
 * 带侧滑菜单的列表
 */
public abstract class XFragment_SwipeMenuListView extends XFragment {
    public ViewGroup layout_topbar, layout_bottombar, //
            layout_noData;
    public SwipeRefreshLayout srfl;
    public SwipeMenuListView swipeMenuListView;
    public BaseAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_swipemenulistview;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{};
    }

    @Override
    public void initView(View self) {
        layout_topbar = (ViewGroup) self.findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) self.findViewById(R.id.layout_bottombar);
        layout_noData = (ViewGroup) self.findViewById(R.id.layout_noData);
        // Nothing in this class shows the no-data panel again.
        layout_noData.setVisibility(View.GONE);

        // 刷新Layout
        srfl = (SwipeRefreshLayout) getItemView(R.id.srfl);
        // 刷新
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });

        // The list, its menu and its adapter are set up before update, so the first load has a
        // list to fill.
        initSwipeMenuListView(self);

        update();
    }

    private void initSwipeMenuListView(View self) {
        swipeMenuListView = (SwipeMenuListView) self.findViewById(R.id.swipemenulistview);
        swipeMenuListView.setDividerHeight(getListViewDividerHeight());
        swipeMenuListView.setSwipeDirection(1);// 向左滑出菜单

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = getSwipeMenuCreator();
        // A null creator from getSwipeMenuCreator selects the built-in menu, so subclasses that
        // need only one button can return null.
        if (creator == null)
            creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    // create "delete" item
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext());

                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));// set item
                    // background
                    deleteItem.setWidth(api.dp2px(90));// set item width
                    Drawable dd = api.changeImageColor(R.mipmap.trash, "ffffff");
                    deleteItem.setIcon(dd);// set item icon
                    menu.addMenuItem(deleteItem);// add to menu
                }
            };
        swipeMenuListView.setMenuCreator(creator);// set creator

        // step 2. listener item click event
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // index is the button's position in the menu. Only the first three are routed;
                // taps on any further buttons do nothing here.
                switch (index) {// on index
                    case 0:
                        onClickSwipeMenuItem0(position);
                        break;
                    case 1:
                        onClickSwipeMenuItem1(position);
                        break;
                    case 2:
                        onClickSwipeMenuItem2(position);
                        break;

                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        swipeMenuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // swipe start
                notifySwipeStart(position);
            }

            public void onSwipeEnd(int position) {
                notifySwipeEnd(position);
            }
        });

        swipeMenuListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {

            @Override
            public void onMenuOpen(int position) {
                notifyMenuOpen(position);
            }

            @Override
            public void onMenuClose(int position) {
                notifyMenuClose(position);
            }

        });


        // The long-click listener is installed only when the subclass opts in. Returning true
        // consumes the long press, so no ordinary click follows it.
        boolean isSetSwipeMenuListViewItemLongClick = setSwipeMenuListViewItemLongClick();
        if (isSetSwipeMenuListViewItemLongClick) {
            swipeMenuListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    onSwipeMenuListViewItemLongClick(position);
                    return true;
                }
            });
        }
        // 3.
        adapter = getSwipeMenuListViewAdapter();
        setView(self);
        swipeMenuListView.setAdapter(adapter);
    }

    /**
     * Opens the menu of the row at pos with animation. initView must have run first, since
     * swipeMenuListView is not null-checked here.
     */
    public void openSwipeMenu(int pos) {
        swipeMenuListView.smoothOpenMenu(pos);
    }

    /**
     * These helpers skip the call while srfl is still null, that is, before initView has run.
     */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listner) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listner);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enabled) {
        if (srfl != null) {
            srfl.setEnabled(enabled);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean _refreshing) {
        if (srfl != null) {
            srfl.setRefreshing(_refreshing);
        }
    }

    public abstract void update();

    public abstract void setView(View self);

    public abstract BaseAdapter getSwipeMenuListViewAdapter();

    public abstract SwipeMenuCreator getSwipeMenuCreator();

    public abstract int getListViewDividerHeight();

    /**
     * Read once during setup, so changing its answer later has no effect.
     */
    public abstract boolean setSwipeMenuListViewItemLongClick();

    public abstract void onSwipeMenuListViewItemLongClick(int position);

    /**
     * Each hook receives the list position of the row whose menu button was tapped.
     */
    public abstract void onClickSwipeMenuItem0(int position);

    public abstract void onClickSwipeMenuItem1(int position);

    public abstract void onClickSwipeMenuItem2(int position);

    public abstract void notifySwipeStart(int position);

    public abstract void notifySwipeEnd(int position);

    // 开启
    public abstract void notifyMenuOpen(int position);

    // 关闭
    public abstract void notifyMenuClose(int position);
}
