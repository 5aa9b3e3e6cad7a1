package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract;

/**
 * [DID相关接口]
 */
public class DIDManager extends BaseManager {

    /**
     * The instance is kept in a static field, so init creates it at most once until release clears
     * it.
     */
    private static DIDManager sDIDManager;
    private IDIDManager mDIDService;
    private static boolean sIsServiceConnected = false;
    private static EngModeServiceContract.EngModeServiceListener sServiceListener;

    protected DIDManager(Context context) {
        super(context);

        bindService();
    }

    /**
     * 获取管理员实例
     * 管理器必须通过这个方法初始化和获取实例
     *
     * @param context                 ApplicationContext
     * @param listener 管理器初始化监听
     */
    public synchronized static void init(Context context, EngModeServiceContract.EngModeServiceListener listener) {

        sServiceListener = listener;

        // Later init calls reuse the existing instance and only replace the listener.
        if (sDIDManager == null) {
            sDIDManager = new DIDManager(context);
        }

        // A listener given after the connection is already up is told at once, because setBinder
        // will not run again for it.
        if (sIsServiceConnected) {
            listener.onServiceConnected(sDIDManager);
        }
    }

    /**
     * 释放管理器
     * 管理器必须通过这个方法释放，如果不释放，管理器内的服务一直持有，无法及时释放
     */
    public synchronized void release(){
        // The binding is undone even before the connection arrives, and the instance is
        // cleared, so getInstance returns null until init runs again.
        unbindService();
        sIsServiceConnected = false;

        sDIDManager = null;
    }


    /**
     * 获取管理器实例
     */
    public static DIDManager getInstance() {

        return sDIDManager;
    }


    /**
     * 为管理器设置实例化
     */
    @Override
    protected void setBinder(IBinder service) {

        // The flag is set before the lookup, so it reads as connected even if getService throws.
        sIsServiceConnected = true;

        IEngineeringMode baseService = IEngineeringMode.Stub.asInterface(service);

        try {
            // The DID binder is looked up by the key SERVICE_DID. If the lookup throws,
            // mDIDService keeps its earlier value.
            mDIDService = IDIDManager.Stub.asInterface(baseService.getService(Constants.SERVICE_DID));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        sServiceListener.onServiceConnected(sDIDManager);
    }

    @Override
    protected void unbind() {

        sIsServiceConnected = false;

        sServiceListener.onServiceDisconnected();
    }

    /**
     * 获取整车零件号
     */
    public String getAssemblyPartNum(){

        // All getters here return NO_DATA ("") both when no service is connected and when the
        // call fails. Callers cannot tell an empty part number from an unavailable service.
        if(mDIDService == null){
            return Constants.NO_DATA;
        }

        try {
            return mDIDService.getAssemblyPartNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }

    /**
     * 获取硬件零件号
     */
    public String getHardwarePartNum(){

        if(mDIDService == null){
            return Constants.NO_DATA;
        }

        try {
            return mDIDService.getHardwarePartNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }


    /**
     * 软件零件号
     */
    public String getSoftwarePartNum(){

        if(mDIDService == null){
            return Constants.NO_DATA;
        }

        try {
            return mDIDService.getSoftwarePartNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }

    /**
     * 总成号
     */
    public String getProductSerialNum(){

        if(mDIDService == null){
            return Constants.NO_DATA;
        }

        try {
            return mDIDService.getProductSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return Constants.NO_DATA;
    }
}
