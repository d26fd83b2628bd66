/*
 * Identifies a repair demand by demandId under the Estate/Demand/Repair/Cancel API code. The id is
 * set only by the constructor.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode(value = "Estate/Demand/Repair/Cancel")
public class RepairUrgeCancelRequest extends BaseRequest{

	private String demandId;

	public RepairUrgeCancelRequest(String demandId) {
		this.demandId = demandId;
	}
}
