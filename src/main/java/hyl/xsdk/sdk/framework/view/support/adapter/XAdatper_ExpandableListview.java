/*
 * Feeds an ExpandableListView from a list of groups and a map from each group to its child items,
 * inflating one layout for group rows and one for child rows. Row views are recycled with their
 * view holder kept in the view tag, and each time a row is shown the holder's positions are
 * updated before the listener is called to bind the data.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

public class XAdatper_ExpandableListview<G,C> extends BaseExpandableListAdapter {
    private int R_layout_group;
    private int R_layout_children;
    private int[] groupItemView;
    private int[] childrenItemView;
    private List<G> group;
    /**
     * Children are looked up by the group object itself, so G needs consistent equals and
     * hashCode, and equal groups share one child list.
     */
    private Map<G,List<C>> children;
    private XAdapterListener_ExpandableListView myAdapterListener;


    public XAdatper_ExpandableListview(int R_layout_group,int R_layout_children, int[] groupItemView, int[] childrenItemView, List<G> group, Map<G,List<C>> children, XAdapterListener_ExpandableListView myAdapterListener){
        this.R_layout_group = R_layout_group;
        this.R_layout_children=R_layout_children;
        this.groupItemView = groupItemView;
        this.childrenItemView = childrenItemView;
        this.group = group;
        this.children = children;
        this.myAdapterListener=myAdapterListener;
    }
    @Override
    public int getGroupCount() {
        return group==null?0:group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null map or a group with no entry gives 0 children; e.g. groups A and B with only A
        // mapped to two items yields 2 for A and 0 for B.
        return children==null?0:children.get(group.get(groupPosition))==null?0:children.get(group.get(groupPosition)).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        // Expects a mapped group and a child index inside its list, as the count only reports
        // children for mapped groups.
        return children.get(group.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions and repeat across groups; hasStableIds returning false tells the
        // list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Group holder;
        if (convertView == null) {
            convertView=LayoutInflater.from(parent.getContext()).inflate(R_layout_group, parent, false);//初始化View
            holder =new XViewHolder_ExpandableListview_Group(convertView,groupItemView,myAdapterListener);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder built at inflation, so the view id array is read
            // only when a row is first inflated.
            holder = (XViewHolder_ExpandableListview_Group) convertView.getTag();
        }
        // The position is set before binding so a recycled holder never reports the row it showed
        // before.
        holder.groupPosition=groupPosition;
        myAdapterListener.groupViewHolder(holder,groupPosition,isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Children  holder;
        if (convertView == null) {
            convertView=LayoutInflater.from(parent.getContext()).inflate(R_layout_children, parent, false);//初始化View
            holder =new XViewHolder_ExpandableListview_Children(convertView,childrenItemView,myAdapterListener);
            convertView.setTag(holder);
        } else {
            holder = (XViewHolder_ExpandableListview_Children) convertView.getTag();
        }
        holder.groupPosition=groupPosition;
        holder.childPosition=childPosition;
        myAdapterListener.childrenViewHolder(holder,groupPosition,childPosition,isLastChild);
        return convertView;
    }



}
