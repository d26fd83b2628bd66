/*
 * Adds a bottom tab bar to the title-bar fragment. initView inflates the footer layout into
 * layout_xFooterBar and wraps it in an XFooterBar that reports clicks to this fragment. It then
 * calls the three hooks in their numbered order: updateFooterBar, setFragment and setView.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

/**
 * 底部标签切换的Fragment基类,不会替换Fragment
 */
public abstract class XFragment_FooterBar_NotReplaceFragment extends XFragment{

	public XFooterBar xFooterBar;//底部标签组
	
	/**1.设置底部标签状态变化
	 * add(1,this) ; //添加Tab1
	 * add(2,this) ;  //添加Tab2
	 * add(3,this) ; //...*/
	public abstract void updateFooterBar();

	/**2.设置需要show在上面的Fragment,返回null则不添加*/
	public abstract Fragment[] setFragment();
	
	/**3.设置需要的额外改变和支持
	 * setViewOnClickListener(view) ;*/
	public abstract void setView(View rootView);
	
	@Override
	public int getContentView() {
		return R.layout.x_activity_add_one_fragment;
	}
	
	@Override
	public void initView(View rootView) {
		View contentView_findFooterBar = api.getView(getActivity(), R.layout.xfooterbar);
		// This depends on init having already found layout_xFooterBar in the frame.
		layout_xFooterBar.addView(contentView_findFooterBar);
		xFooterBar = new XFooterBar(getActivity(), contentView_findFooterBar);
		xFooterBar.setOnClickListener(this);
		updateFooterBar();
		
		Fragment[] setFragment = setFragment();//详尽的添加Fragment
		// A null array skips placement. Otherwise the fragments go into layout_fragment of this
		// class's content layout through the host activity.
		if (setFragment != null) {
			api.setFragment(getActivity(), R.id.layout_fragment, false, setFragment);
		}
		
		setView(rootView);
	}

}
