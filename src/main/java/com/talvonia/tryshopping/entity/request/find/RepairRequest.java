package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className RepairRequest
 */
@ApiCode(value = "Estate/Demand/Repair/List")
public class RepairRequest extends PageRequest{

}
