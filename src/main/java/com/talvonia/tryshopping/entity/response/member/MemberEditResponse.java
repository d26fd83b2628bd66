/*
 * Extends BaseResponse without adding any fields or methods of its own.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class MemberEditResponse extends BaseResponse {
}
