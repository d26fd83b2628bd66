/*
 * Colour helpers: colorBurn darkens a parsed colour string by cutting each RGB channel to 90%, and
 * isLightColor classes a packed colour as light when its relative luminance is at least 0.5.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

public class XColorUtils {
    /**
     * 颜色变暗（RGB各降低10%）
     */
    public static int colorBurn(String color) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string.
        int RGBValues = Color.parseColor(color);

        int alpha = RGBValues >> 24;//透明度值
        int red = RGBValues >> 16 & 255;//红色值
        int green = RGBValues >> 8 & 255;//绿色值
        int blue = RGBValues & 255;//蓝色值

        // Each channel is scaled by 0.9 and rounded down, e.g. 200 becomes 180 and 15 becomes 13;
        // Color.rgb then returns an opaque colour.
        red = (int) Math.floor(red * (1 - 0.1));
        green = (int) Math.floor(green * (1 - 0.1));
        blue = (int) Math.floor(blue * (1 - 0.1));
        return Color.rgb(red, green, blue);
    }

    /**
     * 判断某putColor颜色是浅还是深色
     * @param putColor
     * @return 浅色返回true
     */
    public static boolean isLightColor(@ColorInt int putColor){
        return ColorUtils.calculateLuminance(putColor) >= 0.5;
    }

}
