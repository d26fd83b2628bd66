// Stand-in for the Chinaums unified pay SDK's plugin: keeps the requests it is sent and pays none of them (unpaid).
package com.chinaums.pppay.unify;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public final List<UnifyPayRequest> requests = new ArrayList<>();

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        requests.add(request);
    }
}
