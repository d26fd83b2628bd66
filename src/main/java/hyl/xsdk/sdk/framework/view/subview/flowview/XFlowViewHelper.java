/*
 * Connects an XFlowListView to a new XAdapter_XFlowView built from an item layout id, a data list
 * and a listener. The three constructors differ only in where the context and the view come from:
 * an Activity, a parent view such as a Fragment's, or a view passed directly. Each of them then
 * calls initXFlowStringTagsView.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 *自定义XFlowStringTagsView
 */
public class XFlowViewHelper<T> {
    public Context context;
    public XFlowListView xFlowView;
    public int R_layout_ItemView;
    public List<T> list;
    public XListener_XFlowView myAdapterListener;
    public  XAdapter_XFlowView adapter;
    public int typeMode;
    public XFlowViewHelper(Activity activity, int R_id_xFlowView, int R_layout_ItemView, List<T> list, int typeMode, XListener_XFlowView myAdapterListener) {
        this.context = activity;
        // The id must name an XFlowListView in the activity's layout, or initXFlowStringTagsView
        // fails on a null view.
        this.xFlowView = activity.findViewById(R_id_xFlowView);
        this.R_layout_ItemView = R_layout_ItemView;
        this.list= list;
        this.myAdapterListener = myAdapterListener;
        this.typeMode=typeMode;
        initXFlowStringTagsView();
    }

    /**
     * 该方法提供给Fragment 的携带的已定义好的xFlowView
     * @param parentView  创建该fragment的父级view
     * @param R_id_xFlowView  需要初始话的xFlowView
     * @param R_layout_ItemView  每一个item的布局文件
     * @param list  数据
     * @param typeMode  选择模式，单选还是多选
     * @param myAdapterListener  回调接口
     */
    public XFlowViewHelper(View parentView, int R_id_xFlowView, int R_layout_ItemView, List<T> list, int typeMode, XListener_XFlowView myAdapterListener) {
        this.context = parentView.getContext();
        this.xFlowView = parentView.findViewById(R_id_xFlowView);
        this.R_layout_ItemView = R_layout_ItemView;
        this.list= list;
        this.myAdapterListener = myAdapterListener;
        this.typeMode=typeMode;
        initXFlowStringTagsView();
    }

    public XFlowViewHelper(Context context, XFlowListView xFlowView, int R_layout_ItemView, List<T> list, int typeMode, XListener_XFlowView myAdapterListener) {
        this.context = context;
        this.xFlowView = xFlowView;
        this.R_layout_ItemView = R_layout_ItemView;
        this.list= list;
        this.myAdapterListener = myAdapterListener;
        this.typeMode=typeMode;
        initXFlowStringTagsView();
    }

    private void initXFlowStringTagsView() {
        // The adapter and the view share the same listener instance.
        adapter = new XAdapter_XFlowView<T>(R_layout_ItemView,list,myAdapterListener);
        // The mode is set before setAdapter because setAdapter runs reloadData, which reads the
        // mode to apply the initial selection.
        xFlowView.setTagCheckedMode(typeMode);
        xFlowView.setXListener_XFlowView(myAdapterListener);
        xFlowView.setAdapter(adapter);
    }


    /**
     * Delegates to the view, so no onItemSelect callback follows.
     */
    public void clearAllSelect() {
        xFlowView.clearAllSelect();
    }
}
