/*
 * One page of exchange items; DataLine is private with no setter, so this class never assigns it.
 */
package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.model.ExchangeItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ExchangeResponse extends PageResponse {
	private List<ExchangeItemBean> DataLine;

	public List<ExchangeItemBean> getDataLine() {
		return DataLine;
	}

}
