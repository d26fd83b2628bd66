/*
 * Request with no fields beyond the token-bearing base request.
 */
package hyl.xreabam_operation_api.daily_work.entity.jiance;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jiance_type extends BaseRequest_TokenId_Talvonia {
}
