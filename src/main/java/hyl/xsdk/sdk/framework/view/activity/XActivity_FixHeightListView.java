/*
 * Abstract activity base that shows a list of T in an XFixHeightListView inside a ScrollView,
 * between a top bar and a bottom bar. initView finds the views, sets the divider height, asks the
 * subclass for an adapter, calls setView, attaches the adapter and then calls update. setXListData
 * copies new items into the inherited listData and refreshes the adapter.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;

import java.util.List;

//带有直接填充内容的fixheightlistview的activity
//可以是纯fixheightlistview，也可以是上中下的顶部栏列表底部栏布局
//泛型参数是列表集合的元素类型
public abstract class XActivity_FixHeightListView<T> extends XActivity<T> {
    //部件
    public ViewGroup layout_topbar;//上（一般是标题栏）
    public ScrollView scrollView;
    public XFixHeightListView listview;
    public ViewGroup layout_bottombar;//底（一般是底部栏）

    //其他
    public BaseAdapter adapter;//列表的数据适配器

    //获得布局xml
    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_fixheightlistview;
    }

    //初始化视图
    @Override
    public void initView() {

        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);
        scrollView = findViewById(R.id.scrollView);
        listview = findViewById(R.id.fixheightlistview);
        listview.setDividerHeight(getListViewDividerHeight());
        // The adapter is fetched before setView and attached only after it, so setView can still
        // adjust the adapter or the bars before the list first draws.
        adapter = getListViewAdapter();
        setView();
        listview.setAdapter(adapter);
        update();
    }

    //1、设置界面布局
    public abstract void setView();

    //2、获取列表适配器
    public abstract BaseAdapter getListViewAdapter();

    //3、获取列表分割线的高度
    public abstract int getListViewDividerHeight();

    //4、更新界面
    public abstract void update();

    //给该activity的listview中设置数据集
    public void setXListData(List<T> list) {
        // When the same list object as listData is passed, it is not cleared and re-added, which
        // would empty it; only the notify runs. A null list clears the data.
        if (list != listData) {
            listData.clear();
            if (list != null) {
                listData.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
