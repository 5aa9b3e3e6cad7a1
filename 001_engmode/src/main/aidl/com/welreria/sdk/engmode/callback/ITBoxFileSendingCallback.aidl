package com.welreria.sdk.engmode.callback;

interface ITBoxFileSendingCallback {
    void onSuccess();
    void onError(int errCode, String errMsg);
}
