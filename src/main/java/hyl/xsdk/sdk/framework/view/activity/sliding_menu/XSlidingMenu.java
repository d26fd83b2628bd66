package hyl.xsdk.sdk.framework.view.activity.sliding_menu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单: 左侧(menu)、右侧(secondary menu)在底层, 内容在上层平移露出侧边栏.
 * mode: 0 左侧, 1 右侧, 2 左右双侧. 侧边栏打开后内容仍露出 offset 像素, 点击露出的内容回到内容.
 */
public class XSlidingMenu extends FrameLayout {

    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;
    public static final int MODE_LEFT_RIGHT = 2;

    private int mode = MODE_LEFT;
    private int offsetLeft = 50;
    private int offsetRight = 50;
    private int scrollScale;
    private boolean contentSlidingEnabled = true;
    private int openSideViewTouchMode;
    private int sideViewTouchMode;

    private View menu;
    private View secondaryMenu;
    private View content;
    /**
     * 0 内容, 1 左侧打开, 2 右侧打开
     */
    private int showing = 0;

    public XSlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 侧边栏随内容滑动的比例(百分比)
     */
    public void setSideViewScrollScale_Horizontal(int scale) {
        this.scrollScale = scale;
    }

    public void setContentViewSlidingIsEnabled(boolean enabled) {
        this.contentSlidingEnabled = enabled;
    }

    public void setOpenSideViewTouchMode(int touchMode) {
        this.openSideViewTouchMode = touchMode;
    }

    public void setSideViewTouchMode(int touchMode) {
        this.sideViewTouchMode = touchMode;
    }

    /**
     * 侧边栏打开时内容露出的宽度(像素)
     */
    public void setSideViewOffset(int left, int right) {
        this.offsetLeft = left;
        this.offsetRight = right;
        if (menu != null) {
            ((LayoutParams) menu.getLayoutParams()).rightMargin = offsetLeft;
        }
        if (secondaryMenu != null) {
            ((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin = offsetRight;
        }
        requestLayout();
    }

    /**
     * 把 activity 的内容放进本控件, 本控件成为 activity 的内容
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View old = contentParent.getChildCount() > 0 ? contentParent.getChildAt(0) : null;
        if (old != null) {
            contentParent.removeView(old);
            setContent(old);
        }
        contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setClickable(true);
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
        lp.rightMargin = offsetLeft;
        addView(view, 0, lp);
        view.setVisibility(INVISIBLE);
    }

    public void setSecondaryMenu(View view) {
        if (secondaryMenu != null) {
            removeView(secondaryMenu);
        }
        secondaryMenu = view;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        lp.leftMargin = offsetRight;
        addView(view, 0, lp);
        view.setVisibility(INVISIBLE);
    }

    public void showMenu() {
        if (menu == null || content == null || mode == MODE_RIGHT) {
            return;
        }
        menu.setVisibility(VISIBLE);
        if (secondaryMenu != null) {
            secondaryMenu.setVisibility(INVISIBLE);
        }
        content.animate().translationX(getWidth() - offsetLeft).setDuration(250).start();
        showing = 1;
    }

    public void showSecondaryMenu() {
        if (secondaryMenu == null || content == null || mode == MODE_LEFT) {
            return;
        }
        secondaryMenu.setVisibility(VISIBLE);
        if (menu != null) {
            menu.setVisibility(INVISIBLE);
        }
        content.animate().translationX(-(getWidth() - offsetRight)).setDuration(250).start();
        showing = 2;
    }

    public void showContent() {
        if (content == null) {
            return;
        }
        content.animate().translationX(0).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (menu != null) {
                    menu.setVisibility(INVISIBLE);
                }
                if (secondaryMenu != null) {
                    secondaryMenu.setVisibility(INVISIBLE);
                }
            }
        }).start();
        showing = 0;
    }

    public boolean isMenuShowing() {
        return showing != 0;
    }

    public void toggle() {
        if (showing != 0) {
            showContent();
        } else if (mode == MODE_RIGHT) {
            showSecondaryMenu();
        } else {
            showMenu();
        }
    }

    /**
     * 侧边栏打开时, 点击露出的内容部分回到内容
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (showing != 0 && content != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float left = content.getLeft() + content.getTranslationX();
            if (x >= left && x <= left + content.getWidth()) {
                showContent();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
