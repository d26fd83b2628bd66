/*
 * Static holders that pass data between screens without copying it. The lists start empty rather
 * than null, and any caller may read or replace every field.
 */
package com.talvonia.tryshopping.util.sdk.data;

import com.talvonia.tryshopping.ui.custom_content.Bean_CustomContentPreview;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.promotion.PromotionList_DataLineItem;

import java.util.ArrayList;
import java.util.List;

public class TempData {
    /**
     * Set by Operations_API from the imageZone field of the UPYUN parameter response before each
     * upload starts.
     */
    public static String UpYun_url;

    public static Bean_CustomContentPreview bean_CustomContentPreview;
    public static List<PromotionList_DataLineItem> list_promotion = new ArrayList<>();
    public static List<Bean_CustomContent_promotion_content> list_customcontent_promotion_content = new ArrayList<>();


}
