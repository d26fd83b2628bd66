/*
 * Request body choosing a promotion plan for one cart line, adding itemKey and specId to the
 * projectId and planId pair.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateShoppingcartPromotionPlanForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
    public String specId;
    /**
     * 活动id
     */
    public String projectId;
    /**
     * 档id
     */
    public String planId;
}
