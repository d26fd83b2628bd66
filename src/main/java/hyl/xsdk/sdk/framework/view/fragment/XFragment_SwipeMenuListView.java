/*
 * Builds a list screen on SwipeMenuListView with top and bottom bars, an empty-data view and
 * pull-to-refresh. initView wires refresh to update(), sets up the list, then calls update() for
 * the first load. The list setup installs the subclass's swipe menu, or a default single-button
 * menu when none is given. It forwards menu clicks, swipe, open and close events and optional long
 * presses to abstract callbacks by row position. Subclasses supply the adapter, divider height and
 * loading logic, and pass results back through setXListData.
 */
package hyl.xsdk.sdk.framework.view.fragment;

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
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuListView;

import java.util.List;

/**
 * 滑动菜单列表加载数据Fragment界面通用基类
 * <p>
 * 项目单独需要，继承该类，实现相应的抽象方法，给出对应的值即可
 * <p>
 */
public abstract class XFragment_SwipeMenuListView<T> extends XFragment<T> {
    /** 头部布局 */
    public ViewGroup layout_topbar;
    /** 底部布局 */
    public ViewGroup layout_bottombar;
    /** 无数据显示布局 */
    public ViewGroup layout_noData;
    public SwipeRefreshLayout srfl;
    public SwipeMenuListView swipeMenuListView;
    public BaseAdapter adapter;

    /**
     * 设置listdata数据
     */
    public void setXListData(List<T> list) {
        // Replaces all rows; a null list leaves the list empty before the adapter redraws.
        listData.clear();
        if (list != null)
            listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_swipemenulistview;
    }

    @Override
    public void initView(View rootView) {
        layout_topbar = (ViewGroup) rootView.findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_bottombar);
        layout_noData = (ViewGroup) rootView.findViewById(R.id.layout_noData);
        // The empty-data view starts hidden, and nothing in this class shows it again.
        layout_noData.setVisibility(View.GONE);

        srfl = (SwipeRefreshLayout) getItemView(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once and leaves update() to show its own progress.
                srfl.setRefreshing(false);
                update();
            }
        });

        // The list is fully set up before the first load starts.
        initSwipeMenuListView(rootView);

        update();
    }

    /**
     * 初始化滑动菜单列表
     */
    private void initSwipeMenuListView(View rootView) {
        swipeMenuListView = (SwipeMenuListView) rootView.findViewById(R.id.swipemenulistview);
        // 设置ListView分割线高度
        swipeMenuListView.setDividerHeight(getListViewDividerHeight());
        // step 1. create a MenuCreator
        swipeMenuListView.setSwipeDirection(1);

        // If the subclass returns null, the default menu below is used, holding exactly one
        // button.
        SwipeMenuCreator creator = getSwipeMenuCreator();
        if (creator == null) {
            creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // The single default button has the given RGB background, is 90 dp wide, and
                    // uses the trash icon passed to api.changeImageColor with "ffffff".
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));// 设置item背景
                    deleteItem.setWidth(api.dp2px(90));// 设置item宽度
                    Drawable dd = api.changeImageColor(R.mipmap.trash, "ffffff");
                    deleteItem.setIcon(dd);// 设置item图标
                    menu.addMenuItem(deleteItem);// 添加一个按钮到菜单
                }
            };
        }
        // set creator
        swipeMenuListView.setMenuCreator(creator);

        // step 2. listener item click event
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the tapped button's place in the menu; 0 to 2 reach the matching
                // callback, and any higher index does nothing.
                switch (index) {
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

// set SwipeListener
        swipeMenuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // Swipe start and end are only forwarded by position; nothing else happens here.
                notifySwipeStart(position);
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                notifySwipeEnd(position);
                // swipe end
            }
        });

        // set MenuStateChangeListener
        swipeMenuListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                // Menu open and close are likewise only forwarded to the subclass.
                notifyMenuOpen(position);
            }

            @Override
            public void onMenuClose(int position) {
                notifyMenuClose(position);
            }
        });

        // Long presses are wired only when the subclass returns true here; the listener returns
        // true, so the press is consumed.
        boolean isSet = setSwipeMenuListViewItemLongClick();
        if (isSet) {
            swipeMenuListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    onSwipeMenuListViewItemLongClick(position);
                    return true;
                }
            });
        }

        // setView runs after the adapter is fetched but before it is attached, so it can configure
        // the list while no adapter is set.
        adapter = getSwipeMenuListViewAdapter();
        setView(rootView);
        swipeMenuListView.setAdapter(adapter);
    }

    public void openSwipeMenu(int position) {
        // Opens the given row's menu with animation by delegating to the list view.
        swipeMenuListView.smoothOpenMenu(position);
    }

    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener){
        if(srfl!=null){
            srfl.setOnRefreshListener(listener);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enabled){
        if(srfl!=null){
            srfl.setEnabled(enabled);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing){
        // Always stops the swipe spinner and uses the loading indicator instead.
        if(srfl!=null){
            srfl.setRefreshing(false);
        }
        if (isRefreshing)
            showLoad();
        else
            hideLoad();
    }

    public abstract void setView(View rootView);

    public abstract SwipeMenuCreator getSwipeMenuCreator();

    public abstract BaseAdapter getSwipeMenuListViewAdapter();

    public abstract int getListViewDividerHeight();

    public abstract void update();

    /**
     * Called with the row position when the first menu button is tapped; the next two methods
     * cover the second and third buttons.
     */
    public abstract void onClickSwipeMenuItem0(int position);

    public abstract void onClickSwipeMenuItem1(int position);

    public abstract void onClickSwipeMenuItem2(int position);

    public abstract void notifySwipeStart(int position);

    public abstract void notifySwipeEnd(int position);

    public abstract void notifyMenuOpen(int position);

    public abstract void notifyMenuClose(int position);

    public abstract boolean setSwipeMenuListViewItemLongClick();

    public abstract void onSwipeMenuListViewItemLongClick(int position);
}
