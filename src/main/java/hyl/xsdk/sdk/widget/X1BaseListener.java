package hyl.xsdk.sdk.widget;

import android.view.View;

public interface X1BaseListener
{
	//这个回调是针对那些在布局xml中设置了 onClick 的之外的一些事件监听,
	//因为 setOnClickListener 用于 那些在布局xml中却有没设置 android:onClick ，而在实际开发时却有需要设置 setOnClickListener 事件的 
	void viewHolder( X1BaseViewHolder holder , int itemPosition );
	
	/**
	 * itemPosition is the position the holder reports, adjusted for headers where the holder knows
	 * the adapter.
	 */
	void onItemClick( X1BaseViewHolder holder , View clickview , int itemPosition );
	void onItemLongClick( X1BaseViewHolder holder , View clickview , int itemPosition ) ;
}
