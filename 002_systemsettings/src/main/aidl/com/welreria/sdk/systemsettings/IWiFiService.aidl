package com.welreria.sdk.systemsettings;

interface IWiFiService {
    void subscribeWifiStateCallback(IWifiStateCallback callback);
    void unSubscribeWifiStateCallback(IWifiStateCallback callback);
    boolean setWifiEnabled(boolean bEnabled);
    boolean getWifiEnabled();
    void startScanning();
    void stopScanning();
    void connect(in SettingsWifiInfo wifiInfo);
    void disConnect(in SettingsWifiInfo wifiInfo);
    void addNetwork(String ssid, int security, String password);
}
