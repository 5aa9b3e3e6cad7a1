/*
 * Defines one-way Binder callbacks that report Wi-Fi events across processes: state, connection,
 * access-point list, a single access point, signal level, add-network errors and scan start. The
 * receiving side extends Stub and implements the seven methods. The sending side passes its
 * IBinder to asInterface and gets back either the Stub itself or a Proxy. Each Proxy method writes
 * the interface token and its arguments into a Parcel and transacts with a fixed code.
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * matching method, so both ends must share the codes, the argument order and SettingsWifiInfo's
 * parcel layout.
 */
package com.welreria.sdk.systemsettings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IWifiStateCallback extends IInterface {
    public void onWifiStateChanged(int state) throws RemoteException;

    /**
     * The connection state travels as a String. writeString and readString carry null, so an
     * implementation can receive null here.
     */
    public void onConnectedChanged(String state) throws RemoteException;

    /**
     * The list may arrive as null. A null list is written as a negative count, and
     * createTypedArrayList turns that back into null.
     */
    public void onAccessPointsChanged(List<SettingsWifiInfo> wifiInfoList) throws RemoteException;

    /**
     * May be null: the proxy sends a 0 marker instead of the object, and the Stub then passes
     * null.
     */
    public void onAccessPointChanged(SettingsWifiInfo settingsWifiInfo) throws RemoteException;

    public void onLevelChanged(SettingsWifiInfo settingsWifiInfo) throws RemoteException;

    public void onAddNetworkError(int error) throws RemoteException;

    public void onStartScanning() throws RemoteException;

    /**
     * The constructor attaches this object under DESCRIPTOR. That lets queryLocalInterface in
     * asInterface return it directly when caller and receiver share a process.
     */
    public static abstract class Stub extends Binder implements IWifiStateCallback {
        /**
         * Each proxy call sends this string as its interface token, and enforceInterface checks it
         * on receipt. If only one side changes it, every incoming call is rejected.
         */
        private static final String DESCRIPTOR = "com.welreria.sdk.systemsettings.IWifiStateCallback";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; onStartScanning, for
         * example, is FIRST_CALL_TRANSACTION + 6. Reordering or inserting a code on one side only
         * routes calls to the wrong method.
         */
        static final int TRANSACTION_onWifiStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onConnectedChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onAccessPointsChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onAccessPointChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onLevelChanged = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onAddNetworkError = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onStartScanning = (IBinder.FIRST_CALL_TRANSACTION + 6);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an IWifiStateCallback gives
         * that object, which then runs calls directly and synchronously in the caller's thread
         * without parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IWifiStateCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWifiStateCallback))) {
                return ((IWifiStateCallback) iin);
            }
            return new IWifiStateCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query. This is the only case that writes to reply,
                // because every callback is sent one-way with no reply parcel.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onWifiStateChanged: {
                    // Reads the token from data and checks it against DESCRIPTOR. It must come
                    // before the argument reads because the token sits first in the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    this.onWifiStateChanged(state);
                    return true;
                }
                case TRANSACTION_onConnectedChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String state = data.readString();
                    this.onConnectedChanged(state);
                    return true;
                }
                case TRANSACTION_onAccessPointsChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    List<SettingsWifiInfo> _arg0;
                    // Rebuilds each element with SettingsWifiInfo.CREATOR, matching writeTypedList
                    // on the proxy side.
                    _arg0 = data.createTypedArrayList(SettingsWifiInfo.CREATOR);
                    this.onAccessPointsChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onAccessPointChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    SettingsWifiInfo _arg0;
                    // The leading int is the presence marker written by the proxy: nonzero means a
                    // SettingsWifiInfo follows, and 0 means null.
                    if ((0 != data.readInt())) {
                        _arg0 = SettingsWifiInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onAccessPointChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onLevelChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    SettingsWifiInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = SettingsWifiInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onLevelChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onAddNetworkError: {
                    data.enforceInterface(DESCRIPTOR);
                    int error = data.readInt();
                    this.onAddNetworkError(error);
                    return true;
                }
                case TRANSACTION_onStartScanning: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStartScanning();
                    return true;
                }
            }
            // Codes not listed above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The sending end wraps a remote binder. Every method transacts one-way, so the caller
         * does not wait for the receiver and gets no result or receiver-side exception back.
         */
        private static class Proxy implements IWifiStateCallback {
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
            public void onWifiStateChanged(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    // FLAG_ONEWAY with a null reply means transact returns once the call is
                    // queued, not after onWifiStateChanged has run on the other side.
                    mRemote.transact(TRANSACTION_onWifiStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    _data.recycle();
                }
            }

            @Override
            public void onConnectedChanged(String state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(state);
                    mRemote.transact(TRANSACTION_onConnectedChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAccessPointsChanged(List<SettingsWifiInfo> wifiInfoList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a count followed by each element, or a negative count for a null
                    // list.
                    _data.writeTypedList(wifiInfoList);
                    mRemote.transact(TRANSACTION_onAccessPointsChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAccessPointChanged(SettingsWifiInfo settingsWifiInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the object's fields, or just 0. This matches the marker
                    // check in onTransact.
                    if ((settingsWifiInfo != null)) {
                        _data.writeInt(1);
                        settingsWifiInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onAccessPointChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onLevelChanged(SettingsWifiInfo settingsWifiInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((settingsWifiInfo != null)) {
                        _data.writeInt(1);
                        settingsWifiInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onLevelChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAddNetworkError(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    mRemote.transact(TRANSACTION_onAddNetworkError, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onStartScanning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments are sent; the parcel holds only the interface token.
                    mRemote.transact(TRANSACTION_onStartScanning, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
