/*
 * Adapts a list of groups and a map from each group to its children for an ExpandableListView,
 * inflating caller-given layouts and leaving all binding to a listener. Row views are recycled
 * through their tag, which holds a group or child holder built from the id arrays. Each get*View
 * call stores the current positions in that holder and then calls the listener, so the listener
 * reads the data by those positions. Children are found by using the group object itself as the
 * map key.
 */
package hyl.xsdk.sdk.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 推荐只用于普通布局
 * 等级分组列表
 * 此适配器实现一个控件,少在adapter中实现item事件,因需要传入监听类,事件都是 每次调用获取数据的接口 调用到activity里面制定好具体每一项view的点击事件,让视图的实现和逻辑分离开来
 */
public class XAdatper_ExpandableListview<G, C> extends BaseExpandableListAdapter {
    private int R_layout_group;
    private int R_layout_children;
    private int[] groupItemView;
    private int[] childrenItemView;
    private List<G> group;
    /**
     * Looked up with the group object as key, so groups need equals and hashCode that match the
     * keys put into the map.
     */
    private Map<G, List<C>> children;
    private XAdapterListener_ExpandableListView myAdapterListener;

    /**
     * @param R_layout_group     用户自定义的group项布局
     * @param R_layout_children  用户自定义的children项布局
     * @param groupItemView      适配器成员变量holder的控件id
     * @param childrenItemView   适配器成员变量holder的控件id
     * @param group              父项数据
     * @param children           子项数据
     * @param myAdapterListener  每次调用getGroupView getChildView 接口调用到 监听器，自定义view逻辑都在
     */
    public XAdatper_ExpandableListview(int R_layout_group, int R_layout_children, int[] groupItemView, int[] childrenItemView, List<G> group, Map<G, List<C>> children, XAdapterListener_ExpandableListView myAdapterListener) {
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
    //如果map里没有 （key）数据则count为0
    public int getChildrenCount(int groupPosition) {
        // A group missing from the map counts zero children; the map is read twice, once for the
        // null test and once for the size.
        return children == null || children.get(group.get(groupPosition)) == null ? 0 : children.get(group.get(groupPosition)).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        // Unlike the count, this has no null check, so it expects a child list to exist for the
        // group.
        return children.get(group.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group and so repeat across groups, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // 子项是否可选中，如果需要设置子项的点击事件，需要返回true
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Group groupViewHolder = null;
        if (convertView == null) {
            // Inflated with attachToRoot false because the list view adds the row itself; the
            // holder is made once per row view and kept in its tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout_group, parent, false);
            groupViewHolder = new XViewHolder_ExpandableListview_Group(convertView, groupItemView, myAdapterListener);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (XViewHolder_ExpandableListview_Group) convertView.getTag();
        }
        // A recycled holder still carries the position it last showed, so it is overwritten before
        // the listener runs.
        groupViewHolder.groupPosition = groupPosition;
        myAdapterListener.groupViewHolder(groupViewHolder, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XViewHolder_ExpandableListview_Children childrenViewHolder = null;
        if (convertView == null) {
            // Same recycling as the group rows: one inflation and one holder per child row view,
            // reused afterwards.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout_children, parent, false);
            childrenViewHolder = new XViewHolder_ExpandableListview_Children(convertView, childrenItemView, myAdapterListener);
            convertView.setTag(childrenViewHolder);
        } else {
            childrenViewHolder = (XViewHolder_ExpandableListview_Children) convertView.getTag();
        }
        childrenViewHolder.groupPosition = groupPosition;
        childrenViewHolder.childPosition = childPosition;
        // The listener gets both positions plus isLastChild and must set every field, since a
        // reused row keeps the values of its previous child.
        myAdapterListener.childrenViewHolder(childrenViewHolder, groupPosition, childPosition, isLastChild);
        return convertView;
    }
}
