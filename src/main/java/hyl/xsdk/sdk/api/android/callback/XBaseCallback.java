package hyl.xsdk.sdk.api.android.callback;

/**
 * 请使用不同的Callback回调接口，在框架内部触发指定的回调编程
 * 回调接口:
 * 1.框架默认:在框架内已经默认实现了回调逻辑
 * 2.第三方拓展:第三方框架可在这里实现自行实现回调逻辑
 * 3.使用者自行拓展:在使用的时候去实现自行实现回调逻辑
 */

public interface XBaseCallback {
    /**
     * Reports a failure with an error code and a message; every callback in the framework inherits
     * this path.
     */
    void notifyFailed(int error, String failed);
}
