/*
 * Request body for points deduction: the amount to deduct and whether to check the points balance,
 * on top of the token-bearing base.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.jifen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//{"access_token": "<ACCESS_TOKEN>",
// "checkPointsBalances": false,
// "deductAmount": 8
// }

/**
 * 积分抵扣-请求
 */
public class Request_dinghuo_jifen_dikou extends BaseRequest_TokenId_Talvonia {
    public boolean checkPointsBalances;
    public double deductAmount;

}
