/*
 * Builds a screen around an androidx DrawerLayout. The layout comes from the subclass, or a
 * default when it returns 0. initView puts the subclass's main and navigation fragments into two
 * containers, then forwards drawer open and close events to the abstract notify hooks, and finally
 * hands over to setView. openDrawer and closeDrawer use drawerLayout, so they work only after
 * initView has assigned it.
 */
package hyl.xsdk.sdk.framework.view.activity.sliding_menu;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.activity.XActivity;

/**
 * DrawerLayout 滑动侧边栏的Activity
 */
public abstract class XActivity_DrawerLayout extends XActivity {

    /**
     * Activity的ContentView
     * 返回0时将使用默认布局.
     *
     * @return 布局layout.xml文件
     */
    public abstract int getDrawerLayoutView();

    /**
     * 设置DrawerLayout布局View
     *
     * @return getDrawerLayoutView()，为0时返回x_layout_sliding_menu_drawerlayout
     */
    public int getContentView() {
        // getDrawerLayoutView is called a second time when non-zero, so it must return the same id
        // on each call; returning 0 selects the default layout.
        if (getDrawerLayoutView() != 0)
            return getDrawerLayoutView();
        return R.layout.x_layout_sliding_menu_drawerlayout;
    }

    /**
     * 设置某一个具体的Activity布局，数据，事件监听
     */
    public abstract void setView();

    /**
     * 设置content的Fragment
     *
     * @return fragment
     */
    public abstract Fragment setMainFragment();

    /**
     * 设置侧滑栏Fragment
     *
     * @return fragment
     */
    public abstract Fragment setNavDrawerFragment();

    public DrawerLayout drawerLayout;

    @Override
    public void initView() {
        // The chosen layout needs a DrawerLayout with id drawer_layout, or the cast or the later
        // listener call fails.
        drawerLayout = (DrawerLayout) getItemView(R.id.drawer_layout);

        // Both container ids used here must exist in the chosen layout.
        api.replaceFragment(this, R.id.layout_fragment_mian, setMainFragment());
        api.replaceFragment(this, R.id.layout_fragment_navigation_drawer, setNavDrawerFragment());

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Only opened and closed events reach subclasses; slide offsets and state changes
                // are ignored.
                notifyNavDrawerOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                notifyNavDrawerClosed();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // setView runs last, after drawerLayout, both fragments and the listener are in place.
        setView();
    }

    /**
     * 打开侧边栏
     */
    public void openDrawer() {
        // Gravity.START follows layout direction, so in a right-to-left layout this is the
        // right-hand drawer; true animates the move.
        drawerLayout.openDrawer(Gravity.START,true);
    }

    /**
     * 关闭侧边栏
     */
    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START,true);
    }

    /**
     * 通知侧滑栏已经打开
     */
    public abstract void notifyNavDrawerOpened();

    /**
     * 通知NavDrawer侧滑栏关闭
     */
    public abstract void notifyNavDrawerClosed();

}
