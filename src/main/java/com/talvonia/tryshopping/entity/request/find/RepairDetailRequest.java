/*
 * Identifies one repair demand by its demandId for the Estate/Demand/Repair/Detail API code, and
 * stores the id without checks.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className RepairDetailRequest
 */
@ApiCode(value = "Estate/Demand/Repair/Detail")
public class RepairDetailRequest extends BaseRequest{

	private String demandId;

	public RepairDetailRequest(String demandId) {
		this.demandId = demandId;
	}
}
