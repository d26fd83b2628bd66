/*
 * Extends BaseRequest_TokenId_Talvonia to send custom discount lists for each item key, each
 * holding spec-level discount entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**修改优惠或加送*/
public class Request_update_gwc_hang_youhuiOrGift extends BaseRequest_TokenId_Talvonia{
    public List<Bean_ItemCustomDiscountList> itemCustomDiscountList;
}
