/*
 * Callback for a request read as text: succeed gets the body string, headers and call objects,
 * while failed gets an HTTP status and a message.
 */
package hyl.xsdk.sdk.api.android.other_api.okhttp;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调
 */
public interface XOkHttpCallBack_JsonString {
    
    public void succeed(String json, Map<String, String> heads, Call call, Response response);

    public void failed(int httpstatus, String error, Call call);
}
