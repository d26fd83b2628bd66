/*
 * Reuses the order detail response unchanged, so a pending order detail has exactly the same
 * fields.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;

public class PendOrderDetailResponse extends OrderDetailResponse {

}
