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
 * Holder for an expandable list child row; one listener receives clicks from the row and from each
 * listed child view, tagged with groupPosition and childPosition.
 */
public class XViewHolder_ExpandableListview_Children implements View.OnClickListener{

    private View rootView;
    private int[] childrenView;
    private XAdapterListener_ExpandableListView myAdapterListener;

    public int showItemIndex = -1;
    public int groupPosition;
    public int childPosition;


    public XViewHolder_ExpandableListview_Children(View itemView, int[] childrenView, XAdapterListener_ExpandableListView adapterListener) {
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
            // Scrolling containers get no click listener, since setting one would make them
            // clickable and could take touches meant for their own items.
            if(!(itemview instanceof AbsListView)
                    && !(itemview instanceof RecyclerView)
                    && !(itemview instanceof ScrollView) ){
                // Looked up a second time; an id missing from the layout yields null here and
                // throws.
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
     * Searches the whole row each call, so callers may cache the result; returns null when the id
     * is absent.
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
        // Positions are read at click time, so the adapter must set groupPosition and
        // childPosition on every bind.
        if (myAdapterListener !=null) {
            myAdapterListener.onChildrenItemClick(this,v,groupPosition,childPosition);
        }
    }


}
