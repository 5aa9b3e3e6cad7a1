/*
 * Defines a one-way binder callback with twelve state-change methods that carry ints, booleans and
 * BluetoothDevice objects. The sender holds a Proxy from Stub.asInterface. Each Proxy method
 * writes the interface token and its arguments, then sends them under a fixed transaction code
 * without waiting for a reply. The receiver subclasses Stub, whose onTransact matches the code,
 * checks the token, reads the arguments back in the same order and calls the matching method.
 * Booleans travel as 1 or 0, and each BluetoothDevice travels as a presence flag followed, when
 * non-null, by the device itself.
 */
package com.welreria.sdk.systemsettings;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBtStateCallback extends IInterface {

    void onBluetoothStateChanged(int state) throws RemoteException;

    void onPhonebookPermissionChanged(BluetoothDevice device, int permission) throws RemoteException;

    void onScanningStateChanged(boolean started) throws RemoteException;

    void onDeviceAdded(BluetoothDevice device) throws RemoteException;

    void onDeviceDeleted(BluetoothDevice device) throws RemoteException;

    void onDeviceBondStateChanged(BluetoothDevice device, int state, int
            pairingFailedReason) throws RemoteException;

    void onConnectionStateChanged(BluetoothDevice device, int index) throws RemoteException;

    void onBtFindableChanged(boolean find) throws RemoteException;

    void onScreenOperableChanged(boolean isOperable) throws RemoteException;

    void onA2dpChanged(BluetoothDevice device, int index) throws RemoteException;

    void onHfpChanged(BluetoothDevice device, int index) throws RemoteException;

    void onCarPlayConnectedChanged(boolean isConnected) throws RemoteException;

    /**
     * This is the receiving side. Subclasses supply the twelve methods, and onTransact turns each
     * incoming transaction into one of those calls on the thread that delivers it.
     */
    public static abstract class Stub extends Binder implements IBtStateCallback {
        private static final String DESCRIPTOR = "com.welreria.sdk.systemsettings.IBtStateCallback";

        /**
         * Codes run from 1 to 12 in declaration order. Proxy sends and onTransact dispatches on
         * these same constants, so renumbering one breaks any peer built with the old numbers.
         */
        static final int TRANSACTION_onBluetoothStateChanged = 1;

        static final int TRANSACTION_onPhonebookPermissionChanged = 2;

        static final int TRANSACTION_onScanningStateChanged = 3;

        static final int TRANSACTION_onDeviceAdded = 4;

        static final int TRANSACTION_onDeviceDeleted = 5;

        static final int TRANSACTION_onDeviceBondStateChanged = 6;

        static final int TRANSACTION_onConnectionStateChanged = 7;

        static final int TRANSACTION_onBtFindableChanged = 8;

        static final int TRANSACTION_onScreenOperableChanged = 9;

        static final int TRANSACTION_onA2dpChanged = 10;

        static final int TRANSACTION_onHfpChanged = 11;

        static final int TRANSACTION_onCarPlayConnectedChanged = 12;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when caller and receiver share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBtStateCallback interface,
         * generating a proxy if needed.
         */
        public static IBtStateCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before using it.
            if ((obj == null)) {
                return null;
            }
            // A local Stub answers with itself, so calls skip parceling entirely. A remote binder
            // answers null and is wrapped in a Proxy below.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBtStateCallback))) {
                return ((IBtStateCallback) iin);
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
                // Answers the framework's request for the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onBluetoothStateChanged: {
                    // enforceInterface throws SecurityException when the parcel's leading token is
                    // not DESCRIPTOR. A misrouted transaction therefore fails here instead of
                    // being misread.
                    data.enforceInterface(DESCRIPTOR);
                    // The int arrives exactly as the Proxy wrote it, and no range is checked on
                    // either side.
                    int _arg0 = data.readInt();
                    this.onBluetoothStateChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onPhonebookPermissionChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    // A flag of 0 means the sender passed null. Any other value means a
                    // BluetoothDevice follows, and it is rebuilt with its CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1;
                    // This is read after the device so the parcel position matches the Proxy's
                    // write order.
                    _arg1 = data.readInt();
                    this.onPhonebookPermissionChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onScanningStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any non-zero int counts as true, though the Proxy writes only 1 or 0.
                    _arg0 = 0 != data.readInt();
                    this.onScanningStateChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onDeviceAdded: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Implementations of onDeviceAdded must accept null, which arrives whenever
                    // the sender passed null.
                    this.onDeviceAdded(_arg0);
                    return true;
                }
                case TRANSACTION_onDeviceDeleted: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        // onDeviceDeleted uses the same flag-then-device layout, so a null device
                        // is delivered as null.
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onDeviceDeleted(_arg0);
                    return true;
                }
                case TRANSACTION_onDeviceBondStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Example: a Proxy call with device d, newState 3 and reason 5 fills the
                    // parcel with the token, 1, d's fields, 3 and 5. These reads then produce d, 3
                    // and 5 in that order.
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onDeviceBondStateChanged(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onConnectionStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1;
                    // This carries the int the Proxy writes as newState, which the interface
                    // declares as index.
                    _arg1 = data.readInt();
                    this.onConnectionStateChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onBtFindableChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    this.onBtFindableChanged(_arg0);
                    return true;
                }
                case TRANSACTION_onScreenOperableChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    this.onScreenOperableChanged(_arg0);
                    return true;
                }
                // A2DP and HFP changes share the device-then-int layout of
                // onConnectionStateChanged but use separate codes, 10 and 11.
                case TRANSACTION_onA2dpChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onA2dpChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onHfpChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BluetoothDevice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onHfpChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onCarPlayConnectedChanged: {
                    // This is the last code, 12. A new method would need its own number and
                    // matching entries both here and in Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    this.onCarPlayConnectedChanged(_arg0);
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which returns false for codes it does
                    // not handle itself.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * This is the sending side. It holds only the remote binder and turns each method call
         * into exactly one one-way transaction.
         */
        private static class Proxy implements IBtStateCallback {
            /**
             * Set once in the constructor and used for every transaction.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, unlike Stub.asBinder, which returns the Stub itself.
                return mRemote;
            }

            /**
             * Not part of IBtStateCallback; it reports the token that each transaction carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onBluetoothStateChanged(int newState) throws RemoteException {
                // Pooled parcel; the finally block returns it with recycle even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(newState);
                    // FLAG_ONEWAY and a null reply mean transact returns once the data is sent,
                    // and exceptions thrown by the receiver never reach this caller. A dead remote
                    // can still make transact throw RemoteException here.
                    mRemote.transact(Stub.TRANSACTION_onBluetoothStateChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPhonebookPermissionChanged(BluetoothDevice device, int permission) throws
                    RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the device, or just 0 for null. The Stub's matching
                    // readInt decides whether to unparcel a device.
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the device because the reader takes the flag and device first
                    // and expects the int next.
                    _data.writeInt(permission);
                    mRemote.transact(Stub.TRANSACTION_onPhonebookPermissionChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onScanningStateChanged(boolean started) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0.
                    _data.writeInt(((started) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onScanningStateChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceAdded(BluetoothDevice device) throws RemoteException {
                // Each Proxy method obtains its own parcel, so concurrent calls do not share a
                // buffer.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // For null, the parcel carries only the 0 flag after the token, so the
                    // receiver reads no device bytes.
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onDeviceAdded, _data, null, IBinder
                            .FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceDeleted(BluetoothDevice device) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onDeviceDeleted, _data, null, IBinder
                            .FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceBondStateChanged(BluetoothDevice device, int newState, int
                    pairingFailedReason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The order device, newState, pairingFailedReason mirrors the three reads in
                    // onTransact. Swapping the two ints would swap them at the receiver with no
                    // error, since both are plain ints.
                    _data.writeInt(newState);
                    _data.writeInt(pairingFailedReason);
                    mRemote.transact(Stub.TRANSACTION_onDeviceBondStateChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionStateChanged(BluetoothDevice device, int newState) throws
                    RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // newState reaches the receiver as the index argument of
                    // onConnectionStateChanged.
                    _data.writeInt(newState);
                    mRemote.transact(Stub.TRANSACTION_onConnectionStateChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onBtFindableChanged(boolean isFindable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isFindable becomes 1 or 0.
                    _data.writeInt(((isFindable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onBtFindableChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onScreenOperableChanged(boolean isOperable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOperable becomes 1 or 0.
                    _data.writeInt(((isOperable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onScreenOperableChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onA2dpChanged(BluetoothDevice device, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // state follows the device, matching the two reads for onA2dpChanged.
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onA2dpChanged, _data, null, IBinder
                            .FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onHfpChanged(BluetoothDevice device, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((device != null)) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // state follows the device, matching the two reads for onHfpChanged.
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onHfpChanged, _data, null, IBinder
                            .FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCarPlayConnectedChanged(boolean isConnected) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as 1 or 0 and read back as true for any non-zero value.
                    _data.writeInt(((isConnected) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onCarPlayConnectedChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
