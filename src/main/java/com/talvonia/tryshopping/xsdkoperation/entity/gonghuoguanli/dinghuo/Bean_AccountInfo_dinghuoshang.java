/*
 * Holds a double advTotal plus an OrdFunds list of Bean_AccountInfo_dinghuoshang_OrdFunds entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;
import java.util.List;

public class Bean_AccountInfo_dinghuoshang implements Serializable {

    public double advTotal;
    public List<Bean_AccountInfo_dinghuoshang_OrdFunds> OrdFunds;
}
