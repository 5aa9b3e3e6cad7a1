/*
 * Stand-in for the head unit's Wi-Fi settings service. The access points nearby are set by a test;
 * scanning reports them and addNetwork saves one of them.
 */
package com.welreria.service.systemsettings;

import android.net.NetworkInfo;
import android.os.RemoteException;

import com.welreria.sdk.systemsettings.IWiFiService;
import com.welreria.sdk.systemsettings.IWifiStateCallback;
import com.welreria.sdk.systemsettings.SettingsWifiInfo;
import com.welreria.sdk.systemsettings.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class WiFiService extends IWiFiService.Stub {

    public boolean enabled;
    public final List<SettingsWifiInfo> nearby = new ArrayList<>();
    public SettingsWifiInfo connected;
    public final List<IWifiStateCallback> callbacks = new ArrayList<>();

    @Override
    public void subscribeWifiStateCallback(IWifiStateCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeWifiStateCallback(IWifiStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean setWifiEnabled(boolean bEnabled) throws RemoteException {
        enabled = bEnabled;
        for (IWifiStateCallback callback : callbacks) {
            callback.onWifiStateChanged(bEnabled ? android.net.wifi.WifiManager.WIFI_STATE_ENABLED
                    : android.net.wifi.WifiManager.WIFI_STATE_DISABLED);
        }
        return true;
    }

    @Override
    public boolean getWifiEnabled() {
        return enabled;
    }

    @Override
    public void startScanning() throws RemoteException {
        for (IWifiStateCallback callback : callbacks) {
            callback.onStartScanning();
            callback.onAccessPointsChanged(new ArrayList<>(nearby));
        }
    }

    @Override
    public void stopScanning() {
    }

    @Override
    public void connect(SettingsWifiInfo wifiInfo) throws RemoteException {
        connected = wifiInfo;
        tellConnection(NetworkInfo.DetailedState.CONNECTED);
    }

    @Override
    public void disConnect(SettingsWifiInfo wifiInfo) throws RemoteException {
        connected = null;
        tellConnection(NetworkInfo.DetailedState.DISCONNECTED);
    }

    private void tellConnection(NetworkInfo.DetailedState state) throws RemoteException {
        for (IWifiStateCallback callback : callbacks) {
            callback.onConnectedChanged(state.name());
        }
    }

    @Override
    public void addNetwork(String ssid, int security, String password) throws RemoteException {
        SettingsWifiInfo network = null;
        for (SettingsWifiInfo info : nearby) {
            if (info.getSsid().equals(ssid)) {
                network = info;
            }
        }
        boolean secured = security != WifiManager.SECURITY_NONE;
        int error = network == null ? WifiManager.ADDED_NETWORK_NOT_FOUND
                : network.getSecurity() != secured ? WifiManager.ADDED_NETWORK_WRONG_SECURITY : -1;
        if (error < 0) {
            network.setIsSaved(true);
            network.setPassword(password);
        }
        for (IWifiStateCallback callback : callbacks) {
            if (error < 0) {
                callback.onAccessPointChanged(network);
            } else {
                callback.onAddNetworkError(error);
            }
        }
    }
}
