/*
 * Result of a share-goods QR request, holding an image URL, a page path string and an originalId,
 * all as plain strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

public class Bean_Data_shareGoodQr {

    /**
     * page : pages/package/package?store_id=1&item_id=0878634e903f4d5d8df861c0376b33f7&origin_id=600fdb21d8ef4ca5884b4f1b4567a9e0&root_store_id=1
     * originalId : 600fdb21d8ef4ca5884b4f1b4567a9e0
     */

    public String imgUrl;
    public String page;
    public String originalId;
}
