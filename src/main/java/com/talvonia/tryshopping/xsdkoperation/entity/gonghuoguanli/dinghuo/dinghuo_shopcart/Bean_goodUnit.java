/*
 * One unit option, id and name, as listed in Response_getDinghuoGoodUnitList.DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

public class Bean_goodUnit {

    public String unitId;// 单位id
    public String unitName;// 单位名称

}
