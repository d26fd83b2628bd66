/*
 * Base activity that places a main fragment and a navigation-drawer fragment inside a DrawerLayout
 * and reports drawer open and close to subclasses. initView looks up the drawer, fills both
 * containers, installs the listener and then calls setView. openDrawer and closeDrawer act on the
 * start edge and need initView to have run first.
 */
package hyl.xsdk.sdk.framework.sliding_menu;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.XActivity;

public abstract class XActivity_DrawerLayout extends XActivity
{
	public DrawerLayout drawerLayout;

	public abstract void notifyNavDrawerOpened();
	public abstract void notifyNavDrawerClosed();
	public abstract int getDrawerLayoutView();
	public abstract Fragment setMainFragment();
	public abstract Fragment setNavDrawerFragment();
	public abstract void setView();
	
	@Override
	public int getContentView()
	{
		// A result of 0 selects the built-in layout. A custom layout still needs the drawer_layout
		// id and both fragment container ids that initView looks up.
		if ( getDrawerLayoutView() != 0 )
			return getDrawerLayoutView();
		return R.layout.x_layout_sliding_menu_drawerlayout ;
	}

	@Override
	public void initView()
	{
		drawerLayout = (DrawerLayout) getItemView( R.id.drawer_layout );
		api.replaceV4Fragment( this , R.id.layout_fragment_mian , setMainFragment() );
		api.replaceV4Fragment( this , R.id.layout_fragment_navigation_drawer , setNavDrawerFragment() );
		
		drawerLayout.addDrawerListener( new DrawerLayout.DrawerListener()
			{
				@Override
				public void onDrawerStateChanged(int newState)
				{}
				
				@Override
				public void onDrawerSlide(View drawerView, float slideOffset)
				{}
				
				@Override
				public void onDrawerOpened(View drawerView)
				{
					notifyNavDrawerOpened();
				}
				
				@Override
				public void onDrawerClosed(View drawerView)
				{
					notifyNavDrawerClosed();
				}
			} );
		setView();
		
	}
	
	public void openDrawer()
	{
		drawerLayout.openDrawer( Gravity.START , true );
	}
	
	public void closeDrawer()
	{
		drawerLayout.closeDrawer( Gravity.START , true );
	}

}
