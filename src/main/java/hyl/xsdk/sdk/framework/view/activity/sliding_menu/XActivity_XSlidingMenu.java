/*
 * Hosts a left side menu, an optional right side menu and a main content area with XSlidingMenu
 * attached to the activity. initView reads the mode, scroll scale, touch mode and offsets from
 * subclass hooks, raises small offsets to a floor of 50, and attaches the menu. It then inflates a
 * side layout only for each non-null side fragment and makes the mode agree with whether a right
 * fragment exists. After filling the content container it calls setView. The open methods rely on
 * xSlidingMenu created in initView.
 */
package hyl.xsdk.sdk.framework.view.activity.sliding_menu;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XSDKFragment;

/**
 * 基于SlidingMenu的类继承该类实现侧边栏菜单
 */
public abstract class XActivity_XSlidingMenu extends XActivity {

    /**
     * 设置侧滑栏的布局
     *
     * @return 布局ID R.layout.x_layout_xslidingmenu_contentfragment
     */
    public int getContentView() {
        return R.layout.x_layout_xslidingmenu_contentfragment;
    }


    /**
     * 设置具体布局/数据/事件监听
     */
    public abstract void setView();

    /**
     * 添加侧边栏的viewFragment左侧边栏内容
     *
     * @return 左侧边栏Fragment，为null时不添加
     */
    public abstract XSDKFragment addXSlidingMenu_SideView1();

    /**
     * 添加侧边栏的viewFragment右侧边栏内容
     *
     * @return 右侧边栏Fragment，为null时不添加
     */
    public abstract XSDKFragment addXSlidingMenu_SideView2();

    /**
     * 设置侧边栏的contentFragment主内容
     *
     * @return 主内容Fragment，为null时不添加
     */
    public abstract XSDKFragment setXSlidingMenu_ContentFragment();


    /**
     * 侧边栏方向触发显示属性设置
     * 0 显示左菜单,
     * 2 显示左 + 右 侧菜单,
     * 有右侧边栏时强制为2，没有右侧边栏时2会改为0
     *
     * @return XSlidingMenu的显示模式
     */
    public abstract int setXSlidingMenu_OrientationMode();

    /**
     * ContentView主界面 水平方向 滚动侧边栏比例
     *
     * @return 传给XSlidingMenu.setSideViewScrollScale_Horizontal的值
     */
    public abstract int setSideViewScrollScale_Horizontal();

    /**
     * 左侧边栏偏移量:单位像素
     *
     * @return 偏移量，小于50时按50处理
     */
    public abstract int setXSlidingMenu_SideViewOffset_PX_Left();

    /**
     * 右侧边栏偏移量:单位像素
     *
     * @return 偏移量，小于50时按50处理
     */
    public abstract int setXSlidingMenu_SideViewOffset_PX_Right();

    /**
     * 设置touch触发Content及SideView移动的位置
     *
     * @return 传给XSlidingMenu.setOpenSideViewTouchMode的触发模式
     */
    public abstract int setXSlidingMenu_openSideViewTouchMode();

    public XSlidingMenu xSlidingMenu;

    /**
     * 初始化以下事件
     * {@link #setXSlidingMenu_OrientationMode()}
     * {@link #setSideViewScrollScale_Horizontal()}
     * {@link #setXSlidingMenu_SideViewOffset_PX_Left()}兼容:Right
     * <p>
     * {@link #setXSlidingMenu_openSideViewTouchMode()}
     * {@link #addXSlidingMenu_SideView1()}
     * {@link #addXSlidingMenu_SideView2()}
     * {@link #setXSlidingMenu_ContentFragment()}
     */
    @Override
    public void initView() {
        //隐藏XActivity标题栏
        setXTitleBar_Hide();

        //设置SlidingMenu
        xSlidingMenu = new XSlidingMenu(this);
        // This mode is provisional: below it may be replaced by 2 or 0 depending on whether a
        // right fragment is supplied.
        xSlidingMenu.setMode(setXSlidingMenu_OrientationMode());
        xSlidingMenu.setSideViewScrollScale_Horizontal(setSideViewScrollScale_Horizontal());
        // Content sliding is always enabled here and the side-view touch mode is fixed at 0,
        // whatever the subclass returns.
        xSlidingMenu.setContentViewSlidingIsEnabled(true);
        xSlidingMenu.setOpenSideViewTouchMode(setXSlidingMenu_openSideViewTouchMode());
        xSlidingMenu.setSideViewTouchMode(0);

        // The clamped offsets are kept in public fields so subclasses can read the values actually
        // applied.
        sideViewOffset_PX_left = setXSlidingMenu_SideViewOffset_PX_Left();
        sideViewOffset_PX_right = setXSlidingMenu_SideViewOffset_PX_Right();
        // Example: a hook returning 20 stores and passes 50, while 80 is kept as 80.
        if(sideViewOffset_PX_left < 50) sideViewOffset_PX_left = 50;
        if(sideViewOffset_PX_right < 50) sideViewOffset_PX_right = 50;
        xSlidingMenu.setSideViewOffset(sideViewOffset_PX_left, sideViewOffset_PX_right);

        xSlidingMenu.attachToActivity(this,1);

        XSDKFragment sideFragment;
        //左侧边栏添加Fragment内容
        sideFragment = addXSlidingMenu_SideView1();
        // A null left fragment means no left layout is inflated or set as the menu.
        if (sideFragment != null) {
            // The side layout is set as the menu before the fragment is placed into its container
            // id.
            View sideView1 = api.getView(activity, R.layout.x_layout_xslidingmenu_fragment_sideview1);// 设置侧滑布局
            xSlidingMenu.setMenu(sideView1);
            api.replaceFragment(activity, R.id.layout_fragment_sideview1, sideFragment);
        }

        //右侧边栏添加Fragment内容
        sideFragment = addXSlidingMenu_SideView2();
        if (sideFragment != null) {
            View sideView2 = api.getView(activity, R.layout.x_layout_xslidingmenu_fragment_sideview2);//右侧滑
            xSlidingMenu.setSecondaryMenu(sideView2);//右侧滑
            api.replaceFragment(activity,R.id.layout_fragment_sideview2, sideFragment);
            // Example: mode 0 from the subclass plus a right fragment becomes 2; mode 2 with no
            // right fragment becomes 0; any other mode without a right fragment is left as
            // returned.
            if (xSlidingMenu.getMode() != 2) {
                xSlidingMenu.setMode(2);//左右双侧
            }
        } else {
            if (xSlidingMenu.getMode() == 2) {
                xSlidingMenu.setMode(0);
            }
        }

        //设置内容主界面
        sideFragment = setXSlidingMenu_ContentFragment();
        // A null content fragment leaves the content container untouched.
        if (sideFragment != null) api.replaceFragment(activity,R.id.layout_contentfragment,sideFragment);

        //设置具体布局/数据/事件监听
        setView();
    }

    public int sideViewOffset_PX_left;
    /**开启左侧边栏*/
    public void openXSlidingMenu_SideView1() {
        xSlidingMenu.showMenu();
    }

    public int sideViewOffset_PX_right;
    /**开启右侧边栏*/
    public void openXSlidingMenu_SideView2() {
        // If no right fragment was supplied, no secondary menu view was ever set.
        xSlidingMenu.showSecondaryMenu();
    }
}
