package com.welreria.sdk.systemsettings;

interface IBackUpService {
    void initManager();
    void restore();
    void rebootDevice();
    void subscribeBackUpStateCallback(IBackUpStateCallback callback);
    void unSubscribeBackUpStateCallback(IBackUpStateCallback callback);
}
