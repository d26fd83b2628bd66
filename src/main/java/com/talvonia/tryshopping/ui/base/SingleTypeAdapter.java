package com.talvonia.tryshopping.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for a list of one item type, each row inflated from one layout. Subclasses give the ids
 * of the row's child views ({@link #getChildViewIds()}) and fill a row in {@link #update(int, Object)},
 * reaching the child views by their index in that array.
 *
 * @param <V> item type
 */
public abstract class SingleTypeAdapter<V> extends TypeAdapter {

    private static final Object[] EMPTY = new Object[0];

    private final LayoutInflater inflater;

    private final int layout;

    private final int[] children;

    private Object[] items;

    /**
     * Create adapter
     *
     * @param context
     * @param layoutResourceId
     */
    public SingleTypeAdapter(final Context context, final int layoutResourceId) {
        this(LayoutInflater.from(context), layoutResourceId);
    }

    /**
     * Create adapter
     *
     * @param inflater
     * @param layoutResourceId
     */
    public SingleTypeAdapter(final LayoutInflater inflater, final int layoutResourceId) {
        this.inflater = inflater;
        this.layout = layoutResourceId;
        items = EMPTY;
        int[] childIds = getChildViewIds();
        if (childIds == null) {
            childIds = new int[0];
        }
        children = childIds;
    }

    /**
     * Get a list of all items
     *
     * @return list of all items
     */
    @SuppressWarnings("unchecked")
    public List<V> getItems() {
        final List<? extends Object> all = Arrays.asList(items);
        return (List<V>) all;
    }

    /**
     * Set items to display
     *
     * @param items
     * @return this adapter
     */
    public SingleTypeAdapter<V> setItems(final Collection<?> items) {
        if (items != null && !items.isEmpty()) {
            return setItems(items.toArray());
        } else {
            return setItems(EMPTY);
        }
    }

    /**
     * Set items to display
     *
     * @param items
     * @return this adapter
     */
    public SingleTypeAdapter<V> setItems(final Object[] items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = EMPTY;
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getItem(final int position) {
        return (V) items[position];
    }

    @Override
    public long getItemId(final int position) {
        return items[position].hashCode();
    }

    /**
     * Get ids of the child views to cache for each row
     *
     * @return array of view ids
     */
    protected abstract int[] getChildViewIds();

    /**
     * Initialize a newly inflated row
     *
     * @param view
     * @return view
     */
    protected View initialize(final View view) {
        return super.initialize(view, children);
    }

    /**
     * Update the current row for the item at the position
     *
     * @param position
     * @param item
     */
    protected abstract void update(int position, V item);

    /**
     * Update the row view for the item at the position
     *
     * @param position
     * @param view
     * @param item
     */
    protected void update(final int position, final View view, final V item) {
        setCurrentView(view);
        update(position, item);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = initialize(inflater.inflate(layout, parent, false));
        }
        update(position, convertView, getItem(position));
        return convertView;
    }
}
