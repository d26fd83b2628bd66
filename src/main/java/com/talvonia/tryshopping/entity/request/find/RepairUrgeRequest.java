/*
 * Identifies a repair demand by demandId under the Estate/Demand/Repair/Urge API code, and holds
 * nothing besides that id.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * className RepairUrgeRequest
 */
@ApiCode(value = "Estate/Demand/Repair/Urge")
public class RepairUrgeRequest extends BaseRequest{

	private String demandId;
	public RepairUrgeRequest(String demandId) {
		this.demandId = demandId;
	}
}
