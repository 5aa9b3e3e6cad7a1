/*
 * Stand-in for the head unit's engineering-mode service: its system setting sub-service. It holds
 * the versions, the vehicle's status values and the switches, runs each upgrade at once and
 * reports to the registered callbacks.
 */
package com.welreria.service.engmode;

import android.os.RemoteException;

import com.welreria.sdk.engmode.ISystemSettingsManager;
import com.welreria.sdk.engmode.bean.WholeVersionBean;
import com.welreria.sdk.engmode.callback.ICarPropertyCallback;
import com.welreria.sdk.engmode.callback.IEngModeStartCallBack;
import com.welreria.sdk.engmode.callback.IFactoryResetCallback;
import com.welreria.sdk.engmode.callback.ITBoxFileSendingCallback;
import com.welreria.sdk.engmode.callback.ITboxInfoCallback;
import com.welreria.sdk.engmode.callback.IUpgradeProgressCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SystemSettingService extends ISystemSettingsManager.Stub {

    /** onStatusChanged's status while a module upgrades, and onComplete's code when it is done. */
    public static final int STATUS_UPGRADING = 1;
    public static final int UPGRADE_SUCCESS = 0;
    /** onError's code when the TBox upgrade file does not exist. */
    public static final int ERROR_FILE_NOT_FOUND = -1;

    public WholeVersionBean versions = new WholeVersionBean();
    /** The modules upgraded so far: "DSP", "MCU", "RL78", "DAB", "touch", "TBox". */
    public final List<String> upgraded = new ArrayList<>();
    /** The module ids whose upgrade conditions hold. */
    public final Set<Integer> upgradeReady = new HashSet<>();

    public int gear;
    public float batteryPower;
    public float carSpeed;
    public int chargeStatus;
    public int parkingBrake;
    public int powerSystem;
    public int powerRunType;
    public boolean cpaaAuthorized;
    /** What engModeStart reports to IEngModeStartCallBack. */
    public int vehicleStatus;
    public int disableType;
    public float errorProperty;

    public boolean engModeStarted;
    public int reboots;
    public boolean adbDebug;
    public boolean autoSwitch;
    public int tempRunTime;
    public boolean androidAuto;
    public int androidAutoEntered;
    public boolean showRoom;

    public final List<IUpgradeProgressCallback> upgradeCallbacks = new ArrayList<>();
    public final List<ITBoxFileSendingCallback> tboxFileCallbacks = new ArrayList<>();
    public final List<IFactoryResetCallback> factoryResetCallbacks = new ArrayList<>();
    public final List<ITboxInfoCallback> tboxInfoCallbacks = new ArrayList<>();
    public final List<ICarPropertyCallback> carPropertyCallbacks = new ArrayList<>();
    public final List<IEngModeStartCallBack> engModeStartCallbacks = new ArrayList<>();

    /** A car property of the vehicle changes. */
    public void changeCarProperty(int propertyId, int value) throws RemoteException {
        for (ICarPropertyCallback callback : carPropertyCallbacks) {
            callback.onCarPropertyChange(propertyId, value);
        }
    }

    /** The vehicle's TBox info changes. */
    public void changeTboxInfo(String json) throws RemoteException {
        for (ITboxInfoCallback callback : tboxInfoCallbacks) {
            callback.onTboxInfoChanged(json);
        }
    }

    private void upgrade(String module) throws RemoteException {
        upgraded.add(module);
        for (IUpgradeProgressCallback callback : upgradeCallbacks) {
            callback.onStatusChanged(STATUS_UPGRADING, 100);
            callback.onComplete(UPGRADE_SUCCESS);
        }
    }

    @Override
    public WholeVersionBean getWholeVersions() {
        return versions;
    }

    @Override
    public void upgradeDSP() throws RemoteException {
        upgrade("DSP");
    }

    @Override
    public void upgradeMCU() throws RemoteException {
        upgrade("MCU");
    }

    @Override
    public void upgradeRL78() throws RemoteException {
        upgrade("RL78");
    }

    @Override
    public void upgradeDAB() throws RemoteException {
        upgrade("DAB");
    }

    @Override
    public void upgradeTouch() throws RemoteException {
        upgrade("touch");
    }

    @Override
    public void upgradeTBox() throws RemoteException {
        upgrade("TBox");
    }

    @Override
    public int getGearStatus() {
        return gear;
    }

    @Override
    public float getBatteryPower() {
        return batteryPower;
    }

    @Override
    public float getCarSpeed() {
        return carSpeed;
    }

    @Override
    public int getChargeStatus() {
        return chargeStatus;
    }

    @Override
    public int getParkingBrakeStatus() {
        return parkingBrake;
    }

    @Override
    public int getPowerSystemStatus() {
        return powerSystem;
    }

    @Override
    public boolean getUpgradeEnvironmentStatus(int moduleID) {
        return upgradeReady.contains(moduleID);
    }

    @Override
    public boolean getCpaaAuthorizedStatus() {
        return cpaaAuthorized;
    }

    @Override
    public int getPowerRunType() {
        return powerRunType;
    }

    @Override
    public void engModeStart(boolean enable) throws RemoteException {
        engModeStarted = enable;
        for (IEngModeStartCallBack callback : engModeStartCallbacks) {
            callback.onVehicleStatusChanged(vehicleStatus, disableType, errorProperty);
        }
    }

    @Override
    public void sendUpgradeFile(String filePath) throws RemoteException {
        boolean exists = new File(filePath).exists();
        for (ITBoxFileSendingCallback callback : tboxFileCallbacks) {
            if (exists) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_FILE_NOT_FOUND, "no such file: " + filePath);
            }
        }
    }

    @Override
    public boolean rebootSystem() {
        reboots++;
        return true;
    }

    @Override
    public void factoryReset() throws RemoteException {
        for (IFactoryResetCallback callback : factoryResetCallbacks) {
            callback.onStart();
            callback.onSuccess();
        }
    }

    @Override
    public void setADBDebug(boolean enable) {
        adbDebug = enable;
    }

    @Override
    public boolean getADBDebugStatus() {
        return adbDebug;
    }

    @Override
    public void setAutoSwitchStatus(boolean enable) {
        autoSwitch = enable;
    }

    @Override
    public boolean getAutoSwitchStatus() {
        return autoSwitch;
    }

    @Override
    public boolean getEngModeStackStatus() {
        return engModeStarted;
    }

    @Override
    public void setTempRunTime(int num) {
        tempRunTime = num;
    }

    @Override
    public int getTempRunTime() {
        return tempRunTime;
    }

    @Override
    public void setAndroidAutoStatus(boolean enable) {
        androidAuto = enable;
    }

    @Override
    public boolean getAndroidAutoStatus() {
        return androidAuto;
    }

    @Override
    public void setShowRoom(boolean enable) {
        showRoom = enable;
    }

    @Override
    public int getShowRoom() {
        return showRoom ? 1 : 0;
    }

    @Override
    public void enterAndroidAuto() {
        androidAutoEntered++;
    }

    @Override
    public void registerUpgradeCallback(IUpgradeProgressCallback callback) {
        upgradeCallbacks.add(callback);
    }

    @Override
    public void unregisterUpgradeCallback(IUpgradeProgressCallback callback) {
        upgradeCallbacks.remove(callback);
    }

    @Override
    public void registerTBoxCallback(ITBoxFileSendingCallback callback) {
        tboxFileCallbacks.add(callback);
    }

    @Override
    public void unregisterTBoxCallback(ITBoxFileSendingCallback callback) {
        tboxFileCallbacks.remove(callback);
    }

    @Override
    public void registerFactoryResetCallback(IFactoryResetCallback callback) {
        factoryResetCallbacks.add(callback);
    }

    @Override
    public void unregisterFactoryResetCallback(IFactoryResetCallback callback) {
        factoryResetCallbacks.remove(callback);
    }

    @Override
    public void registerTboxInfoCallback(ITboxInfoCallback callback) {
        tboxInfoCallbacks.add(callback);
    }

    @Override
    public void unregisterTboxInfoCallback(ITboxInfoCallback callback) {
        tboxInfoCallbacks.remove(callback);
    }

    @Override
    public void registerCarPropertyCallback(ICarPropertyCallback callback) {
        carPropertyCallbacks.add(callback);
    }

    @Override
    public void unregisterCarPropertyCallback(ICarPropertyCallback callback) {
        carPropertyCallbacks.remove(callback);
    }

    @Override
    public void registerEngModeStartCallback(IEngModeStartCallBack callback) {
        engModeStartCallbacks.add(callback);
    }

    @Override
    public void unregisterEngModeStartCallback(IEngModeStartCallBack callback) {
        engModeStartCallbacks.remove(callback);
    }
}
