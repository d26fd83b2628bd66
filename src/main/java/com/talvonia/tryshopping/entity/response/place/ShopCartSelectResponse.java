/*
 * Declares no members, so the reply carries only BaseResponse's contents.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShopCartSelectResponse extends BaseResponse{

}
