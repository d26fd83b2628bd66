/*
 * Token-bearing request that sends one trace barcode for outbound-record lookup.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_chuku_note extends BaseRequest_TokenId_Talvonia {

    public String barCode;//追溯码
}
