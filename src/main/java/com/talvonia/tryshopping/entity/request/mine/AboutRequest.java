package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * Fetches About Us content; no extra fields.
 */
@ApiCode("UserCenter/AboutUs")
public class AboutRequest extends BaseRequest {
}
