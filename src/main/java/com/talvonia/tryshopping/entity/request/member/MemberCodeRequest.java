package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 获取会员码
 */
@ApiCode("Company/GetReadMemberQrCode")
public class MemberCodeRequest extends BaseRequest {
}
