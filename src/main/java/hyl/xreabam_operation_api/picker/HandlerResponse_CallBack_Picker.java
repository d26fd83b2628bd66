/*
 * Turns a raw network response into a typed result for picker calls. Null or non-JSONObject input
 * is dropped silently, with neither callback called. Otherwise the JSON is parsed into
 * response_class and routed by ResultInt. Code 0 goes to succeed. Codes 9999 and 4444 go to
 * failed, then reopen the picker login screen as a cleared new task. Any other code goes to
 * failed, and a body that parses to null reports failed(-1, "null"). Subclasses supply succeed;
 * failed comes from the callback interface.
 */
package hyl.xreabam_operation_api.picker;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_Picker<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {

    public Android_API android_api;
    public Gson gson = new Gson();
    /**
     * Must be T's class: the parsed object is cast to T without a check.
     */
    public Class response_class;

    public HandlerResponse_CallBack_Picker(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        this.response_class = response_class;
        android_api = Android_API.getInstance(context);
    }

    @Override
    public void handlerResponse(Object response) {
        if (response == null || !(response instanceof JSONObject)) {
            return;
        }

        JSONObject obj = (JSONObject) response;
        L.sdk("HandlerResponse response=" + obj.toString());

        T oo = (T) XJsonUtils.jsonFilterNull(obj.toString(), response_class);
        if (oo != null) {
            int code = oo.ResultInt;
            String message = oo.ResultString;
            if (code == 0) {

                succeed(oo);

            } else if (code == 9999 || code == 4444) {
                failed(code, message);
                L.sdk("HandlerResponse code=" + code);
                try {
                    // Looked up by name at runtime; if the class is absent, the error is only
                    // logged, and failed has already run by then.
                    Class clazz = Class.forName("talvonia.com.picker.ui.LoginActivity");
                    android_api.startActivityClearAndNewTaskSerializable(clazz);
                } catch (ClassNotFoundException e) {
                    L.sdk(e);
                }
            } else {

                failed(code, message);

            }
        } else {

            failed(-1, "null");

        }
    }

    public abstract void succeed(T response);
}
