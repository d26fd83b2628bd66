package com.talvonia.tryshopping.ui.custom_content;

import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for publishing custom content. It carries the token, title, cover image URL, intro,
 * and a reduced copy of the items. Each item keeps only its content and imageUrl, so other fields
 * such as local_photo_url are not sent.
 */
public class Bean_Request_CustomContentPreview_public {
    public String tokenId;
    public String title;// 标题
    public String imageUrl;
    public String intro;
    public List<Items> items;

    public Bean_Request_CustomContentPreview_public(String tokenId, String title, String imageUrl, String intro, List<Bean_CustomContent_promotion_content> items_all) {
        this.tokenId = tokenId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.intro = intro;
        this.items = new ArrayList<>();
        // A null items_all throws NullPointerException, and an empty list gives an empty items
        // array.
        for (int i=0; i<items_all.size(); i++) {
            Items items = new Items();
            items.content = items_all.get(i).content;
            items.imageUrl = items_all.get(i).imageUrl;
            this.items.add(items);
        }
    }

    public class Items {
        public String content="";
        public String imageUrl="";

    }

}
