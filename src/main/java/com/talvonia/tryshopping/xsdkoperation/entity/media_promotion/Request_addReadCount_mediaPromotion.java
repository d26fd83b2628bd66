/*
 * Identifies an entry by srId and typeCode and one executed content by contextId, plus a user id
 * and IP, all as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_addReadCount_mediaPromotion extends BaseRequest_TokenId_Talvonia {
    public String srId;//文章编号
    public String typeCode;//类型编号
    public String userIp;//用户IP
    public String userId;
    public String contextId;//媒介直推-执行内容编号
}
