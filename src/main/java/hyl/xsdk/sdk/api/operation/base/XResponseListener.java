/*
 * Listener that receives either a typed XResponse or an int code with a message.
 */
package hyl.xsdk.sdk.api.operation.base;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

public interface XResponseListener<T extends XResponse> {

    void succeed(T responseVo);

    void failed(int code, String msg);
}
