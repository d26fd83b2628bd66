/*
 * Base RecyclerView holder that keeps the item's root view, the ids of children meant to receive
 * events, and a listener. It adds helpers that find a child by id and read or set its text, image
 * or visibility. Every helper goes through getItemView, which searches rootView on each call
 * without caching. Click handling itself is left to subclasses.
 */
package hyl.xsdk.sdk.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class X1BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener , View.OnLongClickListener
{
	/**
	 * Starts at -1. The list holder subclass reports itemPosition when getAdapterPosition returns
	 * -1.
	 */
	public int 		itemPosition = -1  ;
	public int 		showItemIndex = -1 ;
	//item 的根布局
	public View 	rootView ; 
	//需要绑定事件的 所有子View的id(R_id)
	public int[] 	childrenView ;
	public X1BaseListener listener ;
	
	/**
	 * This constructor stores only rootView, with no child ids or listener.
	 */
	public X1BaseViewHolder( View rootView )
	{
		super( rootView );
		this.rootView = rootView ;
	}

	public X1BaseViewHolder( View rootView , int[] childrenView , X1BaseListener listener )
	{
		super( rootView );
		this.rootView = rootView ;
		this.childrenView = childrenView ;
		this.listener = listener ;
	}
	
	/**************************************************************************************************/
	public void setTextView( int R_id , CharSequence text )
	{
		TextView textView = (TextView) getItemView( R_id );
		textView.setText( text );
	}
	
	public void setEditText( int R_id , CharSequence text )
	{
		EditText editText = (EditText) getItemView( R_id );
		editText.setText( text );
	}
	
	public TextView getTextView( int R_id )
	{
		return (TextView) getItemView( R_id );
	}
	
	public EditText getEditText( int R_id )
	{
		return (EditText) getItemView( R_id );
	}
	
	public ImageView getImageView( int R_id )
	{
		return (ImageView) getItemView( R_id );
	}
	
	public void setImageView( int R_id, int resId )
	{
		ImageView imageView = (ImageView) getItemView( R_id );
		imageView.setImageResource( resId );
	}
	
	public void setImageView( int R_id, String color )
	{
		ImageView imageView = (ImageView) getItemView( R_id );
		imageView.setBackgroundColor( Color.parseColor( color ) );
	}
	
	//通过 R_id 得到子View
	public <T extends View> T getItemView( int R_id )
	{
		// The cast is unchecked, so a wrong view type fails with ClassCastException where the
		// result is used. An id absent from this item yields null, and helpers such as setTextView
		// then throw NullPointerException.
		return (T) rootView.findViewById( R_id ) ;
	}
	
	//通过 R_id查找到的 View, 设置他的显示
	public void showItemView( int R_id )
	{
		setVisibility( R_id , View.VISIBLE );
	}
	
	//通过 R_id查找到的 View, 设置他的隐藏
	public void hideItemView( int R_id )
	{
		setVisibility( R_id , View.GONE );
	}
	
	public String getStringByEditText( int R_id )
	{
		// Leading and trailing whitespace is removed, so a field holding only spaces reads as
		// having no text.
		return getEditText( R_id ).getText().toString().trim();
	}
	
	public String getStringByTextView( int R_id )
	{
		return getTextView( R_id ).getText().toString().trim();
	}
	
	//通过 R_id 来 设置隐藏 或 显示
	public void setVisibility( int R_id , int visibility )
	{
		getItemView( R_id ).setVisibility( visibility );
	}
}
