package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className ConsultListRequest
 */
@ApiCode(value = "Discover/Household/List")
public class ConsultListRequest extends PageRequest{

}
