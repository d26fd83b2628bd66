/*
 * One logistics provider entry: id, name, code and a def flag that defaults to false.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_wuliushang implements Serializable {

    public String id;
    public String logisticsProviderName;
    public String logisticsProviderCode;
    public boolean def;

}
