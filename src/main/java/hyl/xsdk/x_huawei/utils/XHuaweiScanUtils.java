package hyl.xsdk.x_huawei.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 华为扫码工具
 */
public class XHuaweiScanUtils {

    /**
     * 识别图片中的码(全部码制), 没有识别到时返回 null
     */
    public static HmsScan parseQRCodePhoto(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).setPhotoMode(true).create();
        HmsScan[] results = ScanUtil.decodeWithBitmap(activity, bitmap, options);
        if (results != null && results.length > 0 && results[0] != null && results[0].getOriginalValue() != null) {
            return results[0];
        }
        return null;
    }
}
