/*
 * Turns byte counts from a progress listener into a whole percent and forwards it, with the raw
 * counts, to an optional download callback.
 */
package hyl.xsdk.sdk.api.android.other_api.okhttp;

public class XDownloadProgressCallback implements  XOkHttpUtils.ProgressListener {

    private XOkHttpUtils.XDownloadCallbak callback;

    public XDownloadProgressCallback(XOkHttpUtils.XDownloadCallbak callback) {
        this.callback = callback;
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // Example: 512 of 2048 bytes gives 25, and the cast truncates, so 2047 of 2048 gives 99. A
        // contentLength of 0 makes the double division Infinity or NaN, which cast to
        // Integer.MAX_VALUE or 0.
        int progress = (int) ((double) bytesRead * 100 / contentLength);
        if (callback != null) {
            callback.progress(progress, bytesRead, contentLength);
        }
    }
}
