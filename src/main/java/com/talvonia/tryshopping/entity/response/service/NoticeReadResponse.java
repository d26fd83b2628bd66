/*
 * An empty subclass that exposes only BaseResponse's own state.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class NoticeReadResponse extends BaseResponse {
}
