/*
 * Extends BaseResponse without adding any fields or methods of its own.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AccreditResponse extends BaseResponse {
}
