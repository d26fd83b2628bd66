/*
 * Declares no members and relies entirely on what BaseResponse declares.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddMaterialResponse extends BaseResponse {
}
