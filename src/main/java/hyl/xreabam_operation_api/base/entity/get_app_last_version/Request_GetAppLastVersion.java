/*
 * Requests the latest app version for a platform type, extending XRequest rather than the
 * token-based request.
 */
package hyl.xreabam_operation_api.base.entity.get_app_last_version;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_GetAppLastVersion extends XRequest {
    /**
     1：Android ； 2：IOS ； 3：WinPhone
     */
    public String type;
}
