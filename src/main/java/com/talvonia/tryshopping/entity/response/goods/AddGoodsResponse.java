/*
 * Declares no members of its own, so it carries only what BaseResponse defines.
 */
package com.talvonia.tryshopping.entity.response.goods;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddGoodsResponse extends BaseResponse {
}
