/*
 * Activity-side data service. Subclasses load data in update, called with no index for the first
 * fill or with a page index for one page. showLoad, hideLoad and toast forward straight to the
 * bound activity.
 */
package hyl.xsdk.sdk.framework2.controller.service;

import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework2.controller.base.YActivityController;

/**
 * activity ---> service
 *
 */
public abstract class YActivityDataService<A extends XActivity> extends YActivityController<A> {
    public YActivityDataService(A activity) {
        super(activity);
    }

    /**
     * 更新UI
     *
     * @param pageIndex 不传pageIndex, 表示初始化UI时调用.
     *                  传入pageIndex, 表示加载指定页码的数据时调用.
     */
    public abstract void update(int... pageIndex);

    public void showLoad() {
        activity.showLoad();
    }

    public void hideLoad() {
        activity.hideLoad();
    }

    public void toast(String toastString) {
        activity.toast(toastString);
    }

}
