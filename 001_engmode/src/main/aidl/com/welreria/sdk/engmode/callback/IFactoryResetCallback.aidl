package com.welreria.sdk.engmode.callback;

interface IFactoryResetCallback {
    void onStart();
    void onSuccess();
    void onError(String errMsg);
}
