/*
 * Reports a response object on success, or an int error code and message on failure.
 */
package hyl.xsdk.sdk.api.operation.base;

/**
 * 描述：接口函数回调
 */
public interface XHandlerResponseCallBack {
    void handlerResponse(Object responseObj);

    void failed(int errCode, String errMsg);
}
