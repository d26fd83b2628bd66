/*
 * List item holder that sends clicks and long clicks on the root view and on chosen children to an
 * X1BaseListener, along with a data position. When an adapter with headers is set, the header
 * count is subtracted so positions count only data rows.
 */
package hyl.xsdk.sdk.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class X1ViewHolder_RecyclerView_ListView extends X1BaseViewHolder
{
	//对应的 RecyclerView 加入了Header 或 Footer View
	public X1Adapter_RecyclerView_addHeaderFooter adapter ;
	
	public X1ViewHolder_RecyclerView_ListView( View rootView )
	{
		super( rootView );
	}

	public X1ViewHolder_RecyclerView_ListView( X1Adapter_RecyclerView_addHeaderFooter adapter , View rootView , int[] childrenView, X1BaseListener listener )
	{
		// Chains to the three-argument constructor, so click wiring is done before adapter is
		// stored. The click handlers read adapter only later.
		this( rootView , childrenView ,  listener );
		this.adapter = adapter ;
	}
	
	public X1ViewHolder_RecyclerView_ListView( View rootView , int[] childrenView, X1BaseListener listener )
	{
		super( rootView , childrenView, listener );
		rootView.setOnClickListener( this );
		rootView.setOnLongClickListener( this );
		if ( childrenView == null )
			return;
		
		for ( int i = 0, len = childrenView.length; i < len; i++ )
		{
			//列表类和滚动类的子View不绑定点击与长按事件
			View itemView = getItemView( childrenView[i] );
			if ( itemView instanceof AbsListView || itemView instanceof RecyclerView || itemView instanceof ScrollView )
			{
				//不需要为本View设置事件
			}
			else
			{
				getItemView( childrenView[i] ).setOnClickListener( this );
				getItemView( childrenView[i] ).setOnLongClickListener( this );
			}
		}
	}
	
	@Override
	public void onClick( View v )
	{
		if ( listener != null )
		{
			// getAdapterPosition returns -1 when the holder has no bound position, and
			// itemPosition is then reported without header adjustment. Otherwise adapter position
			// 5 with 2 headers reports item 3.
			if ( adapter == null )
				listener.onItemClick( this, v , getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() );
			else
				listener.onItemClick( this, v , getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() - adapter.getHeadersCount() );
		}
	}
	
	@Override
	public boolean onLongClick( View v )
	{
		if ( listener != null )
		{
			if ( adapter == null )
				listener.onItemLongClick( this , v , getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() );
			else
				listener.onItemLongClick( this , v , getAdapterPosition() == -1 ? itemPosition : getAdapterPosition() - adapter.getHeadersCount() );
		}
		// Returning true consumes the long press, so no ordinary click follows it.
		return true ;
	}
}
