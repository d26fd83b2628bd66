/*
 * Narrows the binder contract: getIBinder returns the subclass's XServiceBinder, so onBind hands
 * out that object.
 */
package hyl.xsdk.sdk.framework.service;

import android.os.IBinder;

//with Binder,也可不用Binder
public abstract class XService extends XSDKService {

    //需要实现子类继承一个Binder
    public abstract XServiceBinder getXServiceBinder();

    @Override
    public IBinder getIBinder() {
        return getXServiceBinder();
    }
}
