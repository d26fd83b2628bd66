package com.talvonia.tryshopping.entity.response.need;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 货单-确认
 */
public class NeedConfirmResponse extends BaseResponse {
}
