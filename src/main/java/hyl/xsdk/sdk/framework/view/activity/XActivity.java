/*
 * Base activity that places a subclass's content layout inside a shared frame with a title bar,
 * header and footer containers and a loading indicator. init resolves the content layout id,
 * inflates it into layout_content, and builds the title bar with the activity label and a back
 * image. It then attaches click and touch listeners to the ids the subclass lists, and only then
 * calls initView. The title bar setters forward to xTitleBar, which exists only after init has
 * run.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.reflect.XReflectUtils;
import hyl.xsdk.sdk.framework.annotation.view.XViewLayout;
import hyl.xsdk.sdk.framework.view.subview.XTitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class XActivity<T> extends XSDKActivity implements View.OnClickListener, View.OnTouchListener {
    public List<T> listData = new ArrayList<>();
    public XTitleBar xTitleBar;//页面头部
    public ViewGroup layout_xHeaderbar;//头部布局容器
    public ViewGroup layout_xFooterBar;//尾部布局固定容器
    public View[] insertViews;
    public ContentLoadingProgressBar x_loading_ProgressBar;//加载层中的Loading等待的菊花
    public ViewGroup layout_background_custom_view;//内容布局的自定义背景视图

    /**
     * The ids returned here get this activity as their click listener during init; null means
     * none. Ids of list, recycler or scroll views are skipped.
     */
    public int[] getOnClickListenerViewIds() {
        return null;
    }

    /**
     * Same rule as the click ids, applied to touch listeners.
     */
    public int[] getOnTouchListenerViewIds() {
        return null;
    }

    public abstract int getContentView();

    public abstract void initView();

    @Override
    public int getLayoutView() {
        // init adds the content view to layout_content without a null check, so this frame layout
        // must contain that id.
        return R.layout.x_layout_general_titlebar;
    }

    @Override
    public int initTheme() {
        return 0;
    }

    @Override
    public int initAnimOfActivityIn() {
        return -1;
    }

    @Override
    public int initAnimOfActivityOut() {
        return -1;
    }

    @Override
    public void init() {
        x_loading_ProgressBar = (ContentLoadingProgressBar) getItemView(R.id.x_loading_ProgressBar);
        layout_background_custom_view = (ViewGroup) getItemView(R.id.layout_background_custom_view);
        // The content view fills the whole layout_content container.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View v;
        int layout = 0;
        // Layout id precedence is: an XViewLayout annotation on the activity class, then one on a
        // field named xViewLayoutId, then one on getContentView, and last the value getContentView
        // returns. For example, a class annotated with layout R.layout.a uses a even if
        // getContentView returns R.layout.b. If the class counts as annotated but no annotation
        // object comes back, the fallbacks are not tried and layout stays 0.
        if (XReflectUtils.isAnnotationObject(activity, XViewLayout.class)) {
            XViewLayout xViewLayout = XReflectUtils.getObjectAnnotation(activity, XViewLayout.class);
            if (xViewLayout != null) {
                layout = xViewLayout.layout();
            }
        } else {
            XViewLayout fieldAnnotation = XReflectUtils.getFieldAnnotation(activity, "xViewLayoutId", XViewLayout.class, XActivity.class);
            if (fieldAnnotation != null) {
                layout = fieldAnnotation.layout();
            } else {
                XViewLayout methodAnnotation = XReflectUtils.getMethodAnnotation(activity, "getContentView", XViewLayout.class, XActivity.class);
                if (methodAnnotation != null) {
                    layout = methodAnnotation.layout();
                } else {
                    layout = getContentView();
                }
            }
        }
        // A layout of 0 means none was given, so a blank placeholder layout is inflated instead.
        if (layout == 0) {
            v = api.getView(this, R.layout.x_layout_general_blank);
        } else {
            v = api.getView(this, layout);
        }
        v.setLayoutParams(params);
        ViewGroup layout_content = (ViewGroup) findViewById(R.id.layout_content);
        layout_content.addView(v);
        // xTitleBar must be created before the back image is set on it.
        initXTitleBar();
        setXTitleBar_LeftImage(R.mipmap.x_fanhui);
        layout_xFooterBar = (ViewGroup) getItemView(R.id.layout_xfooterbar);
        layout_xHeaderbar = (ViewGroup) getItemView(R.id.layout_xheaderbar);
        // Listeners are attached after the content view is added, so ids inside the subclass's
        // layout can be found.
        autoSetViewOnClick();
        autoSetViewOnTouch();
        // Called last, so subclasses see every field above already assigned.
        initView();
    }

    private void autoSetViewOnTouch() {
        int[] on_Touch_Listener_ItemIds = getOnTouchListenerViewIds();
        if (on_Touch_Listener_ItemIds != null) {
            for (int i = 0, len = on_Touch_Listener_ItemIds.length; i < len; i++) {
                View itemview = getItemView(on_Touch_Listener_ItemIds[i]);

                // Null views and scrolling containers are skipped.
                if (itemview == null || itemview instanceof AbsListView || itemview instanceof RecyclerView || itemview instanceof ScrollView) {
                    continue;
                }
                getItemView(on_Touch_Listener_ItemIds[i]).setOnTouchListener(this);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own handling, such as click
        // detection, still runs.
        return false;
    }

    private void autoSetViewOnClick() {
        int[] on_Click_Listener_ItemIds = getOnClickListenerViewIds();
        View itemView = null;
        if (on_Click_Listener_ItemIds != null) {
            for (int i = 0, len = on_Click_Listener_ItemIds.length; i < len; i++) {
                itemView = getItemView(on_Click_Listener_ItemIds[i]);
                if (itemView != null) {
                    if (itemView instanceof AbsListView || itemView instanceof RecyclerView || itemView instanceof ScrollView) {
                        continue;
                    }
                }
                // itemView may be null here; setViewOnClickListener skips null entries.
                setViewOnClickListener(itemView);
            }
        }
    }

    //多次调用会重复调用setOnclickListener
    public void setViewOnClickListener(View... views) {
        // A null varargs array returns at once, and null elements are skipped.
        if (views == null)
            return;
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    /**
     * Marks each found view with the tag XFreeClick, replacing any tag it already had. Unknown ids
     * and scrolling containers are left untouched.
     */
    public void setViewNoLimitClick(int[] viewIds) {
        if (viewIds != null) {
            View it;
            for (int viewId : viewIds) {
                it = getItemView(viewId);
                if (it != null) {
                    if (it instanceof AbsListView || it instanceof RecyclerView || it instanceof ScrollView) {
                        continue;
                    }
                    it.setTag("XFreeClick");
                }
            }
        }
    }

    /**
     * Varargs form of the same marking, with the same skips for null views and scrolling
     * containers.
     */
    public void setViewNoLimitClick(View... v) {
        if (v != null) {
            for (View view : v) {
                if (view != null) {
                    if (view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView) {
                        continue;
                    }
                    view.setTag("XFreeClick");
                }

            }
        }
    }

    private void initXTitleBar() {
        xTitleBar = new XTitleBar(this);
        xTitleBar.setOnClickListener(this);
        setXTitleBar_CenterText(api.getActivityLable(this));
    }

    public void setXTitleBar_LeftImage(int R_drawable) {
        xTitleBar.setActionbarLeft(true, false, R_drawable, null, -1);
    }

    /**
     * (same):XTitleBar的左边的TextView的文本
     */
    public void setXTitleBar_LeftText(final String leftText) {
        xTitleBar.setActionbarLeft(false, true, -1, leftText, -1);
    }

    /**
     * (same):XTitleBar的左边的TextView的字体颜色
     */
    public void setXTitleBar_LeftTextColor(String color) {
        xTitleBar.setLeftTextColor(color);
    }

    public void setXTitleBar_LeftTextColor(int R_color) {
        xTitleBar.setLeftTextColor(R_color);
    }

    /**
     * (same):XTitleBar的中间的TextView的文本
     */
    public void setXTitleBar_CenterText(String tv_String) {
        xTitleBar.setActionbarCenter(false, true, -1, tv_String, -1);
    }

    /**
     * (same):XTitleBar的中间的TextView的字体颜色
     */
    public void setXTitleBar_CenterTextColor(String color) {
        xTitleBar.setCenterTextColor(color);
    }

    public void setXTitleBar_CenterTextColor(int R_color) {
        xTitleBar.setCenterTextColor(R_color);
    }

    /**
     * (same):XTitleBar的右边的TextView的文本
     */
    public void setXTitleBar_RightText(String tv_String) {
        xTitleBar.setActionbarRight(false, true, -1, tv_String, -1);
    }

    /**
     * (same):XTitleBar的右边的TextView的字体颜色
     */
    public void setXTitleBar_RightTextColor(String color) {
        xTitleBar.setRightTextColor(color);
    }

    public void setXTitleBar_RightTextColor(int R_color) {
        xTitleBar.setRightTextColor(R_color);
    }

    public void setXTitleBar_RightImage(int R_drawable) {
        xTitleBar.setActionbarRight(true, false, R_drawable, null, -1);
    }

    public void setXTitleBarHeight(int heihgt_dp) {
        // The height is given in dp and converted to pixels by api.dp2px before it reaches the
        // title bar.
        xTitleBar.setXTitleBarHeight(api.dp2px(heihgt_dp));
    }

    /**
     * (same):XTitleBar的下边栏颜色
     */
    public void setBottomLineColor(String color) {
        xTitleBar.setBottomLineColor(color);
    }

    public void setBottomLineColor(int R_color) {
        xTitleBar.setBottomLineColor(R_color);
    }

    /**
     * (same):XTitleBar的背景颜色
     */
    public void setXTitleBar_BackgroundColor(String color) {
        xTitleBar.setBackgroundTitleBarColor(color);
    }

    public void setXTitleBar_BackgroundColor(int R_color) {
        xTitleBar.setBackgroundTitleBarColor(R_color);
    }

    /**
     * (same):XTitleBar的背景
     */
    public void setXTitleBar_BackgroundDrawable(int R_drawable_res_id) {
        xTitleBar.setBackgroundTitleBarDrawable(R_drawable_res_id);
    }

    /**
     * (same):隐藏XTitleBar的下边栏
     */
    public void setXTitleBar_HideBottomLine() {
        xTitleBar.hideBottomLine();
    }

    /**
     * (same):隐藏标题栏
     */
    public void setXTitleBar_Hide() {
        xTitleBar.hide();
    }

    /**
     * (same):隐藏标题栏左边部分使其不可见
     */
    public void setXTitleBar_HideLeft() {
        xTitleBar.hideLeft();
    }

    /**
     * (same):隐藏标题栏右边部分使其不可见
     */
    public void setXTitleBar_HideRight() {
        xTitleBar.hideRight();
    }

    @Override
    public void onClick(View v) {
        // Only the left title bar image is handled here. A subclass that overrides onClick must
        // call super.onClick to keep this back behaviour.
        if (v.getId() == R.id.x_titlebar_left_iv) {
            finish();
        }
    }

    /**
     * synchronized on the activity instance, like the other show and hide overloads.
     */
    @Override
    public synchronized void showLoad() {
        if (x_loading_ProgressBar != null) {
            x_loading_ProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public synchronized void showLoad(boolean isCancelable) {
        // These overloads ignore the message and cancelable arguments; each one only shows the
        // progress bar.
        showLoad();
    }

    @Override
    public synchronized void showLoad(String message, boolean isCancelable) {
        showLoad();
    }

    @Override
    public synchronized void hideLoad() {
        if (x_loading_ProgressBar != null) {
            // GONE also removes the bar's space from the layout.
            x_loading_ProgressBar.setVisibility(View.GONE);
        }
    }
}
