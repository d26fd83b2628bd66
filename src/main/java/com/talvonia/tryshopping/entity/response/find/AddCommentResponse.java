package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 家居圈子评论提交 响应类
 *
 */
public class AddCommentResponse extends BaseResponse {

}
