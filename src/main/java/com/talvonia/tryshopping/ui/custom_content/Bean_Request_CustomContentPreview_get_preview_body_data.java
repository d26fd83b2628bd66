/*
 * Request body that pairs a token with the full list of promotion content items. Gson serializes
 * tokenId too, even though it is package-private, because Gson reads fields whatever their access.
 */
package com.talvonia.tryshopping.ui.custom_content;

import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;

import java.util.List;

public class Bean_Request_CustomContentPreview_get_preview_body_data {
    String tokenId;
    public List<Bean_CustomContent_promotion_content> items;

    public Bean_Request_CustomContentPreview_get_preview_body_data(String tokenId, List<Bean_CustomContent_promotion_content> items) {
        this.tokenId = tokenId;
        this.items = items;
    }
}
