package hyl.xsdk.sdk.framework.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 或列表项中的 ListView: 测量时展开全部行, 高度等于所有行之和
 */
public class XFixHeightListView extends ListView {

    public XFixHeightListView(Context context) {
        super(context);
    }

    public XFixHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFixHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
