/*
 * Asks for one product's details under the ApiCode "Product/DetailForDixtie", without a
 * filterType. The one-argument constructor sets only pid. The three-argument form also sets
 * sourceId and sourceType.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//商品UUID详情
@ApiCode("Product/DetailForDixtie")
public class StockGoodDetailUUIDRequest extends BaseRequest {

    private String pid;
    private String sourceId;
    private String sourceType;

    public StockGoodDetailUUIDRequest(String pid) {
        this.pid = pid;
    }

    public StockGoodDetailUUIDRequest(String pid, String sourceId, String sourceType) {
        this.pid = pid;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }
}
