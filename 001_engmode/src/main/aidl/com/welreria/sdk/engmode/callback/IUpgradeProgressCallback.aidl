package com.welreria.sdk.engmode.callback;

interface IUpgradeProgressCallback {
    void onStatusChanged(int progress, int subProgress);
    void onComplete(int errorCode);
    void onVehicleStatusChanged(int vehicleStatus, int disableType, float errorProperty);
}
