package hyl.xsdk.sdk.api.android.utils;

import java.io.File;

/**
 * 文件工具
 */
public class XFileUtils {

    /**
     * 删除目录及其中的全部文件和子目录; 返回是否删除成功
     */
    public static boolean deleteDirectory2(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        return deleteRecursively(new File(dirPath));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
