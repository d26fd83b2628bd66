// Stand-in for Tencent TUIKit's FileUtil: makes the kit's folders under the app's files directory.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {

    public static final String[] FOLDERS = {"image", "video", "record", "file", "crash"};

    /** Creates the folders once TUIKit has a context; before init there is nowhere to put them. */
    public static void initPath() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return;
        }
        File root = new File(context.getFilesDir(), "tuikit");
        for (String folder : FOLDERS) {
            File dir = new File(root, folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
