package com.welreria.sdk.systemsettings;

interface IMyCarService {
    String getVehicleType();
    String getMcuVersion();
    String getMpuVersion();
    String getTboxVersion();
    String getDeviceName();
    void setDeviceName(String newDeviceName);
}
