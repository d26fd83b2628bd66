// Stand-in for the cash-box launcher SDK's plug installer: no plug APK ships here, so it keeps the install request where a test can read it.
package com.torderel.cashbox.sdk.launcher;

import android.content.Context;
import android.util.Log;

public class InstallationHelper {
    /** How many times an install of the plug was asked for. */
    public static int installRequests;

    private Context mContext;

    public InstallationHelper(Context context) {
        mContext = context;
    }

    public void installation() {
        installRequests++;
        Log.d("InstallationHelper", "cash-box plug install requested by " + mContext.getPackageName());
    }
}
