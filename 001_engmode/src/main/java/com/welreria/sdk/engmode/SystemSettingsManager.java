/*
 * Wraps a settings sub-service that it looks up on an engineering-mode binder. The sub-service
 * offers version and vehicle-status reads, module upgrade triggers, feature toggles and six kinds
 * of event callbacks. init creates one shared instance, and that instance starts binding in its
 * constructor. setBinder is the connection hook: it resolves the sub-service, registers the stubs
 * for callbacks already in use, then tells the single stored listener. Each public call forwards
 * to the sub-service and returns a fallback while the reference is null or when a RemoteException
 * is thrown. Each callback kind pairs a listener list with one binder stub that fans remote events
 * out to that list.
 */
package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.bean.TempRunTimeType;
import com.welreria.sdk.engmode.bean.WholeVersionBean;
import com.welreria.sdk.engmode.callback.ICarPropertyCallback;
import com.welreria.sdk.engmode.callback.IEngModeStartCallBack;
import com.welreria.sdk.engmode.callback.IFactoryResetCallback;
import com.welreria.sdk.engmode.callback.ITBoxFileSendingCallback;
import com.welreria.sdk.engmode.callback.ITboxInfoCallback;
import com.welreria.sdk.engmode.callback.IUpgradeProgressCallback;
import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 系统功能设置类
 */
public class SystemSettingsManager extends BaseManager {

    /**
     * Static, so it survives the instance: init reads it to decide whether to notify a new
     * listener at once, while setBinder, unbind and release write it.
     */
    private static boolean sIsServiceConnected = false;

    /**
     * Null until setBinder resolves the sub-service; every public call checks it first and returns
     * its fallback while it is null.
     */
    private ISystemSettingsManager mSysSettingsService;

    /**
     * The one instance given to listeners and returned by getInstance; null before the first init
     * and after release.
     */
    private static SystemSettingsManager sSysSettingsManager;

    /**
     * Protected, so callers get the instance through init rather than constructing it; binding
     * starts here, before init has returned.
     */
    protected SystemSettingsManager(Context context) {
        super(context);
        bindService();
    }

    // 正常模式下的值
    private static final int NORMAL_MODE = 0;

    /**
     * Only one listener is kept; each init call replaces it, so connect and disconnect events go
     * to the latest caller.
     */
    private static EngModeServiceContract.EngModeServiceListener sServiceListener;

    public synchronized static void init(Context context, EngModeServiceContract.EngModeServiceListener serviceListener) {
        // Stored before the instance is built, because the constructor starts binding and
        // setBinder reports to this field.
        sServiceListener = serviceListener;
        // Later init calls create no second instance and start no second bind; they only swap the
        // listener.
        if (sSysSettingsManager == null) {
                sSysSettingsManager = new SystemSettingsManager(context);
        }

        // If the connection came earlier, setBinder already notified the previous listener, so the
        // new one is told here; otherwise it hears from setBinder later.
        if (sIsServiceConnected) {
            serviceListener.onServiceConnected(sSysSettingsManager);
        }
    }

    /**
     * Unbinds, connected or not, and drops the instance, so the next init builds a new one and
     * binds again.
     */
    public synchronized void release() {
        // The stubs leave the service first, so that it stops calling this dropped manager.
        if (mSysSettingsService != null) {
            // One try covers all six calls: a RemoteException skips the remaining unregisters, but
            // unbinding and clearing below still run.
            try {
                // Each check mirrors one in setBinder, so a stub is unregistered under the same
                // condition it was registered: its list holds listeners.
                if (mUpgradeProgressCallback != null && !mUpgradeProgressCallback.isEmpty()) {
                    mSysSettingsService.unregisterUpgradeCallback(mIUpgradeProgressCallback);
                }
                if (mTBoxFileSendingCallback != null && !mTBoxFileSendingCallback.isEmpty()) {
                    mSysSettingsService.unregisterTBoxCallback(mITBoxFileSendingCallback);
                }
                if (mFactoryResetCallback != null && !mFactoryResetCallback.isEmpty()) {
                    mSysSettingsService.unregisterFactoryResetCallback(mIFactoryResetCallback);
                }
                if (mTboxInfoCallback != null && !mTboxInfoCallback.isEmpty()) {
                    mSysSettingsService.unregisterTboxInfoCallback(mITboxInfoCallback);
                }
                if (mCarPropertyCallback != null && !mCarPropertyCallback.isEmpty()) {
                    mSysSettingsService.unregisterCarPropertyCallback(mICarPropertyCallback);
                }
                if (mEngModeStartCallBack != null && !mEngModeStartCallBack.isEmpty()) {
                    mSysSettingsService.unregisterEngModeStartCallback(mIEngModeStartCallBack);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        unbindService();
        // Cleared directly so that a following init does not notify its listener before the new
        // instance has connected.
        sIsServiceConnected = false;
        // The listener lists belong to this instance, so a new init starts with all of them null
        // and no stub registered.
        sSysSettingsManager = null;
    }

    /**
     * Non-null as soon as init has run, even before the connection, in which case the calls return
     * their fallbacks.
     */
    public static SystemSettingsManager getInstance() {
        return sSysSettingsManager;
    }

    @Override
    protected void setBinder(IBinder iBinder) {
        // Set before the lookup, so the connection counts as made even if getService throws and
        // mSysSettingsService stays as it was.
        sIsServiceConnected = true;
        IEngineeringMode iEngineeringMode = IEngineeringMode.Stub.asInterface(iBinder);
        try {
            // The engineering-mode binder hands out sub-services by name; this one is looked up
            // under SERVICE_SYSTEM_SETTING.
            mSysSettingsService = ISystemSettingsManager.Stub.asInterface(iEngineeringMode.getService(Constants.SERVICE_SYSTEM_SETTING));
            // Listeners added before this connection, or before the service restarted, get their
            // stubs registered with this service now.
            if (mUpgradeProgressCallback != null && !mUpgradeProgressCallback.isEmpty()) {
                mSysSettingsService.registerUpgradeCallback(mIUpgradeProgressCallback);
            }
            if (mTBoxFileSendingCallback != null && !mTBoxFileSendingCallback.isEmpty()) {
                mSysSettingsService.registerTBoxCallback(mITBoxFileSendingCallback);
            }
            if (mFactoryResetCallback != null && !mFactoryResetCallback.isEmpty()) {
                mSysSettingsService.registerFactoryResetCallback(mIFactoryResetCallback);
            }
            if (mTboxInfoCallback != null && !mTboxInfoCallback.isEmpty()) {
                mSysSettingsService.registerTboxInfoCallback(mITboxInfoCallback);
            }
            if (mCarPropertyCallback != null && !mCarPropertyCallback.isEmpty()) {
                mSysSettingsService.registerCarPropertyCallback(mICarPropertyCallback);
            }
            if (mEngModeStartCallBack != null && !mEngModeStartCallBack.isEmpty()) {
                mSysSettingsService.registerEngModeStartCallback(mIEngModeStartCallBack);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Outside the try, so the listener hears of the connection even when the lookup or one of
        // the registrations threw.
        sServiceListener.onServiceConnected(sSysSettingsManager);
    }

    @Override
    protected void unbind() {
        // Clearing the flag makes a later init wait for setBinder instead of reporting a
        // connection at once.
        sIsServiceConnected = false;
        sServiceListener.onServiceDisconnected();
    }

    // 升级模块进度回调
    private IUpgradeProgressCallback mIUpgradeProgressCallback = new IUpgradeProgressCallback.Stub() {
        // Remote upgrade events land here and go to every listener in registration order; the loop
        // walks a CopyOnWriteArrayList snapshot, so listeners added or removed meanwhile do not
        // disturb it.
        @Override
        public void onStatusChanged(int progress, int subProgress) throws RemoteException {
            for (EngModeServiceContract.UpgradeProgressCallback callback : mUpgradeProgressCallback) {
                callback.onStatusChanged(progress, subProgress);
            }
        }

        @Override
        public void onComplete(int errorCode) throws RemoteException {
            for (EngModeServiceContract.UpgradeProgressCallback callback : mUpgradeProgressCallback) {
                callback.onComplete(errorCode);
            }
        }

        // Same three parameters as the engineering-mode start stub below, but delivered only to
        // the upgrade listeners.
        @Override
        public void onVehicleStatusChanged(int vehicleStatus, int disableType, float errorProperty) throws RemoteException {
            for (EngModeServiceContract.UpgradeProgressCallback callback : mUpgradeProgressCallback) {
                callback.onVehicleStatusChanged(vehicleStatus, disableType, errorProperty);
            }
        }
    };

    /**
     * These lists stay null until the first register call. They are rebuilt whenever they are null
     * or empty, and that is also the moment the matching stub is registered remotely; setBinder
     * registers it when the service connects later.
     */
    private List<EngModeServiceContract.UpgradeProgressCallback> mUpgradeProgressCallback;
    private List<EngModeServiceContract.TBoxFileSendingCallback> mTBoxFileSendingCallback;
    private List<EngModeServiceContract.FactoryResetCallback> mFactoryResetCallback;
    private List<EngModeServiceContract.TboxInfoCallback> mTboxInfoCallback;
    /**
     * Package-private, unlike the four lists above, so classes in this package can reach these two
     * directly.
     */
    List<EngModeServiceContract.EngModeStartCallBack> mEngModeStartCallBack;
    List<EngModeServiceContract.CarPropertyCallback> mCarPropertyCallback;

    //TBOX升级文件发送回调
    private ITBoxFileSendingCallback mITBoxFileSendingCallback = new ITBoxFileSendingCallback.Stub() {
        // Passes success and error, code and message unchanged, to every TBox file-sending
        // listener.
        @Override
        public void onSuccess() throws RemoteException {
            for (EngModeServiceContract.TBoxFileSendingCallback callback : mTBoxFileSendingCallback) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(int errCode, String errMsg) throws RemoteException {
            for (EngModeServiceContract.TBoxFileSendingCallback callback : mTBoxFileSendingCallback) {
                callback.onError(errCode, errMsg);
            }
        }
    };

    //恢复出厂设置
    private IFactoryResetCallback mIFactoryResetCallback = new IFactoryResetCallback.Stub() {
        // Forwards the start, success and error events as received to each factory-reset listener.
        @Override
        public void onStart() throws RemoteException {
            for (EngModeServiceContract.FactoryResetCallback callback : mFactoryResetCallback) {
                callback.onStart();
            }
        }

        @Override
        public void onSuccess() throws RemoteException {
            for (EngModeServiceContract.FactoryResetCallback callback : mFactoryResetCallback) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(String errMsg) throws RemoteException {
            for (EngModeServiceContract.FactoryResetCallback callback : mFactoryResetCallback) {
                callback.onError(errMsg);
            }
        }

    };

    //tbox信息回调
    private ITboxInfoCallback mITboxInfoCallback = new ITboxInfoCallback.Stub() {
        // The JSON text is handed on as received; nothing here parses it.
        @Override
        public void onTboxInfoChanged(String json) throws RemoteException {
            for (EngModeServiceContract.TboxInfoCallback callback : mTboxInfoCallback) {
                callback.onTboxInfoChanged(json);
            }
        }
    };

    //进入工程模式回调
    private IEngModeStartCallBack mIEngModeStartCallBack = new IEngModeStartCallBack.Stub() {
        // Forwards status, disable type and error property unchanged to each engineering-mode
        // start listener.
        @Override
        public void onVehicleStatusChanged(int status, int disableType, float errorProperty) throws RemoteException {
            for (EngModeServiceContract.EngModeStartCallBack callback : mEngModeStartCallBack) {
                callback.onVehicleStatusChanged(status, disableType, errorProperty);
            }
        }

    };

    //车辆状态回调
    private ICarPropertyCallback mICarPropertyCallback = new ICarPropertyCallback.Stub() {
        // The remote method is onCarPropertyChange and the listener method onCarPropertyChanged;
        // id and value pass through unchanged.
        @Override
        public void onCarPropertyChange(int carPropertyId, int carValue) throws RemoteException {
            for (EngModeServiceContract.CarPropertyCallback callback : mCarPropertyCallback) {
                callback.onCarPropertyChanged(carPropertyId, carValue);
            }
        }

    };

    /**
     * 获取全部版本号
     */
    public WholeVersionBean getWholeVersions() {
        // Null stands both for no connection and for a RemoteException, so callers cannot tell the
        // two apart.
        if (mSysSettingsService == null) {
            return null;
        }

        try {
            return mSysSettingsService.getWholeVersions();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DSP升级
     */
    public void upgradeDSP() {
        // With no service the request is dropped and the caller gets no signal; the method returns
        // nothing either way.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeDSP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * MCU升级
     */
    public void upgradeMCU() {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeMCU();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * RL78升级
     */
    public void upgradeRL78() {
        // Same guard as the other upgrade triggers: no effect while the service is null.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeRL78();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * DAB升级
     */
    public void upgradeDAB() {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeDAB();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 触摸板升级
     */
    public void upgradeTouch() {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeTouch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取档位信息
     *
     * @return 档位信息，服务不可用时为 -1
     */
    public int getGearStatus() {
        // VEHICLE_STATUS_UNKNOWN (-1) means the service is unavailable or the call failed, not a
        // gear value.
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getGearStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 获取动力蓄电池信息
     *
     * @return 电池电量
     */
    public float getBatteryPower() {
        // The int fallback is widened to float, so an unavailable service reads as (float)
        // VEHICLE_STATUS_UNKNOWN.
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getBatteryPower();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 获取车速
     *
     * @return 本车时速
     */
    public float getCarSpeed() {
        // Same float fallback as getBatteryPower, for both a null service and a RemoteException.
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getCarSpeed();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 获取充电状态
     */
    public int getChargeStatus() {
        // Uses the same VEHICLE_STATUS_UNKNOWN fallback as getGearStatus.
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getChargeStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 驻车电子制动状态信息
     */
    public int getParkingBrakeStatus() {
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getParkingBrakeStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 动力系统就绪状态
     */
    public int getPowerSystemStatus() {
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getPowerSystemStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 获取升级条件
     *
     * @param moduleID 升级模块ID
     */
    public boolean getUpgradeEnvironmentStatus(int moduleID) {
        // false covers three cases alike: no service, a RemoteException, and a service reply that
        // conditions are not met.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getUpgradeEnvironmentStatus(moduleID);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取CPAA授权状态
     */
    public boolean getCpaaAuthorizedStatus() {
        // As with the upgrade check, false may mean unavailable rather than unauthorized.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getCpaaAuthorizedStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取动力运行类型
     */
    public int getPowerRunType() {
        if (mSysSettingsService == null) {
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }

        try {
            return mSysSettingsService.getPowerRunType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.VEHICLE_STATUS_UNKNOWN;
        }
    }

    /**
     * 进入车内工程模式
     */
    public void engModeStart(boolean enable) {
        // enable is passed through unchanged; a missing service drops the call without notice.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.engModeStart(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * tbox升级
     */
    public void upgradeTBox() {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.upgradeTBox();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * TBOX发送升级文件
     */
    public void sendUpgradeFile(String filePath) {
        // filePath is passed as given; nothing here checks it or whether the file exists.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.sendUpgradeFile(filePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启系统
     */
    public boolean rebootSystem() {
        // false means no service, a RemoteException, or a false answer from the service.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.rebootSystem();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 恢复出厂设置
     */
    public void factoryReset() {
        // Returns nothing, so a missing service or failed call cannot be seen by the caller.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.factoryReset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ADB调试
     */
    public void setADBDebug(boolean enable) {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.setADBDebug(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取ADB调试状态
     */
    public boolean getADBDebugStatus() {
        // An unavailable service reads as false, the same as debugging switched off.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getADBDebugStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置自动切换状态
     */
    public void setAutoSwitchStatus(boolean enable) {
        // Dropped without effect while the service is null.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.setAutoSwitchStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取自动切换状态
     */
    public boolean getAutoSwitchStatus() {
        // false also when unavailable, so it is indistinguishable from auto switch being off.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getAutoSwitchStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取工程模式栈状态
     */
    public boolean getEngModeStackStatus() {
        // Same false fallback for no service and for a RemoteException.
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getEngModeStackStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置临时运行时间
     */
    public void setTempRunTime(int num) {
        // num is not range-checked here; getTempRunTime reports whatever the service returns.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.setTempRunTime(num);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取临时运行时间
     */
    public int getTempRunTime() {
        // Falls back to TEN_MINUTE (4) rather than -1, so callers cannot tell a real ten-minute
        // setting from a missing service.
        if (mSysSettingsService == null) {
            return TempRunTimeType.TEN_MINUTE;
        }

        try {
            return mSysSettingsService.getTempRunTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return TempRunTimeType.TEN_MINUTE;
        }
    }

    /**
     * 设置Android Auto状态
     */
    public void setAndroidAutoStatus(boolean enable) {
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.setAndroidAutoStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Android Auto状态
     */
    public boolean getAndroidAutoStatus() {
        if (mSysSettingsService == null) {
            return false;
        }

        try {
            return mSysSettingsService.getAndroidAutoStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置展示模式
     */
    public void setShowRoom(boolean enable) {
        // Takes a boolean, while getShowRoom returns an int mode value.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.setShowRoom(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取展示模式
     */
    public int getShowRoom() {
        // Falls back to NORMAL_MODE, so an unavailable service reads as normal mode rather than as
        // an error.
        if (mSysSettingsService == null) {
            return NORMAL_MODE;
        }

        try {
            return mSysSettingsService.getShowRoom();
        } catch (RemoteException e) {
            e.printStackTrace();
            return NORMAL_MODE;
        }
    }

    /**
     * 进入Android Auto
     */
    public void enterAndroidAuto() {
        // No effect and no error report while the service is null.
        if (mSysSettingsService == null) {
            return;
        }

        try {
            mSysSettingsService.enterAndroidAuto();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册升级模块进度回调
     */

    public void registerUpgradeCallback(EngModeServiceContract.UpgradeProgressCallback listener) {
        // Remote registration happens when the first listener arrives. If the service is not
        // connected at that moment, the list is still created, and setBinder registers the stub
        // once the service connects.
        if (mUpgradeProgressCallback == null || mUpgradeProgressCallback.isEmpty()) {
            // An empty list is replaced as well, which ties remote registration to this branch: it
            // runs once per change from no listeners to one.
            mUpgradeProgressCallback = new CopyOnWriteArrayList<>();
            if (mIUpgradeProgressCallback != null && mSysSettingsService != null) {
                // If this throws, the listener is still added below, but events only arrive once
                // setBinder registers the stub on a later connection.
                try {
                    mSysSettingsService.registerUpgradeCallback(mIUpgradeProgressCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Duplicates are ignored, so a listener added twice is called once per event, and a single
        // unregister removes it.
        if (!mUpgradeProgressCallback.contains(listener)) {
            mUpgradeProgressCallback.add(listener);
        }
    }

    /**
     * 解绑升级模块进度回调
     */
    public void unregisterUpgradeCallback(EngModeServiceContract.UpgradeProgressCallback listener) {
        // A null list means no register call ever ran, so there is nothing to remove here or
        // remotely.
        if (mUpgradeProgressCallback == null) {
            return;
        }
        mUpgradeProgressCallback.remove(listener);
        // Only removing the last listener unregisters the stub; the empty list stays, and the next
        // register replaces it and registers again.
        if (mUpgradeProgressCallback.isEmpty()) {
            if (mIUpgradeProgressCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterUpgradeCallback(mIUpgradeProgressCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Same scheme as registerUpgradeCallback: remote registration on the first listener,
     * duplicates ignored.
     */
    public void registerTBoxCallback(EngModeServiceContract.TBoxFileSendingCallback listener) {
        if (mTBoxFileSendingCallback == null || mTBoxFileSendingCallback.isEmpty()) {
            mTBoxFileSendingCallback = new CopyOnWriteArrayList<>();
            if (mITBoxFileSendingCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.registerTBoxCallback(mITBoxFileSendingCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!mTBoxFileSendingCallback.contains(listener)) {
            mTBoxFileSendingCallback.add(listener);
        }
    }

    /**
     * Mirrors unregisterUpgradeCallback; removing a listener that was never added changes nothing
     * locally.
     */
    public void unregisterTBoxCallback(EngModeServiceContract.TBoxFileSendingCallback listener) {
        if (mTBoxFileSendingCallback == null) {
            return;
        }
        mTBoxFileSendingCallback.remove(listener);
        if (mTBoxFileSendingCallback.isEmpty()) {
            if (mITBoxFileSendingCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterTBoxCallback(mITBoxFileSendingCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same pattern again, for factory-reset listeners and their stub.
     */
    public void registerFactoryResetCallback(EngModeServiceContract.FactoryResetCallback listener) {
        if (mFactoryResetCallback == null || mFactoryResetCallback.isEmpty()) {
            mFactoryResetCallback = new CopyOnWriteArrayList<>();
            if (mIFactoryResetCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.registerFactoryResetCallback(mIFactoryResetCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!mFactoryResetCallback.contains(listener)) {
            mFactoryResetCallback.add(listener);
        }
    }

    /**
     * The two null checks do what unregisterUpgradeCallback does with an early return; the effect
     * is the same.
     */
    public void unregisterFactoryResetCallback(EngModeServiceContract.FactoryResetCallback listener) {
        if (mFactoryResetCallback != null) {
            mFactoryResetCallback.remove(listener);
        }

        if (mFactoryResetCallback != null && mFactoryResetCallback.isEmpty()) {
            if (mIFactoryResetCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterFactoryResetCallback(mIFactoryResetCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Registers the TBox info stub remotely only on the first listener.
     */
    public void registerTboxInfoCallback(EngModeServiceContract.TboxInfoCallback listener) {
        if (mTboxInfoCallback == null || mTboxInfoCallback.isEmpty()) {
            mTboxInfoCallback = new CopyOnWriteArrayList<>();
            if (mITboxInfoCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.registerTboxInfoCallback(mITboxInfoCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!mTboxInfoCallback.contains(listener)) {
            mTboxInfoCallback.add(listener);
        }
    }

    /**
     * The stub leaves the service only when this removal empties the list.
     */
    public void unregisterTboxInfoCallback(EngModeServiceContract.TboxInfoCallback listener) {
        if (mTboxInfoCallback != null) {
            mTboxInfoCallback.remove(listener);
        }
        if (mTboxInfoCallback != null && mTboxInfoCallback.isEmpty()) {
            if (mITboxInfoCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterTboxInfoCallback(mITboxInfoCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册车辆状态回调
     */
    public void registerCarPropertyCallback(EngModeServiceContract.CarPropertyCallback listener) {
        // First listener triggers remote registration of the car property stub; with no service
        // yet, setBinder does it later.
        if (mCarPropertyCallback == null || mCarPropertyCallback.isEmpty()) {
            mCarPropertyCallback = new CopyOnWriteArrayList<>();
            if (mICarPropertyCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.registerCarPropertyCallback(mICarPropertyCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // contains check keeps each listener once.
        if(!mCarPropertyCallback.contains(listener)) {
            mCarPropertyCallback.add(listener);
        }
    }

    /**
     * 解绑车辆状态回调
     */

    public void unregisterCarPropertyCallback(EngModeServiceContract.CarPropertyCallback listener) {
        // Same two-step null check as the factory-reset variant.
        if (mCarPropertyCallback != null) {
            mCarPropertyCallback.remove(listener);
        }
        if (mCarPropertyCallback != null && mCarPropertyCallback.isEmpty()) {
            if (mICarPropertyCallback != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterCarPropertyCallback(mICarPropertyCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册进入工程模式回调
     */
    public void registerEngModeStartCallback(EngModeServiceContract.EngModeStartCallBack listener) {
        // Same first-listener rule for the engineering-mode start stub.
        if (mEngModeStartCallBack == null || mEngModeStartCallBack.isEmpty()) {
            mEngModeStartCallBack = new CopyOnWriteArrayList<>();
            if (mIEngModeStartCallBack != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.registerEngModeStartCallback(mIEngModeStartCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // A listener added again is not duplicated.
        if(!mEngModeStartCallBack.contains(listener)) {
            mEngModeStartCallBack.add(listener);
        }
    }

    /**
     * 解绑进入工程模式回调
     */

    public void unregisterEngModeStartCallback(EngModeServiceContract.EngModeStartCallBack listener) {
        if (mEngModeStartCallBack != null) {
            mEngModeStartCallBack.remove(listener);
        }
        // Unregisters remotely once no listener remains.
        if (mEngModeStartCallBack != null && mEngModeStartCallBack.isEmpty()) {
            if (mIEngModeStartCallBack != null && mSysSettingsService != null) {
                try {
                    mSysSettingsService.unregisterEngModeStartCallback(mIEngModeStartCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
