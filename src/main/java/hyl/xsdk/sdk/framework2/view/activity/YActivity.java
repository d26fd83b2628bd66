/*
 * Base activity that builds its screen from pluggable helpers. initView binds views, then gets an
 * update support, a click listener and a data service from abstract factory methods. It then calls
 * initYView and starts the first data load. The same listener handles clicks on views passed to
 * setViewOnClickListener and also the back key. xReleaseReference passes release on to each helper
 * that is set.
 */
package hyl.xsdk.sdk.framework2.view.activity;

import android.view.View;

import hyl.xsdk.sdk.api.android.utils.reflect.XBindViewUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework2.controller.dao.YActivityDaoImp;
import hyl.xsdk.sdk.framework2.controller.service.YActivityDataService;
import hyl.xsdk.sdk.framework2.view.support.listener.YActivityViewOnClickListener;
import hyl.xsdk.sdk.framework2.view.support.update.YActivityUIViewUpdateSupport;

/**
 * 所有Activity的基类
 *
 * @param <T> 对应的实体数据bean
 */
public abstract class YActivity<T> extends XActivity<T> {
    public YActivityDataService dataService;
    public YActivityViewOnClickListener viewOnClickListener;
    public YActivityUIViewUpdateSupport viewUpdateSupport;
    public YActivityDaoImp dao;

    @Override
    public void setViewOnClickListener(View... itemViews) {
        // Falls back to the base behaviour when no array is given or no listener was supplied.
        // Otherwise each non-null view gets this class's listener.
        if (itemViews == null || viewOnClickListener == null) {
            super.setViewOnClickListener(itemViews);
        } else {
            for (View iv : itemViews) {
                if (iv == null) continue;
                iv.setOnClickListener(viewOnClickListener);
            }
        }
    }

    /*
    [init Android List]:
        绑定控件:
                1.initInsertViews(), 若无额外控件, 直接return null.
                2.initYView(),
                3.update(), dataService非空, 手动调用一次该更新方法.
     */
    @Override
    public void initView() {
        //初始化控件和绑定
        {
            // insertViews is assigned before getDataService runs, so a controller built there can
            // read it in its constructor.
            insertViews = initInsertViews();
            if (insertViews == null || insertViews.length == 0) {
                autoBindView();
            } else {
                autoBindView(insertViews);
            }
        }

        //业务相关
        {
            viewUpdateSupport = getUIViewUpdateSupport();
            // A subclass returning null still gets a default support built on this activity, so
            // viewUpdateSupport is non-null from here on.
            if (viewUpdateSupport == null) {
                viewUpdateSupport = new YActivityUIViewUpdateSupport(this);
            }
            viewOnClickListener = getViewOnClickListener();
            if (viewOnClickListener != null) {
                // Only the title bar is wired here; other views get the listener through
                // setViewOnClickListener.
                xTitleBar.setOnClickListener(viewOnClickListener);
            }
        }

        //核心: initYView()
        {
            dataService = getDataService();
            initYView();
            // The no-index update marks the first UI fill and runs after initYView. With no data
            // service, no load happens.
            if (dataService != null) {
                dataService.update();
            }
        }
    }

    private void autoBindView(View... insertViews) {
        XBindViewUtils.autoBindView(this, this, null, insertViews);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * 务必写自定义方法报错监听, 避免用户闪退
     */
    public abstract YActivityDataService getDataService();

    public abstract View[] initInsertViews();

    /**
     * 初始化YView, 务必写自定义方法报错监听, 避免用户闪退
     */
    public abstract void initYView();

    public abstract YActivityViewOnClickListener getViewOnClickListener();

    public abstract YActivityUIViewUpdateSupport getUIViewUpdateSupport();



    @Override
    public void xReleaseReference() {
        // The base class releases first, then each helper that is non-null.
        super.xReleaseReference();

        if (dataService != null) {
            dataService.xReleaseReference();
        }
        if (viewOnClickListener != null) {
            viewOnClickListener.xReleaseReference();
        }
        if (viewUpdateSupport != null) {
            viewUpdateSupport.xReleaseReference();
        }
    }

    @Override
    public void onBackPressed() {
        // When a listener is present, super.onBackPressed is not called, so the listener alone
        // decides whether the screen closes.
        if (viewOnClickListener != null) {
            viewOnClickListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
