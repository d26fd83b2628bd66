/*
 * Paged-list fragment base that gets a data service, click listener, UI-update helper and
 * RecyclerView adapter from abstract subclass getters. initializeView binds views and collects the
 * helpers before calling initYView. It starts no load itself: page loads arrive through
 * updateOfPage, which passes the page number to the data service. xReleaseReference releases the
 * superclass first, then the service, listener, adapter and update helper.
 */
package hyl.xsdk.sdk.framework2.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.sdk.api.android.utils.reflect.XBindViewUtils;
import hyl.xsdk.sdk.framework.view.fragment.XFragment_PageList;
import hyl.xsdk.sdk.framework2.controller.service.YFragmentDataService;
import hyl.xsdk.sdk.framework2.view.support.adapter.YActivityRecyclerViewAdapter;
import hyl.xsdk.sdk.framework2.view.support.adapter.YFragmentRecyclerViewAdapter;
import hyl.xsdk.sdk.framework2.view.support.listener.YFragmentViewOnClickListener;
import hyl.xsdk.sdk.framework2.view.support.update.YFragmentUIViewUpdateSupport;

public abstract class YFragmentWithPageList<T> extends XFragment_PageList<T> {
    public YFragmentDataService dataService;
    public YFragmentViewOnClickListener viewOnClickListener;
    public YFragmentUIViewUpdateSupport viewUpdateSupport;

    /**
     * Each non-null view gets the shared listener; if views is null or no listener is set yet, the
     * superclass handles them.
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
    public void initializeView() {
        // A null or empty result from initInsertViews means the binder gets no extra views.
        insertViews = initInsertViews();
        if (null == insertViews || insertViews.length == 0) {
            autoBindView();
        } else {
            autoBindView(insertViews);
        }
        // No default is created when this returns null, so viewUpdateSupport may stay null; the
        // release code checks for that.
        viewUpdateSupport = getUIViewUpdateSupport();
        viewOnClickListener = getViewOnClickListener();
        if (null != viewOnClickListener) {
            xTitleBar.setOnClickListener(viewOnClickListener);
        }
        dataService = getDataService();
        initYView();
    }

    private void autoBindView(View... insertViews) {
        XBindViewUtils.autoBindView(this, null, this, insertViews);
    }

    public abstract View[] initInsertViews();

    public abstract void initYView();

    /**
     * Does nothing while dataService is null, for example before initializeView has run or when
     * getDataService returned null.
     */
    @Override
    public void updateOfPage(int page) {
        if (null != dataService)
            dataService.update(page);
    }

    public abstract YFragmentDataService getDataService();

    public abstract YFragmentUIViewUpdateSupport getUIViewUpdateSupport();

    public abstract YFragmentViewOnClickListener getViewOnClickListener();

    public abstract YFragmentRecyclerViewAdapter getYRecyclerViewAdapter();

    /**
     * Zero height here and a null colour below are the values handed to the superclass; subclasses
     * override them to change the divider.
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;//默认
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Connects the superclass's adapter hook to the typed getter, so subclasses only implement
     * getYRecyclerViewAdapter.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return getYRecyclerViewAdapter();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    @Override
    public void xReleaseReference() {
        // The superclass is released before this class's own helpers.
        super.xReleaseReference();
        if (null != dataService) {
            dataService.xReleaseReference();
        }
        if (null != viewOnClickListener) {
            viewOnClickListener.xReleaseReference();
        }
        // Released if it is a YFragmentRecyclerViewAdapter, as returned by
        // getYRecyclerViewAdapter, or a YActivityRecyclerViewAdapter.
        if (null != adapter && adapter instanceof YFragmentRecyclerViewAdapter) {
            ((YFragmentRecyclerViewAdapter) adapter).xReleaseReference();
        } else if (null != adapter && adapter instanceof YActivityRecyclerViewAdapter) {
            ((YActivityRecyclerViewAdapter) adapter).xReleaseReference();
        }
        // Released last, and only if getUIViewUpdateSupport returned a non-null helper.
        if (null != viewUpdateSupport) {
            viewUpdateSupport.xReleaseReference();
        }
    }
}
