/*
 * Sends an srId and a userId; srId shares its name with the field on list rows and detail records.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_mediaPromotionDetail extends BaseRequest_TokenId_Talvonia {
    public String srId;//媒介直推编号
    public String userId;
}
