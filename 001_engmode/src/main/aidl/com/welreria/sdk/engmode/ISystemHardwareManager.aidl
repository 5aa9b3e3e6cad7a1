package com.welreria.sdk.engmode;

import com.welreria.sdk.engmode.bean.BluetoothInfoBean;
import com.welreria.sdk.engmode.bean.GNSSInfoBean;
import com.welreria.sdk.engmode.bean.MobileNetworkInfoBean;
import com.welreria.sdk.engmode.bean.RadioBandInfoBean;
import com.welreria.sdk.engmode.bean.WifiInfoBean;
import com.welreria.sdk.engmode.callback.IBluetoothCallback;
import com.welreria.sdk.engmode.callback.IGNSSCallback;
import com.welreria.sdk.engmode.callback.ITboxInfoCallback;
import com.welreria.sdk.engmode.callback.IWifiCallback;

interface ISystemHardwareManager {
    BluetoothInfoBean getBluetoothInfoBean();
    WifiInfoBean getWifiInfoBean();
    GNSSInfoBean getGNSSInfoBean();
    MobileNetworkInfoBean getMobileNetworkInfoBean();
    RadioBandInfoBean getRadioBandInfoBean();
    boolean setBluetoothEnabled(boolean open);
    boolean setWifiEnabled(boolean open);
    void setUSBVideoStatus(boolean enable);
    boolean getUSBVideoStatus();
    int getVehicleConfig();
    void fourChannelsTest(int number);
    void audioFrequencyTest(int number);
    void stopPlaying();
    void setIlluminationStatus(boolean open);
    boolean getIlluminationStatus();
    void registerBluetoothCallback(IBluetoothCallback callback);
    void unregisterBluetoothCallback(IBluetoothCallback callback);
    void registerWifiCallback(IWifiCallback callback);
    void unregisterWifiCallback(IWifiCallback callback);
    void registerGNSSCallback(IGNSSCallback callback);
    void unregisterGNSSCallback(IGNSSCallback callback);
    void registerTboxInfoCallback(ITboxInfoCallback callback);
    void unregisterTboxInfoCallback(ITboxInfoCallback callback);
}
