package hyl.xsdk.sdk.api.operation.base.model.http;

/**
 * HTTP请求信息
 */
public class XRequest {
}
