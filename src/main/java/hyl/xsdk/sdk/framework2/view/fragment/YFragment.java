/*
 * Base fragment that gets a data service, a click listener and a UI-update helper from abstract
 * subclass getters. initView binds views, collects the helpers, lets the subclass build its view
 * through initYView, and then asks the data service to load. xReleaseReference releases all three
 * after the superclass's own release.
 */
package hyl.xsdk.sdk.framework2.view.fragment;

import android.view.View;

import hyl.xsdk.sdk.api.android.utils.reflect.XBindViewUtils;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.service.YFragmentDataService;
import hyl.xsdk.sdk.framework2.view.support.listener.YFragmentViewOnClickListener;
import hyl.xsdk.sdk.framework2.view.support.update.YFragmentUIViewUpdateSupport;

public abstract class YFragment<T> extends XFragment<T> {
    public YFragmentDataService dataService;
    public YFragmentViewOnClickListener viewOnClickListener;
    public YFragmentUIViewUpdateSupport viewUpdateSupport;

    /**
     * Clicks on each non-null view go to the shared viewOnClickListener. If views is null or no
     * listener is set yet (for example, before initView), the superclass handling is used instead.
     */
    @Override
    public void setViewOnClickListener(View... views) {
        if (views != null && viewOnClickListener != null) {
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(viewOnClickListener);
            }
        } else {
            super.setViewOnClickListener(views);
        }
    }

    @Override
    public void initView(View view) {
        // Views from initInsertViews go to the binder as extra views; a null or empty array binds
        // with none.
        insertViews = initInsertViews();
        if (null == insertViews || insertViews.length == 0) {
            autoBindView();
        } else {
            autoBindView(insertViews);
        }
        // A subclass may return null here; a default helper bound to this fragment is then
        // created, so viewUpdateSupport is non-null after initView.
        viewUpdateSupport = getUIViewUpdateSupport();
        if (null == viewUpdateSupport) {
            viewUpdateSupport = new YFragmentUIViewUpdateSupport(this);
        }
        viewOnClickListener = getViewOnClickListener();
        if (null != viewOnClickListener) {
            xTitleBar.setOnClickListener(viewOnClickListener);
        }
        // The service is fetched before initYView, but update() runs only after it, so the
        // subclass's views exist at the first load; a null service skips loading.
        dataService = getDataService();
        initYView(view);
        if (null != dataService)
            dataService.update();
    }

    private void autoBindView(View... insertViews) {
        XBindViewUtils.autoBindView(this, null, this, insertViews);
    }

    public abstract View[] initInsertViews();

    public abstract void initYView(View view);

    public abstract YFragmentDataService getDataService();

    public abstract YFragmentUIViewUpdateSupport getUIViewUpdateSupport();

    public abstract YFragmentViewOnClickListener getViewOnClickListener();

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];//需要手动设置点击事件的控件id
    }

    @Override
    public void xReleaseReference() {
        super.xReleaseReference();
        //在这里释放引用
        if (null != dataService) {
            dataService.xReleaseReference();
        }
        if (null != viewOnClickListener) {
            viewOnClickListener.xReleaseReference();
        }
        if (null != viewUpdateSupport) {
            viewUpdateSupport.xReleaseReference();
        }
    }
}
