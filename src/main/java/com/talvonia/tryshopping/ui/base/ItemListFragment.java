/*
 * Base fragment that shows a list of E in an AbsListView of type V, with shared loading, empty and
 * error views. The fragment owns the backing list, created in onCreate. onViewCreated then wires
 * the list view in a fixed order: empty view, optional header views for a ListView, click
 * listeners through configListView, the adapter from createAdapter, and last the configAdapter
 * hook. Subclasses change the data with setData, clearData and notifyDataSetChanged, which pass
 * the list or null to the adapter, and switch between the status views with the show methods.
 */
package com.talvonia.tryshopping.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListFragment<E, V extends AbsListView> extends BaseFragment {
    /**
     * Created in configureList, so it is null until onViewCreated has run; setData and clearData
     * need that to have happened first.
     */
    protected SingleTypeAdapter<E> adapter;

    /**
     * These view fields are package-private so the view binder in this package can assign them
     * from the layout.
     */
    V listView;
    View emptyView;
    View pbLoading;
    LinearLayout tvEmpty;
    ImageView ivError;
    /**
     * Set through setHeaderView; its views are added only if it is set before onViewCreated and
     * the list view is a ListView.
     */
    private IncludeHeaderView headerView;
    /**
     * The fragment's own data; setData and clearData empty it in place, so the same instance is
     * handed to the adapter on every update.
     */
    protected List<E> list;

    protected abstract SingleTypeAdapter<E> createAdapter(List<E> items);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureList(getListView());
    }

    private void configureList(final V absListView) {
        // absListView is the listView field here, since onViewCreated passes getListView(); with
        // an empty view set, the widget shows emptyView whenever the adapter has no items.
        listView.setEmptyView(emptyView);

        if (absListView instanceof ListView) {
            ListView lv = (ListView) absListView;
            // Only ListView supports headers, so other AbsListView types skip this, and the
            // headers go in before the adapter is set below.
            if (headerView != null) {
                for (View item : headerView.getHeaderViews()) {
                    lv.addHeaderView(item);
                }
            }
        }

        configListView(absListView);

        // Set adapter
        absListView.setAdapter(adapter = createAdapter(list));

        // Runs after the adapter exists so subclasses can register observers on it, as
        // PageItemListFragment does.
        configAdapter(adapter);
    }

    public V getListView() {
        return listView;
    }

    /**
     * 有变动，刷新一下
     */
    protected ItemListFragment<E, V> notifyDataSetChanged() {
        // Does nothing before the adapter exists; otherwise it pushes the list again, and an empty
        // list also switches to the no-data view. Returning this lets calls be chained.
        if (adapter != null) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                showNoDataView();
            }
        }
        return this;
    }


    public void onListItemClick(int position, E item) {
        // Do nothing
    }

    public boolean onListItemLongClick(int position, E item) {
        return false;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        list.clear();
        // Clears the adapter with a null array rather than the emptied list; unlike setData, it
        // does not show the no-data view.
        adapter.setItems((E[]) null);
    }

    /**
     * 获取当前数据
     */
    public List<E> getData() {
        return list;
    }

    public void setData(List<E> items) {
        list.clear();
        // Null or empty input leaves the list empty and shows the no-data view; otherwise the
        // items are copied into the fragment's list and that list goes to the adapter.
        if (CollectionUtil.isNullOrEmpty(items)) {
            adapter.setItems((E[]) null);
            showNoDataView();
        } else {
            list.addAll(items);
            adapter.setItems(list);
        }
    }


    /**
     * Configure list view.
     *
     * @param absListView the abs list view
     */
    public void configListView(final V absListView) {
        absListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows count in the widget's positions, so subtracting them gives an index
                // into list. For example, with one header a tap at position 3 reads list.get(2),
                // and a tap on the header gives -1 and is ignored.
                if (absListView instanceof ListView) {
                    position -= ((ListView) absListView).getHeaderViewsCount();
                }

                if (position >= 0) {
                    onListItemClick(position, list.get(position));
                }
            }
        });
        absListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                if (absListView instanceof ListView) {
                    position -= ((ListView) absListView).getHeaderViewsCount();
                }
                // Uses the same header offset as clicks; a long press on a header returns false so
                // it is not consumed, and && keeps list.get from running on a negative index.
                return position >= 0 && onListItemLongClick(position, list.get(position));
            }
        });
    }

    /**
     * 放便PageItemListFragment做特殊处理
     *
     * @param adapter
     */
    public void configAdapter(SingleTypeAdapter<E> adapter) {
    }

    /**
     * Set header view
     *
     * @param headerView
     */
    public final void setHeaderView(IncludeHeaderView headerView) {
        this.headerView = headerView;
    }

    /**
     * 默认显示数据为空的布局
     */
    public void showNoDataView() {
        // Hides the loading view, shows the empty text and hides the error image; the null checks
        // allow a call after unbind.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.VISIBLE);
            ivError.setVisibility(View.GONE);
        }
    }

    /**
     * 默认显示网络错误的布局
     */
    public void showNetErrorView(final AsyncHttpTask task) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
        }
        ivError.setVisibility(View.VISIBLE);
        // Tapping the error image sends the given task again, so a failed request can be retried
        // from the error view.
        ivError.setOnClickListener(v -> task.send());
    }

    /**
     * 显示加载数据的布局
     */
    public void showLoadDataView() {
        // Unlike the no-data and error methods, these two have no null checks, so they need bound
        // views.
        pbLoading.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        ivError.setVisibility(View.GONE);
    }
    public void showLoadDataViewNo() {
        pbLoading.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        ivError.setVisibility(View.GONE);
    }

}
