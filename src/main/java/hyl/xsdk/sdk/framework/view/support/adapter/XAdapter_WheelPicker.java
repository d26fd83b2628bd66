/*
 * Configures a WheelPicker and forwards data and selection to it. The constructor registers the
 * selection listener; then either initWheelPickerDefault applies the preset colors and sizes held
 * in the public fields, or initWheelPicker applies caller values and falls back to those fields
 * for empty text colors. Change the public defaults before calling an init method, since they are
 * read at that moment.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.sdk.api.android.Android_API;

import java.util.List;

//滚轮
public class XAdapter_WheelPicker {
    /**
     * These strings go to Color.parseColor, which throws IllegalArgumentException for an
     * unrecognized value; the eight-digit forms carry an alpha byte before the RGB digits.
     */
    public String default_selectTextColor="#000000";//黑色
    public String default_textColor="#666666";//灰色
    public String default_selectTextAreaColor="#11000000";//半透明的浅黑色
    public String default_IndicatorColor="#22000000";//半透明的浅黑色
    public int default_IndicatorHeight=2;//上下指示器的厚度

    /**
     * Used only to turn text sizes given in sp into pixels.
     */
    private Android_API api;
    public WheelPicker wheelPicker;
    public XAdapter_WheelPicker(Context context,WheelPicker wheelPicker, WheelPicker.OnItemSelectedListener listener) {
        api=Android_API.getInstance(context);
        this.wheelPicker=wheelPicker;
        this.wheelPicker.setOnItemSelectedListener(listener);
    }

    public void enableWeelPicker(boolean enable){
        if (enable){
            wheelPicker.setVisibility(View.VISIBLE);
        }else {
            // GONE also frees the picker's layout space, unlike INVISIBLE.
            wheelPicker.setVisibility(View.GONE);
        }
    }

    public void initWheelPickerDefault(){
        wheelPicker.setAtmospheric(true);

        wheelPicker.setCurtain(true);
        wheelPicker.setCurtainColor(Color.parseColor(default_selectTextAreaColor));

        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(Color.parseColor(default_IndicatorColor));
        wheelPicker.setIndicatorSize(default_IndicatorHeight);

        wheelPicker.setCurved(true);
        wheelPicker.setCyclic(false);
        wheelPicker.setItemTextColor(Color.parseColor(default_textColor));
        wheelPicker.setItemTextSize(api.sp2px(14.0F));
        wheelPicker.setSelectedItemTextColor(Color.parseColor(default_selectTextColor));
    }

    public void initWheelPicker(String selectedTextAreaCoverTransparentColor,int IndicatorHeight,String IndicatorColor,
                                boolean isLoopShow, int textSize_sp,String noSelectedTextColor, String selectedTextColor){
        wheelPicker.setAtmospheric(true);
        // An empty curtain color switches the curtain off instead of parsing a color.
        if (TextUtils.isEmpty(selectedTextAreaCoverTransparentColor)){
            wheelPicker.setCurtain(false);
        }else {
            wheelPicker.setCurtain(true);
            wheelPicker.setCurtainColor(Color.parseColor(selectedTextAreaCoverTransparentColor));
        }
        if (!TextUtils.isEmpty(IndicatorColor))
            wheelPicker.setIndicatorColor(Color.parseColor(IndicatorColor));

        // A height of zero or below hides the indicator; a color set just above is still stored on
        // the picker.
        if (IndicatorHeight>0){
            wheelPicker.setIndicator(true);
            wheelPicker.setIndicatorSize(IndicatorHeight);
        }else{
            wheelPicker.setIndicator(false);
        }

        wheelPicker.setCurved(true);
        wheelPicker.setCyclic(isLoopShow);

        if (TextUtils.isEmpty(noSelectedTextColor))
            noSelectedTextColor=default_textColor;
        wheelPicker.setItemTextColor(Color.parseColor(noSelectedTextColor));

        // Only zero falls back, so 0 becomes 14 and is passed to sp2px(14); a negative size is
        // used as given.
        if (textSize_sp==0)
            textSize_sp=14;
        wheelPicker.setItemTextSize(api.sp2px(textSize_sp));

        if (TextUtils.isEmpty(selectedTextColor))
            selectedTextColor=default_selectTextColor;
        wheelPicker.setSelectedItemTextColor(Color.parseColor(selectedTextColor));
    }

    public void setData(List<String> list){
        wheelPicker.setData(list);
    }

    public void setSelectedItemPosition(int index){
        wheelPicker.setSelectedItemPosition(index);
    }
}
