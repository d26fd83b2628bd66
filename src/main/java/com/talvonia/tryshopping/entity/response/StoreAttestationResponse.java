package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 描述：店铺认证申请
 */
public class StoreAttestationResponse extends BaseResponse {
}
