/*
 * Parses a raw reply into response_class and routes it by ResultInt. 0 goes to the subclass's
 * succeed, any other code or a null parse goes to failed, and 9999 or 4444 also open a login
 * screen. Boss_API creates one anonymous subclass per request.
 */
package hyl.xreabam_operation_api.boss;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_Boss<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {
    public Gson gson;
    public Class response_class;
    public Android_API android_api;

    /**
     * The constructor declares its own T, separate from the class's T, so the compiler does not
     * tie response_class to the response type. The cast in handler relies on callers passing
     * matching classes.
     */
    public <T extends BaseResponse_Talvonia> HandlerResponse_CallBack_Boss(Context context, Class<T> response_class) {
        gson = new Gson();
        this.response_class = response_class;
        this.android_api = Android_API.getInstance(context.getApplicationContext());
    }



    @Override
    public void handlerResponse(Object o) {
        // A JSONObject is converted to its string form; input of any other type is ignored, and
        // neither callback runs.
        if (o instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) o;
            handler(jsonObject .toString());
        }else if (o instanceof String) {
            handler((String) o);
        }
    }


    private void handler(String response) {
        L.sdk(response_class.getSimpleName()+"="+response);
        T res = (T) XJsonUtils.jsonFilterNull(response, response_class);
        if (res != null) {
            int resultInt = res.ResultInt;
            String resultString = res.ResultString;
            if (resultInt == 0) {
                succeed(res);
            }else if (resultInt == 5555) {
                failed(resultInt, resultString);
            }else if (resultInt == 9999 || resultInt == 4444) {
                failed(resultInt, resultString);
                try {
                    Class loginActivity = Class.forName("com.talvonia.boss.ui.LoginActivity");
                    android_api.startActivityClearAndNewTaskSerializable(loginActivity);
                } catch (ClassNotFoundException e) {
                    L.sdk(e);
                }
            }else {
                failed(resultInt, resultString);
            }
        }else {
            failed(-1, "null");
        }
    }



    public abstract void succeed(T res);

}
