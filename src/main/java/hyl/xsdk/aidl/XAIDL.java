package hyl.xsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 进程间调用接口: 九个 handler, 各收一个字符串、返回一个字符串 (按 AIDL 的 Stub/Proxy 方式)
 */
public interface XAIDL extends IInterface {

    String handler1(String message) throws RemoteException;

    String handler2(String message) throws RemoteException;

    String handler3(String message) throws RemoteException;

    String handler4(String message) throws RemoteException;

    String handler5(String message) throws RemoteException;

    String handler6(String message) throws RemoteException;

    String handler7(String message) throws RemoteException;

    String handler8(String message) throws RemoteException;

    String handler9(String message) throws RemoteException;

    abstract class Stub extends Binder implements XAIDL {
        private static final String DESCRIPTOR = "hyl.xsdk.aidl.XAIDL";
        static final int TRANSACTION_handler1 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_handler2 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_handler3 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_handler4 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_handler5 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_handler6 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_handler7 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_handler8 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_handler9 = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static XAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof XAIDL) {
                return (XAIDL) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_handler1: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler1(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler2: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler2(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler3: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler3(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler4: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler4(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler5: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler5(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler6: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler6(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler7: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler7(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler8: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler8(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_handler9: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = handler9(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements XAIDL {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private String call(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(message);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String handler1(String message) throws RemoteException {
                return call(TRANSACTION_handler1, message);
            }

            @Override
            public String handler2(String message) throws RemoteException {
                return call(TRANSACTION_handler2, message);
            }

            @Override
            public String handler3(String message) throws RemoteException {
                return call(TRANSACTION_handler3, message);
            }

            @Override
            public String handler4(String message) throws RemoteException {
                return call(TRANSACTION_handler4, message);
            }

            @Override
            public String handler5(String message) throws RemoteException {
                return call(TRANSACTION_handler5, message);
            }

            @Override
            public String handler6(String message) throws RemoteException {
                return call(TRANSACTION_handler6, message);
            }

            @Override
            public String handler7(String message) throws RemoteException {
                return call(TRANSACTION_handler7, message);
            }

            @Override
            public String handler8(String message) throws RemoteException {
                return call(TRANSACTION_handler8, message);
            }

            @Override
            public String handler9(String message) throws RemoteException {
                return call(TRANSACTION_handler9, message);
            }
        }
    }
}
