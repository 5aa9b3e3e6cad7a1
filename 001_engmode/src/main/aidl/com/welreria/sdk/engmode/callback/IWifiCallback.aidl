package com.welreria.sdk.engmode.callback;

interface IWifiCallback {
    void onWifiEnabledChange(boolean switchOpen);
    void onWifiConnectedChange(boolean connected);
}
