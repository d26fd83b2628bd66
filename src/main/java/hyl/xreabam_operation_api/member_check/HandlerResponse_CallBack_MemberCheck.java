/*
 * Turns a raw server reply into a typed response and routes it by its result code. A subclass
 * passes its response class to the constructor and implements succeed. handlerResponse parses a
 * JSONObject reply into that class and calls succeed for code 0. It calls failed for any other
 * code or for a reply that does not parse, and for codes 9999 and 4444 it also launches a login
 * activity through android_api.
 */
package hyl.xreabam_operation_api.member_check;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_MemberCheck<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {

    public Gson gson = new Gson();
    public Class response_class;
    public Android_API android_api;

    /**
     * response_class must be T or a subclass of it, because the cast after parsing is unchecked.
     */
    public HandlerResponse_CallBack_MemberCheck(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        this.response_class = response_class;
        android_api = Android_API.getInstance(context);
    }

    @Override
    public void handlerResponse(Object response) {
        // A reply that is not a JSONObject is dropped: neither succeed nor failed runs.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            L.sdk("HandlerResponse response=" + obj.toString());
            T oo = (T) XJsonUtils.jsonFilterNull(obj.toString(), response_class);

            if (oo != null) {
                int code = oo.ResultInt;
                String message = oo.ResultString;

                if (code == 0) {
                    succeed(oo);
                } else if (code == 5555) {
                    failed(code, message);
                } else if (
                    code == 9999 ||
                        code == 4444) {
                    failed(code, message);
                    L.sdk("HandlerResponse code=" + code);
                    // The activity class is looked up by name at run time. If it is missing, the
                    // error is only logged, and failed has already run by then.
                    try {
                        Class clazz = Class.forName("com.talvonia.member_check.ui.LoginActivity");
                        android_api.startActivityClearAndNewTaskSerializable(clazz);
                    } catch (ClassNotFoundException e) {
                        L.sdk(e);
                    }
                } else {
                    failed(code, message);
                }
            } else {//null-错误
                // A reply that does not parse is reported as code -1 with the message "null".
                failed(-1, "null");
            }
        }
    }

    public abstract void succeed(T oo);

}
