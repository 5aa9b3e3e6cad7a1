package com.welreria.sdk.systemsettings;

interface IVrService {
    void subscribeVrCallback(IVrCallback callback);
    void unSubscribeVrCallback(IVrCallback callback);
    void putSystemInt(String functionName, int state);
    int getSystemInt(String functionName);
    void putSystemString(String functionName, String functionValue);
    String getSystemString(String functionName);
}
