/*
 * Result of handling a booking order, carrying only the inherited result code and text.
 */
package com.talvonia.tryshopping.entity.response.bookorder;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class BookingOrderDisposeRsponse extends BaseResponse {
}
