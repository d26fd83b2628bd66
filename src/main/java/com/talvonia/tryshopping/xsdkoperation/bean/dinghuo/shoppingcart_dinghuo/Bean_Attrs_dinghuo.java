package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

/**
 * Fields keep the names of the JSON keys in the sample above, so renaming one stops it from being
 * filled when a response is parsed.
 */
public class Bean_Attrs_dinghuo {

    /**
     * isRequired : 0
     * alias : 重量
     * content :
     * code : 2
     * attrId : fd28b8f9b7f7404c82d70f20b9086586
     * valueType : 0
     * value :
     */

    public int isRequired;
    public String alias;
    public String content;
    public int code;
    public String attrId;
    public int valueType;
    public String value;

}
