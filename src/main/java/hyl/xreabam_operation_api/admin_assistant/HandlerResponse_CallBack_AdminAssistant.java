/*
 * Turns a JSONObject reply into an instance of the response class given to the constructor, then
 * chooses a callback by the parsed ResultInt. A code of 0 calls succeed with the parsed object.
 * Every other code calls failed with the code and ResultString. Codes 9999 and 4444 also start a
 * login activity, found by class name, as a cleared new task. A null parse result reports
 * failed(-1, "null"), and any reply that is not a JSONObject gets no callback at all.
 */
package hyl.xreabam_operation_api.admin_assistant;

import android.content.Context;

import com.google.gson.Gson;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_AdminAssistant<T extends BaseResponse_Talvonia> implements XHandlerResponseCallBack {
    public HandlerResponse_CallBack_AdminAssistant(Context context,Class<? extends BaseResponse_Talvonia> response_class) {
        this.context=context;
        this.response_class=response_class;
        // Uses the application context rather than the passed context, so the API instance is not
        // tied to one activity.
        android_api =Android_API.getInstance(context.getApplicationContext());
    }

    Context context;
    public Class response_class;

    @Override
    public void handlerResponse(Object response) {
        if(response instanceof JSONObject){
            JSONObject obj=(JSONObject)response;
            L.sdk(response_class.getSimpleName()+"="+obj.toString());
            // The cast to T is unchecked: if response_class is not really T, the error only shows
            // up later, when succeed uses the object.
            T oo=(T) XJsonUtils.jsonFilterNull(obj.toString(),response_class);
            if(oo!=null){
                int code=oo.ResultInt;
                String message=oo.ResultString;
                if(code==0){
                    succeed(oo);
                }else if(code==5555) {
                    failed(code, message);
                }else if(code==9999||code==4444){
                    // session invalid: go back to the login screen
                    failed(code, message);
                    L.sdk("HandlerResponse code="+code);
                    // failed has already run before this point, so callers are told of the error
                    // even when the lookup below fails and only logs.
                    try {
                        Class clazz=Class.forName("com.talvonia.adminassistant.ui.LoginActivity");
                        android_api.startActivityClearAndNewTaskSerializable(clazz);
                    } catch (ClassNotFoundException e) {
                        L.sdk(e);
                    }
                }else{
                    failed(code,message);
                }

            }else{
                failed(-1,"null");
            }
        }
    }
    public Android_API android_api;
    public abstract void succeed(T t);

    public Gson gson=new Gson();

}
