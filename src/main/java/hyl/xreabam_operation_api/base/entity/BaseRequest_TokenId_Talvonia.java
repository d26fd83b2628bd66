/*
 * Base request that copies tokenId from XTempData at construction, so later changes there don't
 * reach existing instances.
 */
package hyl.xreabam_operation_api.base.entity;

import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class BaseRequest_TokenId_Talvonia extends XRequest {

    public String tokenId = XTempData.getTokenId();

}
