/*
 * Subclass of BaseResponse that adds no fields or methods of its own.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ExchangeGiftResponse extends BaseResponse {
}
