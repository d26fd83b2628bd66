/*
 * Base activity showing a list with swipe-out menus between a top bar and a bottom bar, with
 * pull-to-refresh wired to update. initView finds the bars and the refresh layout and configures
 * the list in initSwipeMenuListView. Only after that does it call update for the first load. The
 * subclass supplies the menu creator, adapter, divider height and every callback. Swipe,
 * menu-state, long-press and menu-item events from the list are forwarded to the matching abstract
 * methods, so the subclass receives list positions rather than widget listeners.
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

public abstract class XActivity_SwipeMenuListView extends XActivity {
    public ViewGroup layout_topbar, layout_bottombar;
    public SwipeRefreshLayout srfl;
    public BaseAdapter adapter;
    public SwipeMenuListView swipeMenuListView;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_swipemenulistview;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) findViewById(R.id.layout_bottombar);
        srfl = (SwipeRefreshLayout) findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });
        initSwipeMenuListView();
        update();
    }

    /*初始化SwipeMenuListView*/
    private void initSwipeMenuListView() {
        swipeMenuListView = (SwipeMenuListView) findViewById(R.id.swipemenulistview);
        swipeMenuListView.setDividerHeight(getListViewDividerHeight());
        swipeMenuListView.setSwipeDirection(1);
        // A null creator falls back to the single item built below. The default menu then has only
        // index 0, so only onClickSwipeMenuItem0 fires.
        SwipeMenuCreator creator = getSwipeMenuCreator();
        if (creator == null) {
            creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    deleteItem.setWidth(api.dp2px(90.0F));
                    Drawable dd = api.changeImageColor(R.mipmap.trash, "ffffff");
                    deleteItem.setIcon(dd);
                    menu.addMenuItem(deleteItem);
                }
            };
        }
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only menu indexes 0, 1 and 2 are dispatched; a creator that adds a fourth item
                // gets no callback for it.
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
                return false;
            }
        });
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
        // The long-press listener is attached only when the subclass opts in. Returning true marks
        // the long press as consumed, so Android does not also deliver an item click for it.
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
        // The adapter is fetched and setView runs before setAdapter, so setView can still
        // configure the list while it has no adapter. update runs only after the adapter is
        // attached.
        adapter = getSwipeMenuListViewAdapter();
        setView();
        swipeMenuListView.setAdapter(adapter);
    }

    /* 返回列表分割线高度 */
    public abstract int getListViewDividerHeight();

    /* 此方法为设置 SwipeMenu 选项,返回null时使用默认的删除选项 */
    public abstract SwipeMenuCreator getSwipeMenuCreator();

    /* 此方法为设置 SwipeMenu 选项点击事件,若再 getSwipeMenuCreator() 中只添加部分选项,
       则只需要设置对应方法 onClickSwipeMenuItem0() */
    public abstract void onClickSwipeMenuItem0(int position);

    /**
     * Called with the row's list position when the menu item at index 1 is clicked.
     */
    public abstract void onClickSwipeMenuItem1(int position);

    public abstract void onClickSwipeMenuItem2(int position);

    public abstract void notifySwipeStart(int position);

    public abstract void notifySwipeEnd(int position);

    public abstract void notifyMenuOpen(int position);

    public abstract void notifyMenuClose(int position);

    public abstract void update();

    /**
     * Read once during initialisation; changing the answer later has no effect, because the
     * listener is attached or skipped only then.
     */
    public abstract boolean setSwipeMenuListViewItemLongClick();

    public abstract void onSwipeMenuListViewItemLongClick(int position);

    public abstract BaseAdapter getSwipeMenuListViewAdapter();

    public abstract void setView();

    /**
     * Must not be called before initView, since swipeMenuListView is null until then.
     */
    public void openSwipeMenu(int position) {
        swipeMenuListView.smoothOpenMenu(position);
    }

    /*设置下拉刷新*/
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The null checks allow these calls before initView has found the refresh layout.
        if (this.srfl != null) this.srfl.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) srfl.setEnabled(enable);
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing) {
        if (srfl != null) srfl.setRefreshing(isRefreshing);
    }
}
