/*
 * Routes responses parsed by XHandlerResponseCallBack_X2 by their string code, and falls back to
 * the integer ResultInt of older responses when code is empty. "200" or AppConstants.RES_OK
 * reaches succeed together with the response headers. Every other code reaches failed as a string.
 * The relogin code, 8801 and 8802 then also open LoginActivity, KaiBanActivity or JiaoBanActivity.
 */
package com.talvonia.tryshopping.xsdkoperation;

import android.content.Context;
import android.text.TextUtils;

import com.talvonia.tryshopping.x_ui.LoginActivity;
import com.talvonia.tryshopping.x_ui.common.JiaoBanActivity;
import com.talvonia.tryshopping.x_ui.common.KaiBanActivity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack_X2;

import java.util.Map;

public abstract class HandlerResponse_CallBack_TryShopping2<T extends BaseResponse_Talvonia>
        extends XHandlerResponseCallBack_X2<BaseResponse_Talvonia> {

    public HandlerResponse_CallBack_TryShopping2(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        super(context, response_class);
    }

    @Override
    public void handlerT(BaseResponse_Talvonia xResponse, Map<String, String> headerMap) {
        // The cast is unchecked: the response class given to the constructor has to be the class
        // of T.
        T response = (T) xResponse;

        String code = response.code;
        String message = response.msg;


        // Both null and "" count as empty here and send the response through the ResultInt branch.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("200")) { //请求成功
                succeed(response, headerMap);
            } else if (code.equals("55555") || code.equals("4444")) {
                failed(code, message);
            } else if (code.equals("9999")) {
                failed(code, message);
                // api is inherited from the superclass. failed is always called before any screen
                // is opened.
                api.startActivityClearAndNewTaskSerializable(LoginActivity.class);
            } else if (code.equals("8801")) {
                failed(code, message);
                api.startActivityNewTaskSerializable(KaiBanActivity.class);
            } else if (code.equals("8802")) {
                failed(code, message);
                api.startActivityNewTaskSerializable(JiaoBanActivity.class);
            } else {
                failed(code, message);
            }
        } else { // 兼容旧接口处理
            int ResultInt = response.ResultInt;
            String ResultString = response.ResultString;
            if (ResultInt == AppConstants.RES_OK) {
                succeed(response, headerMap);
            } else if (ResultInt == 5555 || ResultInt == 4444) {
                // The integer is turned into a string so failed keeps one signature, e.g. 8801
                // becomes "8801".
                failed(ResultInt + "", ResultString);
            } else if (ResultInt == AppConstants.FAIL_LOGIN) {
                failed(ResultInt + "", ResultString);
                api.startActivityClearAndNewTaskSerializable(LoginActivity.class);
            } else if (ResultInt == 8801) {
                failed(ResultInt + "", ResultString);
                api.startActivityNewTaskSerializable(KaiBanActivity.class);
            } else if (ResultInt == 8802) {
                failed(ResultInt + "", ResultString);
                api.startActivityNewTaskSerializable(JiaoBanActivity.class);
            } else {
                failed(ResultInt + "", ResultString);
            }
        }
    }

    public abstract void succeed(T response, Map<String, String> headerMap);

}
