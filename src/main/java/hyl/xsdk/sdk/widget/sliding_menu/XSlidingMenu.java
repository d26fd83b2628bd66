package hyl.xsdk.sdk.widget.sliding_menu;

import android.content.Context;

/**
 * 同 hyl.xsdk.sdk.framework.view.activity.sliding_menu.XSlidingMenu
 */
public class XSlidingMenu extends hyl.xsdk.sdk.framework.view.activity.sliding_menu.XSlidingMenu {

    public XSlidingMenu(Context context) {
        super(context);
    }
}
