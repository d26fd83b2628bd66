/*
 * Like the plain callback, but success also carries the response header map and error codes are
 * strings.
 */
package hyl.xsdk.sdk.api.operation.base;

import java.util.Map;

/**
 * 描述：接口函数回调
 */
public interface XHandlerResponseCallBack2 {

    void handlerResponse(Object responseObj, Map<String, String> responseHeaderMap);

    void failed(String errCode, String errMsg);
}
