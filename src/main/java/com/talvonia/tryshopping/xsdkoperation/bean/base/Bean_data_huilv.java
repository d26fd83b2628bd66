/*
 * Holds the multi-currency switch and a list of Bean_huilv rates. The sample shows that this list
 * may be empty.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 {
 "rateDtos": [],
 "isOpenMutiCurrency": true
 }
 */

public class Bean_data_huilv implements Serializable {
    public boolean isOpenMutiCurrency; // true：开启多币种
    public List<Bean_huilv> rateDtos;

}
