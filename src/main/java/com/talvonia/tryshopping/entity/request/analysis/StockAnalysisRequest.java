package com.talvonia.tryshopping.entity.request.analysis;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 库存分析
 */
@ApiCode("UserCenter/InvAnalysis/DetailPage")
public class StockAnalysisRequest extends BaseRequest {
}
