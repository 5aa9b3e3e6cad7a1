/*
 * Stand-in for the head unit's engineering-mode service: its log sub-service. It holds the
 * vehicle's DTCs and the files each export would write, and reports to the registered callbacks.
 */
package com.welreria.service.engmode;

import android.os.RemoteException;

import com.welreria.sdk.engmode.ILogManager;
import com.welreria.sdk.engmode.callback.IDtcCallback;
import com.welreria.sdk.engmode.callback.ILogProgressCallback;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class LogService extends ILogManager.Stub {

    /** Sent to onError when an export has no file. */
    public static final int ERROR_NO_FILE = -1;

    public final List<String> dtcs = new ArrayList<>();
    public final List<String> dtcFiles = new ArrayList<>();
    public final List<String> tboxLogFiles = new ArrayList<>();
    public final List<String> ficmLogFiles = new ArrayList<>();
    public boolean ficmLogStatus;
    public String ficmLog;
    public String vehicleConfigure;
    public String supplierConfigure;

    public final List<ILogProgressCallback> progressCallbacks = new ArrayList<>();
    public final List<IDtcCallback> dtcCallbacks = new ArrayList<>();

    @Override
    public void getErrorCode() throws RemoteException {
        String json = new JSONArray(dtcs).toString();
        for (IDtcCallback callback : dtcCallbacks) {
            callback.onErrorCodeChange(json);
            callback.onErrorCodeUploadEnd();
        }
    }

    @Override
    public void exportDTCInfo() throws RemoteException {
        export(dtcFiles);
    }

    @Override
    public void exportTBoxLog() throws RemoteException {
        export(tboxLogFiles);
    }

    @Override
    public void exportFICMLog() throws RemoteException {
        export(ficmLogFiles);
    }

    private void export(List<String> files) throws RemoteException {
        for (ILogProgressCallback callback : progressCallbacks) {
            if (files.isEmpty()) {
                callback.onError(ERROR_NO_FILE, "no file to export", 0, 0);
                continue;
            }
            for (int i = 0; i < files.size(); i++) {
                callback.onProgress(files.get(i), files.size(), i + 1);
            }
            callback.onSuccess(files.size());
        }
    }

    @Override
    public void setFICMLogStatus(boolean isSwitchOpened) {
        ficmLogStatus = isSwitchOpened;
    }

    @Override
    public boolean getFICMLogStatus() {
        return ficmLogStatus;
    }

    @Override
    public String getFICMLog() {
        return ficmLog;
    }

    @Override
    public String getVehicleConfigure() {
        return vehicleConfigure;
    }

    @Override
    public String getSupplierConfigure() {
        return supplierConfigure;
    }

    @Override
    public void registerCallback(ILogProgressCallback callback) {
        progressCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(ILogProgressCallback callback) {
        progressCallbacks.remove(callback);
    }

    @Override
    public void registerDtcCallback(IDtcCallback callback) {
        dtcCallbacks.add(callback);
    }

    @Override
    public void unregisterDtcCallback(IDtcCallback callback) {
        dtcCallbacks.remove(callback);
    }
}
