/*
 * Typed JSON callback that also carries the HTTP response headers. handlerResponse passes a
 * JSONObject as its string, or a String as is, with the header map to handlerJson. handlerJson
 * logs both, then parses into response_class with XJsonUtils.jsonFilterNull or plain Gson,
 * depending on isFilterNull. On success it passes the parsed object and the same header map to
 * handlerT. A null result, or any exception, reaches failed with the string code "-1".
 */
package hyl.xsdk.sdk.api.operation.base;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：接口函数回调
 * 注意：接口测试时，尽量不要传错了参数类型
 */
public abstract class XHandlerResponseCallBack_X2<T extends XResponse> implements XHandlerResponseCallBack2 {
    public Class response_class;
    public boolean isFilterNull = true;//是否需要过滤属性为空的
    public Android_API api;
    /**
     * Kept so subclasses can use it in handlerT. The base class itself only passes it to
     * Android_API.getInstance.
     */
    public Context context;
    public Gson gson = new Gson();

    public XHandlerResponseCallBack_X2(Context context, Class<? extends XResponse> response_Class) {
        this.response_class = response_Class;
        this.context = context;
        api = Android_API.getInstance(context);
    }

    public XHandlerResponseCallBack_X2(Context context, Class<? extends XResponse> response_Class, boolean isFilterNull) {
        this.response_class = response_Class;
        this.context = context;
        this.isFilterNull = isFilterNull;
        api = Android_API.getInstance(context);
    }

    @Override
    public void handlerResponse(Object responseObj, Map<String, String> responseHeaderMap) {
        if (responseObj instanceof JSONObject) {
            JSONObject obj = (JSONObject) responseObj;
            handlerJson(obj.toString(), responseHeaderMap);
        } else if (responseObj instanceof String) {
            String obj = (String) responseObj;
            handlerJson(obj, responseHeaderMap);
        }
    }

    public void handlerJson(String responseObj, Map<String, String> headerMap) {
        try {
            // A null response_class throws here, and the catch reports it as failed("-1", ...).
            L.sdk(response_class.getSimpleName() + ", responseObj" + "= " + XStringUtils.replaceJsonFormat(responseObj));//json格式化后输出
            // headerMap.toString() throws if the map is null. The catch below reports that
            // through failed().
            L.sdk(response_class.getSimpleName() + ", responseHeadersm" + ",name.toLowerCase()= " + headerMap.toString());
            Object oo;
            // true by default. Both parse paths run inside the try, so a Gson syntax error is
            // reported through failed instead of being thrown.
            if (isFilterNull) {
                oo = XJsonUtils.jsonFilterNull(responseObj, response_class);
            } else {
                oo = gson.fromJson(responseObj, response_class);
            }
            if (oo != null) {
                // The header map reaches handlerT as the same object that was passed in.
                handlerT((T) oo, headerMap);
            } else {
                // Error codes are strings in this contract, so -1 is passed as "-1".
                failed("-1", "object = null.");
            }
        } catch (Exception e) {
            L.sdk(e);
            // Also covers exceptions thrown inside the subclass's handlerT, which then appear as a
            // failure of the response.
            failed("-1", String.valueOf(e));
        }
    }

    public abstract void handlerT(T o, Map<String, String> headerMap);
}
