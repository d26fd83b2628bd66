/*
 * Request body choosing a promotion plan at order level by projectId and planId, with no itemKey
 * or specId.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateOrderPromotionPlanForDinghuo  extends BaseRequest_TokenId_Talvonia {
    /**
     * 活动id
     */
    public String projectId;
    /**
     * 档id
     */
    public String planId;
}
