/*
 * Gives app code access to the log part of the engineering-mode service. setBinder looks up the
 * log binder through the base service, and each public call forwards to it, returning false,
 * NO_DATA or nothing when no binder is held or the call throws. Remote progress and DTC events
 * arrive at two Stub bridges, which fan them out to local callback lists. Each bridge is
 * registered remotely only while its list is non-empty, and it is registered again on every
 * connection. init must run before getInstance returns anything, and release unregisters the
 * bridges before unbinding.
 */
package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.callback.IDtcCallback;
import com.welreria.sdk.engmode.callback.ILogProgressCallback;
import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * [日志相关接口]
 *
 */
public class LogManager extends BaseManager {

    /**
     * Single shared instance: created by init and cleared by release.
     */
    private static LogManager sLogManager;
    /**
     * Null until the first setBinder. unbind does not clear it, so after a disconnect calls still
     * go to the old proxy until a reconnect replaces it.
     */
    private ILogManager mLogService;
    /**
     * Static, so init can tell whether the connection already exists; it is set in setBinder and
     * cleared on disconnect and in release.
     */
    private static boolean sIsServiceConnected = false;
    /**
     * Only one listener is kept; a later init replaces it, and from then on all connect and
     * disconnect events go to the newest one.
     */
    private static EngModeServiceContract.EngModeServiceListener sServiceListener;
    /**
     * Copy-on-write lists let the bridges iterate on binder threads while app code adds or removes
     * callbacks.
     */
    private List<EngModeServiceContract.LogProgressCallback> mLogProgressCallbacks;
    private List<EngModeServiceContract.DtcCallback> mDtcCallbacks;

    protected LogManager(Context context) {
        super(context);

        bindService();

        mLogProgressCallbacks = new CopyOnWriteArrayList<>();
        mDtcCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * 获取管理员实例
     * 管理器必须通过这个方法初始化和获取实例
     *
     * @param context                 ApplicationContext
     * @param listener 管理器初始化监听
     */
    public synchronized static void init(Context context, EngModeServiceContract.EngModeServiceListener listener) {

        // The listener is stored before the manager is built, so a connection that arrives later
        // reports to it.
        sServiceListener = listener;

        if (sLogManager == null) {
            sLogManager = new LogManager(context);
        }

        // When the connection already exists, setBinder will not run again for it, so the new
        // listener is told right away.
        if (sIsServiceConnected) {
            listener.onServiceConnected(sLogManager);
        }
    }

    /**
     * 释放管理器
     * 管理器必须通过这个方法释放，如果不释放，管理器内的服务一直持有，无法及时释放
     */
    public synchronized void release(){
        // The bridges leave the service first, so that it stops calling this dropped manager.
        if (mLogService != null) {
            try {
                // A non-empty list means its bridge was registered remotely. The local lists are
                // not cleared, so the same instance would register the bridges again on a new
                // connection.
                if (!mLogProgressCallbacks.isEmpty()) {
                    mLogService.unregisterCallback(mILogProgressCallback);
                }
                if (!mDtcCallbacks.isEmpty()) {
                    mLogService.unregisterDtcCallback(mIDtcCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The binding is undone even before the connection arrives, and the instance is
        // cleared, so getInstance returns null until init runs again.
        unbindService();
        sIsServiceConnected = false;

        sLogManager = null;
    }


    /**
     * 获取管理器实例
     */
    public static LogManager getInstance() {

        return sLogManager;
    }


    /**
     * 为管理器设置实例化
     */
    @Override
    protected void setBinder(IBinder service) {

        // Set before the lookup, so it reads true even if the lookup throws.
        sIsServiceConnected = true;

        IEngineeringMode baseService = IEngineeringMode.Stub.asInterface(service);

        try {
            // The log binder is looked up by the key SERVICE_LOG. If the lookup throws,
            // mLogService keeps its earlier value.
            mLogService = ILogManager.Stub.asInterface(baseService.getService(Constants.SERVICE_LOG));
            // Callbacks added before this connection, or before the service restarted, get their
            // bridges registered with this service now.
            if (!mLogProgressCallbacks.isEmpty()) {
                // One bridge per list is registered, not one entry per local callback.
                mLogService.registerCallback(mILogProgressCallback);
            }
            if (!mDtcCallbacks.isEmpty()) {
                mLogService.registerDtcCallback(mIDtcCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The listener is told even when the lookup failed, in which case every call behaves as if
        // not connected or uses the previous proxy.
        sServiceListener.onServiceConnected(sLogManager);
    }

    @Override
    protected void unbind() {

        sIsServiceConnected = false;

        // Only the listener is informed; the remote bridge registrations are left to setBinder on
        // the next connection.
        sServiceListener.onServiceDisconnected();
    }


    /**
     * Bridge for export progress: each event is passed to every local callback in the order they
     * were added, on the binder thread that delivered it, so UI work must be posted by the
     * callback.
     */
    private ILogProgressCallback mILogProgressCallback = new ILogProgressCallback.Stub() {
        @Override
        public void onProgress(String currentFileName, int totalFileNumber, int doneNumber) throws RemoteException {
            // The loop walks a snapshot of the list, so a callback added during dispatch gets only
            // later events.
            for(EngModeServiceContract.LogProgressCallback callback : mLogProgressCallbacks){
                callback.onProgress(currentFileName, totalFileNumber, doneNumber);
            }
        }

        @Override
        public void onSuccess(int totalFileNumber) throws RemoteException {
            for(EngModeServiceContract.LogProgressCallback callback : mLogProgressCallbacks){
                callback.onSuccess(totalFileNumber);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, int totalFileNumber, int doneNumber) throws RemoteException {
            for(EngModeServiceContract.LogProgressCallback callback : mLogProgressCallbacks){
                callback.onError(errCode, errMsg, totalFileNumber, doneNumber);
            }
        }
    };

    /**
     * Bridge for DTC events, dispatched the same way as the progress bridge.
     */
    private IDtcCallback mIDtcCallback = new IDtcCallback.Stub() {
        @Override
        public void onErrorCodeChange(String errCode) throws RemoteException {
            for(EngModeServiceContract.DtcCallback callback : mDtcCallbacks){
                callback.onErrorCodeChange(errCode);
            }
        }

        @Override
        public void onErrorCodeUploadEnd() throws RemoteException {
            for(EngModeServiceContract.DtcCallback callback : mDtcCallbacks){
                callback.onErrorCodeUploadEnd();
            }
        }
    };

    /**
     * 触发DTC上传
     * <br/>实现上传后会回调
     */
    public void getErrorCode(){
        // Without a connection the trigger is dropped silently, and no callback will follow.
        if(mLogService == null){
            return;
        }

        try {
            mLogService.getErrorCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 导出整车DTC
     */
    public void exportDTCInfo(){

        if(mLogService == null){
            return;
        }

        try {
            mLogService.exportDTCInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 导出TBox日志
     */
    public void exportTBoxLog(){
        if(mLogService == null){
            return;
        }

        try {
            mLogService.exportTBoxLog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置FICM日志开关
     */
    public void setFICMLogStatus(boolean isSwitchOpened){
        if(mLogService == null){
            return;
        }

        try {
            mLogService.setFICMLogStatus(isSwitchOpened);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取FICM日志开关状态
     */
    public boolean getFICMLogStatus(){
        // false covers both a switch that is off and a service that cannot be reached.
        if(mLogService == null){
            return false;
        }

        try {
            return mLogService.getFICMLogStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取FICM日志
     */
    public String getFICMLog(){
        // NO_DATA ("") is returned both for an empty log and when no service or call is
        // available.
        if(mLogService == null){
            return Constants.NO_DATA;
        }

        try {
            return mLogService.getFICMLog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }

    /**
     * 导出FICM日志
     */
    public void exportFICMLog(){
        if(mLogService == null){
            return;
        }
        try {
            mLogService.exportFICMLog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取车型配置数据
     */
    public String getVehicleConfigure(){
        // NO_DATA is returned both for empty configuration data and when no service or call is
        // available.
        if(mLogService == null){
            return Constants.NO_DATA;
        }
        try {
            return mLogService.getVehicleConfigure();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }

    /**
     * 获取供应商数据
     */
    public String getSupplierConfigure(){
        if(mLogService == null){
            return Constants.NO_DATA;
        }
        try {
            return mLogService.getSupplierConfigure();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }

    public void registerCallback(EngModeServiceContract.LogProgressCallback callback){
        // The bridge is registered remotely when the list is empty and the service is connected,
        // else by setBinder once it connects. Adds after the first one only grow the local list.
        if(mLogProgressCallbacks.isEmpty() && mILogProgressCallback !=null && mLogService != null){
            try {
                mLogService.registerCallback(mILogProgressCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Duplicates are skipped, so each callback gets each event once.
        if(!mLogProgressCallbacks.contains(callback)){
            mLogProgressCallbacks.add(callback);
        }
    }

    public void unregisterCallback(EngModeServiceContract.LogProgressCallback callback){
        // Removing a callback that is not in the list still sends the remote unregister when the
        // list is empty.
        mLogProgressCallbacks.remove(callback);
        if(mLogProgressCallbacks.isEmpty() && mILogProgressCallback !=null && mLogService != null){
            try {
                mLogService.unregisterCallback(mILogProgressCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void registerDtcCallback(EngModeServiceContract.DtcCallback callback){
        // The bridge is registered remotely when the list is empty and the service is connected,
        // else by setBinder once it connects. Adds after the first one only grow the local list.
        if(mDtcCallbacks.isEmpty() && mIDtcCallback !=null && mLogService != null){
            try {
                mLogService.registerDtcCallback(mIDtcCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if(!mDtcCallbacks.contains(callback)){
            // Duplicates are skipped here too; an equal callback added twice needs only one
            // unregister.
            mDtcCallbacks.add(callback);
        }
    }

    public void unregisterDtcCallback(EngModeServiceContract.DtcCallback callback){
        mDtcCallbacks.remove(callback);
        // The DTC bridge leaves the service only when the last local callback is gone.
        if(mDtcCallbacks.isEmpty() && mIDtcCallback !=null && mLogService != null){
            try {
                mLogService.unregisterDtcCallback(mIDtcCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
