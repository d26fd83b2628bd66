/*
 * Wraps a subclass's content layout in a shared title-bar frame. init inflates the content layout
 * from getContentView (or a blank layout when it returns 0) and adds it, stretched to fill, into
 * layout_content. It then builds the XTitleBar, finds the optional header and footer containers,
 * points viewHelper at the content view, wires click listeners for the ids from
 * getOnClickListenerViewIds, and finally calls initView. The fragment is the click listener for
 * the title bar and for registered views, and the default onClick only finishes the host activity
 * on the left title image. The loading methods just toggle the visibility of the progress bar
 * found in the frame.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XTitleBar;
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_RootView;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.添加一个x_layout_general_titlebar标题栏到rootview;
 *
 * 2.Fragment继承后重写getContentView设置布局
 *
 **/
public abstract class XFragment<T> extends XSDKFragment implements View.OnClickListener{

	//===================loading信息=========================
	public ContentLoadingProgressBar x_loading_ProgressBar;//局部加载对话框

	//=================存放ListView或者其他显示在标题栏下的数据===============
	public List<T> listData = new ArrayList<T>();//通用数据集合
	
	//===================可复用布局=====================
	public XTitleBar xTitleBar;//标题栏
	/**
	 * Looked up by id in init; subclasses such as the footer-bar variant add their own views into
	 * these containers.
	 */
	public ViewGroup layout_xHeaderbar;//LinearLayout可继承xlayoutheaderbar,标题下面的层
	public ViewGroup layout_xFooterBar;//LinearLayout可继承xlayoutfooterbar,底部栏的层
	public View[] insertViews;

	//====================fragment标识自定义=================
	public String sign = null;

	/**
	 * The frame layout holds the title bar and layout_content, and init places the subclass's
	 * content view into layout_content.
	 */
	@Override
	public int getFragmentLayout() {
		return R.layout.x_layout_general_titlebar;
	}

	@Override
	public void init(View rootView) {
		//初始化loading对话框
		x_loading_ProgressBar = (ContentLoadingProgressBar)getItemView(R.id.x_loading_ProgressBar);
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View view;
		// A return of 0 means the subclass has no content layout, so a blank layout is inflated
		// and the rest of init still gets a real view.
		if (getContentView() == 0) {
			view = api.getView(getActivity(), R.layout.x_layout_general_blank);//加载空白布局
		} else {
			view = api.getView(getActivity(), getContentView());//加载内容布局
		}
		view.setLayoutParams(layoutParams);
		ViewGroup layout_content = (ViewGroup) rootView.findViewById(R.id.layout_content);
		layout_content.addView(view);//内容加入标题栏的下面
		
		// initXTitleBar must run before any setXTitleBar_ call, because those setters dereference
		// xTitleBar, which stays null until then. The default title is the activity label, and the
		// default left image is the back icon.
		initXTitleBar(rootView);//初始化和设置默认标题样式
		setXTitleBar_LeftImage(R.mipmap.x_fanhui);//设置左边默认显示返回键
		
		layout_xHeaderbar = (ViewGroup)getItemView(R.id.layout_xheaderbar);//查找(需要的话)
		layout_xFooterBar = (ViewGroup) getItemView(R.id.layout_xfooterbar);//查找(需要的话)
		// The helper is scoped to the content view, not to the whole frame.
		viewHelper = new XViewHelper_for_RootView(view);//建立查找控件帮助类
		
		// Listeners are wired before initView, so a subclass can still replace them inside
		// initView.
		autoSetViewOnClick();
		initView(view);//初始化视图，统一继承后的编程风格控制
	}

	/**设置点击响应的View*/
	public int[] getOnClickListenerViewIds() {
		// Null means no views get a listener automatically.
		return null;
	}
	/**需要初始化的内容视图布局*/
	abstract public void initView(View view);
	/**内容布局*/
	abstract public int getContentView();
	
	/**设置点击事件的控件*/
	private void autoSetViewOnClick() {
		// Ids that resolve to no view are skipped. Each remaining view gets this fragment as its
		// listener.
		int[] views = getOnClickListenerViewIds();
		if (views != null) {
			int len = views.length;
			for (int i = 0; i < len; i++) {
				View view = getItemView(views[i]);
				if (view != null) {
					// List, recycler and scroll containers are skipped, so an id array may include
					// them without them gaining a click listener.
					if (view instanceof AbsListView//AbsListView(父类=ListView,GridView)
							|| view instanceof RecyclerView//RecyclerView
							|| view instanceof ScrollView) {//ScrollView
						continue;
					}
					setViewOnClickListener(view);
				}
			}
		}
	}

	/**设置点击事件的控件*/
	public void setViewOnClickListener(View... views) {
		// A null array or null entries are ignored.
		if (views != null) {
			for (View view : views) {
				if (view != null) {
					view.setOnClickListener(this);
				}
			}
		}
	}
	
	/**设置不需要限制点击的控件*/
	public void setViewNoLimitClick(int[] views_noLimitClick) {
		if (views_noLimitClick != null) {
			int len = views_noLimitClick.length;
			for (int i = 0; i < len; i++) {
				View view = getItemView(views_noLimitClick[i]);
				if (view != null) {
					if (view instanceof AbsListView//AbsListView(父类=ListView,GridView)
							|| view instanceof RecyclerView//RecyclerView
							|| view instanceof ScrollView) {//ScrollView
						continue;
					}
					// Marks the view with the "XFreeClick" tag, overwriting any tag already set on
					// it. The same container types are skipped as in autoSetViewOnClick.
					view.setTag("XFreeClick");
				}
			}
		}
	}
	
	/**设置不需要限制点击的控件*/
	public void setViewNoLimitClick(View... views) {
		// Same as the int[] overload, but takes the views directly instead of looking them up by
		// id.
		if (views != null) {
			int len = views.length;
			for (int i = 0; i < len; i++) {
				View view = views[i];
				if (view != null) {
					if (view instanceof AbsListView//AbsListView(父类=ListView,GridView)
							|| view instanceof RecyclerView//RecyclerView
							|| view instanceof ScrollView) {//ScrollView
						continue;
					}
					view.setTag("XFreeClick");
				}
			}
		}
	}

//=============================================
//===================（继承后可重写)标题栏样式设置===================
//=============================================
	/**初始化标题栏*/
	private void initXTitleBar(View rootView) {
		xTitleBar = new XTitleBar(rootView);
		// Registering this fragment means title-bar taps reach onClick, including the back
		// handling there.
		xTitleBar.setOnClickListener(this);
		setXTitleBar_CenterText(api.getActivityLable(getActivity()));//默认显示标题
	}

	/** 设置左边图片 */
	public void setXTitleBar_LeftImage(int R_drawable){
		// The image and text flags are paired: this call shows the image and passes -1 and null
		// for the unused text arguments. The left-text setter passes the opposite pairing.
		xTitleBar.setActionbarLeft(true, false, R_drawable, null, -1);
	}
	
	/** 设置左边文字 */
	public void setXTitleBar_LeftText(String leftText){
		xTitleBar.setActionbarLeft(false, true, -1, leftText, -1);
	}
	
	/** 设置左边文字颜色 */
	public void setXTitleBar_LeftTextColor(String colorStr){
		xTitleBar.setLeftTextColor(colorStr);
	}
	
	/** 设置左边文字颜色 */
	public void setXTitleBar_LeftTextColor(int R_color){
		xTitleBar.setLeftTextColor(R_color);
	}
	
	/**设置顶部中间标题Text*/
	public void setXTitleBar_CenterText(String tv_String){
		xTitleBar.setActionbarCenter(false, true, -1, tv_String, -1);
	}
	
	/** 设置中间文字颜色 */
	public void setXTitleBar_CenterTextColor(String colorStr){
		xTitleBar.setCenterTextColor(colorStr);
	}
	
	/** 设置中间文字颜色 */
	public void setXTitleBar_CenterTextColor(int R_color){
		xTitleBar.setCenterTextColor(R_color);
	}

	/**设置顶部右边标题Text*/
	public void setXTitleBar_RightText(String tv_String){
		xTitleBar.setActionbarRight(false, true, -1, tv_String, -1);
	}
	
	/** 设置右边文字颜色 */
	public void setXTitleBar_RightTextColor(String colorStr){
		xTitleBar.setRightTextColor(colorStr);
	}
	
	/** 设置右边文字颜色 */
	public void setXTitleBar_RightTextColor(int R_color){
		xTitleBar.setRightTextColor(R_color);
	}
	
	/**设置顶部右边标题图片*/
	public void setXTitleBar_RightImage(int R_drawable){
		xTitleBar.setActionbarRight(true, false, R_drawable, null, -1);
	}
	
	/** 设置标题栏背景颜色 */
	public void setXTitleBar_BackgroundColor(String colorStr){
		xTitleBar.setBackgroundTitleBarColor(colorStr);
	}
	
	/** 设置标题栏背景颜色 */
	public void setXTitleBar_BackgroundColor(int R_color){
		xTitleBar.setBackgroundTitleBarColor(R_color);
	}
	
	/**设置标题栏的高度(dp)*/
	public void setXTitleBarHeight(int heihgt_dp) {
		// The dp value is converted to pixels with api.dp2px before it reaches the title bar.
		xTitleBar.setXTitleBarHeight(api.dp2px(heihgt_dp));
	}
	
	/** 设置标题下面的线的颜色 */
	public void setBottomLineColor(String colorStr){
		xTitleBar.setBottomLineColor(colorStr);
	}
	
	/** 设置标题下面的线的颜色 */
	public void setBottomLineColor(int R_color){
		xTitleBar.setBottomLineColor(R_color);
	}

	/**隐藏标题下面的线*/
	public void setXTitleBar_HideBottomLine(){
		xTitleBar.hideBottomLine();
	}
	
	/**隐藏标题栏所有控件*/
	public void setXTitleBar_Hide(){
		xTitleBar.hide();
	}
	
	/**隐藏标题栏的左边所有控件*/
	public void setXTitleBar_HideLeft(){
		// Both flags false hides the left side entirely.
		xTitleBar.setActionbarLeft(false, false, -1, null, -1);
	}

	@Override
	public void onClick(View view) {
		// Only the left title image is handled here. Subclasses that override onClick must call
		// super to keep this back behaviour. The null check covers a fragment that is no longer
		// attached.
		if (view.getId() == R.id.x_titlebar_left_iv) {//左键退出键
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}
	
//===================================================================
//===================信息对话框=========================
//===================================================================
	@Override
	public synchronized void showLoad() {
		// The null check lets showLoad be called before init has found the bar.
		if (x_loading_ProgressBar != null)
			x_loading_ProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Both arguments are ignored, because the indicator is an inline progress bar and not a
	 * dialog.
	 */
	@Override
	public synchronized void showLoad(boolean isTouchHide) {
		showLoad();
	}
	
	@Override
	public synchronized void showLoad(String loadingTitle, boolean isTouchHide) {
		showLoad();
	}

	@Override
	public synchronized void hideLoad() {
		if (x_loading_ProgressBar != null)
			x_loading_ProgressBar.setVisibility(View.GONE);
	}
	
}
