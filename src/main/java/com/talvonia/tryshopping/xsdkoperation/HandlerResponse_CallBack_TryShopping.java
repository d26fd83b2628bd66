/*
 * Converts a JSONObject response into the configured response class and routes it by ResultInt.
 * AppConstants.RES_OK goes to succeed and any other code to failed. The login-expired code, 8801
 * and 8802 then also start LoginActivity, KaiBanActivity or JiaoBanActivity. Parsing uses
 * XJsonUtils.jsonFilterNull by default, or plain Gson when isFilterNull is false. A response that
 * is not a JSONObject produces neither callback.
 */
package com.talvonia.tryshopping.xsdkoperation;

import android.content.Context;

import com.google.gson.Gson;
import com.talvonia.tryshopping.x_ui.LoginActivity;
import com.talvonia.tryshopping.x_ui.common.JiaoBanActivity;
import com.talvonia.tryshopping.x_ui.common.KaiBanActivity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 请求的响应，返回后处理
 */
public abstract class HandlerResponse_CallBack_TryShopping<T extends BaseResponse_Talvonia>
        implements XHandlerResponseCallBack {

    public Gson gson = new Gson();
    public Class response_class;
    Context context;
    public Android_API android_api;
    public boolean isFilterNull = true; //返回的json转为Bean类时，是否过滤null值


    public HandlerResponse_CallBack_TryShopping(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        this.response_class = response_class;
        this.context = context;
        android_api = Android_API.getInstance(context);
    }
    /**
     * Same as the two-argument constructor, but passing false keeps null values during parsing.
     */
    public HandlerResponse_CallBack_TryShopping(Context context, Class<? extends BaseResponse_Talvonia> response_class, boolean isFilterNull) {
        this.response_class = response_class;
        this.context = context;
        android_api = Android_API.getInstance(context);
        this.isFilterNull=isFilterNull;
    }

    /**
     * Removes every run of tabs, carriage returns and newlines so the logged JSON stays on one
     * line; for example "{\n\t\"a\":1}" becomes "{\"a\":1}". Null input gives an empty string.
     */
    private String replaceJsonFormat(String json) {
        String dest = "";
        if (json != null) {
            Pattern p = Pattern.compile("\t+|\r+|\n+");
            Matcher m = p.matcher(json);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void handlerResponse(Object response) {//返回的明文数据

        if (response instanceof JSONObject) {


            JSONObject obj = (JSONObject) response;

            L.sdk(response_class.getSimpleName() + ", response= " + replaceJsonFormat(obj.toString()));


            // The cast to T is unchecked, so response_class must be the class of the T a subclass
            // declares.
            T result = null;
            if(isFilterNull)
                result=(T)XJsonUtils.jsonFilterNull(obj.toString(), response_class);//带过滤null的
            else
                result = (T) gson.fromJson(obj.toString(), response_class);//不过滤null的

            // A parse that yields null is reported as failed(-1, "null").
            if (result != null) {

                int code = result.ResultInt;
                String message = result.ResultString;

                if (code == AppConstants.RES_OK) {
                    succeed(result);

                } else if (code == 5555 || code == 4444) {
                    failed(code, message);

                } else if (code == AppConstants.FAIL_LOGIN) {
                    failed(code, message);
                    //token失效，重新登录
                    android_api.startActivityClearAndNewTaskSerializable(LoginActivity.class);

                } else if (code == 8801) {
                    failed(code, message);
                    //用户未开班
                    android_api.startActivityNewTaskSerializable(KaiBanActivity.class);

                } else if (code == 8802) {
                    failed(code, message);
                    //用户未交班
                    android_api.startActivityNewTaskSerializable(JiaoBanActivity.class);

                } else {
                    failed(code, message);
                }
            } else {//返回的null
                failed(-1, "null");
            }


        }


    }

    public abstract void succeed(T response);


}
