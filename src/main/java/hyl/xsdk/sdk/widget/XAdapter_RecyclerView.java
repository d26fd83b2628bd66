/*
 * Generic RecyclerView adapter over a list that inflates one layout for every row and hands all
 * binding to a listener. Each created holder is wired with the given child ids and listener.
 * Children listed in noLimitClickTagView are tagged XFreeClick.
 */
package hyl.xsdk.sdk.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class XAdapter_RecyclerView<T> extends RecyclerView.Adapter<XViewHolder_RecyclerView_ListView>
{
	public List<T> 	list;
	public int 		R_layout;
	public int[] 	childrenView;
	public int[] 	noLimitClickTagView;
	public XAdapterListener_RecyclerView_ListView myAdapterListener;
	
	public XAdapter_RecyclerView( List<T> list, int R_layout, int[] childrenView , XAdapterListener_RecyclerView_ListView myAdapterListener )
	{
		super();
		this.list = list;
		this.R_layout = R_layout;
		this.myAdapterListener = myAdapterListener;
		this.childrenView = childrenView;
	}
	
	public XAdapter_RecyclerView( List<T> list, int R_layout, int[] childrenView, int[] noLimitClickTagView, XAdapterListener_RecyclerView_ListView myAdapterListener )
	{
		super();
		this.list = list;
		this.R_layout = R_layout;
		this.myAdapterListener = myAdapterListener;
		this.noLimitClickTagView = noLimitClickTagView;//需要不受限点击的View绑定 tag;
		this.childrenView = childrenView;
	}
	
	@Override
	public int getItemCount()
	{
		// A null list counts as empty, so the view shows no rows instead of failing.
		return list == null ? 0 : list.size();
	}
	
	/**
	 * The adapter never reads list here; the listener receives only the holder and position.
	 */
	@Override
	public void onBindViewHolder( XViewHolder_RecyclerView_ListView viewHolder, int itemPosition )
	{
		//设置view的显示隐藏
		myAdapterListener.viewHolder( viewHolder, itemPosition );
	}
	
	@Override
	public XViewHolder_RecyclerView_ListView onCreateViewHolder( ViewGroup parentViewGroup, int viewType )
	{
		View itemView = LayoutInflater.from( parentViewGroup.getContext() ).inflate( R_layout, parentViewGroup, false );
		XViewHolder_RecyclerView_ListView holder = new XViewHolder_RecyclerView_ListView( itemView , childrenView , myAdapterListener ); 
		// Tags are set once per created holder rather than on each bind, and they stay on its
		// views when the holder is reused.
		setItemViewTagForNoLimitClick( holder );
		return holder;
	}
	
	//为需要不受点击间隔限制的子View设置 tag
	private void setItemViewTagForNoLimitClick( XViewHolder_RecyclerView_ListView holder )
	{
		if ( noLimitClickTagView != null )
		{
			// Each id has to exist in R_layout; otherwise getItemView returns null and setTag
			// throws NullPointerException.
			for ( int i = 0; i <= noLimitClickTagView.length - 1; i++ )
				holder.getItemView( noLimitClickTagView[i] ).setTag( "XFreeClick" );
		}
	}
}
