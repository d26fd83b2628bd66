/*
 * Feeds an ExpandableListView where each group has a single child row whose value is that group's
 * whole item list, so the child layout can present all of the group's items at once. Groups and
 * lists come from a list and a map keyed by group; rows are recycled with their holder in the view
 * tag, and the listener binds each row after its positions are set.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

public class XAdatper_ExpandableListview_for_include_Listview<G,C> extends BaseExpandableListAdapter {
    private int R_layout_group;
    private int R_layout_children;
    private int[] groupItemView;
    private int[] childrenItemView;
    private List<G> group;
    private Map<G,List<C>> children;//只有一个childrenlist
    private XAdapterListener_ExpandableListView myAdapterListener;



    //---------------------------------------------------------------------------construct
    public XAdatper_ExpandableListview_for_include_Listview(int R_layout_group,int R_layout_children, int[] groupItemView, int[] childrenItemView, List<G> group, Map<G,List<C>> children, XAdapterListener_ExpandableListView myAdapterListener){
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
        // Every group reports one child whenever the map exists, even with no entry or an empty
        // list; e.g. groups A and B with only A mapped still give B one child row.
        return children==null?0:1;
    }

    @Override
    public G getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public List<C> getChild(int groupPosition, int childPosition) {
        // The child position is ignored because the single child is the whole list; a group
        // missing from the map yields null, which the listener then receives for that row.
        return children.get(group.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, this is 0 for every row.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than values tied to items, and false tells the list not to
        // treat them as stable.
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
            holder = (XViewHolder_ExpandableListview_Group) convertView.getTag();
        }
        holder.groupPosition=groupPosition;
        myAdapterListener.groupViewHolder(holder,groupPosition,isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Children  holder;
        // Inflation and holder creation happen only for a new row; the holder then stays in the
        // tag for later reuse.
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
