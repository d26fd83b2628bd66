/*
 * Base activity for a screen of up to three wheel pickers with ok and cancel views. initView binds
 * the three pickers and wraps each in a WheelPickerHelper. It then enables as many pickers as the
 * subclass asks for and applies one shared style to all three. The picker area stays hidden behind
 * a loading text until the subclass calls showLayoutOfWheelPicker(true). setView and update run
 * last, in that order, so update works on the views setView prepared.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.R;
import hyl.xsdk.sdk.widget.WheelPickerHelper;

/**
 * 滚轮控件的基类
 */
public abstract class XActivity_WheelPicker extends XActivity implements WheelPicker.OnItemSelectedListener {

    public WheelPicker wheelPicker1, wheelPicker2, wheelPicker3;
    public WheelPickerHelper wheelPickerHelper1, wheelPickerHelper2, wheelPickerHelper3;


    @Override
    public int getContentView() {
        return R.layout.x_activity_wheel_picker;
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();
        wheelPicker1 = (WheelPicker) getItemView(R.id.x_WheelPicker_1);
        wheelPicker2 = (WheelPicker) getItemView(R.id.x_WheelPicker_2);
        wheelPicker3 = (WheelPicker) getItemView(R.id.x_WheelPicker_3);

        // This activity, which implements WheelPicker.OnItemSelectedListener, is passed to each
        // helper.
        wheelPickerHelper1 = new WheelPickerHelper(this, wheelPicker1, this);
        wheelPickerHelper2 = new WheelPickerHelper(this, wheelPicker2, this);
        wheelPickerHelper3 = new WheelPickerHelper(this, wheelPicker3, this);

        // Pickers are enabled from the first one up. For example, 2 enables pickers 1 and 2 and
        // disables 3, while 0, a negative value or anything above 3 disables all three.
        int enableCountOfWheelPicker = enableWheelPickerTotalCount();
        if (enableCountOfWheelPicker == 1) {
            wheelPickerHelper1.enableWeelPicker(true);
            wheelPickerHelper2.enableWeelPicker(false);
            wheelPickerHelper3.enableWeelPicker(false);
        } else if (enableCountOfWheelPicker == 2) {
            wheelPickerHelper1.enableWeelPicker(true);
            wheelPickerHelper2.enableWeelPicker(true);
            wheelPickerHelper3.enableWeelPicker(false);
        } else if (enableCountOfWheelPicker == 3) {
            wheelPickerHelper1.enableWeelPicker(true);
            wheelPickerHelper2.enableWeelPicker(true);
            wheelPickerHelper3.enableWeelPicker(true);
        } else {
            wheelPickerHelper1.enableWeelPicker(false);
            wheelPickerHelper2.enableWeelPicker(false);
            wheelPickerHelper3.enableWeelPicker(false);
        }

        // Each style hook is called once, and the same values go to all three helpers, including
        // the disabled ones.
        String         selectedTextAreaCoverTransparentColor = selectedTextAreaCoverTransparentColor();
        int            IndicatorHeight                       = setIndicatorHeight();
        final String   IndicatorColor                        = setIndicatorColor();
        final boolean  isLoopShow                            = isLoopShow();
        int            textSize_sp                           = textSize_sp();
        String         noSelectedTextColor                   = noSelectedTextColor();
        String         selectedTextColor                     = selectedTextColor();
        wheelPickerHelper1.initWheelPicker(selectedTextAreaCoverTransparentColor, IndicatorHeight, IndicatorColor, isLoopShow, textSize_sp, noSelectedTextColor, selectedTextColor);
        wheelPickerHelper2.initWheelPicker(selectedTextAreaCoverTransparentColor, IndicatorHeight, IndicatorColor, isLoopShow, textSize_sp, noSelectedTextColor, selectedTextColor);
        wheelPickerHelper3.initWheelPicker(selectedTextAreaCoverTransparentColor, IndicatorHeight, IndicatorColor, isLoopShow, textSize_sp, noSelectedTextColor, selectedTextColor);

        // The pickers start hidden with the loading text showing; only the subclass reveals them.
        showLayoutOfWheelPicker(false);

        setView();

        update();
    }

    /**
     * 显示WheelPicker的ViewGroup
     *
     * @param b true=显示;false=不显示
     */
    public void showLayoutOfWheelPicker(boolean b) {
        if (b) {
            getItemView(R.id.layout_x_wheelpicker).setVisibility(View.VISIBLE);
            getItemView(R.id.x_WheelPicker_tv_loading).setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the picker area's space in the layout while the loading text shows.
            // On show, the loading text becomes GONE and gives up its space.
            getItemView(R.id.layout_x_wheelpicker).setVisibility(View.INVISIBLE);
            getItemView(R.id.x_WheelPicker_tv_loading).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int[] setItemViewOnClickListener() {
        // Only the ok and cancel views are registered for clicks in this screen.
        return new int[]{R.id.x_WheelPicker_tv_ok, R.id.x_WheelPicker_tv_cancel};
    }


    /** 滚轮的选中文字区域以外的地方的覆盖透明色 */
    public abstract String selectedTextAreaCoverTransparentColor();

    /** 文字大小 */
    public abstract int textSize_sp();

    /** 滚轮未选中文字的颜色 */
    public abstract String noSelectedTextColor();

    /** 设置View */
    public abstract void setView();

    /** 滚轮选中文字区域的上下边框的颜色 */
    public abstract String setIndicatorColor();

    /** 滚轮选中文字区域的上下边框的高度 */
    public abstract int setIndicatorHeight();

    /** 滚轮选中文字的颜色 */
    public abstract String selectedTextColor();

    /** 滚轮是否循环 */
    public abstract boolean isLoopShow();

    /**
     * 启用的滚轮数量(1~3,其他值则全部不启用)
     */
    public abstract int enableWheelPickerTotalCount();

    /**
     * 更新
     */
    public abstract void update();


}
