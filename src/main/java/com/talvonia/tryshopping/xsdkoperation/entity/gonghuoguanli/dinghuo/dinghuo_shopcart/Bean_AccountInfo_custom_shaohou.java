/*
 * Holds one serializable string, the pay-later shop cart id, with no behavior.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;

public class Bean_AccountInfo_custom_shaohou implements Serializable {



    public String b2BOrderPayLaterShopCartId;//赊后shopcartId

}
