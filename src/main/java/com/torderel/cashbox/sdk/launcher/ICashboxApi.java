package com.torderel.cashbox.sdk.launcher;

/**
 * Entry points for starting a card trade or an API-key auth through the plug. Amounts are in fen.
 * Results arrive asynchronously through the given callback.
 */
public interface ICashboxApi {
    /**
     * @param appCode          用户工具申请的AppCode
     * @param outTradeNo       外部交易号,交易请求号
     * @param CBTradeNo        刷卡器交易号, tradeType=3 时必传
     * @param orderAmount      金额,单位分
     * @param tradeType        交易类型
     * @param tradingStateCallback 等待交易回调
     */
    void startTrading(String appCode, String apiKey, String outTradeNo, String CBTradeNo, long orderAmount, int tradeType, TradingStateCallback tradingStateCallback);

    /**
     * @param appCode          用户工具申请的AppCode
     * @param outTradeNo       外部交易号,交易请求号
     * @param CBTradeNo        刷卡器交易号, tradeType=3 时必传
     * @param orderAmount      金额,单位分
     * @param tradeType        交易类型
     * @param payType          支付渠道类型
     * @param tradingStateCallback 等待交易回调
     */
    void startTrading(String appCode, String apiKey, String outTradeNo, String CBTradeNo, long orderAmount, int tradeType, int payType, TradingStateCallback tradingStateCallback);

    /**
     * @param appCode          用户工具申请的AppCode
     * @param outTradeNo       外部交易号,交易请求号
     * @param CBTradeNo        刷卡器交易号, tradeType=3 时必传
     * @param orderAmount      金额,单位分
     * @param tradeType        交易类型
     * @param payType          支付渠道类型
     * @param tradingStateCallback 等待交易回调
     */
    void startTrading(String appCode, String apiKey, String merchantName, String outTradeNo, String CBTradeNo, long orderAmount, int tradeType, int payType, TradingStateCallback tradingStateCallback);

    /**
     * @param authCallback  等待验证回调
     */
    void authWithAPIKey(String apiKey, AuthCallback authCallback);
}
