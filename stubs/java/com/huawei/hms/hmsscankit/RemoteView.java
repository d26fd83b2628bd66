// Stand-in for Huawei Scan Kit's RemoteView: no camera; it shows the last code it was handed (see scan) and passes codes to its callback like the kit does.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final int format;
    private final TextView resultView;
    private OnResultCallback callback;
    private boolean paused;
    private boolean resumed;
    private boolean lightOn;
    private String lastResult;

    private RemoteView(Context context, Rect boundingBox, boolean continuouslyScan, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
        this.format = format;
        setBackgroundColor(Color.BLACK);
        resultView = new TextView(context);
        resultView.setTextColor(Color.WHITE);
        resultView.setGravity(Gravity.CENTER);
        addView(resultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands the view a code as if the camera had seen it. It reaches the callback only while the
     * view is resumed and scanning is not paused; a view built without continuous scanning pauses
     * itself after each code until resumeContinuouslyScan. Returns whether the code was delivered.
     */
    public boolean scan(String code) {
        if (!resumed || paused || callback == null) {
            return false;
        }
        lastResult = code;
        resultView.setText(code);
        if (!continuouslyScan) {
            paused = true;
        }
        callback.onResult(new HmsScan[]{new HmsScan(code, HmsScan.OTHER_FORM)});
        return true;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public boolean isScanPaused() {
        return paused;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getFormat() {
        return format;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        lightOn = false;
        callback = null;
    }

    public static class Builder {

        private Activity activity;
        private Rect boundingBox;
        private boolean continuouslyScan = true;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            this.format = format;
            for (int f : moreFormats) {
                this.format |= f;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, continuouslyScan, format);
        }
    }
}
