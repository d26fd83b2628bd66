package hyl.xsdk.sdk.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for a ListView that inflates one item layout per row and hands each row's holder to the
 * listener for binding.
 */
public class XAdapter_ListView extends BaseAdapter {
    private List<?> list;
    private int R_layout;
    private int[] childrenView;
    private XAdapterListener_RecyclerView_ListView myAdapterListener;
    private int[] noLimitClickTagView;


    /**
     * MyAdapter
     *
     * @param list    here is the data you want to show
     * @param R_layout    here is the id of the item layout
     * @param childrenView    here are the ids of the child views inside the item layout
     * @param myAdapterListener here is the interface to alert you bind the data and do something for the view
     */
    public XAdapter_ListView(int R_layout, List<?> list,  int[] childrenView,XAdapterListener_RecyclerView_ListView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.myAdapterListener = myAdapterListener;
    }

    /**
     * MyAdapter
     *
     * @param list    here is the data you want to show
     * @param R_layout    here is the id of the item layout
     * @param childrenView    here are the ids of the child views inside the item layout
     * @param noLimitClickTagView    here are the ids of the child views tagged for unlimited clicking
     * @param myAdapterListener here is the interface to alert you bind the data and do something for the view
     */
    public XAdapter_ListView(int R_layout, List<?> list,  int[] childrenView,int[] noLimitClickTagView,XAdapterListener_RecyclerView_ListView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.childrenView = childrenView;
        this.noLimitClickTagView=noLimitClickTagView;
        this.myAdapterListener = myAdapterListener;
    }



    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XViewHolder_RecyclerView_ListView holder;
        // A recycled row already carries its holder in the tag, so the layout is inflated and the
        // holder built only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R_layout, parent, false);//初始化子项View
            holder=new XViewHolder_RecyclerView_ListView(convertView,childrenView,myAdapterListener);
            convertView.setTag(holder);
        } else {
            holder = (XViewHolder_RecyclerView_ListView) convertView.getTag();
        }
        // The position is stored on every call because a recycled holder still holds the position
        // of the row it showed before.
        holder.position_listview=position;//记录position
        // Tags are set again on each bind, before the listener runs, so the listener sees the
        // tagged views.
        setItemViewTagForNoLimitClick(holder);
        myAdapterListener.viewHolder(holder, position);
        return convertView;
    }





    public boolean getSwipEnableByPosition(int position){
        return true;
    }

    ///标记需要无限点击的View
    private void setItemViewTagForNoLimitClick(XViewHolder_RecyclerView_ListView holder){
        if (noLimitClickTagView!=null){
            for (int i=0;i<=noLimitClickTagView.length-1;i++){
                View itemView=holder.getItemView(noLimitClickTagView[i]);
                // The same tag string is written on every listed child view; a listed id missing
                // from the holder gives a null view here.
                itemView.setTag("XFreeClick");
            }
        }
    }
}
