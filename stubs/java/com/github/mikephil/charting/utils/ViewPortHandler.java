// Stand-in for MPAndroidChart's ViewPortHandler: the chart's size and its current and allowed zoom.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float mChartWidth = 0f;
    private float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getMinScaleX() {
        return mMinScaleX;
    }

    public float getMaxScaleX() {
        return mMaxScaleX;
    }

    public void setMinimumScaleX(float xScale) {
        if (xScale < 1f || Float.isNaN(xScale) || Float.isInfinite(xScale)) {
            xScale = 1f;
        }
        mMinScaleX = xScale;
        limitScale();
    }

    public void setMaximumScaleX(float xScale) {
        if (xScale == 0f || Float.isNaN(xScale) || Float.isInfinite(xScale)) {
            xScale = Float.MAX_VALUE;
        }
        mMaxScaleX = xScale;
        limitScale();
    }

    /** Zooms by the given factors, kept within the allowed bounds. */
    public void zoom(float scaleX, float scaleY) {
        mScaleX *= scaleX;
        mScaleY *= scaleY;
        limitScale();
    }

    private void limitScale() {
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX), mMaxScaleX);
        if (mScaleY < 1f) {
            mScaleY = 1f;
        }
    }
}
