package com.welreria.sdk.engmode.callback;

interface IDtcCallback {
    void onErrorCodeChange(String errCode);
    void onErrorCodeUploadEnd();
}
