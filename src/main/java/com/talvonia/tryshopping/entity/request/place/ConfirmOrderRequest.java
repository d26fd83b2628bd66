/*
 * Cart-confirmation request with no fields of its own; only BaseRequest data and its @ApiCode path
 * identify it.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Confirm")//购物车确认下单 Business/ShopCart/Confirm
public class ConfirmOrderRequest extends BaseRequest
{

}
