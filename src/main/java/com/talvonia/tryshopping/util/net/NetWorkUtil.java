/*
 * Reports whether the device has a connected active network, using the system ConnectivityManager
 * obtained through AppBridge.
 */
package com.talvonia.tryshopping.util.net;

import android.app.Service;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garravio.util.AppBridge;

public class NetWorkUtil {
    private NetWorkUtil () {}

    public static boolean isNetWorkAvailable () {
        NetworkInfo activeNetInfo = getActiveNetworkInfo();
        // With no active network the info is null, and that counts as offline.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    public static NetworkInfo getActiveNetworkInfo () {
        return ((ConnectivityManager) AppBridge.AppSystemService(Service.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
