/*
 * Activity base for a RecyclerView list without page numbers, built on XActivity_RecyclerView.
 * setView binds views, gets the update support, click listener and data service, and calls
 * initYView, without loading data itself. Loading goes through update, which calls the data
 * service's update with no page index. The adapter comes from getYRecyclerViewAdapter. On release,
 * the adapter, listener, data service and update support each drop their references.
 */
package hyl.xsdk.sdk.framework2.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.sdk.api.android.utils.reflect.XBindViewUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView;
import hyl.xsdk.sdk.framework2.controller.service.YActivityDataService;
import hyl.xsdk.sdk.framework2.view.support.adapter.YActivityRecyclerViewAdapter;
import hyl.xsdk.sdk.framework2.view.support.listener.YActivityViewOnClickListener;
import hyl.xsdk.sdk.framework2.view.support.update.YActivityUIViewUpdateSupport;

/**
 * recyclerView, 无页码paging逻辑。
 *
 * @param <T> 对应的实体数据bean
 */
public abstract class YActivityWithRecyclerView<T> extends XActivity_RecyclerView<T> {
    public YActivityDataService dataService;
    public YActivityViewOnClickListener viewOnClickListener;
    public YActivityUIViewUpdateSupport viewUpdateSupport;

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
               3.update()->dataService.update()
    */

    @Override
    public void setView() {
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
            if (viewUpdateSupport == null) {
                // A subclass returning null still gets a default support built on this activity,
                // so viewUpdateSupport is non-null after this point.
                viewUpdateSupport = new YActivityUIViewUpdateSupport(this);
            }
            viewOnClickListener = getViewOnClickListener();
            if (viewOnClickListener != null) {
                // Only the title bar gets the listener here; other views need
                // setViewOnClickListener.
                xTitleBar.setOnClickListener(viewOnClickListener);
            }
        }

        //核心: initYView()
        {
            {
                dataService = getDataService();
            }
            // No update call follows initYView here, so data is loaded only when update is
            // invoked.
            initYView();
        }
    }

    private void autoBindView(View... insertViews) {
        XBindViewUtils.autoBindView(this, this, null, insertViews);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Hands the subclass's YActivityRecyclerViewAdapter to the base as a plain adapter.
        // xReleaseReference later checks the adapter's type before releasing it.
        return getYRecyclerViewAdapter();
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

    public abstract YActivityRecyclerViewAdapter getYRecyclerViewAdapter();

    @Override
    public int getRecyclerViewDividerHeight() {
        // Defaults: zero divider height and a null divider colour; subclasses may override both.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // An empty array gives the base class no view ids from this class.
        return new int[0];
    }

    /**
     * override需要执行的update方法;
     * dataService是初始化一次, 所以当前条件下不能改变邦定对象.(子类重写时, 方法内还要进行判断, 当前条件下dataService是否为null, 小心空指针异常出现)
     */
    @Override
    public void update() {
        // Always calls the no-index form, which the data service treats as the first fill. With a
        // null data service, nothing loads.
        if (dataService != null) {
            dataService.update();
        }
    }

    @Override
    public void xReleaseReference() {
        // The base class releases first, then the data service and listener.
        super.xReleaseReference();

        if (dataService != null) {
            dataService.xReleaseReference();
        }
        if (viewOnClickListener != null) {
            viewOnClickListener.xReleaseReference();
        }
        // Only a YActivityRecyclerViewAdapter is released; any other adapter type is left as it
        // is.
        if (adapter != null && adapter instanceof YActivityRecyclerViewAdapter) {
            ((YActivityRecyclerViewAdapter) adapter).xReleaseReference();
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
