/*
 * Identifies a household item by id under the Discover/Household/DetailPage API code. The id is
 * set once.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode(value = "Discover/Household/DetailPage")
public class ConsultDetailRequest extends BaseRequest{
	private String infoId;

	public ConsultDetailRequest(String infoId) {
		this.infoId = infoId;
	}
}
