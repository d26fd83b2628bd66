package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.util.List;

/**
 * Payment types offered plus the payer's balance and freeze state.
 */
public class Bean_Data_paylist {

    public List<Bean_PayTypes> payTypes;//  {payType: "3OU2xL5T", payTypeName: "dsdsdsds", paySubcategory: "1", paySubcategoryName: "一卡通支付"}
    public Bean_AccountInfo_dinghuoPayList accountInfo;//  {cardCode: "dinghuoshang", creditTotal: "-1700000", advTotal: "87759", freeze: false}
}
