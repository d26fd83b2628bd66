/*
 * Handles replies that arrive as an org.json JSONObject. The object is logged, turned back into a
 * string and parsed into response_class with null fields filtered. The subclass then gets either
 * succeed with the typed object or failed with the reply's code and message.
 */
package hyl.xreabam_operation_api.base;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;


/**
 * Callback for Talvonia JSON replies: maps ResultInt 0 to succeed and every other value to failed.
 */
public abstract class HandlerResponse_CallBack_onFilter<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {

    public Context context;
    public Android_API android_api;
    public Class response_class;
    public Gson gson = new Gson();

    public HandlerResponse_CallBack_onFilter(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        this.context = context;
        this.response_class = response_class;
        android_api = Android_API.getInstance(context);

    }

    @Override
    public void handlerResponse(Object response) {
        // Any response that is not a JSONObject, including null, falls through silently: neither
        // succeed nor failed is called.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            L.sdk(response_class.getSimpleName() + "response=" + obj.toString());
            // The cast to T is unchecked, so response_class must be T or a subtype, or the call to
            // succeed in a subclass fails with ClassCastException.
            T oo=(T) XJsonUtils.jsonFilterNull(obj.toString(),response_class);
            if (oo != null) {
                int code = oo.ResultInt;
                String message = oo.ResultString;
                switch (code) {
                    case 0:
                        succeed(oo);
                        break;
                    default:
                        failed(code, message);
                        break;
                }
            } else {
                // A parse that yields null is reported as code -1 with message "null".
                failed(-1, "null");
            }
        }
    }

    public abstract void succeed(T response);


}
