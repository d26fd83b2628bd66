/*
 * Identifies a household item by id under the Discover/Household/Detail API code, while
 * ConsultDetailRequest uses the DetailPage code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className ConsultDetailCountRequest
 */
@ApiCode(value = "Discover/Household/Detail")
public class ConsultDetailCountRequest extends BaseRequest{
	private String infoId;
	public ConsultDetailCountRequest(String infoId) {
		this.infoId = infoId;
	}
}
