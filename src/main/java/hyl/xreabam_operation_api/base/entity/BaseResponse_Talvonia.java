/*
 * Base response with code (default empty), ResultInt (default -1), ResultString and msg fields.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

public class BaseResponse_Talvonia extends XResponse {

    public String code = "";

    public int ResultInt = -1;
    public String ResultString;

    public String msg;

}
