/*
 * Request whose token is read from XTempData when each instance is created, plus a data string.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class BaseRequest_SAP_MTC_1 extends XRequest {

    public String token = XTempData.getToken();
    public String data;

}
