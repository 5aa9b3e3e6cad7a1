package com.welreria.sdk.engmode.callback;

interface IEngModeStartCallBack {
    void onVehicleStatusChanged(int status, int disableType, float errorProperty);
}
