package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className TrainListRequest
 */
@ApiCode(value = "Discover/Train/List")
public class TrainListRequest extends PageRequest{

}
