/*
 * Wraps an Activity so callers can find views in its content by id and read or write common
 * widgets in one call. Every method goes through getItemView, which calls findViewById on the
 * stored Activity and casts the result to the widget type the method names, so the id must belong
 * to a view of that type. Nothing is cached, so each call searches the view tree again.
 */
package hyl.xsdk.sdk.framework.view.support;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XViewHelper_for_Activity {
    private Activity activity;

    public XViewHelper_for_Activity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The generic return lets the caller choose the type without a cast. findViewById returns null
     * when no view in the Activity has this id.
     */
    public <T extends View> T getItemView(int R_id) {
        return activity.findViewById(R_id);
    }

    public TextView getTextView(int R_id) {
        return (TextView) getItemView(R_id);
    }

    public EditText getEditText(int R_id) {
        return (EditText) getItemView(R_id);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(int R_id) {
        return (SwipeRefreshLayout) getItemView(R_id);
    }

    public ImageView getImageView(int R_id) {
        return (ImageView) getItemView(R_id);
    }

    public CheckBox getCheckBox(int R_id) {
        return (CheckBox) getItemView(R_id);
    }

    public void setTextView(int R_id, CharSequence text){
        ((TextView) getItemView(R_id)).setText(text);
    }

    public void setTextViewDrawable(int R_id, Drawable left, Drawable top, Drawable right, Drawable bottom){
        ((TextView) getItemView(R_id)).setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
    }

    public void setTextViewDrawable(int R_id, int left, int top, int right, int bottom){
        ((TextView) getItemView(R_id)).setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
    }

    /**
     * Null or empty text becomes "" so that text.length() below is safe. The cursor is then placed
     * after the last character; for example, "abc" puts it at 3.
     */
    public void setEditText(int R_id, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        ((EditText) getItemView(R_id)).setText(text);
        ((EditText) getItemView(R_id)).setSelection(text.length());
    }

    public void setImageView(int R_id, int resId) {
        ((ImageView) getItemView(R_id)).setImageResource(resId);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse. The color is applied to the
     * background, not to the image.
     */
    public void setImageView(int R_id, String color) {
        ((ImageView) getItemView(R_id)).setBackgroundColor(Color.parseColor(color));
    }

    /**
     * The result is trimmed, so whitespace-only input gives an empty string.
     */
    public String getStringByEditText(int R_id) {
        return getEditText(R_id).getText().toString().trim();
    }

    public String getStringByTextView(int R_id) {
        return getTextView(R_id).getText().toString().trim();
    }

    public void setVisibility(int R_id,int visibility){
        getItemView(R_id).setVisibility(visibility);
    }
}
