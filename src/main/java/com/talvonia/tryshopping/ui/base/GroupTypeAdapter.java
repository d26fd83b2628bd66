/*
 * Adapter for an expandable list, built from a map of each group to its child items. setData fills
 * two parallel lists, so group position i pairs with child list i. A row is inflated only when no
 * recycled view is given, and its view ids are then registered with the shared ViewUpdater. Before
 * each bind, the updater is pointed at the row, and then the abstract updateGroup or updateChild
 * callback fills it in. The protected helpers pass their calls on to the same updater.
 */
package com.talvonia.tryshopping.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public abstract class GroupTypeAdapter<G, C> extends BaseExpandableListAdapter {

    Activity activity;
    int groupLayoutResourceId;
    int childLayoutResourceId;

    /**
     * groupList.get(i) always pairs with childList.get(i), because setData is the only place that
     * fills them, and it fills both together.
     */
    List<G> groupList;
    List<List<C>> childList;

    /**
     * Used by both group and child rows. The helpers that take only an id pass no root, so they
     * depend on the row the updater was last pointed at, which is set just before each update
     * callback.
     */
    ViewUpdater updater;

    protected GroupTypeAdapter(Activity activity, int groupLayoutResourceId, int childLayoutResourceId) {
        this.activity = activity;
        this.groupLayoutResourceId = groupLayoutResourceId;
        this.childLayoutResourceId = childLayoutResourceId;
        groupList = Lists.newArrayList();
        childList = Lists.newArrayList();
        updater = new ViewUpdater();
    }

    /**
     * Both lists are cleared and then rebuilt in the map's iteration order. For example, a
     * LinkedHashMap {A:[a1,a2], B:[]} gives groups A and B with 2 and 0 children, and a null map
     * leaves the adapter empty. This method does not notify observers, so the caller refreshes a
     * visible list with notifyDataSetChanged.
     */
    public void setData(Map<G, List<C>> data) {
        groupList.clear();
        childList.clear();
        if (data != null) {
            for (Map.Entry<G, List<C>> entry : data.entrySet()) {
                groupList.add(entry.getKey());
                childList.add(entry.getValue());
            }
        }
    }

    private List<C> getChildList(int groupPosition) {
        // There is no bounds check. Positions come from the list view and stay below
        // getGroupCount.
        return childList.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildList(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return getChildList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id comes from hashCode, so equal groups share an id. hasStableIds returns false, so
        // the list view does not rely on these ids staying the same across data changes.
        return getGroup(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a new row is inflated and has its ids
        // registered, so updateGroup must set every field it shows, or values left over from an
        // earlier group stay visible.
        if (convertView == null) {
            convertView = initGroup();
        }
        updater.setCurrentView(convertView);
        updateGroup(groupPosition, getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = initChild();
        }
        updater.setCurrentView(convertView);
        updateChild(groupPosition, childPosition, getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported to the list view as not selectable.
        return false;
    }

    protected TextView textView(int id) {
        return updater.textView(id);
    }

    protected TextView textView(View root, int id) {
        return updater.textView(root, id);
    }

    protected ImageView imageView(int id) {
        return updater.imageView(id);
    }

    protected ImageView imageView(View root, int id) {
        return updater.imageView(root, id);
    }

    protected <V extends View> V view(int id) {
        return updater.view(id);
    }

    /**
     * Variants that take a root look up views under that root instead of the row being bound.
     */
    protected <V extends View> V view(View root, int id) {
        return updater.view(root, id);
    }

    protected TextView setText(int id, CharSequence text) {
        return updater.setText(id, text);
    }

    protected TextView setText(View root, int id, CharSequence text) {
        return updater.setText(root, id, text);
    }

    protected TextView setText(int id, int r) {
        return updater.setText(id, r);
    }

    protected TextView setText(View root, int id, int r) {
        return updater.setText(root, id, r);
    }

    /**
     * Shows a long value in a TextView; the updater decides the formatting.
     */
    protected TextView setNumber(int id, long number) {
        return updater.setNumber(id, number);
    }

    protected TextView setNumber(View root, int id, long number) {
        return updater.setNumber(root, id, number);
    }

    protected <T> T getView(int id, Class<T> clazz) {
        return updater.getView(id, clazz);
    }

    protected <T> T getView(View root, int id, Class<T> clazz) {
        return updater.getView(root, id, clazz);
    }

    protected View setGone(int id, boolean gone) {
        return updater.setGone(id, gone);
    }

    protected View setGone(View root, int id, boolean gone) {
        return updater.setGone(root, id, gone);
    }

    protected CompoundButton setChecked(int id, boolean checked) {
        return updater.setChecked(id, checked);
    }

    protected CompoundButton setChecked(View root, int id, boolean checked) {
        return updater.setChecked(root, id, checked);
    }

    public TextView setVisibleText(int id, CharSequence text) {
        return updater.setVisibleText(id, text);
    }

    public TextView setVisibleText(View root, int id, CharSequence text) {
        return updater.setVisibleText(root, id, text);
    }

    public TextView setRelativeTimeSpan(int id, long timeMill) {
        return updater.setRelativeTimeSpan(id, timeMill);
    }

    public TextView setRelativeTimeSpan(View root, int id, long timeMill) {
        return updater.setRelativeTimeSpan(root, id, timeMill);
    }

    private View initGroup() {
        // Inflated with no parent, so the root view's layout_ attributes from the XML are not
        // applied.
        View root = View.inflate(activity, groupLayoutResourceId, null);
        // Registers the ids from getGroupViewIds once, when the row is created.
        updater.initialize(root, getGroupViewIds());
        return root;
    }

    private View initChild() {
        View root = View.inflate(activity, childLayoutResourceId, null);
        updater.initialize(root, getChildViewIds());
        return root;
    }

    /**
     * Ids registered when a new row is created. Both getChildViewIds and getGroupViewIds are read
     * only then.
     */
    protected abstract int[] getChildViewIds();
    protected abstract int[] getGroupViewIds();

    /**
     * Both update methods are called on every bind, for new rows and recycled rows alike.
     */
    protected abstract void updateChild(int groupPosition, int childPosition, C bean);
    protected abstract void updateGroup(int groupPosition, G bean);
}
