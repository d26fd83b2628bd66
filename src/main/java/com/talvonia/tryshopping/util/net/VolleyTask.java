/*
 * Holds one app-wide Volley request queue, built and started when the class loads; requests here
 * are added to it and cancelled by tag.
 */
package com.talvonia.tryshopping.util.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garravio.util.AppBridge;

public class VolleyTask {
    
    public static final RequestQueue QUEUE = Volley.newRequestQueue(AppBridge.App());

    static{ QUEUE.start(); }
    public static void addQueue(Request request) {
        QUEUE.add(request);
    }

    /**
     * Cancels every queued request whose tag equals the given object; AsyncHttpTask tags requests
     * with an activity's hashCode.
     */
    public static void cancelAll(Object tag){
        QUEUE.cancelAll(tag);
    }
}
