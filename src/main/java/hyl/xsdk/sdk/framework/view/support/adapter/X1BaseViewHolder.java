/*
 * Abstract RecyclerView holder that keeps its root view and offers id-based lookup, text, image
 * and visibility helpers, all through getItemView on rootView. It declares click and long-click
 * listening but leaves onClick and onLongClick to subclasses, which use the stored listener,
 * childrenView and itemPosition.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder with lookup helpers; the single-argument constructor stores only rootView, with no
 * child ids or listener.
 */
public abstract class X1BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /*---------------------变量--------------------------*/
    public View rootView;
    /**
     * Null when the holder is built with the single-argument constructor.
     */
    public X1BaseListener listener;
    public int[] childrenView;
    /**
     * Stays -1 until an adapter stores the bound position. Subclasses use it when RecyclerView
     * reports no adapter position.
     */
    public int itemPosition = -1;
    public int showItemIndex = -1;

    /*---------------------构造--------------------------*/
    public X1BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public X1BaseViewHolder(View rootView, int[] childrenView, X1BaseListener listener) {
        super(rootView);
        this.rootView = rootView;
        this.childrenView = childrenView;
        this.listener = listener;
    }

    /*--------------------功能(抽像类中不去异常)-------------------------*/
    public void setTextView(int R_id, CharSequence text) {
        ((TextView) getItemView(R_id)).setText(text);
    }

    /**
     * Unlike the view helpers, this passes null text straight to setText and does not move the
     * cursor.
     */
    public void setEditText(int R_id, CharSequence text) {
        ((EditText) getItemView(R_id)).setText(text);
    }

    public TextView getTextView(int R_id) {
        return (TextView) getItemView(R_id);
    }

    public EditText getEditText(int R_id) {
        return (EditText) getItemView(R_id);
    }

    public ImageView getImageView(int R_id) {
        return (ImageView) getItemView(R_id);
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

    public <T extends View> T getItemView(int R_id) {
        return rootView.findViewById(R_id);
    }

    public void showItemView(int R_id) {
        setVisibility(R_id, View.VISIBLE);
    }

    /**
     * GONE removes the view from layout, unlike INVISIBLE, so siblings can take its space.
     */
    public void hideItemView(int R_id) {
        setVisibility(R_id, View.GONE);
    }

    /*--------------------功能-------------------------*/
    public String getStringByEditText(int R_id) {
        return getEditText(R_id).getText().toString().trim();
    }

    public String getStringByTextView(int R_id) {
        return getTextView(R_id).getText().toString().trim();
    }

    public void setVisibility(int R_id, int visibility) {
        getItemView(R_id).setVisibility(visibility);
    }
}
