/*
 * Variant of the picker response handler for bind-barcode calls. It parses into response_class but
 * casts the result to Response_BindBarCode, and it treats result codes 0 and 1 as success. Codes
 * 9999 and 4444 report failure, then restart the picker login screen with an extra true argument.
 * Other codes, and bodies that parse to null, go to failed as in the parent.
 */
package hyl.xreabam_operation_api.picker;

import android.content.Context;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.store_management.entity.bindbarcode.Response_BindBarCode;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import org.json.JSONObject;

public abstract class HandlerResponse_CallBack_Picker_BindCode extends HandlerResponse_CallBack_Picker {

    public HandlerResponse_CallBack_Picker_BindCode(Context context, Class<? extends BaseResponse_Talvonia> response_class) {
        super(context, response_class);
    }

    @Override
    public void handlerResponse(Object response) {
        if (response == null || !(response instanceof JSONObject)) {
            return;
        }

        JSONObject obj = (JSONObject) response;
        L.sdk("HandlerResponse response=" + obj.toString());

        // response_class must be Response_BindBarCode or a subclass, or this cast throws.
        Response_BindBarCode oo = (Response_BindBarCode) XJsonUtils.jsonFilterNull(obj.toString(), response_class);
        if (oo != null) {
            int code = oo.ResultInt;
            String message = oo.ResultString;
            if (code == 0 || code == 1) {

                succeed(oo);

            } else if (code == 9999 || code == 4444) {
                failed(code, message);
                L.sdk("HandlerResponse code=" + code);
                try {
                    Class clazz = Class.forName("talvonia.com.picker.ui.LoginActivity");
                    android_api.startActivityClearAndNewTaskSerializable(clazz, true);
                } catch (Exception e) {
                    L.sdk(e);
                }
            } else {

                failed(code, message);

            }
        } else {
            failed(-1, "null");
        }
    }
}
