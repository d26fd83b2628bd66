// Stand-in for the scan library's CaptureFragment1 (framework fragment): no camera here, so it shows an empty scan area and keeps the callback that decoded codes go to.
package com.google.zxing;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment1 extends Fragment {
    public DecodeCallback decodeCallback;

    public interface DecodeCallback {
        void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
