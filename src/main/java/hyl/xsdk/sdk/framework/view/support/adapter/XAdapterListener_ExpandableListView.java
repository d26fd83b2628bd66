/*
 * Callbacks an expandable-list adapter uses to bind group and child holders, each with a
 * last-child flag. They also report clicks on a group, or on a child identified by its group and
 * child position.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.View;

public interface XAdapterListener_ExpandableListView {
    void groupViewHolder(XViewHolder_ExpandableListview_Group groupViewHolder, int groupPosition, boolean getIsLastChild);

    void childrenViewHolder(XViewHolder_ExpandableListview_Children childrenViewHolder, int groupPosition, int childPosition, boolean getIsLastChild);

    void onGroupItemClick(XViewHolder_ExpandableListview_Group viewHolder, View itemView, int groupPosition);

    void onChildrenItemClick(XViewHolder_ExpandableListview_Children viewHolder, View itemView, int groupPosition, int childPosition);
}
