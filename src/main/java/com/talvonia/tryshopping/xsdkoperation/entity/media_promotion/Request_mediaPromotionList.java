/*
 * Declares no fields and sends only what BaseRequest_Page_Talvonia holds.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_mediaPromotionList extends BaseRequest_Page_Talvonia {
}
