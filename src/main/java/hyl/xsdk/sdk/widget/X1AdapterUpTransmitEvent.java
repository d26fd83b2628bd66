package hyl.xsdk.sdk.widget;

/**
 * 
 * 在继承 X1BaseAdapter 使用中,需要Item里的 控件拥有全局整个 ListView Item刷新功能
 * 1.需要事件的控件,事件激发时,可调用
 * 
 * ((X1BaseAdapter)getXBaseAdapter()).innerItemUpTransmitEvent( "自定义事件名" , 事件1的参数 ,事件2的参数 ,事件3的参数 ) ;
 * Object... args  即参数可以为 0个 或 个 或 个多个 
 * 
 * 2.对应的Activity 中要实现 X1AdapterUpTransmitEvent 接口
 * 
 * 3.对应的Activity 中需要对事件 "自定义事件名1" 要执行的动作 使用  X1AdapterUpTransmitEvent 提供的这个唯一的回调来处理
 * 像这样, @Override public void innerItemUpTransmitEvent( String event , Object... args ) { }
 * 在 switch( event ) 中建立多个 case 满足多个 事件
 * 
 * 4.本类可随意传递事件, 也可以无参数传递
 */
public interface X1AdapterUpTransmitEvent
{
	/**
	 * One callback carries every item event; the event name selects the action, and args may be
	 * empty.
	 */
	void innerItemUpTransmitEvent( String event , Object...args ) ;
}
