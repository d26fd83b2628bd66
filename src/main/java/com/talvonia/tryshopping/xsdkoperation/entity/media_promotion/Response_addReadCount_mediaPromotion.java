/*
 * Adds nothing to BaseResponse_Talvonia, so it carries only the base fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_addReadCount_mediaPromotion extends BaseResponse_Talvonia {
}
