/*
 * Picks, from a camera's supported sizes, those whose shape best matches the screen, and returns
 * them widest first. Each method makes two passes. The first finds the smallest gap between a
 * size's height-to-width ratio and the screen's short-to-long ratio, among sizes above a height
 * floor. The second keeps every such size within a small tolerance of that gap. Preview uses a
 * 600-pixel floor and a 0.001 tolerance; pictures use 1000 and 0.01.
 */
package com.telnero.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 尺寸计算
 */


public class AdapterSizeUtil {


    /**
     * 获得显示适配比例的预览尺寸
     */
    public  List<Camera.Size> getAdapterPreviewSize(List<Camera.Size> sizeList, int width, int height) {
        List<Camera.Size> mSize = new ArrayList<>();
        double minRatio = 1.0;
        // A 1080 by 1920 screen gives 0.5625 in either orientation, because the ratio is flipped
        // to be at most 1.
        double screenRatio = (double) width / (double) height;
        //必须保证宽度较小
        if (screenRatio > 1)
            screenRatio = (double) height / (double) width;
        for (Camera.Size size : sizeList) {
            double currentRatio = (double) size.height / size.width;
            double nowRatio = Math.abs(currentRatio - screenRatio);
            // minRatio starts at 1.0, so if no size is at least 600 pixels high the list comes
            // back empty.
            if (size.height >= 600 && nowRatio < minRatio) {
                minRatio = nowRatio;
            }
        }
        for (Camera.Size size : sizeList) {
            double currentRatio = (double) size.height / size.width;
            double nowRatio = Math.abs(currentRatio - screenRatio);
            // Example: against 0.5625, 1920x1080 and 1280x720 both have a gap of 0, so both are
            // kept.
            if (size.height >= 600 && nowRatio < minRatio + 0.001) {
                mSize.add(size);
            }
        }
        // Sorted by width, largest first, so index 0 is the widest size.
        Collections.sort(mSize, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                if (o1.width < o2.width) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        return mSize;
    }



    /**
     * 获得显示适配比例的拍照尺寸
     */
    public  List<Camera.Size> getAdapterPictureSize(List<Camera.Size> sizeList, int width, int height) {
        List<Camera.Size> mSize = new ArrayList<>();
        double minRatio = 1.0;
        double screenRatio = (double) width / (double) height;
        //必须保证宽度较小
        if (screenRatio > 1)
            screenRatio = (double) height / (double) width;
        for (Camera.Size size : sizeList) {
            double currentRatio = (double) size.height / size.width;
            double nowRatio = Math.abs(currentRatio - screenRatio);
            if (size.height >= 1000 && nowRatio < minRatio) {
                minRatio = nowRatio;
            }
        }
        for (Camera.Size size : sizeList) {
            double currentRatio = (double) size.height / size.width;
            double nowRatio = Math.abs(currentRatio - screenRatio);
            if (size.height >= 1000 && nowRatio < minRatio + 0.01) {
                mSize.add(size);
            }
        }
        Collections.sort(mSize, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                if (o1.width < o2.width) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        return mSize;
    }

}
