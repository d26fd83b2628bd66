/*
 * Wraps one RecyclerView and its adapter, then wires a layout manager, a default item animator
 * and, for linear and grid layouts, a divider decoration onto it in a single call. The
 * constructors only resolve the context, the RecyclerView and the adapter, so one of the three
 * set...ToRecyclerView methods must be called before the adapter is attached. Each of those
 * methods keeps its layout manager in the matching public field for later use.
 */
package hyl.xsdk.sdk.widget.recyclerview;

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
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public RecyclerView.Adapter adapter;

    /**
     * findViewById returns null if the id is absent, which only surfaces as a NullPointerException
     * in the later setup call.
     */
    public XRecyclerViewHelper(Activity activity,int R_id_recyclerview,RecyclerView.Adapter adapter){
        this.context=activity;
        this.recyclerView = (RecyclerView) activity.findViewById(R_id_recyclerview);
        this.adapter=adapter;
    }
    public XRecyclerViewHelper(View convertView,int R_id_recyclerview,RecyclerView.Adapter adapter){
        this.context=convertView.getContext();
        this.recyclerView = (RecyclerView) convertView.findViewById(R_id_recyclerview);
        this.adapter=adapter;
    }
    public XRecyclerViewHelper(Context context, RecyclerView recyclerview, RecyclerView.Adapter adapter){
        this.context=context;
        this.recyclerView=recyclerview;
        this.adapter=adapter;
    }

    /**
     * Each call adds a new divider decoration without removing earlier ones, so repeated calls
     * stack dividers.
     */
    public RecyclerView setLinearToRecyclerView( int orientation,int lineSpace,String lineColor){
        // Fixed size lets the RecyclerView skip a relayout of itself when adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        this.linearLayoutManager=new LinearLayoutManager(this.context);
        this.linearLayoutManager.setOrientation(orientation);
        this.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Null and "" both fall back to light grey #eeeeee; any other value goes through
        // Color.parseColor, which throws IllegalArgumentException for an unparseable string such
        // as "grey".
        if (TextUtils.isEmpty(lineColor)){
            this.recyclerView.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(context, orientation,lineSpace, Color.parseColor("#eeeeee")));
        }else {
            this.recyclerView.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(context, orientation,lineSpace, Color.parseColor(lineColor)));
        }
        this.recyclerView.setAdapter(this.adapter);

        return this.recyclerView;
    }

    public RecyclerView setGridToRecyclerView(int spanCount, int orientation,boolean isShowLine,boolean isCanScroll){
        this.recyclerView.setHasFixedSize(true);
        this.gridLayoutManager = new GridLayoutManager(this.context,spanCount,orientation,isCanScroll);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without isShowLine the grid gets no decoration at all.
        if (isShowLine){
            this.recyclerView.addItemDecoration(new XRecyclerView_DividerGrid_ItemDecoration(context));
        }
        this.recyclerView.setAdapter(this.adapter);

        return this.recyclerView;
    }

    /**
     * No divider is added for staggered grids; orientation is StaggeredGridLayoutManager.VERTICAL
     * or HORIZONTAL.
     */
    public RecyclerView setStaggeredGridToRecyclerView(int spanCount,int orientation){
        this.recyclerView.setHasFixedSize(true);
        this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount,orientation);
        this.recyclerView.setLayoutManager(this.staggeredGridLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);

        return this.recyclerView;
    }


}
