package com.welreria.sdk.systemsettings;

interface IDataUsageService {
    void subscribeDataUsageCallback(IDataUsageCallback callback);
    void unSubscribeDataUsageCallback(IDataUsageCallback callback);
    void setDataEnabled(boolean enable);
    int getDataEnabled();
    void setRemoteControlEnabled(boolean enable);
    boolean getRemoteControlEnabled();
}
