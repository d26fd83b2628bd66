/*
 * Login request that the annotation ties to /app/Common/Login. It sends mobile, login word and
 * type, app type and version, and the push registration id.
 */
package hyl.xreabam_operation_api.base.entity.login;

import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

@XAnnotationOperation(url = "/app/Common/Login", value = "xsdk")
public class Request_Login extends XRequest {
    public String mobile;
    public String loginWord;
    public String loginType;
    /**
     * 0：IOS
     * 1：Android
     * 2：web
     * 3：OTG
     */
    public String appType;
    public String appVersion;

    /**
     * 极光注册ID
     */
    public String jpushRegId;
}
