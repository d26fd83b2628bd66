/*
 * Empty BaseResponse subclass that adds nothing beyond its type name.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class TurnGiftConfrimResponse extends BaseResponse{
}
