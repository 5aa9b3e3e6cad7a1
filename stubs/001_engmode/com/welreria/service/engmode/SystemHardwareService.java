/*
 * Stand-in for the head unit's engineering-mode service: its system hardware sub-service. It holds
 * the hardware info beans and switches, and reports changes to the registered callbacks.
 */
package com.welreria.service.engmode;

import android.os.RemoteException;

import com.welreria.sdk.engmode.ISystemHardwareManager;
import com.welreria.sdk.engmode.bean.BluetoothInfoBean;
import com.welreria.sdk.engmode.bean.GNSSInfoBean;
import com.welreria.sdk.engmode.bean.MobileNetworkInfoBean;
import com.welreria.sdk.engmode.bean.RadioBandInfoBean;
import com.welreria.sdk.engmode.bean.WifiInfoBean;
import com.welreria.sdk.engmode.callback.IBluetoothCallback;
import com.welreria.sdk.engmode.callback.IGNSSCallback;
import com.welreria.sdk.engmode.callback.ITboxInfoCallback;
import com.welreria.sdk.engmode.callback.IWifiCallback;

import java.util.ArrayList;
import java.util.List;

public class SystemHardwareService extends ISystemHardwareManager.Stub {

    public BluetoothInfoBean bluetoothInfo = new BluetoothInfoBean();
    public WifiInfoBean wifiInfo = new WifiInfoBean();
    public GNSSInfoBean gnssInfo = new GNSSInfoBean();
    public MobileNetworkInfoBean mobileNetworkInfo = new MobileNetworkInfoBean();
    public RadioBandInfoBean radioBandInfo = new RadioBandInfoBean();
    public boolean usbVideo;
    public int vehicleConfig;
    /** The audio test playing now ("four channels n" or "frequency n"); null when none. */
    public String playing;
    public boolean illumination;

    public final List<IBluetoothCallback> bluetoothCallbacks = new ArrayList<>();
    public final List<IWifiCallback> wifiCallbacks = new ArrayList<>();
    public final List<IGNSSCallback> gnssCallbacks = new ArrayList<>();
    public final List<ITboxInfoCallback> tboxInfoCallbacks = new ArrayList<>();

    /** The vehicle's GNSS info changes. */
    public void changeGnssInfo(GNSSInfoBean info) throws RemoteException {
        gnssInfo = info;
        for (IGNSSCallback callback : gnssCallbacks) {
            callback.onGNSSInfoChanged(info);
        }
    }

    /** The vehicle's TBox info changes. */
    public void changeTboxInfo(String json) throws RemoteException {
        for (ITboxInfoCallback callback : tboxInfoCallbacks) {
            callback.onTboxInfoChanged(json);
        }
    }

    @Override
    public BluetoothInfoBean getBluetoothInfoBean() {
        return bluetoothInfo;
    }

    @Override
    public WifiInfoBean getWifiInfoBean() {
        return wifiInfo;
    }

    @Override
    public GNSSInfoBean getGNSSInfoBean() {
        return gnssInfo;
    }

    @Override
    public MobileNetworkInfoBean getMobileNetworkInfoBean() {
        return mobileNetworkInfo;
    }

    @Override
    public RadioBandInfoBean getRadioBandInfoBean() {
        return radioBandInfo;
    }

    @Override
    public boolean setBluetoothEnabled(boolean open) throws RemoteException {
        bluetoothInfo.setStatus(open);
        for (IBluetoothCallback callback : bluetoothCallbacks) {
            callback.onBluetoothEnabledChange(open);
        }
        return true;
    }

    @Override
    public boolean setWifiEnabled(boolean open) throws RemoteException {
        wifiInfo.setStatus(open);
        for (IWifiCallback callback : wifiCallbacks) {
            callback.onWifiEnabledChange(open);
        }
        return true;
    }

    @Override
    public void setUSBVideoStatus(boolean enable) {
        usbVideo = enable;
    }

    @Override
    public boolean getUSBVideoStatus() {
        return usbVideo;
    }

    @Override
    public int getVehicleConfig() {
        return vehicleConfig;
    }

    @Override
    public void fourChannelsTest(int number) {
        playing = "four channels " + number;
    }

    @Override
    public void audioFrequencyTest(int number) {
        playing = "frequency " + number;
    }

    @Override
    public void stopPlaying() {
        playing = null;
    }

    @Override
    public void setIlluminationStatus(boolean open) {
        illumination = open;
    }

    @Override
    public boolean getIlluminationStatus() {
        return illumination;
    }

    @Override
    public void registerBluetoothCallback(IBluetoothCallback callback) {
        bluetoothCallbacks.add(callback);
    }

    @Override
    public void unregisterBluetoothCallback(IBluetoothCallback callback) {
        bluetoothCallbacks.remove(callback);
    }

    @Override
    public void registerWifiCallback(IWifiCallback callback) {
        wifiCallbacks.add(callback);
    }

    @Override
    public void unregisterWifiCallback(IWifiCallback callback) {
        wifiCallbacks.remove(callback);
    }

    @Override
    public void registerGNSSCallback(IGNSSCallback callback) {
        gnssCallbacks.add(callback);
    }

    @Override
    public void unregisterGNSSCallback(IGNSSCallback callback) {
        gnssCallbacks.remove(callback);
    }

    @Override
    public void registerTboxInfoCallback(ITboxInfoCallback callback) {
        tboxInfoCallbacks.add(callback);
    }

    @Override
    public void unregisterTboxInfoCallback(ITboxInfoCallback callback) {
        tboxInfoCallbacks.remove(callback);
    }
}
