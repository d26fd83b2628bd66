package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className BusinessListRequest
 */
@ApiCode(value = "Discover/Business/List")
public class BusinessListRequest extends PageRequest{
}
