/*
 * Callback contract for an expandable list adapter. One call binds each group row and one binds
 * each child row. Separate click callbacks cover group views and child views, each carrying its
 * positions.
 */
package hyl.xsdk.sdk.widget;

import android.view.View;

public interface XAdapterListener_ExpandableListView
{
	/**
	 *  groupPosition表示第几组数据
	 */
	public void groupViewHolder( XViewHolder_ExpandableListview_Group groupHolder , int groupPosition , boolean isExpanded );

	/**
	 *  groupPosition  childPosition  表示第几组数据的第几个孩子数据
	 */
	public void childrenViewHolder( XViewHolder_ExpandableListview_Children childrenHolder , int groupPosition , int childPosition , boolean isLastChild );

	public void onGroupItemClick( XViewHolder_ExpandableListview_Group groupHolder , View itemClickView , int groupPosition );
	
	public void onChildrenItemClick( XViewHolder_ExpandableListview_Children childrenHolder , View itemClickView , int groupPosition , int childPosition );
}
