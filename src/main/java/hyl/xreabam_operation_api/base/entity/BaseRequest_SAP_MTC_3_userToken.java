/*
 * Adds a UserToken string that is read from XTempData when each instance is constructed.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.XTempData;

public class BaseRequest_SAP_MTC_3_userToken extends BaseRequest_SAP_MTC_3 {

    public String UserToken = XTempData.getUserToken();
}
