package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 *  "rebatesReward": {
 "rebatesRewardId": "2554575776",   返点Id
 "rebatesRewardCode": "2",         返点code
 "rebatesRewardValue": "1.3"       返点value
 },
 */
public class Bean_fandian implements Serializable {
    /**
     * Id, code and value are all strings, so any numeric value must be parsed by the caller.
     */
    public String rebatesRewardId;
    public String rebatesRewardCode;
    public String rebatesRewardValue;
}
