package com.welreria.sdk.engmode.callback;

interface ILogProgressCallback {
    void onProgress(String currentFileName, int totalFileNumber, int doneNumber);
    void onSuccess(int totalFileNumber);
    void onError(int errCode, String errMsg, int totalFileNumber, int doneNumber);
}
