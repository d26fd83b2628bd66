/*
 * Arranges adapter-supplied item views left to right and starts a new row whenever the next item
 * plus its margins would pass the available width. It also keeps a checked state for each adapter
 * position. setAdapter registers a data observer and calls reloadData, which rebuilds every child
 * on each data change. onMeasure adds up rows for wrap_content, and onLayout applies the same wrap
 * rule to place the children. Clicks depend on the check mode: none forwards the click, single
 * keeps at most one position checked, and multi toggles positions; every outcome is reported
 * through the listener.
 */
package hyl.xsdk.sdk.framework.view.subview.flowview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XFlowListView extends ViewGroup {
    private static final String TAG = XFlowListView.class.getSimpleName();

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;
    /**
     * Holds one of the three FLOW_TAG_CHECKED_* values, and 0 means clicks are only forwarded.
     * reloadData reads it to apply the initial selection, and each click reads it again.
     */
    private int mTagCheckMode = 0;
    XListener_XFlowView xListener_xFlowView;
    ListAdapter mAdapter;
    AdapterDataSetObserver mDataSetObserver;
    /**
     * Keyed by adapter position. That position equals the child index because reloadData removes
     * all children and then adds one child per position in order, and the getChildAt(j) calls
     * below depend on this.
     */
    public SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    public XFlowListView(Context context) {
        super(context);
    }

    public XFlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size set here is the one that remains when there are no children, because
        // setMeasuredDimension is only called inside the loop.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //父容器传过来的宽度方向上的模式
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        //父容器传过来的高度方向上的模式
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        //父容器传过来的宽度方向上的值
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        //父容器传过来的高度方向上的值
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        //设置wrap_content的同事，自己去计算最终的宽度和高度
        int resultWIdth_wrapConent = 0;//wrap_content 情况下宽度的值
        int resultHeight_wrapConent = 0;//wrap_content 情况下高度的值
        // The running width and the tallest height, margins included, of the row currently being
        // filled.
        int lineWidth = 0, lineHeight = 0;//每行的宽度和高度
        //遍历所有的childView
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // measureChild ignores margins, so they are added by hand below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            int childViewWidth_margin = childViewWidth + mlp.leftMargin + mlp.rightMargin;
            int childViewHeight_margin = childViewHeight + mlp.topMargin + mlp.bottomMargin;

            //如果放不下新的childView
            if (lineWidth + childViewWidth_margin > sizeWidth) {
                resultWIdth_wrapConent = Math.max(lineWidth, resultWIdth_wrapConent);
                // The finished previous row's tallest height is added before the new row starts.
                resultHeight_wrapConent = resultHeight_wrapConent + lineHeight;
                //开启新行，重新计算
                lineWidth = childViewWidth_margin;
                lineHeight = childViewHeight_margin;
            } else {
                lineWidth = lineWidth + childViewWidth_margin;
                lineHeight = Math.max(lineHeight, childViewHeight_margin);
            }

            //最后一个子view
            if (i == childCount - 1) {
                resultWIdth_wrapConent = Math.max(lineWidth, resultWIdth_wrapConent);
                resultHeight_wrapConent = resultHeight_wrapConent + lineHeight;
            }

            // With EXACTLY the parent's size is used, while AT_MOST and UNSPECIFIED both use the
            // computed content size.
            setMeasuredDimension(widthModel == MeasureSpec.EXACTLY ? sizeWidth : resultWIdth_wrapConent,
                    heightModel == MeasureSpec.EXACTLY ? sizeHeight : resultHeight_wrapConent);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break against the final width, so they match onMeasure's rows when that width
        // equals the measured one.
        int allWidth = getWidth();
        int left = 0, top = 0, lineHeight = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space in the row here.
            if (childView.getVisibility() == GONE) {
                continue;
            }
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            int childViewWidth_margin = childViewWidth + mlp.leftMargin + mlp.rightMargin;
            int childViewHeight_margin = childViewHeight + mlp.topMargin + mlp.bottomMargin;

            // The wrap test steps down by the finished row's tallest height.
            if (left + childViewWidth_margin > allWidth) {
                left = 0;
                top = top + lineHeight;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childViewHeight_margin);

            // The margins offset the view inside its slot, and the whole slot width is consumed
            // below.
            int leftChild = left + mlp.leftMargin;
            int topChild = top + mlp.topMargin;
            int rightChild = left + mlp.leftMargin + childViewWidth;
            int bottomChild = top + mlp.topMargin + childViewHeight;

            childView.layout(leftChild, topChild, rightChild, bottomChild);
            left = left + childViewWidth_margin;
        }
    }

    /**
     * 该方法主要是将xml映射为ViewGroup.LayoutParams的适配方法，这就表示如果我你想自定义ViewGroup.LayoutParams,就Override 该方法和checkLayoutParams 即可
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so the casts in onMeasure and
        // onLayout succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }


    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Needs a non-null adapter. It is called from setAdapter and from the observer's onChanged.
     */
    private void reloadData() {
        removeAllViews();
        // In single mode, only the first position the adapter reports as selected is preselected.
        boolean isSetted = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mCheckedTagArray.put(i, false);
            final int finalI = i;
            // No convertView is passed, so every reload creates a fresh view for each position.
            View childView = mAdapter.getView(finalI, null, XFlowListView.this);
            //添加
            addView(childView, new MarginLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

            // Only this adapter type supplies an initial selection; with any other ListAdapter
            // every position starts unchecked.
            if (mAdapter instanceof XAdapter_XFlowView) {
                boolean isSelected = ((XAdapter_XFlowView) mAdapter).isSelectedPosition(finalI);
                if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                    if (isSelected && !isSetted) {
                        mCheckedTagArray.put(finalI, true);
                        childView.setSelected(true);
                        isSetted = true;
                    }
                } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
                    if (isSelected) {
                        mCheckedTagArray.put(finalI, true);
                        childView.setSelected(true);
                    }
                }
            }

            // finalI fixes the position each listener reports, regardless of later loop values.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
                        if (xListener_xFlowView != null)
                            xListener_xFlowView.onItemClick(XFlowListView.this, childView, finalI);
                    } else if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                        // Tapping the checked item unchecks it and reports an empty list. Tapping
                        // another item clears all positions, checks this one and reports a
                        // one-element list, for example [3].
                        if (mCheckedTagArray.get(finalI)) {
                            mCheckedTagArray.put(finalI, false);
                            childView.setSelected(false);
                            if (xListener_xFlowView != null) {
                                xListener_xFlowView.onItemSelect(XFlowListView.this, new ArrayList<>());
                            }
                        } else {
                            for (int j = 0; j < mAdapter.getCount(); j++) {
                                mCheckedTagArray.put(j, false);
                                getChildAt(j).setSelected(false);
                            }
                            mCheckedTagArray.put(finalI, true);
                            childView.setSelected(true);

                            if (xListener_xFlowView != null) {
                                xListener_xFlowView.onItemSelect(XFlowListView.this, Arrays.asList(finalI));
                            }
                        }
                    } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
                        // Multi mode toggles only this position and keeps the others.
                        if (mCheckedTagArray.get(finalI)) {
                            mCheckedTagArray.put(finalI, false);
                            childView.setSelected(false);
                        } else {
                            mCheckedTagArray.put(finalI, true);
                            childView.setSelected(true);
                        }

                        // Reports all checked positions in ascending order, for example [0, 2]
                        // after tapping 0 and then 2.
                        if (xListener_xFlowView != null) {
                            List<Integer> selectPosition = new ArrayList<>();
                            for (int j = 0; j < mAdapter.getCount(); j++) {
                                if (mCheckedTagArray.get(j)) {
                                    selectPosition.add(j);
                                }
                            }
                            xListener_xFlowView.onItemSelect(XFlowListView.this, selectPosition);
                        }
                    }
                }
            });

        }
    }

    /**
     * Resets only the positions that are currently true and does not notify the listener.
     */
    public void clearAllSelect() {
        for (int j = 0; j < mAdapter.getCount(); j++) {
            if (mCheckedTagArray.get(j)) {
                getChildAt(j).setSelected(false);
                mCheckedTagArray.put(j, false);
            }
        }
    }

    public void setXListener_XFlowView(XListener_XFlowView xListener_xFlowView) {
        this.xListener_xFlowView = xListener_xFlowView;
    }

    public void setAdapter(ListAdapter mAdapter) {
        // The old observer is unregistered first, so later changes to the previous adapter no
        // longer rebuild this view.
        if (this.mAdapter != null && this.mDataSetObserver != null) {
            this.mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        removeAllViews();

        this.mAdapter = mAdapter;

        // A null adapter leaves the view empty and registers no observer.
        if (this.mAdapter != null) {
            this.mDataSetObserver = new AdapterDataSetObserver();
            this.mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    public int getmTagCheckMode() {
        return mTagCheckMode;
    }

    /**
     * The click handlers read the new mode at once, but the initial selection only follows it on
     * the next reload.
     */
    public void setTagCheckedMode(int mTagCheckMode) {
        this.mTagCheckMode = mTagCheckMode;
    }

    /**
     * onChanged rebuilds all children. onInvalidated does nothing beyond the superclass, so the
     * current children stay as they are.
     */
    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            reloadData();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }
}
