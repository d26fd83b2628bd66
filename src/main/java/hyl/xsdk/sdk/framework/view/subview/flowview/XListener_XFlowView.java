package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.view.View;

import java.util.List;

/**
 * Callbacks for binding item views and for the click or selection events of XFlowListView.
 */
public interface XListener_XFlowView {
    /**
     * 创建holder容器
     * @param holder
     * @param index
     */
     void viewHolder(XViewHolder_XFlowView holder, int index);

    /**
     * 选择器接口事件
     * @param xFlowTagsView
     * @param selectedList
     */
    void onItemSelect(XFlowListView xFlowTagsView, List<Integer> selectedList);

    /**
     * item 点击事件
     * @param xFlowTagsView
     * @param view
     * @param position
     */
    void onItemClick(XFlowListView xFlowTagsView, View view, int position);

}
