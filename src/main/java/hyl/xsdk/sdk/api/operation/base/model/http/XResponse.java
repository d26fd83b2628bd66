package hyl.xsdk.sdk.api.operation.base.model.http;

/**
 * HTTP请求返回的信息
 */
public class XResponse {
}
