/*
 * Wraps the engineering-mode service's system hardware sub-service as a process-wide singleton.
 * init creates the instance, whose constructor starts binding. setBinder later fetches the
 * sub-service proxy, registers any pending callback stubs and notifies the static listener. Each
 * query or command forwards to that proxy, and a missing proxy or a RemoteException turns into a
 * default value (null, false, VEHICLE_CONFIG_UNKNOWN, or nothing). For each of four event kinds,
 * one binder stub fans service events out to a CopyOnWriteArrayList of local callbacks. That stub
 * is registered when its list goes from empty to non-empty and unregistered when the list empties
 * again or on release.
 */
package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.bean.BluetoothInfoBean;
import com.welreria.sdk.engmode.bean.GNSSInfoBean;
import com.welreria.sdk.engmode.bean.MobileNetworkInfoBean;
import com.welreria.sdk.engmode.bean.RadioBandInfoBean;
import com.welreria.sdk.engmode.bean.WifiInfoBean;
import com.welreria.sdk.engmode.callback.IBluetoothCallback;
import com.welreria.sdk.engmode.callback.IGNSSCallback;
import com.welreria.sdk.engmode.callback.ITboxInfoCallback;
import com.welreria.sdk.engmode.callback.IWifiCallback;
import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.BluetoothCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.EngModeServiceListener;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.GNSSCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.TboxInfoCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.WifiCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**********************************************************
 * @Description: 系统硬件相关的管理器 <br>
 ************************************************************/
public class SystemHardwareManager extends BaseManager {

    /**
     * Set in setBinder and cleared in unbind and release; init reads it to decide whether the
     * listener can be told at once or must wait for setBinder.
     */
    private static boolean sIsServiceConnected = false;
    /**
     * Only one listener is kept: each init call replaces it, and both setBinder and unbind call it
     * without a null check, so init must run with a non-null listener first.
     */
    private static EngModeServiceListener sServiceListener;

    /**
     * Created by the first init and cleared by release; getInstance returns null before init or
     * after release.
     */
    private static SystemHardwareManager sSysHardwareManager;
    /**
     * Stays null until setBinder first obtains the sub-service; every public method checks it
     * before making a remote call.
     */
    private ISystemHardwareManager mSysHardwareService;

    /**
     * Service初始化
     *
     * @param context 上下文
     */
    protected SystemHardwareManager(Context context) {
        // The base class receives the context before bindService runs, so the binding uses the
        // initialized base state.
        super(context);
        // Binding starts here, once per instance; the connection result arrives later through
        // setBinder or unbind.
        bindService();
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param listener 监听器
     */
    public synchronized static void init(Context context, EngModeServiceListener listener) {
        // The listener is stored before the instance check, so a second init call only swaps the
        // listener and reuses the existing instance and binding.
        sServiceListener = listener;
        if (sSysHardwareManager == null) {
            sSysHardwareManager = new SystemHardwareManager(context);
        }

        // If the service is already connected, this listener would get no further setBinder call
        // for it, so it is told right away. Otherwise setBinder tells it once the connection
        // arrives.
        if (sIsServiceConnected) {
            listener.onServiceConnected(sSysHardwareManager);
        }
    }

    /**
     * 释放了
     */
    public synchronized void release() {
        // The stubs leave the service first, so that it stops calling this dropped manager.
        if (null != mSysHardwareService) {
            try {
                if (mBluetoothCallback != null && !mBluetoothCallback.isEmpty()) {
                    mSysHardwareService.unregisterBluetoothCallback(mIBluetoothCallback);
                }
                if (mWifiCallback != null && !mWifiCallback.isEmpty()) {
                    mSysHardwareService.unregisterWifiCallback(mIWifiCallback);
                }
                if (mGNSSCallback != null && !mGNSSCallback.isEmpty()) {
                    mSysHardwareService.unregisterGNSSCallback(mIGNSSCallback);
                }
                if (mTboxInfoCallback != null && !mTboxInfoCallback.isEmpty()) {
                    mSysHardwareService.unregisterTboxInfoCallback(mITboxInfoCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The binding is undone even before the connection arrives.
        unbindService();
        // Clearing the flag and the instance means the next init builds a fresh manager and binds
        // again instead of reporting the old one as connected.
        sIsServiceConnected = false;
        sSysHardwareManager = null;
    }

    /**
     * 获取系统管理器实例
     *
     * @return 系统管理器实例
     */
    public static SystemHardwareManager getInstance() {
        return sSysHardwareManager;
    }

    @Override
    protected void setBinder(IBinder binder) {
        // The flag is set before the remote calls, so it stays true even if fetching the
        // sub-service throws below.
        sIsServiceConnected = true;

        // The binder is the engineering-mode root service; the hardware interface is obtained from
        // it in a second step.
        IEngineeringMode engModeService = IEngineeringMode.Stub.asInterface(binder);
        try {
            // SERVICE_SYSTEM_HARDWARE selects this manager's sub-service from the engineering-mode
            // binder.
            mSysHardwareService = ISystemHardwareManager.Stub
                    .asInterface(engModeService.getService(Constants.SERVICE_SYSTEM_HARDWARE));
            // Callbacks added before this connection, or before the service restarted, get their
            // stubs registered with this service now.
            if (mBluetoothCallback != null && !mBluetoothCallback.isEmpty()) {
                mSysHardwareService.registerBluetoothCallback(mIBluetoothCallback);
            }
            if (mWifiCallback != null && !mWifiCallback.isEmpty()) {
                mSysHardwareService.registerWifiCallback(mIWifiCallback);
            }
            if (mGNSSCallback != null && !mGNSSCallback.isEmpty()) {
                mSysHardwareService.registerGNSSCallback(mIGNSSCallback);
            }
            if (mTboxInfoCallback != null && !mTboxInfoCallback.isEmpty()) {
                mSysHardwareService.registerTboxInfoCallback(mITboxInfoCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This is reached even after a RemoteException in the try block, so the listener may get a
        // manager whose proxy is still null or outdated; calls on it then return their default
        // values.
        sServiceListener.onServiceConnected(sSysHardwareManager);
    }

    @Override
    protected void unbind() {
        // Only the flag is cleared: mSysHardwareService keeps its last proxy. Calls made after a
        // disconnect still reach that proxy, and a RemoteException from it becomes the method's
        // default return value.
        sIsServiceConnected = false;
        sServiceListener.onServiceDisconnected();
    }

    /********************************* 1、下面是获取设备硬件信息类 ****************************/
    /**
     * 获取蓝牙信息
     *
     * @return 蓝牙信息
     */
    public BluetoothInfoBean getBluetoothInfoBean() {
        // A null return covers both the not-yet-connected case and a failed remote call below;
        // callers cannot tell the two apart.
        if (null == mSysHardwareService) {
            return null;
        }

        try {
            return mSysHardwareService.getBluetoothInfoBean();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取WIFI信息
     *
     * @return WIFI信息
     */
    public WifiInfoBean getWifiInfoBean() {
        if (null == mSysHardwareService) {
            return null;
        }

        try {
            return mSysHardwareService.getWifiInfoBean();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取GNSS信息
     *
     * @return GNSS信息
     */
    public GNSSInfoBean getGNSSInfoBean() {
        if (null == mSysHardwareService) {
            return null;
        }

        try {
            return mSysHardwareService.getGNSSInfoBean();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取移动网络相关信息
     *
     * @return 移动网络相关信息
     */
    public MobileNetworkInfoBean getMobileNetworkInfoBean() {
        if (null == mSysHardwareService) {
            return null;
        }

        try {
            return mSysHardwareService.getMobileNetworkInfoBean();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取收音机波段信息
     *
     * @return 收音机波段信息
     */
    public RadioBandInfoBean getRadioBandInfoBean() {
        if (null == mSysHardwareService) {
            return null;
        }

        try {
            return mSysHardwareService.getRadioBandInfoBean();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /******************************* 2、下面是蓝牙类操作 *********************************/
    /**
     * 打开或关闭蓝牙
     *
     * @param open true表示打开，false表示关闭
     *
     * @return 响应结果。true表示打开或关闭成功，false表示打开或关闭失败。
     */
    public boolean setBluetoothEnabled(boolean open) {
        // False means not connected, a failed call or a refused request; the value on success
        // comes from the service unchanged.
        if (null == mSysHardwareService) {
            return false;
        }

        try {
            return mSysHardwareService.setBluetoothEnabled(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /******************************* 3、下面是WIFI类操作 *********************************/
    /**
     * 打开或关闭wifi接口
     *
     * @param open true表示打开，false表示关闭
     *
     * @return 响应结果。true表示打开或关闭成功，false表示打开或关闭失败。
     */
    public boolean setWifiEnabled(boolean open) {
        if (null == mSysHardwareService) {
            return false;
        }

        try {
            return mSysHardwareService.setWifiEnabled(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /******************************* 4、下面是摄像头类操作 *********************************/
    /**
     * 设置USB摄像头接口(4通道视频接口)启动或停用
     *
     * @param enable ture为启动，false为停用
     */
    public void setUSBVideoStatus(boolean enable) {
        // Fire-and-forget: with no proxy, or when the call fails, the request is dropped silently
        // and the caller gets no indication.
        if (null == mSysHardwareService) {
            return ;
        }

        try {
            mSysHardwareService.setUSBVideoStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取USB摄像头接口(4通道视频接口)启动或停用的状态
     *
     * @return true表示启用，false表示停用
     */
    public boolean getUSBVideoStatus() {
        // False here is also what a not-connected or failing service produces, so it does not
        // prove the video interface is stopped.
        if (null == mSysHardwareService) {
            return false;
        }

        try {
            return mSysHardwareService.getUSBVideoStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /******************************* 5、下面是DSP */
    /**
     * 获取汽车配置接口
     *
     * @return 表示汽车配置的数字
     */
    public int getVehicleConfig() {
        // VEHICLE_CONFIG_UNKNOWN (-1) is returned both when the service is missing and when the
        // remote call fails.
        if (null == mSysHardwareService) {
            return Constants.VEHICLE_CONFIG_UNKNOWN;
        }

        try {
            // The service's number is passed through unchanged; no mapping happens on this side.
            return mSysHardwareService.getVehicleConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return Constants.VEHICLE_CONFIG_UNKNOWN;
    }

    /**
     * 四通道测试接口
     *
     * @param number 通道号
     */
    public void fourChannelsTest(int number) {
        // number goes to the service as is, with no range check on this side.
        if (null == mSysHardwareService) {
            return ;
        }

        try {
            mSysHardwareService.fourChannelsTest(number);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关于音频时率测试接口
     *
     * @param number 各通道频率识别码
     */
    public void audioFrequencyTest(int number) {
        if (null == mSysHardwareService) {
            return ;
        }

        try {
            mSysHardwareService.audioFrequencyTest(number);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音频接口
     */
    public void stopPlaying() {
        // Like the other commands, this silently does nothing when no proxy is present.
        if (null == mSysHardwareService) {
            return ;
        }

        try {
            mSysHardwareService.stopPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /******************************* 6、下面是背光灯类操作 ****************************/
    /**
     * 开启或关闭背光灯/照明灯
     *
     * @param open true表示打开，false表示关闭
     */
    public void setIlluminationStatus(boolean open) {
        if (null == mSysHardwareService) {
            return ;
        }

        try {
            mSysHardwareService.setIlluminationStatus(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前背光灯/照明灯状态
     *
     * @return true表示打开，false表示关闭
     */
    public boolean getIlluminationStatus() {
        // False doubles as the not-connected or failed result, so it is not a reliable 'light off'
        // reading.
        if (null == mSysHardwareService) {
            return false;
        }

        try {
            return mSysHardwareService.getIlluminationStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /********************************* 7、下面是相关回调函数 ***********************************/
    private List<BluetoothCallback> mBluetoothCallback;
    /**
     * One stub per manager stands for all local Bluetooth callbacks on the service side. The
     * service calls it on a binder thread, and the copy-on-write list lets it iterate over a
     * snapshot while register or unregister change the list on another thread.
     */
    private IBluetoothCallback mIBluetoothCallback = new IBluetoothCallback.Stub() {
        @Override
        public void onSignalChanged(String signalStrength, String deviceName) throws RemoteException {
            for (BluetoothCallback bluetoothCallBack : mBluetoothCallback) {
                bluetoothCallBack.onSignalChanged(signalStrength, deviceName);
            }
        }

        @Override
        public void onBluetoothEnabledChange(boolean switchOpen) throws RemoteException {
            for (BluetoothCallback bluetoothCallBack : mBluetoothCallback) {
                bluetoothCallBack.onBluetoothEnabledChange(switchOpen);
            }
        }

        @Override
        public void onBluetoothConnectedChange(boolean connected) throws RemoteException {
            for (BluetoothCallback bluetoothCallBack : mBluetoothCallback) {
                bluetoothCallBack.onBluetoothConnectedChange(connected);
            }
        }
    };

    /******************************* 7.1、 下面是蓝牙相关回调 ***********************************/
    /**
     * 注册监听蓝牙开关状态、信号强度的改变
     *
     * @param bluetoothCallback 监听器
     */
    public void registerBluetoothCallback(BluetoothCallback bluetoothCallback) {
        // The list is replaced only when it is null or empty, so the remote registration happens
        // once per empty-to-non-empty transition. For example, register A creates the list and
        // registers the stub, register B only appends, and register A again is ignored by the
        // contains check.
        if ((mBluetoothCallback == null) || mBluetoothCallback.isEmpty()) {
            mBluetoothCallback = new CopyOnWriteArrayList<>();
            // Without a service handle, the callback is still stored locally, and setBinder
            // registers the stub once the service connects.
            if (null != mIBluetoothCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.registerBluetoothCallback(mIBluetoothCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Duplicates are skipped, so each callback receives each event at most once however often
        // it is registered.
        if (!mBluetoothCallback.contains(bluetoothCallback)) {
            mBluetoothCallback.add(bluetoothCallback);
        }
    }

    /**
     * 注销某个已注册的监听蓝牙开关状态、信号强度的改变
     *
     * @param bluetoothCallback 监听器
     */
    public void unregisterBluetoothCallback(BluetoothCallback bluetoothCallback) {
        if (mBluetoothCallback != null) {
            mBluetoothCallback.remove(bluetoothCallback);
        }

        // The stub leaves the service only when the last local callback is gone. Example: with A
        // and B registered, removing A keeps the stub, and removing B unregisters it. Removing an
        // absent callback from an already empty list repeats the remote unregister.
        if ((mBluetoothCallback != null) && mBluetoothCallback.isEmpty()) {
            if (null != mIBluetoothCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.unregisterBluetoothCallback(mIBluetoothCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /******************************* 7.2、 下面是WIFI接口回调 ***********************************/
    private List<WifiCallback> mWifiCallback;
    /**
     * Shared WIFI stub; it forwards each enable or connection change to every callback in
     * mWifiCallback in insertion order.
     */
    private IWifiCallback mIWifiCallback = new IWifiCallback.Stub() {
        @Override
        public void onWifiEnabledChange(boolean switchOpen) throws RemoteException {
            for (WifiCallback wifiCallback : mWifiCallback) {
                wifiCallback.onWifiEnabledChange(switchOpen);
            }
        }

        @Override
        public void onWifiConnectedChange(boolean connected) throws RemoteException {
            for (WifiCallback wifiCallback : mWifiCallback) {
                wifiCallback.onWifiConnectedChange(connected);
            }
        }
    };

    /**
     * 注册监听wifi开关及连接状态变化
     *
     * @param wifiCallback 监听器
     */
    public void registerWifiCallback(WifiCallback wifiCallback) {
        // Same transition rule as Bluetooth: only the first callback after the list was empty
        // causes a remote registration of mIWifiCallback.
        if ((mWifiCallback == null) || mWifiCallback.isEmpty()) {
            mWifiCallback = new CopyOnWriteArrayList<>();
            if (null != mIWifiCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.registerWifiCallback(mIWifiCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!mWifiCallback.contains(wifiCallback)) {
            mWifiCallback.add(wifiCallback);
        }
    }

    /**
     * 注销掉监听wifi开关及连接状态变化
     *
     * @param wifiCallback 监听器
     */
    public void unregisterWifiCallback(WifiCallback wifiCallback) {
        if (mWifiCallback != null) {
            mWifiCallback.remove(wifiCallback);
        }

        // Runs whenever the list is empty after the removal, including when the removed callback
        // was never present.
        if ((mWifiCallback != null) && mWifiCallback.isEmpty()) {
            if (null != mIWifiCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.unregisterWifiCallback(mIWifiCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /******************************* 7.3、 下面是GNSS相关回调 ***********************************/
    private List<GNSSCallback> mGNSSCallback;
    /**
     * The GNSS bean from the service is handed to every registered callback as received; all
     * callbacks share the same object.
     */
    private IGNSSCallback mIGNSSCallback = new IGNSSCallback.Stub() {
        @Override
        public void onGNSSInfoChanged(GNSSInfoBean gnssInfoBean  ) throws RemoteException {
            for (GNSSCallback callback : mGNSSCallback){
                callback.onGNSSInfoChanged(gnssInfoBean);
            }
        }
    };

    /**
     * 注册监听GNSS信息改变
     *
     * @param callback 监听器
     */
    public void registerGNSSCallback(GNSSCallback callback) {
        // A fresh list is made and the stub is registered with the service only when no GNSS
        // callback is currently held.
        if (mGNSSCallback == null || mGNSSCallback.isEmpty()) {
            mGNSSCallback = new CopyOnWriteArrayList<>();
            if (null != mIGNSSCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.registerGNSSCallback(mIGNSSCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!mGNSSCallback.contains(callback)) {
            mGNSSCallback.add(callback);
        }
    }

    /**
     * 注销掉已注册的监听GNSS信息改变的监听器
     *
     * @param callback 即将被注销的监听器
     */
    public void unregisterGNSSCallback(GNSSCallback callback) {
        if (mGNSSCallback != null) {
            mGNSSCallback.remove(callback);
        }

        // The last removal unregisters the stub, so the service stops sending GNSS updates until a
        // callback is registered again.
        if (mGNSSCallback != null && mGNSSCallback.isEmpty()) {
            if (null != mIGNSSCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.unregisterGNSSCallback(mIGNSSCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /******************************* 7.4、 下面是Tbox信息相关回调 ***********************************/
    private List<TboxInfoCallback> mTboxInfoCallback;
    /**
     * The payload reaches callbacks as the raw JSON string; nothing here parses or checks it.
     */
    private ITboxInfoCallback mITboxInfoCallback = new ITboxInfoCallback.Stub() {
        @Override
        public void onTboxInfoChanged(String json) throws RemoteException {
            for (TboxInfoCallback callback : mTboxInfoCallback){
                callback.onTboxInfoChanged(json);
            }
        }
    };

    /**
     * 注册监听Tbox信息改变
     *
     * @param callback 监听器
     */
    public void registerTboxInfoCallback(TboxInfoCallback callback) {
        // Only the first Tbox callback after an empty or missing list registers the stub; later
        // ones are just added locally.
        if (mTboxInfoCallback == null || mTboxInfoCallback.isEmpty()) {
            mTboxInfoCallback = new CopyOnWriteArrayList<>();
            if (null != mITboxInfoCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.registerTboxInfoCallback(mITboxInfoCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!mTboxInfoCallback.contains(callback)) {
            mTboxInfoCallback.add(callback);
        }
    }

    /**
     * 注销掉已注册的监听Tbox信息改变的监听器
     *
     * @param callback 即将被注销的监听器
     */
    public void unregisterTboxInfoCallback(TboxInfoCallback callback) {
        if (mTboxInfoCallback != null) {
            mTboxInfoCallback.remove(callback);
        }

        // When the list empties, the stub is unregistered if a proxy exists. Without a proxy
        // nothing is sent, and setBinder skips registration because the list is empty.
        if (mTboxInfoCallback != null && mTboxInfoCallback.isEmpty()) {
            if (null != mITboxInfoCallback && null != mSysHardwareService) {
                try {
                    mSysHardwareService.unregisterTboxInfoCallback(mITboxInfoCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
