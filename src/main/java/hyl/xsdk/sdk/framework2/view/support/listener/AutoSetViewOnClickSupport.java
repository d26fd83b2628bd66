/*
 * Attaches one shared View.OnClickListener to each view found by id in an activity or a fragment
 * host. The Y*ViewOnClickListener controllers create this helper in their constructors and pass
 * themselves as the listener, so every listed view sends its clicks to that controller.
 */
package hyl.xsdk.sdk.framework2.view.support.listener;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.base.YSDKController;

/**
 * define:自动给页面添加OnClickListener
 */
public class AutoSetViewOnClickSupport extends YSDKController {
    /**
     * Listener given to every matched view. When it is null, autoSetYViewOnClickListener returns
     * without touching any view.
     */
    private View.OnClickListener onClickListener;

    public AutoSetViewOnClickSupport(XActivity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    public AutoSetViewOnClickSupport(XFragment fragment, View.OnClickListener onClickListener) {
        this.fragment = fragment;
        this.onClickListener = onClickListener;
    }


    /**
     * The activity host is used whenever it is set, and the fragment host only otherwise. Ids that
     * resolve to no view are skipped, and so are list, recycler and scroll containers. AbsListView
     * is an AdapterView, whose setOnClickListener throws, so skipping it keeps a listed container
     * id from breaking the loop. A null id array is a no-op.
     */
    public void autoSetYViewOnClickListener(int[] onClickListenerViewIds) {
        if (onClickListenerViewIds == null || null == onClickListener) return;
        int size = onClickListenerViewIds.length;
        for (int i = 0; i < size; i++) {
            View itemView = null;
            if (null != activity) {
                itemView = activity.getItemView(onClickListenerViewIds[i]);
            } else if (null != fragment) {
                itemView = fragment.getItemView(onClickListenerViewIds[i]);
            }
            if (itemView != null
                    && !(itemView instanceof AbsListView)
                    && !(itemView instanceof RecyclerView)
                    && !(itemView instanceof ScrollView)) {
                itemView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Required by the base controller. This helper keeps nothing it needs to release.
     */
    @Override
    public void xReleaseReference() {

    }
}
