/*
 * Wraps one item's root view and gives typed access to its children by id. Every accessor looks
 * the child up again with findViewById.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class XViewHolder_XFlowView extends RecyclerView.ViewHolder {
    public View rootView;//获取子view布局
    public XListener_XFlowView myAdapterListener;
    /**
     * Both stay -1 until a caller assigns them; nothing here changes them.
     */
    public int showItemIndex=-1;
    public int position_listview=-1;

    public XViewHolder_XFlowView(View itemView, XListener_XFlowView adapterListener) {
        super(itemView);
        rootView = itemView;
        this.myAdapterListener = adapterListener;
    }

    public void setTextView(int textViewID, String content) {
        TextView tv = (TextView) getItemView(textViewID);
        tv.setText(content);
    }

    public TextView getTextView(int textViewID) {
        return (TextView) getItemView(textViewID);
    }

    public EditText getEditText(int textViewID) {
        return (EditText) getItemView(textViewID);
    }

    public ImageView getImageView(int textViewID) {
        return (ImageView) getItemView(textViewID);
    }
    public void setImageView(int textViewID, int resID) {
        ImageView iv = (ImageView) getItemView(textViewID);
        iv.setImageResource(resID);
    }
    public void setImageView(int textViewID, String color) {
        ImageView iv = (ImageView) getItemView(textViewID);
       // Sets the background color rather than the image. Color.parseColor throws
       // IllegalArgumentException for a string it does not recognize.
       iv.setBackgroundColor(Color.parseColor(color));
    }
    /**
     * Returns null when the id is not in this item, so the setters and casting getters then throw.
     */
    public View getItemView(int viewId) {
        return rootView.findViewById(viewId);
    }

    public void hideItemView(int viewId) {
        getItemView(viewId).setVisibility(View.GONE);
    }
    public void showItemView(int viewId) {
        getItemView(viewId).setVisibility(View.VISIBLE);
    }
}
