/*
 * Adds a footer bar to the sliding-menu activity. setView inflates the bar into layout_xFooterBar
 * and registers this activity for its clicks. It then calls setMyView, and only after that
 * updateFooterBar.
 */
package hyl.xsdk.sdk.framework.sliding_menu;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

public abstract class XActivity_XSlidingMenu_FooterBar extends XActivity_XSlidingMenu
{
	public XFooterBar xFooterBar;
	public abstract void updateFooterBar();
	public abstract void setMyView();

	@Override
	public void setView()
	{
		View footerbarView = api.getView( this , R.layout.xfooterbar );
		layout_xFooterBar.addView( footerbarView );
		xFooterBar = new XFooterBar( this , footerbarView );
		xFooterBar.setOnClickListener( this );
		
		setMyView();
		updateFooterBar();
	}
	
}
