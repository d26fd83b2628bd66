/*
 * Fragment-side data service. Subclasses load data in update, called with no index for the first
 * fill or with a page index for one page. showLoad, hideLoad and toast forward straight to the
 * bound fragment.
 */
package hyl.xsdk.sdk.framework2.controller.service;

import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.base.YFragmentController;

/**
 * fragment ---> service
 *
 */
public abstract class YFragmentDataService<F extends XFragment> extends YFragmentController<F> {
    public YFragmentDataService(F fragment) {
        super(fragment);
    }

    /**
     * 更新UI
     *
     * @param pageIndex 不传pageIndex, 表示初始化UI时调用.
     *                  传入pageIndex, 表示加载指定页码的数据时调用.
     */
    public abstract void update(int... pageIndex);

    public void showLoad() {
        fragment.showLoad();
    }

    public void hideLoad() {
        fragment.hideLoad();
    }

    public void toast(String toastString) {
        fragment.toast(toastString);
    }

}
