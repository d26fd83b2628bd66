/*
 * Payload of Response_getDinghuoSubmitAlertInfo: a list of stock shortfalls and a single gift
 * entry.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import java.util.List;

public class Bean_Data_dinghuo_submit_alert {
    public List<Bean_OutOfStocks_gwc_alert> outOfStocks;//超出库存
    public Bean_ProductGifts_gwc_alert productGift;//赠品，有的话只有一个
}
