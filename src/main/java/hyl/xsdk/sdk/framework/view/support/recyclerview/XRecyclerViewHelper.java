/*
 * Configures a RecyclerView with a linear, grid or staggered-grid layout manager, optionally adds
 * a divider decoration, and attaches the stored adapter. It is built from an Activity, a root
 * view, or a RecyclerView directly, then one set method applies the layout. Each set method
 * creates a new layout manager, keeps it in the matching public field, and sets the adapter last.
 */
package hyl.xsdk.sdk.framework.view.support.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerViewHelper {
    public Context context;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * 使用activity来初始化 XRecyclerViewHelper
     */
    public XRecyclerViewHelper(Activity activity, int R_id_recyclerview, RecyclerView.Adapter adapter){
        this.context=activity;
        // findViewById returns null if the id is not in the activity's content; every set method
        // then fails on its first call.
        this.recyclerView=(RecyclerView)activity.findViewById(R_id_recyclerview);
        this.adapter=adapter;
    }
    /**
     * 使用view来初始化 XRecyclerViewHelper
     */
    public XRecyclerViewHelper(View rootView, int R_id_recyclerview, RecyclerView.Adapter adapter){
        this.context=rootView.getContext();
        this.recyclerView=(RecyclerView)rootView.findViewById(R_id_recyclerview);
        this.adapter=adapter;
    }

    public XRecyclerViewHelper(Context context,  RecyclerView recyclerView, RecyclerView.Adapter adapter){
        this.context=context;
        this.recyclerView=recyclerView;
        this.adapter=adapter;
    }

    /**
     * 使用LinearLayoutManager, 方向由 OrientationHelper_orientation 指定
     * LinearLayoutManager.VERTICAL，LinearLayoutManager.HORIZONTAL
     * dividerColor 为空时使用 #eeeeee
     */
    public XRecyclerViewHelper setLinearToRecyclerView(int OrientationHelper_orientation, int dividerHeight, String dividerColor){
             // Declares that adapter changes do not change the RecyclerView's own size, letting it
             // skip a full relayout on item updates.
             recyclerView.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(context);
            // Must be LinearLayoutManager.HORIZONTAL or VERTICAL; other values throw
            // IllegalArgumentException.
            linearLayoutManager.setOrientation(OrientationHelper_orientation);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // TextUtils.isEmpty covers both null and "", which fall back to #eeeeee; any other
            // text must be a color Color.parseColor accepts.
            if(TextUtils.isEmpty(dividerColor)){
                //加在线分隔线！！！,最简单的实现
                recyclerView.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(context, OrientationHelper_orientation, dividerHeight, Color.parseColor("#eeeeee")));
            }else{
                //加在线分隔线！！！,最简单的实现
                recyclerView.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(context, OrientationHelper_orientation, dividerHeight, Color.parseColor(dividerColor)));
            }

            // The adapter is attached after the layout manager is in place.
            recyclerView.setAdapter(adapter);
            return this;
    }

    /**
     * 使用GridLayoutManager, 网格效果
     * spanCount  一行有几项
     * orientation 水平还是垂直方向(自行标记)
     */
    public XRecyclerViewHelper setGridToRecyclerView(int spanCount, int orientation, boolean isShowDivider, boolean reverseLayout){
        recyclerView.setHasFixedSize(true);
        // spanCount items per row in vertical mode (per column in horizontal); values below 1
        // throw, and reverseLayout true lays items out from the end.
        gridLayoutManager = new GridLayoutManager(context, spanCount, orientation, reverseLayout);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if(isShowDivider){
            //加在线分隔线！！！,最简单的实现
            recyclerView.addItemDecoration(new XRecyclerView_DividerGrid_ItemDecoration(context));
        }
        recyclerView.setAdapter(adapter);
        return this;
    }


    /**
     * 使用StaggeredGridLayoutManager, 瀑布流效果
     * spanCount  一行有几项
     * orientation 水平还是垂直方向(自行标记)
     */
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        recyclerView.setHasFixedSize(true);
        // Needs no context; items of differing sizes are placed into the shortest span, giving the
        // staggered look, and no divider is added here.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
