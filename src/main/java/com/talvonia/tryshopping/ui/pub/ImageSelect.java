/*
 * Callback a host gives to image lists so they can toggle an image's selection and ask whether it
 * is selected.
 */
package com.talvonia.tryshopping.ui.pub;

import android.net.Uri;

public interface ImageSelect {
    void onImageSelect(Uri uri);

    boolean isSelect(Uri uri);
}
