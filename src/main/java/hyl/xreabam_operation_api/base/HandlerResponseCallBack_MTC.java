/*
 * Turns a parsed SAP MTC reply into a call to succeed or failed for subclasses. On status 0, the
 * JSON text in data is parsed into response2_class, then the whole reply is logged and passed to
 * succeed. Whether data is parsed as a list or as a single object depends on isList, which is set
 * at construction. Any other status goes to failed with the reply's code and message.
 */
package hyl.xreabam_operation_api.base;

import android.content.Context;
import android.text.TextUtils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_SAP_MTC_1;
import hyl.xreabam_operation_api.base.entity.BaseResponse_SAP_MTC_2;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XHandlerResponseCallBack_SAP_MTC;


public abstract class HandlerResponseCallBack_MTC<T2 extends BaseResponse_SAP_MTC_2> extends XHandlerResponseCallBack_SAP_MTC<BaseResponse_SAP_MTC_1> {

    public boolean isList;

    public HandlerResponseCallBack_MTC(Context context, Class response2_class, boolean isList) {
        super(context, BaseResponse_SAP_MTC_1.class, response2_class);
        this.isList = isList;

    }

    @Override
    public void handlerT(BaseResponse_SAP_MTC_1 xResponse, Class response2_class) {
        if (xResponse != null) {
            BaseResponse_SAP_MTC_1<T2> response = xResponse;
            int code = response.status;
            String message = response.message;
            switch (code) {
                case 0:
                    String data = response.data;
                    // Empty or null data skips parsing, so list and obj both stay unset, yet
                    // succeed is still called; a subclass must handle both being absent.
                    if (!TextUtils.isEmpty(data)) {
                        if (isList) {
                            response.list = XJsonUtils.jsonToListX(data, response2_class);
                        } else {
                            T2 obj2 = (T2) XJsonUtils.json2Obj(data, response2_class);
                            response.obj = obj2;
                        }
                    }
                    L.sdk(response2_class.getSimpleName() + "的response最终格式=" + XJsonUtils.obj2String(response));
                    succeed(response);

                    break;
                default:
                    failed(code, message);
                    break;
            }
        } else {
            // A null reply is reported as code -1 with message "null", the same pair the onFilter
            // callback uses when parsing yields nothing.
            failed(-1, "null");
        }
    }


    public abstract void succeed(BaseResponse_SAP_MTC_1<T2> response);
}
