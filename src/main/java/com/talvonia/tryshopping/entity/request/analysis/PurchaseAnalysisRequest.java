package com.talvonia.tryshopping.entity.request.analysis;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 采购分析
 */
@ApiCode("UserCenter/PurchaseAnalysis/DetailPage")
public class PurchaseAnalysisRequest extends BaseRequest {
}
