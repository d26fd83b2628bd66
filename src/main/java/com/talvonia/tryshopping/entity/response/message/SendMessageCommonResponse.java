package com.talvonia.tryshopping.entity.response.message;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 发消息  回发状态 通用响应类
 */
public class SendMessageCommonResponse extends BaseResponse {

}
