/*
 * Adds no members; a pending order cancel reply is whatever BaseResponse holds.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PendOrderCancelResponse extends BaseResponse {

}
