package hyl.xsdk.sdk.widget;

import android.view.View;

public interface XAdapterListener_RecyclerView_ListView
{
	//这个回调是针对那些在布局xml中设置了 onClick 的之外的一些事件监听,
	//因为 setOnClickListener 用于 那些在布局xml中却有没设置 android:onClick ，而在实际开发时却有需要设置 setOnClickListener 事件的 
	void viewHolder( XViewHolder_RecyclerView_ListView holder , int itemPosition );
	
	//如果有需要 , 还可以在子View 绑定点击事件
	void onItemClick( XViewHolder_RecyclerView_ListView holder , View clickview , int itemPosition );
}
