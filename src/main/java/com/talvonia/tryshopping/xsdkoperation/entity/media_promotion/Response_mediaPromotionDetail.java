/*
 * Wraps one Bean_Media_mediaPromotionDetail as media, which stays null unless assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_mediaPromotionDetail extends BaseResponse_Talvonia {
    public Bean_Media_mediaPromotionDetail media;
}
