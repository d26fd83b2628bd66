package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 添加评论
 * 
 *
 */
public class MerchantAddResponse extends BaseResponse {

}
