/*
 * Adapts groups for an ExpandableListView where every group has exactly one child row whose data
 * is that group's whole child list, suited to a child layout that nests a list view. Group and
 * child rows are inflated from caller layouts, recycled through a holder kept in the view tag,
 * stamped with their positions and handed to the listener for all binding. The child list is
 * looked up in the map with the group object as key, so groups need matching equals and hashCode.
 */
package hyl.xsdk.sdk.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 推荐用于嵌套ListView的列表,如:可以嵌套一个ListView
 * 每个父项只有一个子项,子项数据为该父项对应的整个列表
 * 此适配器实现一个控件,少在adapter中实现item事件,因需要传入监听类,事件都是 每次调用获取数据的接口 调用到activity里面制定好具体每一项view的点击事件,让视图的实现和逻辑分离开来
 */
public class XAdatper_ExpandableListview_for_include_Listview<G, C> extends BaseExpandableListAdapter {
    private int R_layout_group;
    private int R_layout_children;
    private int[] groupItemView;
    private int[] childrenItemView;
    private List<G> group;
    private Map<G, List<C>> children;
    private XAdapterListener_ExpandableListView myAdapterListener;

    /**
     * @param R_layout_group     用户自定义的group项布局
     * @param R_layout_children  用户自定义的children项布局:子项展示里面只有一个listview适用于嵌套ListView
     * @param groupItemView      适配器成员变量holder的控件id
     * @param childrenItemView   适配器成员变量holder的控件id
     * @param group              父项数据
     * @param children           子项数据
     * @param myAdapterListener  每次调用getGroupView getChildView 接口调用到 监听器，自定义view逻辑都在
     */
    public XAdatper_ExpandableListview_for_include_Listview(int R_layout_group, int R_layout_children, int[] groupItemView, int[] childrenItemView, List<G> group, Map<G, List<C>> children, XAdapterListener_ExpandableListView myAdapterListener) {
        super();
        this.R_layout_group = R_layout_group;
        this.R_layout_children = R_layout_children;
        this.groupItemView = groupItemView;
        this.childrenItemView = childrenItemView;
        this.group = group;
        this.children = children;
        this.myAdapterListener = myAdapterListener;
    }

    @Override
    public int getGroupCount() {
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child once the map exists, even a group with no entry, in which
        // case getChild returns null for that row.
        return children == null ? 0 : 1;
    }

    @Override
    public G getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public List<C> getChild(int groupPosition, int childPosition) {
        // childPosition is ignored; the one child is the group's full list, or null when the map
        // has no entry for the group.
        return children.get(group.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is always 0, so every group's child shares the same id.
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
        XViewHolder_ExpandableListview_Group groupViewHolder = null;
        if (convertView == null) {
            // Inflated once per group row view with attachToRoot false; later calls reuse the view
            // and its holder from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout_group, parent, false);
            groupViewHolder = new XViewHolder_ExpandableListview_Group(convertView, groupItemView, myAdapterListener);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (XViewHolder_ExpandableListview_Group) convertView.getTag();
        }
        // Reset on every call because a reused holder keeps the position of the group it showed
        // before.
        groupViewHolder.groupPosition = groupPosition;

        myAdapterListener.groupViewHolder(groupViewHolder, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Children childrenViewHolder = null;
        if (convertView == null) {
            // The child layout is inflated once per row view; on reuse its nested views hold
            // whatever the listener last bound into them.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout_children, parent, false);
            childrenViewHolder = new XViewHolder_ExpandableListview_Children(convertView, childrenItemView, myAdapterListener);
            convertView.setTag(childrenViewHolder);
        } else {
            childrenViewHolder = (XViewHolder_ExpandableListview_Children) convertView.getTag();
        }
        childrenViewHolder.groupPosition = groupPosition;
        // childPosition is always 0 here, so the listener finds the child data through
        // groupPosition alone.
        childrenViewHolder.childPosition = childPosition;
        myAdapterListener.childrenViewHolder(childrenViewHolder, groupPosition, childPosition, isLastChild);
        return convertView;
    }
}
