/*
 * Generic response with token, status, message and raw data, plus one typed obj or a list of them;
 * status stays -1 until it is set.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

import java.util.List;

public class BaseResponse_SAP_MTC_1<T extends BaseResponse_SAP_MTC_2> extends XResponse {

    public String token;
    public int status = -1;
    public String message;
    public String data;

    public T obj;
    public List<T> list;

}
