/*
 * Holds one page of return and exchange index entries in the public DataLine, with paging data
 * from PageResponse; setDataLine stores the given list reference, and null clears it.
 */
package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.model.exchange.ExchangeIndexBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 退换货首页 响应类
 *
 *
 */
public class ExchangeIndexResponse extends PageResponse {
//    DataLine             ||  array   返回出数据
	public List<ExchangeIndexBean> DataLine;

	public void setDataLine(List<ExchangeIndexBean> dataLine) {
		DataLine = dataLine;
	}

	public List<ExchangeIndexBean> getDataLine() {
		return DataLine;
	}
}
