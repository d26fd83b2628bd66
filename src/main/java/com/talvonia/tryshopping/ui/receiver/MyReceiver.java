/*
 * A broadcast receiver that, on each broadcast, casts the delivering context to an Activity and
 * keeps it in a field.
 */
package com.talvonia.tryshopping.ui.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    private Activity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        activity = (Activity) context;
    }
}
