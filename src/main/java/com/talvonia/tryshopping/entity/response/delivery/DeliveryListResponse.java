/*
 * Holds one page of delivery list items in the public DataLine, with paging data inherited from
 * PageResponse; DataLine reads null until assigned.
 */
package com.talvonia.tryshopping.entity.response.delivery;

import com.talvonia.tryshopping.entity.model.delivery.DeliveryListItem;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class DeliveryListResponse extends PageResponse {


	public List<DeliveryListItem> DataLine;

	public List<DeliveryListItem> getDataLine() {
		return DataLine;
	}

}
