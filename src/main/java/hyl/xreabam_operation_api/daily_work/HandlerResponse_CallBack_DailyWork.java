/*
 * Turns a raw Volley reply into a typed result by parsing a JSONObject into the response class
 * given at construction and branching on its ResultInt. Code 0 calls succeed. Codes 9999 and 4444
 * call failed and then open the login screen. Any other code, or a reply that parses to null, only
 * calls failed.
 */
package hyl.xreabam_operation_api.daily_work;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_DailyWork<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {
    public Gson gson;
    {
        gson = new Gson();
    }
    public Class response_class;
    public Android_API android_api;

    /**
     * Android_API is obtained from the application context rather than the passed Activity.
     */
    public HandlerResponse_CallBack_DailyWork(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        this.response_class = response_class;
        android_api=Android_API.getInstance(context.getApplicationContext());
    }

    public abstract void succeed(T response);

    @Override
    public void handlerResponse(Object response) {
        // Replies that are not a JSONObject fall through with neither succeed nor failed called.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;

            L.sdk("HandlerResponse response=" + obj.toString());

            // The cast to T is unchecked and holds only while response_class matches the type
            // argument, as each DailyWork_API call pairs them.
            T oo = (T) XJsonUtils.jsonFilterNull(obj.toString(), response_class);

            if (null != oo) {
                int code = oo.ResultInt;
                String message = oo.ResultString;
                if (code == 0) {
                    succeed(oo);
                }else if (code==5555){
                    failed(code,message);
                } else if (code == 9999 || code == 4444) {
                    failed(code,message);

                    L.sdk("HandlerResponse code=" + code);

                    // back to the login screen
                    try {
                        // The login screen is looked up by name at run time. If that class is
                        // absent, the exception is only logged, after failed has already been
                        // delivered.
                        Class clazz = Class.forName("com.talvonia.dailyworksap.ui.LoginActivity");
                        android_api.startActivityClearAndNewTaskSerializable(clazz);
                    } catch (ClassNotFoundException e) {
                        L.sdk(e);
                    }
                } else {
                    failed(code,message);
                }
            } else {
                failed(-1,"null");
            }
        }

    }
}
