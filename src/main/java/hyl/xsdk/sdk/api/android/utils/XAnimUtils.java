package hyl.xsdk.sdk.api.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

//TODO 动画半成品

public class XAnimUtils {
    /**
     * desc：逐帧动画，存在内存问题。不适合播放复杂的图片。在android studio中使用animation-list 实现帧动画，图片资源放到mipmap下面,XML对象放到drawable下面
     * 帧动画灵活性高，好处可控制性强，坏处是容易出现OOM。
     */
    public static AnimationDrawable setFrameAnimation(Context context, ImageView imageSrc, int R_anim) {
        // The resource must be an animation-list drawable, otherwise the cast below throws.
        imageSrc.setBackgroundResource(R_anim);// 指定动画
        AnimationDrawable anim = (AnimationDrawable) imageSrc.getBackground();
        // Starting before the view is attached may not run the animation on some releases.
        anim.start();
        return anim;
    }

    /**
     * desc：逐帧动画，存在内存问题。不适合播放复杂的图片。
     */
    public static AnimationDrawable setFrameAnimation(Context context, ImageView imageSrc, String[] photoName, int[] time) {
        // time must be at least as long as photoName or an index exception occurs; each time entry
        // is a frame duration in ms.
        AnimationDrawable anim = new AnimationDrawable();
        for (int i = 0; i < photoName.length; ++i) {
            // 获取图片资源名称对应的整数
            @SuppressLint("DiscouragedApi") int id = context.getResources().getIdentifier(photoName[i], "drawable", context.getPackageName());
            // 获取图片资源整数对应的Drawable
            Drawable drawable = context.getResources().getDrawable(id);
            anim.addFrame(drawable, time[i]);
        }
        // Loops forever until stopFrameAnimation is called.
        anim.setOneShot(false);// 是否只播放一次
        imageSrc.setBackground(anim);
        anim.start();
        return anim;
    }

    /**
     * 停止帧动画
     */
    public static void stopFrameAnimation(AnimationDrawable anim) {
        // Throws if anim is null.
        if (anim.isRunning()) anim.stop();
    }


    /**
     * desc:加载动画资源文件,XML对象放到 anim 文件夹下面
     */
    public static Animation setAnimation(Context context, int R_anim) {
        return AnimationUtils.loadAnimation(context, R_anim);
    }


    /**
     * desc：Scale Animation 类提供各种用于伸缩和拉伸的属性。该类类似于Translate Animation 类，
     * 它也允许对象x相对于一个固定点（前进或后退）和y轴方向的伸缩
     */

    /**
     * @param time                          动画播放时间 1000 = 1s
     * @param isFillAfter                   动画是否停残留在动画结束位置
     * @param RepeatCount                   动画重复次数(例如RepeatCount=2，则总播放动画次数为3次)
     * @param repeatMode                    设置重复模式 Animation.RESTART(重新启动)、Animation.REVERSE(从后往前放，回放)
     * @param fromXScale                    表示X轴初始值
     * @param toXScale                      表示X轴收缩后的值
     * @param fromYScale                    表示Y轴初始值
     * @param toYScale                      表示Y轴收缩后的值
     * @param pivotXType                    缩放将发生在视图的中心(0.5f)（当自身百分比属性中动画重心0.5f为中心时,toXScale=0f,toYScale=0f时，任何都看不到）
     * @param pivotXValue                   缩放将发生在视图的中心(0.5f)（当自身百分比属性中动画重心0.5f为中心时,toXScale=0f,toYScale=0f时，任何都看不到）
     * @param pivotYType                    缩放将发生在视图的中心(0.5f)（当自身百分比属性中动画重心0.5f为中心时,toXScale=0f,toYScale=0f时，任何都看不到）
     * @param pivotYValue                   缩放将发生在视图的中心(0.5f)（当自身百分比属性中动画重心0.5f为中心时,toXScale=0f,toYScale=0f时，任何都看不到）
     * @return 设置好的ScaleAnimation
     */
    public static ScaleAnimation setScaleAnimation(int time, boolean isFillAfter, int RepeatCount, int repeatMode, float fromXScale, float toXScale, float fromYScale, float toYScale, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        // The pivot type selects whether pivot values are absolute pixels or fractions of self or
        // parent.
        ScaleAnimation sa = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotXType, pivotXValue, pivotYType, pivotYValue);
        sa.setDuration(time);
        sa.setFillAfter(isFillAfter);
        // Repeat count is extra plays after the first; Animation.INFINITE loops forever.
        sa.setRepeatCount(RepeatCount);
        sa.setRepeatMode(repeatMode);
        return sa;
    }

    /**
     * desc:渐变动画
     *
     * @param time
     * @param isFillAfter 是否残留在动画结束位置
     * @param repeatCount 重复次数
     * @param repeatMode  从哪里重复
     * @param fromAlpha   初始透明
     * @param toAlpha     结束透明
     * @return 注意设置View的时候View.INVISIBLE  View.GONE(占位空间) 不然难找
     */
    public static AlphaAnimation setAlphaAnimation(int time, boolean isFillAfter, int repeatCount, int repeatMode, float fromAlpha, float toAlpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque).
        AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
        aa.setDuration(time);
        aa.setFillAfter(isFillAfter);
        aa.setRepeatCount(repeatCount);
        aa.setRepeatMode(repeatMode);
        return aa;
    }

    /**
     * desc:旋转动画
     *
     * @param time                     动画播放时间 1000 = 1s
     * @param isFillAfter              动画是否停残留在动画结束位置
     * @param repeatCount              动画重复次数(例如repeatCount=2，则总播放动画次数为3次)
     * @param repeatMode               设置重复模式  Animation.RESTART(重新启动)、Animation.REVERSE(从后往前放，回放)
     * @param fromDegrees              初始角度
     * @param toDegrees                结束角度
     * @param rotateXAnimation_Type_X0 缩放将发生在视图的中心(0.5f)（当自身百分比属性中动画重心0.5f为中心时,toXScale=0f,toYScale=0f时，任何都看不到）
     * @param rotateXAnimation_Value_X 缩放将发生在视图的中心(0.5f)
     * @param rotateYAnimation_Type_Y  缩放将发生在视图的中心(0.5f)
     * @param rotateYAnimation_Value_Y 缩放将发生在视图的中心(0.5f)
     * @return 注意设置View的时候View.INVISIBLE  View.GONE(占位空间) 不然难找
     */
    public static RotateAnimation setRotateAnimation(int time, boolean isFillAfter, int repeatCount, int repeatMode, float fromDegrees, float toDegrees, int rotateXAnimation_Type_X0, float rotateXAnimation_Value_X, int rotateYAnimation_Type_Y, float rotateYAnimation_Value_Y) {
        // Degrees are clockwise for positive values around the given pivot.
        RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees, rotateXAnimation_Type_X0, rotateXAnimation_Value_X, rotateYAnimation_Type_Y, rotateYAnimation_Value_Y);
        ra.setDuration(time);
        ra.setFillAfter(isFillAfter);
        ra.setRepeatCount(repeatCount);
        ra.setRepeatMode(repeatMode);
        return ra;
    }

    /**
     * desc:移动动画
     *
     * @param time       动画播放时间 1000 = 1s
     * @param isFillAfter 动画是否停残留在动画结束位置
     * @param repeatCount 动画重复次数(例如repeatCount=2，则总播放动画次数为3次)
     * @param repeatMode  设置重复模式  Animation.RESTART(重新启动)、Animation.REVERSE(从后往前放，回放)
     * @param fromXType Animation.RELATIVE_TO_SELF为视图长宽的百分比 0.5-1 右-左，1-0.5左-右
     * @param fromXValue
     * @param toXType
     * @param toXValue
     * @param fromYType
     * @param fromYValue
     * @param toYType
     * @param toYValue
     * @return 注意设置View的时候View.INVISIBLE  View.GONE(占位空间) 不然难找
     */
    public static TranslateAnimation setTranslateAnimation(int time, boolean isFillAfter, int repeatCount, int repeatMode, int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue) {
        // With RELATIVE_TO_SELF, a value of 1 moves by the view's full width or height.
        TranslateAnimation ta = new TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        ta.setDuration(time);
        ta.setFillAfter(isFillAfter);
        ta.setRepeatCount(repeatCount);
        ta.setRepeatMode(repeatMode);
        return ta;
    }


}
