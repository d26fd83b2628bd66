package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 提交家居咨询评论 
 *
 */
public class AddConsultCommentResponse extends BaseResponse {

}
