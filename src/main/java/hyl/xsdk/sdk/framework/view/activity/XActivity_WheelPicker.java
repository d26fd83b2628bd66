/*
 * Base activity for a panel of up to three wheel pickers with OK and Cancel buttons. initView
 * wraps each picker in an XAdapter_WheelPicker and enables the first N of them according to
 * enableWheelPickerTotalCount(). It then applies one style, read once from the subclass hooks, to
 * all three. The pickers stay hidden behind a loading label, after which setView and update are
 * called in that order. The activity implements WheelPicker.OnItemSelectedListener and is passed
 * to each adapter.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_WheelPicker;

public abstract class XActivity_WheelPicker extends XActivity implements WheelPicker.OnItemSelectedListener {

    public WheelPicker wheelPicker1, wheelPicker2, wheelPicker3;
    public XAdapter_WheelPicker adapterWheelPicker1, adapterWheelPicker2, adapterWheelPicker3;

    @Override
    public int getContentView() {
        return R.layout.x_activity_wheel_picker;
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();
        wheelPicker1 = getItemView(R.id.x_WheelPicker_1);
        wheelPicker2 = getItemView(R.id.x_WheelPicker_2);
        wheelPicker3 = getItemView(R.id.x_WheelPicker_3);

        adapterWheelPicker1 = new XAdapter_WheelPicker(this, wheelPicker1, this);
        adapterWheelPicker2 = new XAdapter_WheelPicker(this, wheelPicker2, this);
        adapterWheelPicker3 = new XAdapter_WheelPicker(this, wheelPicker3, this);

        // Enabled wheels fill from the left: a count of 2 enables pickers 1 and 2 and disables
        // picker 3. Any value outside 1 to 3, such as 0 or 4, disables all three.
        int enableCountOfWheelPicker = enableWheelPickerTotalCount();
        if (enableCountOfWheelPicker == 1) {
            adapterWheelPicker1.enableWeelPicker(true);
            adapterWheelPicker2.enableWeelPicker(false);
            adapterWheelPicker3.enableWeelPicker(false);
        } else if (enableCountOfWheelPicker == 2) {
            adapterWheelPicker1.enableWeelPicker(true);
            adapterWheelPicker2.enableWeelPicker(true);
            adapterWheelPicker3.enableWeelPicker(false);
        } else if (enableCountOfWheelPicker == 3) {
            adapterWheelPicker1.enableWeelPicker(true);
            adapterWheelPicker2.enableWeelPicker(true);
            adapterWheelPicker3.enableWeelPicker(true);
        } else {
            adapterWheelPicker1.enableWeelPicker(false);
            adapterWheelPicker2.enableWeelPicker(false);
            adapterWheelPicker3.enableWeelPicker(false);
        }
        // Each style hook is called once, and the same values go to all three adapters, disabled
        // ones included.
        String coverColor = selectedTextAreaCoverTransparentColor();
        int indicatorHeight = setIndicatorHeight();
        String indicatorColor = setIndicatorColor();
        boolean isLoopShow = isLoopShow();
        int textSize = textSize_sp();
        String noSelectedTextColor = noSelectedTextColor(), selectedTextColor = selectedTextColor();


        adapterWheelPicker1.initWheelPicker(coverColor,indicatorHeight,indicatorColor, isLoopShow, textSize,noSelectedTextColor,selectedTextColor);
        adapterWheelPicker2.initWheelPicker(coverColor,indicatorHeight,indicatorColor, isLoopShow, textSize,noSelectedTextColor,selectedTextColor);
        adapterWheelPicker3.initWheelPicker(coverColor,indicatorHeight,indicatorColor, isLoopShow, textSize,noSelectedTextColor,selectedTextColor);
        // Pickers start hidden with the loading label shown, and stay that way until
        // showLayoutOfWheelPicker(true) is called.
        showLayoutOfWheelPicker(false);
        setView();
        update();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only the OK and Cancel labels are registered for clicks, and this class does not define
        // what they do.
        return new int[]{
                R.id.x_WheelPicker_tv_ok,
                R.id.x_WheelPicker_tv_cancel
        };
    }

    //弹出控件的方法
    public void showLayoutOfWheelPicker(boolean isShowWheelPicker) {
        // Hiding uses INVISIBLE rather than GONE, so the picker layout keeps its space while the
        // loading label is shown.
        if (isShowWheelPicker) {
            getItemView(R.id.layout_x_wheelpicker).setVisibility(View.VISIBLE);
            getItemView(R.id.x_WheelPicker_tv_loading).setVisibility(View.GONE);
        } else {
            getItemView(R.id.layout_x_wheelpicker).setVisibility(View.INVISIBLE);
            getItemView(R.id.x_WheelPicker_tv_loading).setVisibility(View.VISIBLE);
        }
    }

    public abstract void setView();

    public abstract void update();

    public abstract int enableWheelPickerTotalCount();//启动控件的总个数
    public abstract String selectedTextColor();//选择文本区，文本的颜色

    public abstract String noSelectedTextColor();//未选择文本区，文本的颜色

    public abstract boolean isLoopShow();//是否循环显示

    public abstract String setIndicatorColor();//设置分割线的颜色值

    public abstract String selectedTextAreaCoverTransparentColor();//被选中区域的覆盖色

    public abstract int setIndicatorHeight();//设置分割线之间的间距

    public abstract int textSize_sp();
}
