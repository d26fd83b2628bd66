/*
 * Reuses the paged order index response unchanged, so pending orders list with the same rows.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;

public class PendOrderIndexResponse extends OrderIndexResponse {

}
