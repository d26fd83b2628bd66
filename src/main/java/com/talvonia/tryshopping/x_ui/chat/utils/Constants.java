/*
 * Shared string key constants for the chat code; each value is the literal key text, so changing
 * one changes the key that every user of it reads or writes.
 */
package com.talvonia.tryshopping.x_ui.chat.utils;

public class Constants {
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String USERINFO = "userInfo";
    public static final String ROOM = "room";
    public static final String ICON_URL = "icon_url";
    public static final String LOGOUT = "logout";
    public static final String CHAT_INFO = "chatInfo";
}
