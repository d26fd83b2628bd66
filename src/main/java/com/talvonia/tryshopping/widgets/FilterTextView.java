/*
 * A compound view that pairs a label with an indicator image. Construction inflates the layout
 * into this RelativeLayout and reads the label from the filterTxt attribute. setSelector marks it
 * active and shows the image, setDesc flips the image's selected state, and init returns it to the
 * inactive state.
 */
package com.talvonia.tryshopping.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;

/**
 * <pre>
 *     description : 带排序样式的textview
 * </pre>
 */

public class FilterTextView extends RelativeLayout {

    private ImageView filterImg;
    private TextView filterText;


    // 自定义属性
    private int[] mAttr = {  // 下标： 0
            R.attr.filterTxt
    };


    /**
     * This constructor has no attributes, so the label starts empty.
     */
    public FilterTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public FilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FilterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 初始化
     *
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below can find them.
        View.inflate(context, R.layout.filtertextview, this);
        filterImg = (ImageView) findViewById(R.id.iv_filter);
        filterText = (TextView) findViewById(R.id.tv_filter);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.filtertextview);// 前缀 R.styleable
        if (ta != null) {
            // Index 0 is the first attribute in the filtertextview styleable; when the attribute
            // is absent this yields null, which setText shows as empty text.
            String string = ta.getString(0);// 0 应该和 attr.xml中的属性定义顺序一致 <attr name="filterTxt" format="string"/>
            filterText.setText(string);
        }
        // recycle hands the array back for reuse, so it must not be read after this line.
        ta.recycle();
    }

    /**
     * Only true has an effect; passing false leaves the current state as it is, so call init to
     * clear the selection.
     */
    public void setSelector(boolean isSelect){
        if (isSelect){
            filterText.setSelected(true);
            filterImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Changes only the image's selected state; its visibility is left to setSelector and init.
     */
    public void setDesc(boolean isDesc){
        filterImg.setSelected(isDesc);
    }

    /**
     * Resets to the inactive state: the label is unselected and the image is removed from the
     * layout.
     */
    public void init(){
        filterText.setSelected(false);
        filterImg.setVisibility(GONE);
    }
}
