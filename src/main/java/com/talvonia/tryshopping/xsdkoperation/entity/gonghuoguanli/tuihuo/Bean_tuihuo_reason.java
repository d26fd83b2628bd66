package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import java.io.Serializable;

//退货 原因
public class Bean_tuihuo_reason implements Serializable {

    /**
     * reason : 质量问题
     * id : a8bedf07-8494-4b6d-9b17-f37fec4560d7
     */

    public String reason;
    /**
     * Reason id; the list sample spells this key "ID", so the two casings must both map here for
     * the id to be filled.
     */
    public String id;
}
