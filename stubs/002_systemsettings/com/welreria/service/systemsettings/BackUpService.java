/*
 * Stand-in for the head unit's backup settings service.
 */
package com.welreria.service.systemsettings;

import android.os.RemoteException;

import com.welreria.sdk.systemsettings.IBackUpService;
import com.welreria.sdk.systemsettings.IBackUpStateCallback;

import java.util.ArrayList;
import java.util.List;

public class BackUpService extends IBackUpService.Stub {

    public int initCalls;
    public int reboots;
    public final List<IBackUpStateCallback> callbacks = new ArrayList<>();

    @Override
    public void initManager() {
        initCalls++;
    }

    @Override
    public void restore() throws RemoteException {
        for (IBackUpStateCallback callback : callbacks) {
            callback.onBackUpSuccessed(true);
        }
    }

    @Override
    public void rebootDevice() {
        reboots++;
    }

    @Override
    public void subscribeBackUpStateCallback(IBackUpStateCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeBackUpStateCallback(IBackUpStateCallback callback) {
        callbacks.remove(callback);
    }
}
