/*
 * Base of the flow-view holders: keeps the row's root view, adapter, listener and bound position,
 * and gives typed lookups and setters for child views by resource id. Each lookup calls
 * findViewById on the root again; nothing is cached.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class X1ViewHolder_X1FlowView_Base implements View.OnClickListener, View.OnLongClickListener {

    public View rootView;
    public X1Adapter_X1FlowView_Base adapter;
    /**
     * Stays -1 until the adapter binds a position in getView.
     */
    public int item_position = -1;
    public int showItemIndex = -1;
    public int[] childrenView;
    public X1Listener_X1FlowView listener;


    public void setTextView(int R_id, String text) {

        ((TextView) getItemView(R_id)).setText(text);

    }

    public TextView getTextView(int R_id) {

        // These casts throw ClassCastException when the id names a view of another type.
        return ((TextView) getItemView(R_id));

    }

    public EditText getEditText(int R_id) {

        return ((EditText) getItemView(R_id));

    }

    public ImageView getImageView(int R_id) {

        return ((ImageView) getItemView(R_id));

    }

    public void setImageView(int R_id, int imgResource) {

        ((ImageView) getItemView(R_id)).setImageResource(imgResource);

    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
     * strings it cannot parse.
     */
    public void setImageView(int R_id, String color) {

        ((ImageView) getItemView(R_id)).setBackgroundColor(Color.parseColor(color));

    }

    public View getItemView(int R_id) {
        return rootView.findViewById(R_id);
    }




    public void showItemView(int R_id){
        getItemView(R_id).setVisibility(View.VISIBLE);
    }

    public void hideItemView(int R_id){
        getItemView(R_id).setVisibility(View.GONE);
    }
}
