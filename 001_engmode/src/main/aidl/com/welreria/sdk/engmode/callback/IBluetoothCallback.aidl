package com.welreria.sdk.engmode.callback;

interface IBluetoothCallback {
    void onSignalChanged(String signalStrength, String deviceName);
    void onBluetoothEnabledChange(boolean switchOpen);
    void onBluetoothConnectedChange(boolean connected);
}
