package com.talvonia.tryshopping.ui.base;

/**
 * 消息通知监听器
 */

public interface OnMessageNotificationListener {

    /**
     * @param msg
     */
    public void onMessage(String... msg);
}
