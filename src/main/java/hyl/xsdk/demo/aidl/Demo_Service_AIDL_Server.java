/*
 * Service side of the AIDL demo. It hands out a XAIDL.Stub through getIBinder, and its lifecycle
 * overrides only log before or after delegating to XSDKService. Of the nine handler methods,
 * handler1 and handler2 build a reply from their argument, and these two are the ones the demo
 * activity calls.
 */
package hyl.xsdk.demo.aidl;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import hyl.xsdk.aidl.XAIDL;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.service.XSDKService;

public class Demo_Service_AIDL_Server extends XSDKService{

	@Override
	public void init() {
		L.sdk("-----------Demo_Service_AIDL_Server start...");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		L.sdk("-----------------Demo_Service_AIDL_Server onStartCommand");
		// Returns whatever restart mode XSDKService chooses.
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		L.sdk("-----------------Demo_Service_AIDL_Server onBind");
		return super.onBind(intent);
	}
	
	@Override
	public void unbindService(ServiceConnection conn) {
		super.unbindService(conn);
		L.sdk("-----------------Demo_Service_AIDL_Server unbindService");
	}
	
	/**
	 * The stub is created once with the service instance, so every client bound to that instance
	 * shares it.
	 */
	private IBinder iBinder=new XAIDL.Stub() {

		@Override
		public String handler4(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler5(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler6(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler7(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler8(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler9(String ip) throws RemoteException {
			return null;
		}

		@Override
		public String handler2(String ip) throws RemoteException {
			// For example, handler2("asdfgh") returns "hi asdfgh".
			return "hi "+ip;
		}

		@Override
		public String handler1(String ip) throws RemoteException {
			// For example, handler1("123456") returns "hello word! 123456", which the demo shows
			// in tv_message.
			return "hello word! "+ip;
		}

		@Override
		public String handler3(String ip) throws RemoteException {
			return null;
		}
	};

	@Override
	public IBinder getIBinder() {
		return iBinder;
	}

}
