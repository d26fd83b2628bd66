/*
 * Typed JSON callback: handlerResponse turns a JSONObject into its string form, or takes a String
 * as is, and handlerJson parses that string into response_class. Parsing uses
 * XJsonUtils.jsonFilterNull when isFilterNull is true, and plain Gson otherwise. A non-null result
 * goes to the subclass's handlerT. A null result becomes failed(-1, "object = null.").
 */
package hyl.xsdk.sdk.api.operation.base;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import org.json.JSONObject;

/**
 * 描述：接口函数回调
 * 注意：接口测试时，尽量不要传错了参数类型
 */
public abstract class XHandlerResponseCallBack_X1<T extends XResponse> implements XHandlerResponseCallBack {
    public Class response_class;
    /**
     * Can be set through the three-argument constructor, or later on this public field before a
     * response arrives.
     */
    public boolean isFilterNull = true;//是否需要过滤属性为空的
    public Android_API api;
    /**
     * Each callback instance creates its own Gson, which is used only when isFilterNull is false.
     */
    public Gson gson = new Gson();

    public XHandlerResponseCallBack_X1(Context context, Class<? extends XResponse> response_Class) {
        this.response_class = response_Class;
        api = Android_API.getInstance(context);
    }

    public XHandlerResponseCallBack_X1(Context context, Class<? extends XResponse> response_Class, boolean isFilterNull) {
        this.response_class = response_Class;
        this.isFilterNull = isFilterNull;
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

    /**
     * Any exception, including a JSON parse error or an exception thrown inside handlerT, is
     * logged and reported through failed(-1, ...).
     */
    public void handlerJson(String requestObj) {
        try {
            // response_class must be non-null. Otherwise getSimpleName throws here, and the catch
            // below turns that into failed(-1, ...).
            L.sdk(response_class.getSimpleName() + ", response" + "= " + XStringUtils.replaceJsonFormat(requestObj));//json格式化后输出
            Object oo;
            if (isFilterNull) {
                oo = XJsonUtils.jsonFilterNull(requestObj, response_class);
            } else {
                oo = gson.fromJson(requestObj, response_class);
            }
            if (oo != null) {
                // The cast is unchecked; handlerT receives whatever type response_class produced.
                handlerT((T) oo);
            } else {
                failed(-1, "object = null.");
            }
        } catch (Exception e) {
            L.sdk(e);
            // String.valueOf(e) gives the exception's class name, followed by its message if it
            // has one.
            failed(-1, String.valueOf(e));
        }
    }

    public abstract void handlerT(T o);
}
