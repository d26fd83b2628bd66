/*
 * Wraps a content list of Bean_wuliushang entries; the list starts null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;
import java.util.List;

public class Bean_wuliushang_data implements Serializable {
    public List<Bean_wuliushang> content;
}
