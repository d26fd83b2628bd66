package hyl.xsdk.sdk.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an expandable list group row; clicks on the row or its listed child views go to
 * onGroupItemClick with groupPosition.
 */
public class XViewHolder_ExpandableListview_Group implements View.OnClickListener{

    private View rootView;
    private int[] childrenView;
    private XAdapterListener_ExpandableListView myAdapterListener;

    public int showItemIndex = -1;
    public int groupPosition;

    public XViewHolder_ExpandableListview_Group(View itemView, int[] childrenView, XAdapterListener_ExpandableListView adapterListener) {
        this.rootView = itemView;
        this.childrenView = childrenView;
        this.myAdapterListener = adapterListener;

        rootView.setOnClickListener(this);
        if(childrenView==null){
            return;
        }
        int size = childrenView.length;
        for (int i = 0; i < size; i++) {
            View itemview = getItemView(childrenView[i]);
            // List, recycler and scroll views are left without a click listener so their own item
            // touches keep working.
            if(!(itemview instanceof AbsListView)
                    && !(itemview instanceof RecyclerView)
                    && !(itemview instanceof ScrollView) ){
                getItemView(childrenView[i]).setOnClickListener(this);
            }
        }
    }

    public void setTextView(int R_id, CharSequence str){
        ((TextView)getItemView(R_id)).setText(str);
    }

    public TextView getTextView(int R_id)  {
        return (TextView)getItemView(R_id);
    }

    public EditText getEditText(int R_id) {
        return (EditText)getItemView(R_id);
    }

    public ImageView getImageView(int R_id){
        return (ImageView)getItemView(R_id);
    }

    public void setImageView(int R_id, int resId) {
        ((ImageView)getItemView(R_id)).setImageResource(resId);
    }

    public void setImageView(int R_id, String color) {
        ((ImageView)getItemView(R_id)).setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Returns null when the id is not in this row; every setter and show or hide call then throws.
     */
    public <T extends View> T getItemView(int R_id) {
        return rootView.findViewById(R_id);
    }

    public void showItemView(int R_id) {
         getItemView(R_id).setVisibility(View.VISIBLE);
    }

    public void hideItemView(int R_id) {
        getItemView(R_id).setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // groupPosition must be set by the adapter on each bind, since a reused holder otherwise
        // reports a stale group.
        if (myAdapterListener !=null) {
            myAdapterListener.onGroupItemClick(this,v,groupPosition);
        }
    }
}
