package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract;

/**
 * [环视相关接口]
 *
 */
public class AVMManager extends BaseManager{

    /**
     * The instance is kept in a static field, so init creates it at most once until release clears
     * it.
     */
    private static AVMManager sAVMManager;
    private IAVMManager mAVMService;
    private static boolean sIsServiceConnected = false;
    private static EngModeServiceContract.EngModeServiceListener sServiceListener;

    protected AVMManager(Context context) {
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
        if (sAVMManager == null) {
            sAVMManager = new AVMManager(context);
        }

        // A listener given after the connection is already up is told at once, because setBinder
        // will not run again for it.
        if (sIsServiceConnected) {
            listener.onServiceConnected(sAVMManager);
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

        sAVMManager = null;
    }


    /**
     * 获取管理器实例
     */
    public static AVMManager getInstance() {

        return sAVMManager;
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
            // The AVM binder is looked up from the engineering-mode service by the key
            // SERVICE_AVM. If the lookup throws, mAVMService keeps its earlier value.
            mAVMService = IAVMManager.Stub.asInterface(baseService.getService(Constants.SERVICE_AVM));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        sServiceListener.onServiceConnected(sAVMManager);
    }

    @Override
    protected void unbind() {

        sIsServiceConnected = false;

        sServiceListener.onServiceDisconnected();
    }

    /**
     * 环视控制手动标定模式
     */
    public void setCalibrationByManual(){
        // Calls made before the service connects are dropped, not queued.
        if(mAVMService == null){
            return;
        }

        try {
            mAVMService.setCalibrationByManual();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 环视控制自动标定模式
     */
    public void setCalibrationByAutomatic(){
        if(mAVMService == null){
            return;
        }

        try {
            mAVMService.setCalibrationByAutomatic();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取AVM状态
     * @return false 故障 true 正常
     */
    public boolean getAvmStatus(){
        // False is also the fault value, so a missing service or a failed call reads the same as a
        // fault.
        if(mAVMService == null){
            return false;
        }

        try {
            return mAVMService.getAvmStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
