/*
 * Serializable promotion content: text, two image URLs and a local photo path, each an empty
 * string by default.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent;

import java.io.Serializable;

public class Bean_CustomContent_promotion_content implements Serializable {

    public String content = "";
    public String imageUrl = "";
    public String imageUrlFull = "";
    public String local_photo_url = "";
}
