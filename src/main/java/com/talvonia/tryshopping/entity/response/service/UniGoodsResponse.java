/*
 * Paged response carrying a list of GoodsBean items under DataLine; the class only reads that list
 * and never assigns it.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class UniGoodsResponse extends PageResponse{

	private List<GoodsBean> DataLine;
 
	public List<GoodsBean> getDataLine() {
		return DataLine;
	}
	
	
}
