/*
 * Plain data holder for a chat custom message, whose options field carries the goods item that the
 * message card displays.
 */
package com.talvonia.tryshopping.x_ui.chat.helper;

import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;

public class CustomMessage{

    public String businessID = "text_link";
    public String text = "欢迎来到示例商城！";
    public String link = "https://www.shop.example";
    public int version = 0;
    public String extension;
    public Bean_Content_rwDetailGoods options;
}
