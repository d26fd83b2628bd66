/*
 * Sends one broadcast with a fixed action string and no extras, so any receiver registered for
 * that action is triggered.
 */
package com.talvonia.tryshopping.ui.receiver;

import android.app.Activity;
import android.content.Intent;

public class MyReceiverManger {

    public static void sendReceiverManger(Activity activity) {

        //一个广播，发送
        Intent intent1 = new Intent();
        // 用一个action去关联你的receiver
        intent1.setAction("com.talvonia.shop_house.ui.mine.MineFragment.MineBroadReceiver");
        activity.sendBroadcast(intent1);
    }
}
