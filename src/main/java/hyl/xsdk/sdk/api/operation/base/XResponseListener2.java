/*
 * Typed response listener whose success also carries the response headers map and whose failure
 * code is a String.
 */
package hyl.xsdk.sdk.api.operation.base;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import java.util.Map;

public interface XResponseListener2<T extends XResponse> {

    void succeed(T responseVo, Map<String,String> headerMap);

    void failed(String code, String msg);
}
