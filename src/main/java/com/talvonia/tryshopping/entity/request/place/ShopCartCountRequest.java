/*
 * Asks for the cart item count. It has no fields beyond BaseRequest and its @ApiCode path.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Quantity")//购物车商品件数 Business/ShopCart/Quantity
public class ShopCartCountRequest extends BaseRequest
{

}
