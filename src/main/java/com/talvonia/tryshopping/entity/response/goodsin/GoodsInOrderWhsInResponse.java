package com.talvonia.tryshopping.entity.response.goodsin;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 入库
 */

public class GoodsInOrderWhsInResponse extends BaseResponse {

}
