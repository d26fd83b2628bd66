package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 提交店铺评论
 *
 */
public class AddBusinessCommentResponse extends BaseResponse {

}
