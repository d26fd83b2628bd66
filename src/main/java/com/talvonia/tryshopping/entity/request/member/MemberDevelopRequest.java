package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 发展会员
 */
@ApiCode("UserCenter/MemberDevelop/DetailPage")
public class MemberDevelopRequest extends BaseRequest {
}
