/*
 * A unit name with its double rate; the rate defaults to 0.0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuoUntiList implements Serializable {
    public String unitName;
    public double unitRate;
}
