/*
 * Carries one list entry as public fields with no methods; Response_ZhiXunList holds a list of
 * these as DataLine, and Serializable lets an instance be serialized whole.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.index;

import java.io.Serializable;

public class Bean_DataLine_zixunList implements Serializable {


    public String serialVersionUID;
    public String fid;
    public String imageUrl;
    public String lineNo;
    public String title;

    public String type;

    public String content;
    public String author;
    public String pubTime;
    /**
     * Primitive int, so it reads 0 when unset and is never null.
     */
    public int commentCount;
    public String shareInfo;
    public String thirdPartyLink;
    public String dhTypeName;
    public String dhTypeCode;
    public String thumbnailUrl;
    public String intro;
    public String thumbnail;
    public String imageUrlFull;
    public int collectCount;
}
