/*
 * Stand-in for the head unit's data usage settings service.
 */
package com.welreria.service.systemsettings;

import android.os.RemoteException;

import com.welreria.sdk.systemsettings.IDataUsageCallback;
import com.welreria.sdk.systemsettings.IDataUsageService;

import java.util.ArrayList;
import java.util.List;

public class DataUsageService extends IDataUsageService.Stub {

    public boolean dataEnabled;
    public boolean remoteControl;
    public final List<IDataUsageCallback> callbacks = new ArrayList<>();

    @Override
    public void subscribeDataUsageCallback(IDataUsageCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeDataUsageCallback(IDataUsageCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void setDataEnabled(boolean enable) throws RemoteException {
        dataEnabled = enable;
        for (IDataUsageCallback callback : callbacks) {
            callback.onDataConnectionStateChanged(enable);
        }
    }

    @Override
    public int getDataEnabled() {
        return dataEnabled ? 1 : 0;
    }

    @Override
    public void setRemoteControlEnabled(boolean enable) {
        remoteControl = enable;
    }

    @Override
    public boolean getRemoteControlEnabled() {
        return remoteControl;
    }
}
