package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 描述：反馈
 */
public class FeedbackResponse extends BaseResponse {
}
