/*
 * Demo client for the AIDL service. Four buttons bind, unbind, start and stop
 * Demo_Service_AIDL_Server. Two more call handler1 and handler2 on the bound XAIDL proxy and show
 * the returned string in tv_message. The proxy field is filled by the ServiceConnection when
 * binding completes and cleared when the connection drops.
 */
package hyl.xsdk.demo.aidl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.aidl.XAIDL;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.activity.XActivity;

public class Demo_Activity_AIDL_Server extends XActivity {
	private XAIDL xaidl;
	@Override
	public int getContentView() {
		return R.layout.demo_activity_aidl_server;
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[]{R.id.bt_bind,R.id.bt_unbind,R.id.bt_start,R.id.bt_stop,R.id.bt_get1,R.id.bt_get2};
	}

	@Override
	public void initView() {
		setXTitleBar_CenterText("aidl server");
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.bt_bind) {
			api.bindService(Demo_Service_AIDL_Server.class,conn);
		} else if (i == R.id.bt_unbind) {
			api.unbindService(conn);
		} else if (i == R.id.bt_start) {
			api.startService(Demo_Service_AIDL_Server.class);
		} else if (i == R.id.bt_stop) {
			api.stopService(Demo_Service_AIDL_Server.class);
		} else if (i == R.id.bt_get1) {
			// Before the service connects, xaidl is null; that exception, like a RemoteException,
			// is caught and only logged.
			try {
				String data=xaidl.handler1("123456");
				setTextView(R.id.tv_message, data);
			} catch (Exception e) {
				L.sdk(e);
			}
		} else if (i == R.id.bt_get2) {
			try {
				String data=xaidl.handler2("asdfgh");
				setTextView(R.id.tv_message, data);
			} catch (Exception e) {
				L.sdk(e);
			}
		}

	}
	
	  private ServiceConnection conn = new ServiceConnection() {
		  
		  @Override
		  public void onServiceConnected(ComponentName name, IBinder service) {
			  // asInterface turns the raw binder into a callable XAIDL proxy.
			  xaidl = XAIDL.Stub.asInterface(service);
		      L.sdk("!!!!!!!!!!!!aidl server ServiceConnection");

		  }
		  @Override
		  public void onServiceDisconnected(ComponentName name) {
			  xaidl = null;
		      L.sdk("!!!!!!!!!!!!aidl server onServiceDisconnected");
		  }
		};
}
