package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.CombiIndexItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class CombiItemsResponse extends BaseResponse {

	public List<CombiIndexItemBean> DataLine;

	public List<CombiIndexItemBean> getDataLine() {
		return DataLine;
	}
}
