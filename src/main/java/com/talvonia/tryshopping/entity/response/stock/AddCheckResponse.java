/*
 * Adds no fields to BaseResponse; only the type differs.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddCheckResponse extends BaseResponse {
}
