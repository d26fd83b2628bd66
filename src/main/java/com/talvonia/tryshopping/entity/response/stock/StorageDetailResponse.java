/*
 * Returns one inbound document as a header bean, its line items and its attachments. annexs has no
 * getter and is read as a public field.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.model.stock.StorageDetailBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;

import java.util.List;

public class StorageDetailResponse extends BaseResponse {


    // 入库单表头 whsIn 与明细列表 whsInItem
    public StorageDetailBean whsIn;
    /**
     * These line items use the same StockDetailItemBean as the outbound and price-change details.
     */
    public List<StockDetailItemBean> whsInItem;
    public List<Bean_Annexs_feiyongDetail> annexs;

    public StorageDetailBean getWhsIn() {
        return whsIn;
    }

    public List<StockDetailItemBean> getWhsInItem() {
        return whsInItem;
    }
}
