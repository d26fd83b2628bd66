/*
 * A serializable pair of strings, listed by Response_feiyongguanliTypeOrName.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import java.io.Serializable;

public class Bean_DataLine implements Serializable {
    /**
     * 用途：费用管理类型
     */
    public String ckey;
    public String cvalue;
}
