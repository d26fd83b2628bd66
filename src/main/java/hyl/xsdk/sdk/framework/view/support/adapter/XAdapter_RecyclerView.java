package hyl.xsdk.sdk.framework.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter using the same holder and listener as the ListView adapter.
 */
public class XAdapter_RecyclerView extends RecyclerView.Adapter<XViewHolder_RecyclerView_ListView> { public List list;
    public int R_layout;
    public int[] childrenView;
    public XAdapterListener_RecyclerView_ListView myAdapterListener;
    public int[] noLimitClickTagView;


    /**
     * @param list    here is the data you want to show
     * @param R_layout    here is the id of the item layout
     * @param myAdapterListener here is the interface to alert you bind the data and do something for the view
     */
    public XAdapter_RecyclerView(List<?> list, int R_layout, int[] childrenView, XAdapterListener_RecyclerView_ListView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.myAdapterListener = myAdapterListener;
        this.childrenView = childrenView;
    }

    /**
     * @param list    here is the data you want to show
     * @param R_layout    here is the id of the item layout
     * @param myAdapterListener here is the interface to alert you bind the data and do something for the view
     */
    public XAdapter_RecyclerView(List<?> list, int R_layout, int[] childrenView,int[] noLimitClickTagView, XAdapterListener_RecyclerView_ListView myAdapterListener) {
        this.list = list;
        this.R_layout = R_layout;
        this.myAdapterListener = myAdapterListener;
        this.noLimitClickTagView=noLimitClickTagView;
        this.childrenView = childrenView;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(XViewHolder_RecyclerView_ListView holder, final int position) {
        // RecyclerView reuses holders, so the listener must set every view state again for each
        // position.
        myAdapterListener.viewHolder(holder,position);
    }

    @Override
    public XViewHolder_RecyclerView_ListView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //加载Item的布局
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R_layout, viewGroup, false);
        XViewHolder_RecyclerView_ListView xViewHolder=new XViewHolder_RecyclerView_ListView(view,childrenView,myAdapterListener);
        // Tags are set once when the holder is created, because holders are reused without being
        // built again.
        setItemViewTagForNoLimitClick(xViewHolder);
        return xViewHolder;
    }

    ///标记需要无限点击的View
    private void setItemViewTagForNoLimitClick(XViewHolder_RecyclerView_ListView holder){
        // With the constructor that takes no tag ids this array stays null and no view is tagged.
        if (noLimitClickTagView!=null){
            for (int i=0;i<=noLimitClickTagView.length-1;i++){
                View itemView=holder.getItemView(noLimitClickTagView[i]);
                itemView.setTag("XFreeClick");
            }
        }
    }
}
