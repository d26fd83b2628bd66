/*
 * Request that copies the group id from XTempData when it is constructed, and carries DocType,
 * SerType and dataJson strings.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class BaseRequest_SAP_MTC_2 extends XRequest {

    public String GroupId = XTempData.getGroupId();
    public String DocType;
    public String SerType;
    public String dataJson;

}
