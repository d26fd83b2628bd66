/*
 * Paged request for a member's trades, with public fields. Its three constructors set memberId
 * with filters, memberId alone, or nothing. Every constructor leaves companyId null, so it can
 * only be set through the public field.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Member/Trades")
public class TradesRequest extends PageRequest {
	public String memberId;
	public List<FilterBean> searchBeans;
	public String companyId;

	public TradesRequest(String memberId, List<FilterBean> searchBeans) {
		this.memberId = memberId;
		this.searchBeans = searchBeans;
	}

	public TradesRequest(String memberId) {
		this.memberId = memberId;
	}

	public TradesRequest() {
	}
}
