/*
 * Adds no members; a batch cart add reply is whatever BaseResponse holds.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShopCartBatchAddResponse extends BaseResponse {

}
