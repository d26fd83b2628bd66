/*
 * Asks for one product's details under the ApiCode "Product/Detail" by pid and filterType. The
 * two-argument constructor leaves sourceId and sourceType null. The four-argument one sets them
 * too and moves filterType to the last position, so arguments must be placed with care.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//商品详情
@ApiCode("Product/Detail")
public class StockGoodDetailRequest extends BaseRequest {

    private String pid;
    private String filterType;
    private String sourceId;
    private String sourceType;

    public StockGoodDetailRequest(String pid, String filterType) {
        this.pid = pid;
        this.filterType = filterType;
    }

    public StockGoodDetailRequest(String pid, String sourceId, String sourceType, String filterType) {
        this.pid = pid;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.filterType = filterType;
    }
}
