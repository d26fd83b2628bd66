/*
 * Holds an advance total and a list of Bean_OrdFunds_GYS fund entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import java.util.List;

public class Bean_AccountInfo_GYS {
    public double advTotal;
    public List<Bean_OrdFunds_GYS> OrdFunds;
}
