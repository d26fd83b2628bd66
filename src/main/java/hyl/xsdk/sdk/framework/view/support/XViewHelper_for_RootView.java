/*
 * Offers the same lookup and widget helpers as the Activity version, but searches below a stored
 * root View, such as an inflated layout. Each method resolves the id with rootView.findViewById
 * and casts the result to the named widget type, so the id must belong to the root or a descendant
 * of that type. Nothing is cached, so every call walks the tree again.
 */
package hyl.xsdk.sdk.framework.view.support;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XViewHelper_for_RootView {
    private View rootView;

    public XViewHelper_for_RootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns null when neither the root nor any descendant carries this id. The methods below use
     * the result directly.
     */
    public <T extends View> T getItemView(int R_id) {
        return rootView.findViewById(R_id);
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
     * Empty input is normalised to "" so the selection call never sees null. The cursor ends after
     * the text; for example, a length of 5 puts it at index 5.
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
     * The string must be a form Color.parseColor accepts, or it throws. The background is set, not
     * the image.
     */
    public void setImageView(int R_id, String color) {
        ((ImageView) getItemView(R_id)).setBackgroundColor(Color.parseColor(color));
    }

    /**
     * The result is trimmed, so "  a b  " comes back as "a b".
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
