/*
 * Returns one outbound document as a header bean, its line items and its attachments. The header
 * and the items have getters; annexs is reached only as a public field.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.OutStorageDetailBean;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;

import java.util.List;

public class OutStorageDetailResponse extends BaseResponse {

    // 出库单表头 whsOut 与明细列表 whsOutItem
    public OutStorageDetailBean whsOut;

    /**
     * These line items use the same StockDetailItemBean as the inbound and price-change detail
     * responses, so a change to that bean affects all three.
     */
    public List<StockDetailItemBean> whsOutItem;
    public List<Bean_Annexs_feiyongDetail> annexs;

    public OutStorageDetailBean getWhsOut() {
        return whsOut;
    }

    public List<StockDetailItemBean> getWhsOutItem() {
        return whsOutItem;
    }
}
