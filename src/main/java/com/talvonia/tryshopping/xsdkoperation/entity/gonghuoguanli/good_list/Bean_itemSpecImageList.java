/*
 * Serializable image entry holding two URL strings, imageUrl and imageUrlFull.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.io.Serializable;

public class Bean_itemSpecImageList implements Serializable {
    public String imageUrl;
    public String imageUrlFull;
}
