/*
 * Base activity that builds an XSlidingMenu from subclass settings and fills its content area and
 * up to two side views with fragments. initView reads each abstract setting once and clamps both
 * side offsets. It then attaches the menu, inflates a side layout only for each side fragment that
 * is not null, and calls setView last. The subclass's mode is adjusted to match which side
 * fragments exist.
 */
package hyl.xsdk.sdk.framework.sliding_menu;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.XActivity;
import hyl.xsdk.sdk.framework.XSDKFragment;
import hyl.xsdk.sdk.widget.sliding_menu.XSlidingMenu;

public abstract class XActivity_XSlidingMenu extends XActivity
{
	public XSlidingMenu xSlidingMenu;

	public abstract void setView();
	public abstract XSDKFragment setXSlidingMenu_ContentFragment();
	public abstract XSDKFragment addXSlidingMenu_SideView1();
	public abstract XSDKFragment addXSlidingMenu_SideView2();
	public abstract int setXSlidingMenu_OrientationMode();
	public abstract int setSideViewScrollScale_Horizontal();
	public abstract int setXSlidingMenu_openSideViewTouchMode();
	public abstract int setXSlidingMenu_SideViewOffset_PX_Left();
	public abstract int setXSlidingMenu_SideViewOffset_PX_Right();
	
	@Override
	public int getContentView()
	{
		return R.layout.x_layout_xslidingmenu_contentfragment ;
	}

	public int sideViewOffset_PX_left;
	public int sideViewOffset_PX_right;
	
	@Override
	public void initView()
	{
		setXTitleBar_Hide();
		xSlidingMenu = new XSlidingMenu( this );
		xSlidingMenu.setMode( setXSlidingMenu_OrientationMode() );
		xSlidingMenu.setSideViewScrollScale_Horizontal( setSideViewScrollScale_Horizontal() );
		xSlidingMenu.setContentViewSlidingIsEnabled( true );
		xSlidingMenu.setOpenSideViewTouchMode( setXSlidingMenu_openSideViewTouchMode() );
		xSlidingMenu.setSideViewTouchMode( 0 );
		sideViewOffset_PX_left = setXSlidingMenu_SideViewOffset_PX_Left();
		sideViewOffset_PX_right = setXSlidingMenu_SideViewOffset_PX_Right();
		// Offsets under 50 px are raised to 50: a requested 20 becomes 50, while 80 is kept.
		if( sideViewOffset_PX_left < 50 )
			sideViewOffset_PX_left = 50;
		if( sideViewOffset_PX_right < 50 )
			sideViewOffset_PX_right = 50;
		xSlidingMenu.setSideViewOffset( sideViewOffset_PX_left , sideViewOffset_PX_right );
		xSlidingMenu.attachToActivity( this , 1 );
			
		XSDKFragment fragment_sideView1 = addXSlidingMenu_SideView1();
		if ( fragment_sideView1 != null )
		{
			View sideview1 = api.getView( activity , R.layout.x_layout_xslidingmenu_fragment_sideview1 ) ;
			xSlidingMenu.setMenu( sideview1 );
			api.replaceV4Fragment( activity , R.id.layout_fragment_sideview1 , fragment_sideView1 );
		}
		XSDKFragment fragment_sideView2 = addXSlidingMenu_SideView2();
		//mode 2: 左右两侧都有 SideView; mode 0: 只有左侧
		if( fragment_sideView2 != null )
		{
			View sideview2 = api.getView( activity , R.layout.x_layout_xslidingmenu_fragment_sideview2 ) ;
			xSlidingMenu.setSecondaryMenu( sideview2 );
			api.replaceV4Fragment( activity , R.id.layout_fragment_sideview2 , fragment_sideView2 );
			// A second side fragment forces mode 2. Without one, mode 2 falls back to 0, and any
			// other mode stays as the subclass set it.
			if( xSlidingMenu.getMode() != 2 )
				xSlidingMenu.setMode( 2 );
		}
		else
		{
			if( xSlidingMenu.getMode() == 2 )
				xSlidingMenu.setMode( 0 );
		}
		
		XSDKFragment fragment_contentFragment = setXSlidingMenu_ContentFragment();
		if ( fragment_contentFragment != null )
			api.replaceV4Fragment( activity , R.id.layout_contentfragment ,fragment_contentFragment );
		
		setView();
		
	}
	
	/****************Api:打开SideView1********************/
	public void openXSlidingMenu_SideView1()
	{
		// Both open methods rely on xSlidingMenu, which is only created in initView.
		xSlidingMenu.showMenu();
	};
	
	/****************Api:打开SideView2********************/
	public void openXSlidingMenu_SideView2()
	{
		xSlidingMenu.showSecondaryMenu();
	};
}
