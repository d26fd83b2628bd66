/*
 * Fills setView by adding a footer bar to layout_xFooterBar. It wraps the footer in XFooterBar
 * with this activity as click listener, then calls setMyView and afterwards updateFooterBar.
 */
package hyl.xsdk.sdk.framework.view.activity.sliding_menu;

import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

/**
 * 集成了底部导航菜单FooterBar的SlidingMenu
 */
public abstract class XActivity_XSlidingMenu_FooterBar extends XActivity_XSlidingMenu {

    /**
     * 设置具体布局/数据/事件监听，在FooterBar创建之后调用
     *
     * @see XFooterBar
     */
    public abstract void setMyView();

    public XFooterBar xFooterBar;

    @Override
    public void setView() {
        View footerbarView = api.getView(this, R.layout.xfooterbar);
        layout_xFooterBar.addView(footerbarView);
        xFooterBar = new XFooterBar(this, footerbarView);
        xFooterBar.setOnClickListener(this);

        // setMyView runs after xFooterBar exists so subclasses can use it, and updateFooterBar
        // runs last to refresh it with whatever setMyView prepared.
        setMyView();

        updateFooterBar();
    }

    /**
     * 更新底部导航菜单FooterBar
     *
     * @see XFooterBar
     */
    public abstract void updateFooterBar();
}
