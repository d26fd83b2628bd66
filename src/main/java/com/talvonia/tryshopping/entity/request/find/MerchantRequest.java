/*
 * Requests one page of circle posts filtered by a type code, adding that code to what PageRequest
 * already carries.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className MerchantRequest
 */
@ApiCode(value = "Discover/MCircle/List")
public class MerchantRequest extends PageRequest{

	private String typeCode;

	public MerchantRequest(String typeCode){
		this.typeCode = typeCode;
	}

}
