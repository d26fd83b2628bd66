/*
 * Request that adds a single Batch string to the token-bearing base request.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_baogong_scan extends BaseRequest_TokenId_Talvonia {

    public String Batch;
}
