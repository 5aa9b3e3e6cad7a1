/*
 * Stand-in for the head unit's Bluetooth settings service. The devices nearby are set by a test;
 * scanning finds them, pairing bonds them and connecting connects one.
 */
package com.welreria.service.systemsettings;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.RemoteException;

import com.welreria.sdk.systemsettings.IBtService;
import com.welreria.sdk.systemsettings.IBtStateCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BtService extends IBtService.Stub {

    public String localName;
    public boolean enabled;
    public boolean discoverable;
    public final Set<BluetoothDevice> phonebookAllowed = new HashSet<>();
    public final List<BluetoothDevice> nearby = new ArrayList<>();
    public final List<BluetoothDevice> found = new ArrayList<>();
    public final List<BluetoothDevice> bonded = new ArrayList<>();
    public BluetoothDevice connected;
    public boolean autoPair;
    public boolean screenOperable;
    public boolean carPlayConnected;
    public final List<IBtStateCallback> callbacks = new ArrayList<>();

    @Override
    public String getLocalDeviceName() {
        return localName;
    }

    @Override
    public void subscribeBtStateCallback(IBtStateCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeBtStateCallback(IBtStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean setBluetoothEnabled(boolean isOpen) throws RemoteException {
        enabled = isOpen;
        for (IBtStateCallback callback : callbacks) {
            callback.onBluetoothStateChanged(
                    isOpen ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        }
        return true;
    }

    @Override
    public boolean getBluetoothEnabled() {
        return enabled;
    }

    @Override
    public boolean getDiscoverable() {
        return discoverable;
    }

    @Override
    public void setDiscoverable(boolean discoverable) throws RemoteException {
        this.discoverable = discoverable;
        for (IBtStateCallback callback : callbacks) {
            callback.onBtFindableChanged(discoverable);
        }
    }

    @Override
    public boolean getPhonebookPermission(BluetoothDevice device) {
        return phonebookAllowed.contains(device);
    }

    @Override
    public void setPhonebookPermission(BluetoothDevice device, boolean value) {
        if (value) {
            phonebookAllowed.add(device);
        } else {
            phonebookAllowed.remove(device);
        }
    }

    @Override
    public List<BluetoothDevice> getBondedDevices() {
        return new ArrayList<>(bonded);
    }

    @Override
    public void startScanning() throws RemoteException {
        found.clear();
        for (IBtStateCallback callback : callbacks) {
            callback.onScanningStateChanged(true);
        }
        for (BluetoothDevice device : nearby) {
            found.add(device);
            for (IBtStateCallback callback : callbacks) {
                callback.onDeviceAdded(device);
            }
        }
    }

    @Override
    public void stopScanning() throws RemoteException {
        for (IBtStateCallback callback : callbacks) {
            callback.onScanningStateChanged(false);
        }
    }

    @Override
    public void pair(BluetoothDevice device) throws RemoteException {
        bonded.add(device);
        for (IBtStateCallback callback : callbacks) {
            callback.onDeviceBondStateChanged(device, BluetoothDevice.BOND_BONDED, 0);
        }
    }

    @Override
    public void unPair(BluetoothDevice device) throws RemoteException {
        bonded.remove(device);
        for (IBtStateCallback callback : callbacks) {
            callback.onDeviceBondStateChanged(device, BluetoothDevice.BOND_NONE, 0);
        }
    }

    @Override
    public void connect(BluetoothDevice device) throws RemoteException {
        connected = device;
        for (IBtStateCallback callback : callbacks) {
            callback.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED);
        }
    }

    @Override
    public void disconnect(BluetoothDevice device) throws RemoteException {
        if (device.equals(connected)) {
            connected = null;
        }
        for (IBtStateCallback callback : callbacks) {
            callback.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return connected;
    }

    @Override
    public List<BluetoothDevice> getFoundDevices() {
        return new ArrayList<>(found);
    }

    @Override
    public void setAutoPairMode(boolean mode) {
        autoPair = mode;
    }

    @Override
    public boolean getAutoPairMode() {
        return autoPair;
    }

    @Override
    public void setIsScreenOperable(boolean isOperable) throws RemoteException {
        screenOperable = isOperable;
        for (IBtStateCallback callback : callbacks) {
            callback.onScreenOperableChanged(isOperable);
        }
    }

    @Override
    public boolean getScreenOperable() {
        return screenOperable;
    }

    @Override
    public boolean getCarPlayConnected() {
        return carPlayConnected;
    }
}
