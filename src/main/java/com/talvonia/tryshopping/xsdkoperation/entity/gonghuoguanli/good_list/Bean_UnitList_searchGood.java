/*
 * Serializable unit option with id, name, rate and fee; isOrder starts at 1 rather than 0 when
 * unset.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.io.Serializable;

public class Bean_UnitList_searchGood implements Serializable {
    public String unitId;
    public String unitName;
    public String unit;
    public int isOrder=1;
    public double unitRate;
    public double expressFee;//xsdk 出货使用
}
