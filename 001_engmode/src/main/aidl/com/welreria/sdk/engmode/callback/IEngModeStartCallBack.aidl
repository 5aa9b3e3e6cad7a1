package com.welreria.sdk.engmode.callback;

interface IEngModeStartCallBack {
    void onVehicleStatusChanged(int status, int data1, float data2);
}
