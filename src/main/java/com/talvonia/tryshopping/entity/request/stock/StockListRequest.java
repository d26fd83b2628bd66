/*
 * Declares no fields of its own; it only tags a BaseRequest with the ApiCode
 * "Business/Whs/WhsItemList".
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Whs/WhsItemList")
public class StockListRequest extends BaseRequest {
}
