/*
 * Subclass of BaseResponse that adds no fields or methods of its own.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class BindCompany2Response extends BaseResponse {
}
