/*
 * Makes subclasses supply an XServiceBinder, which getIBinder passes to onBind.
 */
package hyl.xsdk.sdk.framework;

import android.os.IBinder;

public abstract class XService extends XSDKService{

    @Override
    public IBinder getIBinder() {
        return getXServiceBinder();
    }

    public abstract XServiceBinder getXServiceBinder();
}
