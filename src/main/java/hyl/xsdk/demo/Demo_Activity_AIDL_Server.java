/*
 * Demo screen that drives the companion AIDL service: four buttons bind, unbind, start and stop
 * it, and two more call its remote methods and show the returned string. The proxy in xaidl is set
 * when the connection reports connected and cleared when it reports disconnected. The call buttons
 * therefore only reach the service after binding has completed.
 */
package hyl.xsdk.demo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.aidl.XAIDL;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.XActivity;

public class Demo_Activity_AIDL_Server extends XActivity {


    @Override
    public int getContentView() {
        return R.layout.demo_activity_aidl_server;
    }


    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id.bt_bind, R.id.bt_unbind, R.id.bt_start, R.id.bt_stop, R.id.bt_get1, R.id.bt_get2};
    }

    @Override
    public void initView() {
        setXTitleBar_CenterText("aidl server");
    }

    private XAIDL xaidl;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a typed proxy, so calls made through xaidl go to the
            // service's stub.
            xaidl = XAIDL.Stub.asInterface(service);
            L.sdk("!!!!!!!!!!!!aidl server ServiceConnection");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            xaidl = null;
            L.sdk("!!!!!!!!!!!!aidl server onServiceDisconnected");
        }
    };

    @Override
    public void onClick(View v) {
        // 库模块中的 R.id 不是常量，不能用于 switch
        int id = v.getId();
        if (id == R.id.bt_bind) {
            api.bindService(Demo_Service_AIDL_Server.class, conn);
        } else if (id == R.id.bt_unbind) {
            // Android does not call onServiceDisconnected on an explicit unbind, so xaidl keeps
            // its last proxy after this call.
            api.unbindService(conn);
        } else if (id == R.id.bt_start) {
            api.startService(Demo_Service_AIDL_Server.class);
        } else if (id == R.id.bt_stop) {
            api.stopService(Demo_Service_AIDL_Server.class);
        } else if (id == R.id.bt_get1) {
            try {
                // Before binding completes, xaidl is null and the NullPointerException is caught
                // and logged like a RemoteException, leaving the text unchanged. With the service
                // shown here, the text becomes "hello word! 123456".
                String message = xaidl.handler1("123456");
                setTextView(R.id.tv_message, message);
            } catch (Exception e) {
                L.sdk(e);
            }
        } else if (id == R.id.bt_get2) {
            try {
                // Same handling as above; with the service shown here, the text becomes "hi
                // asdfgh".
                String message = xaidl.handler2("asdfgh");
                setTextView(R.id.tv_message, message);
            } catch (Exception e) {
                L.sdk(e);
            }
        }
    }


}
