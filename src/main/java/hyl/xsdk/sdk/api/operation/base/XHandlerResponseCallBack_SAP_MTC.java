/*
 * Parses a JSON response, given as a JSONObject or a String, into response_class through
 * XJsonUtils.jsonFilterNull. It then hands the parsed object, together with response2_class, to
 * the subclass's handlerT. A null parse result is reported as failed(-1, ...). Any other response
 * type, including null, is ignored, and neither handlerT nor failed runs.
 */
package hyl.xsdk.sdk.api.operation.base;

import android.content.Context;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import org.json.JSONObject;

/**
 * 描述：接口函数回调
 * 按 response_class 解析json（过滤空值），并把 response2_class 一同交给 handlerT()
 */
public abstract class XHandlerResponseCallBack_SAP_MTC<T1 extends XResponse> implements XHandlerResponseCallBack {
    public Class response_class;
    public Class response2_class;
    public Android_API api;

    public XHandlerResponseCallBack_SAP_MTC(Context context, Class<? extends XResponse> response_Class, Class<? extends XResponse> response2_Class) {
        this.response_class = response_Class;
        this.response2_class = response2_Class;
        api = Android_API.getInstance(context);
    }

    @Override
    public void handlerResponse(Object responseObj) {
        if (responseObj instanceof JSONObject) {
            JSONObject obj = (JSONObject) responseObj;
            handlerJson(obj.toString());
        } else if (responseObj instanceof String) {
            String obj = (String) responseObj;
            handlerJson(obj);
        }
    }

    public void handlerJson(String requestObj) {
        // response2_class must be non-null, because its simple name is read here before parsing
        // starts.
        L.sdk(response2_class.getSimpleName() + ", response" + "= " + requestObj);
        Object oo = XJsonUtils.jsonFilterNull(requestObj, response_class);
        if (oo != null) {
            // There is no try/catch, so a parse error or an exception from handlerT goes back to
            // the caller instead of reaching failed.
            handlerT((T1) oo, response2_class);
        } else {
            failed(-1, "object = null.");
        }
    }

    public abstract void handlerT(T1 o, Class<? extends XResponse> responseClass);
}
