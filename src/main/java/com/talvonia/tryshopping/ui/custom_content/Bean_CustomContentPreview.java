/*
 * Data object for the preview. The preview WebView receives it as JSON, and the publish request is
 * built from it. The string fields start as empty strings, so Gson writes them out as "" and does
 * not leave them out as nulls.
 */
package com.talvonia.tryshopping.ui.custom_content;

import com.talvonia.tryshopping.util.sdk.data.TempData;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;

import java.util.List;

public class Bean_CustomContentPreview {
    public String author = "";// 作者
    public String date = "";// 截至日期
    public String preCode = "";// 编号
    public String afterCode = "";// 编号
    public String htmlUrl = "";// 模店访问的h5地址
    public String title = "";// 标题
    public String imageUrl = "";// 封面图片地址
    public String intro = "";// 描述

    /**
     * Refers to the TempData list object that exists when the bean is created, so later edits to
     * that list show up here.
     */
    public List<Bean_CustomContent_promotion_content> items = TempData.list_customcontent_promotion_content;
}
