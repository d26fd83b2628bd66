/*
 * Demo bound service exposing an AIDL stub with nine string handlers. handler1 returns "hello
 * word! " followed by its argument, handler2 returns "hi " followed by its argument, and handler3
 * through handler9 return null. The stub is created once per service instance and handed out
 * through getIBinder. The lifecycle overrides only log and then defer to the base class.
 */
package hyl.xsdk.demo;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import hyl.xsdk.aidl.XAIDL;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.XSDKService;

public class Demo_Service_AIDL_Server extends XSDKService {

    /**
     * Created together with the service instance and returned from getIBinder, so every client
     * handed this binder shares the same stub.
     */
    private IBinder iBinder = new XAIDL.Stub() {
        @Override
        public String handler1(String message) throws RemoteException {
            // Example: handler1("123456") returns "hello word! 123456".
            return "hello word! " + message;
        }

        @Override
        public String handler2(String message) throws RemoteException {
            return "hi " + message;
        }

        @Override
        public String handler3(String message) throws RemoteException {
            // A null return reaches the client as a null String; handler4 through handler9 behave
            // the same way.
            return null;
        }

        @Override
        public String handler4(String message) throws RemoteException {
            return null;
        }

        @Override
        public String handler5(String message) throws RemoteException {
            return null;
        }

        @Override
        public String handler6(String message) throws RemoteException {
            return null;
        }

        @Override
        public String handler7(String message) throws RemoteException {
            return null;
        }

        @Override
        public String handler8(String message) throws RemoteException {
            return null;
        }

        @Override
        public String handler9(String message) throws RemoteException {
            return null;
        }
    };


    @Override
    public void init() {
        L.sdk("-----------Demo_Service_AIDL_Server start...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.sdk("-----------------Demo_Service_AIDL_Server onStartCommand");
        // The restart behaviour is whatever the base class returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.sdk("-----------------Demo_Service_AIDL_Server onBind");
        // The binder handed to clients is whatever the base implementation returns; this class
        // supplies its stub only through getIBinder.
        return super.onBind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        L.sdk("-----------------Demo_Service_AIDL_Server unbindService");
    }

    @Override
    public IBinder getIBinder() {
        return iBinder;
    }
}
