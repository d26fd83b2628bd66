package hyl.xsdk.sdk.api.android.callback;

public interface XIBaseCallback {
    void notifyFailed(String failedTag, String failedInfo);
}
