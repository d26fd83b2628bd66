package hyl.xsdk.sdk.framework.view.support.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分隔线: 每一项的右边和下边画系统 listDivider
 */
public class XRecyclerView_DividerGrid_ItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public XRecyclerView_DividerGrid_ItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        divider = d != null ? d : new ColorDrawable(0xffeeeeee);
    }

    private int size() {
        int h = divider.getIntrinsicHeight();
        return h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(), size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int s = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin + s;
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(left, top, right, top + s);
            divider.draw(c);
            int vLeft = child.getRight() + lp.rightMargin;
            divider.setBounds(vLeft, child.getTop() - lp.topMargin, vLeft + s, child.getBottom() + lp.bottomMargin);
            divider.draw(c);
        }
    }
}
