/*
 * Payload of Response_getDinghuoGWCAlertInfo, with lists of gift entries and stock shortfalls.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import java.util.List;

public class Bean_Data_gwc_alert {
    public List<Bean_ProductGifts_gwc_alert> productGifts;//赠品
    public List<Bean_OutOfStocks_gwc_alert> outOfStocks;//超出库存
}
