package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 仓库列表
 */
@ApiCode("Business/Whs/WhsList")
public class PurchaseStockRequest extends PageRequest {

}
