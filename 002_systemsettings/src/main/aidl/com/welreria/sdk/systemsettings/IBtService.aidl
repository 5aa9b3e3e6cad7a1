package com.welreria.sdk.systemsettings;

import android.bluetooth.BluetoothDevice;

interface IBtService {
    String getLocalDeviceName();
    void subscribeBtStateCallback(IBtStateCallback callback);
    void unSubscribeBtStateCallback(IBtStateCallback callback);
    boolean setBluetoothEnabled(boolean isOpen);
    boolean getBluetoothEnabled();
    boolean getDiscoverable();
    void setDiscoverable(boolean discoverable);
    boolean getPhonebookPermission(in BluetoothDevice device);
    void setPhonebookPermission(in BluetoothDevice device, boolean value);
    List<BluetoothDevice> getBondedDevices();
    void startScanning();
    void stopScanning();
    void pair(in BluetoothDevice device);
    void unPair(in BluetoothDevice device);
    void connect(in BluetoothDevice device);
    void disconnect(in BluetoothDevice device);
    BluetoothDevice getConnectedDevice();
    List<BluetoothDevice> getFoundDevices();
    void setAutoPairMode(boolean mode);
    boolean getAutoPairMode();
    void setIsScreenOperable(boolean isOperable);
    boolean getScreenOperable();
    boolean getCarPlayConnected();
}
