/*
 * Response wrapping one list of TrunGiftItemBean entries in a public DataLine field, with a getter
 * and a setter that stores the given list reference directly.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.TrunGiftItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class TrunGiftResponse extends BaseResponse {

	public List<TrunGiftItemBean> DataLine;

	public List<TrunGiftItemBean> getDataLine() {
		return DataLine;
	}

	public void setDataLine(List<TrunGiftItemBean> dataLine) {
		DataLine = dataLine;
	}   


 
}
