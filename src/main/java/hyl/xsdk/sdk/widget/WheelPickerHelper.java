/*
 * Wraps a WheelPicker, attaching its selection listener at construction and applying one of two
 * style presets. initWheelPickerDefault uses the default_ fields. initWheelPicker takes explicit
 * values and falls back to those defaults for empty text colors and a zero text size. Data and
 * selection calls go straight to the picker, which stays public for direct use.
 */
package hyl.xsdk.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.sdk.api.android.Android_API;

import java.util.List;

public class WheelPickerHelper
{
	private Android_API api;
	public WheelPicker wheelPicker;
	/**
	 * These strings go to Color.parseColor, which throws IllegalArgumentException on a value it
	 * cannot parse. The eight-digit forms carry an alpha byte ahead of RGB.
	 */
	public String default_selectTextColor = "#000000" ;
	public String default_textColor = "#666666";
	public String default_selectTextAreaColor = "#11000000" ;
	public String default_IndicatorColor = "#22000000" ;
	public int default_IndicatorHeight = 2 ;
	
	/**
	 *<p>使用 WheelPicker 的帮助类; 
	 *<p>参考别人的仓库 https://github.com/AigeStudio/WheelPicker
	 *<p>本帮助类的使用步骤为:<br>
	 * 1.布局使用 WheelPicker, 创建 WheelPickerHelper 对象;<br>
	 * 2.创建 WheelPickerHelper 时需要一个 WheelPicker 设置item选中监听OnItemSelectedListener<br>
	 * 3.使用 setData(  List<String> list ) 来设置item数据, 记得一定要设置 setSelectedItemPosition(0) 来选中第一个<br> 
	 */
	public WheelPickerHelper( Context context , WheelPicker wheel , WheelPicker.OnItemSelectedListener dayItemSelectedListener  )
	{
		this.api = Android_API.getInstance( context );
		this.wheelPicker = wheel;  //本类提供便捷操作 wheelPicker 的方法; 还可通过 wheelPicker 来调用 WheelPicker 的原生 api;
		this.wheelPicker.setOnItemSelectedListener( dayItemSelectedListener );
	}
	
	public void enableWeelPicker( boolean enable )
	{
		// GONE rather than INVISIBLE, so a disabled picker also gives up its layout space.
		if ( enable )
			wheelPicker.setVisibility( View.VISIBLE );
		else
			wheelPicker.setVisibility( View.GONE );
	}
	
	//初始化WheelPicker, 使用默认的显示
	public void initWheelPickerDefault()
	{
		wheelPicker.setAtmospheric( true );
		//设置颜色
		wheelPicker.setCurtain( true );
		wheelPicker.setCurtainColor( Color.parseColor( default_selectTextAreaColor ));
		wheelPicker.setIndicator( true );
		wheelPicker.setIndicatorColor( Color.parseColor( default_IndicatorColor ));
		wheelPicker.setIndicatorSize( default_IndicatorHeight );
		wheelPicker.setCurved( true );
		wheelPicker.setCyclic( false );
		wheelPicker.setItemTextColor(  Color.parseColor( default_textColor ) );
		// The fixed 14 sp is converted to pixels through the shared Android_API instance.
		wheelPicker.setItemTextSize( api.sp2px( 14.0F ));
		wheelPicker.setSelectedItemTextColor( Color.parseColor( default_selectTextColor ) );
	}
	
	/**
	 * 初始化 WheelPicker
	 * @param selectedTextAreaCoverTransparentColor   选中的item区域,覆盖一层透明背景色 如 #11000000
	 * @param IndicatorHeight   选中项上下分割线的高度
	 * @param IndicatorColor   选中项上下分割线的颜色
	 * @param isLoopShow  是否循环显示
	 * @param textSize_sp   item字体的大小,单位是sp
	 * @param noSelectedTextColor  未选中 item字体的颜色
	 * @param selectedTextColor   选中 item字体的颜色
	 */
	public void initWheelPicker( String selectedTextAreaCoverTransparentColor , int IndicatorHeight , String IndicatorColor , boolean isLoopShow , int textSize_sp , String noSelectedTextColor,String selectedTextColor )
	{
		wheelPicker.setAtmospheric( true );
		//设置颜色
		if ( TextUtils.isEmpty( selectedTextAreaCoverTransparentColor ) ){
			wheelPicker.setCurtain( false );
		}
		else
		{
			wheelPicker.setCurtain( true );
			wheelPicker.setCurtainColor( Color.parseColor( selectedTextAreaCoverTransparentColor ));
		}
		// An empty indicator color leaves the picker's current color in place; it is not reset to
		// default_IndicatorColor.
		if ( ! TextUtils.isEmpty( IndicatorColor ) )
			wheelPicker.setIndicatorColor( Color.parseColor( IndicatorColor ));
		// Any height above zero shows the indicator at that size, e.g. 2. A value of 0 or -1 hides
		// the lines entirely.
		if ( IndicatorHeight >0 )
		{
			wheelPicker.setIndicator( true );
			wheelPicker.setIndicatorSize( IndicatorHeight );
		}
		else
			wheelPicker.setIndicator( false );
		
		wheelPicker.setCurved( true );
		wheelPicker.setCyclic( isLoopShow );
		
		if ( TextUtils.isEmpty( noSelectedTextColor ) )
			noSelectedTextColor = default_textColor;
		wheelPicker.setItemTextColor( Color.parseColor( noSelectedTextColor ) );
		
		// Only exactly 0 falls back to 14 sp; a negative size is passed on unchanged.
		if ( textSize_sp == 0 )
			textSize_sp = 14 ;
		wheelPicker.setItemTextSize( api.sp2px( textSize_sp ) );
		
		if ( TextUtils.isEmpty( selectedTextColor ) )
			selectedTextColor = default_selectTextColor;
		wheelPicker.setSelectedItemTextColor( Color.parseColor( selectedTextColor) );
	}
	
	public void setData( List<String> list )
	{
		wheelPicker.setData( list );
	}
	
	public void setSelectedItemPosition( int index )
	{
		wheelPicker.setSelectedItemPosition( index );
	}
	
}
