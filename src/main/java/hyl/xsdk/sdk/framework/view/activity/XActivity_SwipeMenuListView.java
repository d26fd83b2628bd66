/*
 * Abstract activity built around a SwipeMenuListView inside a pull-to-refresh container, with top
 * and bottom bars. initView finds the bars and sets up refresh, which clears the spinner and calls
 * update. initSwipeMenuListView then sets the divider, allows left swipes only, installs a menu
 * creator (the subclass's, or a default delete button), sends menu clicks to one of three hooks by
 * item index, and forwards swipe and open/close events. It can also add a long-click listener, and
 * fetches the adapter, runs setView and attaches the adapter. update runs last.
 */
package hyl.xsdk.sdk.framework.view.activity;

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

public abstract class XActivity_SwipeMenuListView<T> extends XActivity<T> {


    public SwipeRefreshLayout srfl;
    public SwipeMenuListView swipeMenuListView;
    public BaseAdapter adapter;

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;


    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_swipemenulistview;
    }

    @Override
    public void initView() {

        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);

        srfl = findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);
                update();
            }
        });

        initSwipeMenuListView();

        update();
    }

    private void initSwipeMenuListView() {
        // The layout must hold a SwipeMenuListView under this id, or the cast throws
        // ClassCastException.
        swipeMenuListView = (SwipeMenuListView) findViewById(R.id.swipemenulistview);
        swipeMenuListView.setDividerHeight(getListViewDividerHeight());
        swipeMenuListView.setSwipeDirection(1);// 设置只有向左滑
        SwipeMenuCreator creator = getSwipeMenuCreator();

        // A null creator from the subclass falls back to one delete item: a red background, 90 dp
        // wide (converted with api.dp2px), with the trash icon recoloured with "ffffff".
        if (creator == null) {
            creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // 创建删除按钮
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9, 0x3f, 0x25)));
                    deleteItem.setWidth(api.dp2px(90));
                    Drawable d = api.changeImageColor(R.mipmap.trash, "ffffff");
                    deleteItem.setIcon(d);
                    menu.addMenuItem(deleteItem);
                }
            };
        }
        swipeMenuListView.setMenuCreator(creator);
        // Every list row uses the same creator, so the item indexes mean the same thing on each
        // row.
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the clicked item's place inside the swipe menu, and position is the
                // list row. Indexes 0 to 2 go to the three hooks, and 3 or higher do nothing. With
                // the default creator only index 0 exists, so only onClickSwipeMenuItem0 fires.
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
                    default:
                        break;
                }
                return false;
            }
        });
        // Swipe and menu-state events are passed straight to the notify hooks with the row
        // position, and no state is kept here.
        swipeMenuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                notifySwipeStart(position);
            }

            @Override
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

        // The long-click listener is added only when the subclass returns true. Returning true
        // from onItemLongClick marks the long press as handled.
        boolean is = setSwipeMenuListViewItemLongClick();
        if (is) {
            swipeMenuListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    onSwipeMenuListViewItemLongClick(position);
                    return true;
                }
            });
        }

        // The adapter is assigned before setView so subclass setup can use the field. It is
        // attached only after setView returns.
        adapter = getSwipeMenuListViewAdapter();
        setView();
        swipeMenuListView.setAdapter(adapter);
    }

    public abstract SwipeMenuCreator getSwipeMenuCreator();

    public abstract BaseAdapter getSwipeMenuListViewAdapter();

    public abstract int getListViewDividerHeight();

    public abstract boolean setSwipeMenuListViewItemLongClick();

    /**
     * position is a list row index, and this works only after initView has created
     * swipeMenuListView.
     */
    public void openSwipeMenu(int position) {
        swipeMenuListView.smoothOpenMenu(position);
    }

    public abstract void onClickSwipeMenuItem0(int position);

    public abstract void onClickSwipeMenuItem1(int position);

    public abstract void onClickSwipeMenuItem2(int position);


    public abstract void onSwipeMenuListViewItemLongClick(int position);

    public abstract void notifyMenuOpen(int position);

    public abstract void notifyMenuClose(int position);

    public abstract void notifySwipeEnd(int position);

    public abstract void notifySwipeStart(int position);


    //--------------------下拉刷新---------------------//

    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listener);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) {
            srfl.setEnabled(enable);
        }
    }

    /**
     * The swipe spinner is always cleared. The flag only picks showLoad or hideLoad from the
     * parent class.
     */
    public void setSwipeRefreshLayoutIsRefreshing(boolean refreshing) {
        if (srfl != null) {
            srfl.setRefreshing(false);
        }
        if (refreshing) {
            showLoad();
        } else {
            hideLoad();
        }
    }


//--------------------新增数据---------------------//

    public void setXListData(List<T> data) {
        // The identity check keeps listData from being cleared when it is passed to itself, and
        // null just empties it. The adapter is notified every time, so it must already be set by
        // initView.
        if (data != listData) {
            listData.clear();
            if (data != null) {
                listData.addAll(data);
            }
        }
        adapter.notifyDataSetChanged();
    }


//--------------------抽象方法---------------------//

    public abstract void setView();

    public abstract void update();
}
