/*
 * One gift entry for a plan, keyed by itemKey, giving its amount and quantity figures as doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

public class Bean_ProductGifts_gwc_alert {
    public double canReceiveGiftAmount;//促销活动期间可领取的赠品金额 receiveGiftAmount+可领取赠品金额
    public String itemKey;
    public double receiveGiftAmount;//已领取的赠品金额
    public int calculatorWay;//0每满，1单次
    /**
     * Quantity figures are doubles like the amounts, so fractional quantities pass through
     * unchanged.
     */
    public double canReceiveQuantity;//促销活动期间可领取的赠品数量
    public double receiveGiftQuantity;//已领取的赠品数量
    public String planName;
}
