package com.talvonia.tryshopping.ui.base;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.widgets.RoundImageView;

import java.text.NumberFormat;

/**
 * Holds the child views of a row (cached in the row's tag by {@link #initialize(View, int[])})
 * and updates them. Methods taking only an index work on the child views of the current row, in
 * the order of the ids given to initialize; methods taking a parent view look the id up in it.
 */
public class ViewUpdater {

    private static final NumberFormat FORMAT = NumberFormat.getIntegerInstance();

    /**
     * Current row view
     */
    protected View view;

    /**
     * Child views of the current row
     */
    protected View[] childViews;

    /**
     * Find the child views with the given ids, cache them in the view's tag and make the view current
     *
     * @param view
     * @param children
     * @return view
     */
    public View initialize(final View view, final int[] children) {
        final int[] ids = children != null ? children : new int[0];
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
        }
        view.setTag(views);
        this.view = view;
        childViews = views;
        return view;
    }

    /**
     * Get the child views cached for the parent
     *
     * @param parent
     * @return children
     */
    public View[] getChildren(final View parent) {
        return (View[]) parent.getTag();
    }

    /**
     * Set the row the index-only methods work on
     *
     * @param view
     */
    public void setCurrentView(final View view) {
        this.view = view;
        childViews = getChildren(view);
    }

    public TextView textView(final int childViewIndex) {
        return (TextView) childViews[childViewIndex];
    }

    public TextView textView(final View parentView, final int childViewId) {
        return (TextView) parentView.findViewById(childViewId);
    }

    public LinearLayout linearLayout(final int childViewIndex) {
        return (LinearLayout) childViews[childViewIndex];
    }

    public RoundImageView roundImageView(final int childViewIndex) {
        return (RoundImageView) childViews[childViewIndex];
    }

    public ImageView imageView(final int childViewIndex) {
        return (ImageView) childViews[childViewIndex];
    }

    public ImageView imageView(final View parentView, final int childViewId) {
        return (ImageView) parentView.findViewById(childViewId);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(final int childViewIndex) {
        return (V) childViews[childViewIndex];
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(final View parentView, final int childViewId) {
        return (V) parentView.findViewById(childViewId);
    }

    public <T> T getView(final int childViewIndex, final Class<T> childViewClass) {
        return childViewClass.cast(childViews[childViewIndex]);
    }

    public <T> T getView(final View parentView, final int childViewId, final Class<T> childViewClass) {
        return childViewClass.cast(parentView.findViewById(childViewId));
    }

    private TextView updateText(final TextView textView, final CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    private TextView updateText(final TextView textView, final int text) {
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    public TextView setText(final int childViewIndex, final CharSequence text) {
        return updateText(textView(childViewIndex), text);
    }

    public TextView setText(final View parentView, final int childViewId, final CharSequence text) {
        return updateText(textView(parentView, childViewId), text);
    }

    /**
     * Set the text of the child view to a string resource
     */
    public TextView setText(final int childViewIndex, final int stringResourceId) {
        return updateText(textView(childViewIndex), stringResourceId);
    }

    public TextView setText(final View parentView, final int childViewId, final int stringResourceId) {
        return updateText(textView(parentView, childViewId), stringResourceId);
    }

    public TextView setTextColor(final int childViewIndex, final int color) {
        final TextView textView = textView(childViewIndex);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return textView;
    }

    public TextView setNumber(final int childViewIndex, final long number) {
        return updateText(textView(childViewIndex), FORMAT.format(number));
    }

    public TextView setNumber(final View parentView, final int childViewId, final long number) {
        return updateText(textView(parentView, childViewId), FORMAT.format(number));
    }

    public View setGone(final int childViewIndex, final boolean gone) {
        return ViewUtils.setGone(view(childViewIndex), gone);
    }

    public View setGone(final View parentView, final int childViewId, final boolean gone) {
        return ViewUtils.setGone(view(parentView, childViewId), gone);
    }

    public ImageView setSelected(final int childViewIndex, final boolean selected) {
        final ImageView imageView = imageView(childViewIndex);
        if (imageView != null) {
            imageView.setSelected(selected);
        }
        return imageView;
    }

    public ImageView setSelected(final View parentView, final int childViewId, final boolean selected) {
        final ImageView imageView = imageView(parentView, childViewId);
        if (imageView != null) {
            imageView.setSelected(selected);
        }
        return imageView;
    }

    public CompoundButton setChecked(final int childViewIndex, final boolean checked) {
        final CompoundButton button = view(childViewIndex);
        if (button != null) {
            button.setChecked(checked);
        }
        return button;
    }

    public CompoundButton setChecked(final View parentView, final int childViewId, final boolean checked) {
        final CompoundButton button = view(parentView, childViewId);
        if (button != null) {
            button.setChecked(checked);
        }
        return button;
    }

    /**
     * Set the text and hide the view when the text is empty
     */
    public TextView setVisibleText(final int childViewIndex, final CharSequence text) {
        final TextView textView = updateText(textView(childViewIndex), text);
        return ViewUtils.setGone(textView, TextUtils.isEmpty(text));
    }

    public TextView setVisibleText(final View parentView, final int childViewId, final CharSequence text) {
        final TextView textView = updateText(textView(parentView, childViewId), text);
        return ViewUtils.setGone(textView, TextUtils.isEmpty(text));
    }

    /**
     * Set the text to the time relative to now (e.g. "5 minutes ago")
     */
    public TextView setRelativeTimeSpan(final int childViewIndex, final long time) {
        return setText(childViewIndex, DateUtils.getRelativeTimeSpanString(time));
    }

    public TextView setRelativeTimeSpan(final View parentView, final int childViewId, final long time) {
        return setText(parentView, childViewId, DateUtils.getRelativeTimeSpanString(time));
    }
}
