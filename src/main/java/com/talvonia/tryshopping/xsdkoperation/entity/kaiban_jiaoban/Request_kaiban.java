/*
 * Adds a cashier id and name, a work time string, a name and a double standbyMoney, which reads
 * 0.0 when unset, to the token base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_kaiban extends BaseRequest_TokenId_Talvonia {
    public String cashierId;
    public double standbyMoney;
    public String workTime;
    public String name;
    public String cashierName;
}
