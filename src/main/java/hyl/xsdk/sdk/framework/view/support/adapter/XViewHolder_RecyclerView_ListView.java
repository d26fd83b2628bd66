/*
 * Serves as a RecyclerView holder and also as a plain ListView row holder, giving typed access to
 * subviews by id. The three-argument constructor makes the root and the listed non-scrolling
 * subviews forward clicks to the adapter listener. The reported position comes from the
 * RecyclerView when available, otherwise from position_listview, which a ListView adapter must
 * keep current.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class XViewHolder_RecyclerView_ListView extends RecyclerView.ViewHolder implements View.OnClickListener{

    private View rootView;
    private int[] childrenView;
    private XAdapterListener_RecyclerView_ListView myAdapterListener;

    public int showItemIndex = -1;
    /**
     * Fallback position for ListView use; -1 until set.
     */
    public int position_listview=-1;


    /**
     * This form registers no click listeners and has no adapter listener.
     */
    public XViewHolder_RecyclerView_ListView(View itemView) {
        // RecyclerView.ViewHolder throws IllegalArgumentException on a null itemView.
        super(itemView);
        this.rootView = itemView;
    }

    public XViewHolder_RecyclerView_ListView(View itemView, int[] childrenView, XAdapterListener_RecyclerView_ListView adapterListener) {
        super(itemView);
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
            // Scrolling containers keep their own touch handling, and AbsListView would throw on
            // setOnClickListener; every id must resolve under the root.
            if(!(itemview instanceof AbsListView)
                && !(itemview instanceof RecyclerView)
                && !(itemview instanceof ScrollView) ){
                itemview.setOnClickListener(this);
            }
        }
    }

    public void setTextView(int R_id, CharSequence str){
        ((TextView)getItemView(R_id)).setText(str);
    }

    public void setEditText(int R_id, CharSequence str){
        ((EditText)getItemView(R_id)).setText(str);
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

    public <T extends View> T getItemView(int R_id) {
        return rootView.findViewById(R_id);
    }

    public void showItemView(int R_id) {
         getItemView(R_id).setVisibility(View.VISIBLE);
    }

    public void hideItemView(int R_id) {
        getItemView(R_id).setVisibility(View.GONE);
    }

    /**
     * Trims surrounding whitespace, e.g. "  ab " becomes "ab"; the view must exist and be an
     * EditText.
     */
    public String getStringByEditText(int R_id){
       return  getEditText(R_id).getText().toString().trim();
    }
    public String getStringByTextView(int R_id){
       return  getTextView(R_id).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (myAdapterListener !=null) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
            // RecyclerView position, as in ListView use. Example: position_listview = 3 and no
            // RecyclerView position, so 3 is reported; a bound RecyclerView holder at 5 reports 5.
            myAdapterListener.onItemClick(this,v,getAdapterPosition()==-1?position_listview:getAdapterPosition());
        }
    }
}
