package com.talvonia.tryshopping.ui.base;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.widgets.RoundImageView;

/**
 * A {@link BaseAdapter} which employs the ViewUpdater class.
 */
public abstract class TypeAdapter extends BaseAdapter {
    /**
     * View holder object
     */
    protected final ViewUpdater updater = new ViewUpdater();

    /**
     * Initialize sub views of the view once
     *
     * @param view
     * @param ids
     *
     * @return view
     */
    protected View initialize(final View view, final int[] ids) {
        // Call this once for each newly inflated row with the ids to cache. Lookups by id only
        // find ids listed here.
        return updater.initialize(view, ids);
    }

    protected void setCurrentView(final View view) {
        // Must be called before the id-only helpers when binding a recycled row; otherwise they
        // would update a different row.
        updater.setCurrentView(view);
    }

    /**
     * Get child views
     *
     * @param parent
     *
     * @return view array
     */
    protected View[] getChildren(final View parent) {
        // Returns the child views cached for this parent by initialize, in the same order as the
        // ids.
        return updater.getChildren(parent);
    }

    /**
     * Get text view
     *
     * @param viewId
     *
     * @return text view
     */
    protected TextView textView(final int viewId) {
        return updater.textView(viewId);
    }
    /**
     * Get linear layout
     *
     * @param viewId
     *
     * @return linear layout
     */
    protected LinearLayout linearLayout(final int viewId) {
        return updater.linearLayout( viewId);
    }
    /**
     * Get RoundImage view
     *
     * @param viewId
     *
     * @return round image view
     */
    protected RoundImageView roundImageView(final int viewId) {
        return updater.roundImageView(viewId );
    }

    /**
     * Get text view
     *
     * @param parent
     * @param viewId
     *
     * @return text view
     */
    protected TextView textView(final View parent, final int viewId) {
        return updater.textView( parent,  viewId);
    }

    /**
     * Get image view
     *
     * @param viewId
     *
     * @return image view
     */
    protected ImageView imageView(final int viewId) {
        return updater.imageView(viewId);
    }

    /**
     * Get image view
     *
     * @param parent
     * @param viewId
     *
     * @return image view
     */
    protected ImageView imageView(final View parent, final int viewId) {
        return updater.imageView(parent, viewId);
    }

    /**
     * Get view
     *
     * @param viewId
     * @param <V>
     *
     * @return view
     */
    protected <V extends View> V view(final int viewId) {
        // The return type is inferred from the assignment target, so a wrong target type fails
        // only at runtime.
        return updater.view(viewId);
    }

    /**
     * Get view
     *
     * @param parent
     * @param viewId
     * @param <V>
     *
     * @return view
     */
    protected <V extends View> V view(final View parent, final int viewId) {
        return updater.view(parent, viewId);
    }

    /**
     * Set text for view at given id
     *
     * @param id
     * @param text
     *
     * @return view
     */
    protected TextView setText(final int id, final CharSequence text) {
        return updater.setText(id, text);
    }
    /**
     * Set textColor for view at given id
     *
     * @param id
     * @param colorId
     *
     * @return view
     */
    protected TextView setTextColor(int id, int colorId) {
        // colorId is passed through unchanged to the updater.
        return updater.setTextColor(id, colorId);
    }

    /**
     * Set text for view at given id
     *
     * @param parent
     * @param id
     * @param text
     *
     * @return view
     */
    protected TextView setText(final View parent, final int id,
                               final CharSequence text) {
        return updater.setText(parent, id, text);
    }

    /**
     * Set text for view at given id
     *
     * @param id
     * @param text
     *
     * @return view
     */
    protected TextView setText(final int id, final int text) {
        // text is an int, so this overload is separate from setNumber, which takes a long.
        return updater.setText(id, text);
    }

    /**
     * Set text for view at given id
     *
     * @param parent
     * @param id
     * @param text
     *
     * @return view
     */
    protected TextView setText(final View parent, final int id,
                               final int text) {
        return updater.setText(parent, id, text);
    }

    /**
     * Set number for view at given id
     *
     * @param id
     * @param n
     *
     * @return view
     */
    protected TextView setNumber(final int id, final long n) {
        // n is a long, so this overload cannot be confused with the int setText overload.
        return updater.setNumber(id, n);
    }

    /**
     * Set number for view at given id
     *
     * @param parent
     * @param id
     * @param n
     *
     * @return view
     */
    protected TextView setNumber(final View parent, final int id, final long n) {
        return updater.setNumber(parent, id, n);
    }

    /**
     * Get view
     *
     * @param viewId
     * @param type
     * @param <T>
     *
     * @return typed view
     */
    protected <T> T getView(final int viewId, final Class<T> type) {
        return updater.getView(viewId, type);
    }

    /**
     * Get view
     *
     * @param parent
     * @param viewId
     * @param type
     * @param <T>
     *
     * @return typed view
     */
    protected <T> T getView(final View parent, final int viewId, final Class<T> type) {
        return updater.getView(parent, viewId, type);
    }

    /**
     * Set view with the given id to be gone
     *
     * @param viewId
     * @param gone
     *
     * @return view
     */
    protected View setGone(final int viewId, final boolean gone) {
        // gone=true hides the view; false makes it visible.
        return updater.setGone(viewId, gone);
    }

    /**
     * Set view with the given id to be gone
     *
     * @param parent
     * @param viewId
     * @param gone
     *
     * @return view
     */
    protected View setGone(final View parent, final int viewId, final boolean gone) {
        return updater.setGone(parent, viewId, gone);
    }

    /**
     * Set image selected
     *
     * @param viewId
     * @param selected
     *
     * @return view
     */
    protected ImageView setSelected(final int viewId, final boolean selected) {
        return updater.setSelected(viewId, selected);
    }

    /**
     * Set image selected
     *
     * @param parent
     * @param viewId
     * @param selected
     *
     * @return view
     */
    protected ImageView setSelected(final View parent, final int viewId, final boolean selected) {
        return updater.setSelected(parent, viewId, selected);
    }

    /**
     * Set checked for a compound button
     *
     * @param viewId
     * @param checked
     *
     * @return button
     */
    protected CompoundButton setChecked(final int viewId, final boolean checked) {
        return updater.setChecked(viewId, checked);
    }

    /**
     * Set checked for a compound button
     *
     * @param parent
     * @param viewId
     * @param checked
     *
     * @return button
     */
    protected CompoundButton setChecked(final View parent, final int viewId, final boolean checked) {
        return updater.setChecked(parent, viewId, checked);
    }

    /**
     * Hide or show the view and set the text
     *
     * @param viewid
     * @param text
     */
    public TextView setVisibleText(final int viewid, final CharSequence text) {
        // Passes the text to the updater, which decides whether the view is shown or hidden.
        return updater.setVisibleText(viewid, text);
    }

    /**
     * Hide or show the view and set the text
     *
     * @param parent
     * @param viewid
     * @param text
     */
    public TextView setVisibleText(final View parent, final int viewid, final CharSequence text) {
        return updater.setVisibleText(parent, viewid, text);
    }

    /**
     * Set text as relative time span
     *
     * @param id
     * @param time
     *
     * @return view
     */
    public TextView setRelativeTimeSpan(final int id, final long time) {
        // time is passed through unchanged to the updater.
        return updater.setRelativeTimeSpan(id, time);
    }

    /**
     * Set text as relative time span
     *
     * @param parent
     * @param id
     * @param time
     *
     * @return view
     */
    public TextView setRelativeTimeSpan(final View parent, final int id, final long time) {
        return updater.setRelativeTimeSpan(parent, id, time);
    }


    public void toast(String msg) {
        // Shows the message through the application-wide App.api helper instead of a context held
        // by the adapter.
        App.api.toastxAlignCenter(msg);
    }

}
