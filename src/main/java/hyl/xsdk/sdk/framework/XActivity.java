/*
 * Base activity that builds each screen inside a shared title-bar layout and wires listeners from
 * id arrays that subclasses return. init inflates the subclass content into layout_content, or a
 * blank layout when getContentView returns 0. It then creates the XTitleBar with the activity
 * label as its title, looks up the header and footer bars, and calls initView. Only after initView
 * does it read the three id arrays and attach click listeners, touch listeners and the XFreeClick
 * tag to the matching views. The setXTitleBar_* helpers all forward to the single xTitleBar field,
 * which init fills before initView runs.
 */
package hyl.xsdk.sdk.framework;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XTitleBar;

public abstract class XActivity extends XSDKActivity implements View.OnClickListener,View.OnTouchListener {

	/**
	 * Holds the ids returned by setItemViewOnClickListener after init; it is null when the
	 * subclass returned null.
	 */
	public int[] itemViewIds;

	public int[] itemViewIds_noLimitClickTag;
	public int[] itemViewIds_onTouch;
	public XTitleBar xTitleBar;

	/**
	 * Ids of views whose clicks go to this activity's onClick; ids whose view is missing or is an
	 * AbsListView, RecyclerView or ScrollView are skipped.
	 */
	public abstract int[] setItemViewOnClickListener();

	/**
	 * The default null means no view gets the XFreeClick tag; override it to return ids.
	 */
	public int[] setItemViewTagForNoLimitClick() {
		return null;
	}

	@Override
	public int getLayoutView() {
		// The base layout must contain layout_content, which init fills with the subclass view.
		return R.layout.x_layout_general_titlebar;
	}

	public ViewGroup layout_xFooterBar;
	public ViewGroup layout_xHeaderbar;

	/**
	 * Params Set
	 */
	@Override
	public int initAnimOfActivityIn() {
		return -1;
	}

	@Override
	public int initAnimOfActivityOut() {
		return -1;
	}

	@Override
	public int initTheme() {
		return 0;
	}

	/**
	 * setContentView, 0 uses the blank layout
	 */
	public abstract int getContentView();

	/**
	 * Init View
	 */
	@Override
	public void init() {
		// MATCH_PARENT on both axes makes the inflated content fill layout_content.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		int layout = getContentView();
		View child;
		// A content id of 0 falls back to the blank layout, so a subclass can use the title bar
		// and the header and footer bars alone.
		if (layout == 0) {
			child = api.getView(this, R.layout.x_layout_general_blank);
		} else {
			child = api.getView(this, layout);
		}
		child.setLayoutParams(layoutParams);
		ViewGroup layout_content = (ViewGroup) findViewById(R.id.layout_content);
		layout_content.addView(child);

		// The title bar is created before initView, so subclasses can call the setXTitleBar_*
		// helpers from there.
		initXTitleBar();

		layout_xFooterBar = (ViewGroup) getItemView(R.id.layout_xfooterbar);
		layout_xHeaderbar = (ViewGroup) getItemView(R.id.layout_xheaderbar);

		// initView runs before the wiring below, so that wiring sees the view tree as initView
		// leaves it.
		initView();

		autoSetViewOnClick();
		autoSetViewTagForNoLimitClick();
		autoSetViewOnTouch();
	}

	/**
	 * View Init And Init Click,getItemView
	 */
	public abstract void initView();


	/**
	 * Auto set view OnTouchListener
     */
	private void autoSetViewOnTouch() {
		// Uses the same filter as autoSetViewOnClick; each matching view sends its touch events to
		// onTouch.
		itemViewIds_onTouch = setItemViewOnTouchListener();
		if (itemViewIds_onTouch != null) {
			for (int i = 0, l = itemViewIds_onTouch.length; i < l; i++) {
				if (getItemView(itemViewIds_onTouch[i]) != null && (!(getItemView(itemViewIds_onTouch[i]) instanceof AbsListView)) && !(getItemView(itemViewIds_onTouch[i]) instanceof RecyclerView) && !(getItemView(itemViewIds_onTouch[i]) instanceof ScrollView) ) {
					getItemView(itemViewIds_onTouch[i]).setOnTouchListener(this);
				}
			}
		}
	}
	/**
	 * Auto Set View Click
	 */
	private void autoSetViewOnClick() {
		itemViewIds = setItemViewOnClickListener();
		if (itemViewIds != null) {
			for (int i = 0, l = itemViewIds.length; i < l; i++) {
				// List and scroll containers are excluded, so an id that names one of them gets no
				// listener.
				if (getItemView(itemViewIds[i]) != null && (!(getItemView(itemViewIds[i]) instanceof AbsListView)) && !(getItemView(itemViewIds[i]) instanceof RecyclerView) && !(getItemView(itemViewIds[i]) instanceof ScrollView)) {
					getItemView(itemViewIds[i]).setOnClickListener(this);
				}
			}
		}
	}

	/**
	 * Auto Set View Click TAG
     */
	private void autoSetViewTagForNoLimitClick() {
		itemViewIds_noLimitClickTag = setItemViewTagForNoLimitClick();
		if (itemViewIds_noLimitClickTag != null) {
			for (int i = 0, l = itemViewIds_noLimitClickTag.length; i < l; i++) {
				if (getItemView(itemViewIds_noLimitClickTag[i]) != null && (!(getItemView(itemViewIds_noLimitClickTag[i]) instanceof AbsListView)) && !(getItemView(itemViewIds_noLimitClickTag[i]) instanceof RecyclerView) && !(getItemView(itemViewIds_noLimitClickTag[i]) instanceof ScrollView)) {
					// Only marks the view with the tag XFreeClick; any earlier tag on that view is
					// replaced.
					getItemView(itemViewIds_noLimitClickTag[i]).setTag("XFreeClick");
				}
			}
		}
	}

	/**
     * On Touch Click Listener
     */
    public int[] setItemViewOnTouchListener() {
		// The default null attaches no touch listeners.
		return null;
    }

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}

	/**
	 * set XTitleBar
	 */
	private void initXTitleBar() {
		xTitleBar = new XTitleBar(this);
		// Title bar clicks reach this activity's onClick, alongside the views from
		// setItemViewOnClickListener.
		xTitleBar.setOnClickListener(this);
		// The default title is the activity label; a subclass can replace it later with
		// setXTitleBar_CenterText.
		setXTitleBar_CenterText(api.getActivityLable(this));
	}

	/**
	 * titlebar_leftImage
	 * @param R_drawable
     */
	public void setXTitleBar_LeftImage(int R_drawable){
		// Valid only once init has created xTitleBar; passes the drawable and no text.
		xTitleBar.setActionbarLeft(true, false, R_drawable, null, -1);
	}

	public void setXTitleBar_LeftText(String leftText){
		xTitleBar.setActionbarLeft(false, true, -1, leftText, -1);
	}
	/**
	 * label_titleBar_LeftTextColor
	 * @param color
     */
	public void setXTitleBar_LeftTextColor(String color){
		xTitleBar.setLeftTextColor(color);
	}
	public void setXTitleBar_LeftTextColor(int R_color){
		xTitleBar.setLeftTextColor(R_color);
	}

	/**
	 * label_title
	 * @param tv_String
     */
	public void setXTitleBar_CenterText(String tv_String){
		xTitleBar.setActionbarCenter(false, true, -1, tv_String, -1);
	}
	/**
	 * label_titleBar_TitleTextColor
	 * @param color
     */
	public void setXTitleBar_CenterTextColor(String color){
		xTitleBar.setCenterTextColor(color);
	}
	public void setXTitleBar_CenterTextColor(int R_color){
		xTitleBar.setCenterTextColor(R_color);
	}
	/**
	 * label_titleBar_RightText
	 * @param tv_String
	 *
     */
	public void setXTitleBar_RightText(String tv_String){
		xTitleBar.setActionbarRight(false,true, -1, tv_String, -1);
	}
	/**
	 * label_titleBar_RightTextColor
	 * @param color
     */
	public void setXTitleBar_RightTextColor(String color){
		xTitleBar.setRightTextColor(color);
	}
	public void setXTitleBar_RightTextColor(int R_color){
		xTitleBar.setRightTextColor(R_color);
	}

	/**
	 * img_rightImage
	 * @param R_drawable
     */
	public void setXTitleBar_RightImage(int R_drawable){
		xTitleBar.setActionbarRight(true, false, R_drawable, null, -1);
	}
	/**
	 * set titleBar height
	 * @param heihgt_dp
     */
	public void setXTitleBarHeight(int heihgt_dp){
		// The height is given in dp and is converted with api.dp2px before it reaches the title
		// bar.
		xTitleBar.setXTitleBarHeight(api.dp2px(heihgt_dp));
	}

	/**
	 * set titleBar line color
	 * @param color
     */
	public void setBottomLineColor(String color){
		xTitleBar.setBottomLineColor(color);
	}
	public void setBottomLineColor(int R_color){
		xTitleBar.setBottomLineColor(R_color);
	}
	/**
	 * set titleBar background color
	 * @param color
     */
	public void setXTitleBar_BackgroundColor(String color){
		xTitleBar.setBackgroundTitleBarColor(color);
	}
	public void setXTitleBar_BackgroundColor(int R_color){
		xTitleBar.setBackgroundTitleBarColor(R_color);
	}
	/**
	 * set titleBar background drawable
	 * @param R_drawable
     */
	public void setXTitleBar_BackgroundDrawable(int R_drawable){
		xTitleBar.setBackgroundTitleBarDrawable(R_drawable);
	}

	/**
	 * hide bottom line
     */
	public void setXTitleBar_HideBottomLine(){
		xTitleBar.hideBottomLine();
	}

	/**
	 * hide titleBar
     */
	public void setXTitleBar_Hide(){
		xTitleBar.hide();
	}

	public void setXTitleBar_HideLeft(){
		xTitleBar.hideLeft();
	}
	public void setXTitleBar_HideRight(){
		xTitleBar.hideRight();
	}
}
