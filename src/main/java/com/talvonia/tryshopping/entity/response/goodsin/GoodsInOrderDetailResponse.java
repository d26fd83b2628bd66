package com.talvonia.tryshopping.entity.response.goodsin;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_caigou_shouhuo_address;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Bean_OrderDataBean_caigou;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_wuliu;

import java.util.List;

public class GoodsInOrderDetailResponse extends BaseResponse {

    public OrderDataBean orderData;
    public int totalCount;
    public List<Bean_acceptRecords> acceptRecords;
    public List<Bean_orderDetail_sourceOrder> sourceOrder;
    public List<Bean_wuliu> supplyingDeliveryList;
    public List<Bean_caigou_shouhuo_address> addressList;
    public int PageIndex;
    public int PageCount;
    public Bean_acceptInfo acceptInfo;

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public static class OrderDataBean extends Bean_OrderDataBean_caigou {
    }
}
