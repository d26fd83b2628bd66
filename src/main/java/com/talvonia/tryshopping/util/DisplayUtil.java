package com.talvonia.tryshopping.util;

import android.util.DisplayMetrics;

import com.garravio.util.AppBridge;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    private static DisplayMetrics metrics() {
        return AppBridge.AppResources().getDisplayMetrics();
    }

    /**
     * dp 转 px(按屏幕密度, 四舍五入)
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 两列商品图的宽度: 屏幕宽度减去 marginDp 后的一半
     */
    public static int getGoodsWidth(int marginDp) {
        return (getScreenWidth() - dip2px(marginDp)) / 2;
    }

    /**
     * 两列商品图的默认高度(与 getGoodsWidth(25) 同为正方形)
     */
    public static int getGoodsWidth() {
        return getGoodsWidth(25);
    }

    /**
     * 三列图片格子的边长: 屏幕宽度减去 marginDp 后的三分之一
     */
    public static int getHd(int marginDp) {
        return (getScreenWidth() - dip2px(marginDp)) / 3;
    }

    /**
     * 两列格子一行的高度: 屏幕宽度减去 marginDp 后的一半
     */
    public static int getDemoWidth(int marginDp) {
        return (getScreenWidth() - dip2px(marginDp)) / 2;
    }

    /**
     * 活动图片高度: 屏幕宽度的一半
     */
    public static int getActivityHeight() {
        return getScreenWidth() / 2;
    }

    /**
     * 优惠券图片高度: 两列图片宽度的一半
     */
    public static int getCouponHeight() {
        return getGoodsWidth(25) / 2;
    }
}
