package com.welreria.sdk.engmode;

import com.welreria.sdk.engmode.callback.IDtcCallback;
import com.welreria.sdk.engmode.callback.ILogProgressCallback;

interface ILogManager {
    void getErrorCode();
    void exportDTCInfo();
    void exportTBoxLog();
    void setFICMLogStatus(boolean isSwitchOpened);
    boolean getFICMLogStatus();
    String getFICMLog();
    void exportFICMLog();
    String getVehicleConfigure();
    String getSupplierConfigure();
    void registerCallback(ILogProgressCallback callback);
    void unregisterCallback(ILogProgressCallback callback);
    void registerDtcCallback(IDtcCallback callback);
    void unregisterDtcCallback(IDtcCallback callback);
}
