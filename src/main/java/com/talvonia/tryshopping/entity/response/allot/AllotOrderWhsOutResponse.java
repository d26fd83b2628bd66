package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 调拨单提交后的返回
 */

public class AllotOrderWhsOutResponse extends BaseResponse {

}
