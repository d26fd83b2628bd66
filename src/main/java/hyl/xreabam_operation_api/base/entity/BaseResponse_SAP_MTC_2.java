/*
 * Empty response base that serves as the element type bound for BaseResponse_SAP_MTC_1.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

public class BaseResponse_SAP_MTC_2 extends XResponse {

}
