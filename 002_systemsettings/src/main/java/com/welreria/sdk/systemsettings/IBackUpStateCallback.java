/*
 * Defines a one-way binder callback that reports one boolean about a backup. The sending side gets
 * a Proxy from Stub.asInterface, which writes the interface token and the value and sends them
 * without waiting. The receiving process subclasses Stub, whose onTransact checks the token, reads
 * the value back and calls onBackUpSuccessed.
 */
package com.welreria.sdk.systemsettings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackUpStateCallback extends IInterface {

    void onBackUpSuccessed(boolean isBackUpSuc) throws RemoteException;

    public static abstract class Stub extends Binder implements IBackUpStateCallback {
        private static final String DESCRIPTOR = "com.welreria.sdk.systemsettings.IBackUpStateCallback";

        /**
         * Proxy sends this code and onTransact dispatches on it, so both ends must use the same
         * number.
         */
        static final int TRANSACTION_onBackUpSuccessed = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBackUpStateCallback interface,
         * generating a proxy if needed.
         */
        public static IBackUpStateCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Within one process the Stub itself answers, so calls become plain Java calls. A
            // remote binder answers null and is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBackUpStateCallback))) {
                return ((IBackUpStateCallback) iin);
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
                case TRANSACTION_onBackUpSuccessed: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR by throwing
                    // SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int reads as true, though the Proxy writes only 1 or 0.
                    boolean _arg0 = 0 != data.readInt();
                    this.onBackUpSuccessed(_arg0);
                    return true;
                }
                default: {
                    // Codes this stub does not handle go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IBackUpStateCallback {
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
            public void onBackUpSuccessed(boolean isBackUpSuc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isBackUpSuc) ? (1) : (0)));
                    // FLAG_ONEWAY with a null reply means transact returns once the data is sent.
                    // Exceptions thrown by the receiver never come back to this caller.
                    mRemote.transact(Stub.TRANSACTION_onBackUpSuccessed, _data, null, IBinder
                            .FLAG_ONEWAY);
                } finally {
                    // Returns the pooled parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
