/*
 * One tag in the datas list of Response_getHotTags; it does not implement Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.media_promotion;

public class Bean_Datas_getHotTags {
    public String tagCode;
    public String tagName;
    public String tagId;
}
