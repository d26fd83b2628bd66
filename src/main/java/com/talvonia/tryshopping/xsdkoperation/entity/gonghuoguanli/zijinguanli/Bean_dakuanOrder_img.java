/*
 * One uploaded attachment, kept as its id and full file URL; it is Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

public class Bean_dakuanOrder_img implements Serializable {

    public String fileFullUrl;
    public String attachmentId;
}
