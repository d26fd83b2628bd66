/*
 * Extends Response_shangmi with twenty-three String fields and no logic, so the caller must parse
 * every value, including AMOUNT, DATE and TIME, and any of them may be null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shangmi;

public class Response_shangmi_yinhangka_zhifu extends Response_shangmi {

    public String TRANS_CHANNEL      ;
    public String ISS_NAME           ;
    public String CARDTYPE           ;
    public String TER_ID         ;
    public String DATE            ;
    public String SIGN          ;
    public String CARDNO           ;
    public String PRINT_FLAG     ;
    public String TRANS_TICKET_NO        ;
    public String AUTH_NO          ;
    public String TRANSTYPE      ;
    /**
     * BUSINESS_ID and AMOUNT share their names with the fields of Request_shangmi_yinhangka_zhifu,
     * so a caller can match a reply against the request it sent.
     */
    public String BUSINESS_ID        ;
    public String BATCH_NO        ;
    public String WILD_CARD_SIGN        ;
    public String CARD_TYPE_IDENTY         ;
    public String MERCH_ID          ;
    public String AMOUNT      ;
    public String EXP_DATE         ;
    public String MERCH_NAME          ;
    public String OPER_NO       ;
    public String TRACE_NO        ;
    /**
     * REF_NO and DATE line up with ORIG_REF_NO and ORIG_DATE in Request_shangmi_yinhangka_tuikuan,
     * but nothing here copies them across.
     */
    public String REF_NO       ;
    public String TIME         ;
}
