/*
 * Defines a one-way binder callback carrying a single boolean about the data connection. A sender
 * gets a Proxy from Stub.asInterface and calls onDataConnectionStateChanged, which writes the
 * interface token and the value as 1 or 0 and sends it without waiting. In the receiving process,
 * onTransact checks the token, turns any non-zero int back into true and calls the Stub subclass's
 * method.
 */
package com.welreria.sdk.systemsettings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataUsageCallback extends IInterface {

    void onDataConnectionStateChanged(boolean enable) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataUsageCallback {

        private static final String DESCRIPTOR = "com.welreria.sdk.systemsettings.IDataUsageCallback";

        /**
         * Code 1 is shared by Proxy and onTransact, so both ends must use the same number.
         */
        static final int TRANSACTION_onDataConnectionStateChanged = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface hand back this object directly when
            // caller and receiver share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDataUsageCallback interface,
         * generating a proxy if needed.
         */
        public static IDataUsageCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local Stub answers with itself and is used without parceling. A remote binder
            // answers null and gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDataUsageCallback))) {
                return ((IDataUsageCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onDataConnectionStateChanged: {
                    // Throws SecurityException when the leading token is not DESCRIPTOR, so a
                    // misrouted parcel is never read as a boolean.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0
                            != data.readInt();
                    this.onDataConnectionStateChanged(_arg0);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which returns false for codes it does not
                    // handle.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDataUsageCallback {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDataConnectionStateChanged(boolean connected) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((connected) ? (1) : (0)));
                    // One-way with a null reply, so the call returns once the data is sent. The
                    // sender learns nothing of the receiver's result or its exceptions.
                    mRemote.transact(Stub.TRANSACTION_onDataConnectionStateChanged, _data, null,
                            IBinder
                                    .FLAG_ONEWAY);
                } finally {
                    // Returns the pooled parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }

}
