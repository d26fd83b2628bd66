package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.util.SparseBooleanArray;

/**
 * Callbacks for X1 flow adapters. viewHolder is called on every bind, and onItemClick and
 * onItemSelect are called from holder clicks depending on typeMode.
 */
public interface X1Listener_X1FlowView {
    /**
     * @param viewHolder
     * @param flow_view_adapter
     * @param flow_view_index   the item index at Adapter
     * @param flow_view_typeMode which typeMode is set by user {@link X1Adapter_X1FlowView_Base#typeMode}
     * @param isSelect
     */
    void viewHolder(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base flow_view_adapter, int flow_view_index, int flow_view_typeMode, boolean isSelect);

    /**
     * @param flow_view_holder  all view refs in item
     * @param flow_view_adapter the adapter the item belongs to, can be used to get other data from this Adapter
     * @param flow_view_index   the clicked item index, mostly used with the adapter's list to set the corresponding item's View properties like:
     *                          setTextView(R.id.tv_item_name, names.get(position)) in this method.
     */
    void onItemClick(X1ViewHolder_X1FlowView_Base flow_view_holder, X1Adapter_X1FlowView_Base flow_view_adapter, int flow_view_index);

    /**
     * @param flow_view_adapter  the adapter whose item selection changed
     * @param flow_view_selectedarrays the currect selectedArrays which means the items be selected state like:boolean = selectedarrays.get(flow_view_current_index);
     * @param flow_view_current_index       the currect position be selected or unselected
     */
    void onItemSelect(X1Adapter_X1FlowView_Base flow_view_adapter, SparseBooleanArray flow_view_selectedarrays, int flow_view_current_index);
}
