/*
 * Gives access to a tuner sub-service looked up on an engineering-mode binder. init creates one
 * bound instance and reports the connection through a single stored listener. Each call forwards
 * to the service, or does nothing or returns Constants.NO_DATA while the service is unavailable or
 * throws RemoteException. It keeps no callbacks, so release only unbinds and drops the instance.
 */
package com.welreria.sdk.engmode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.listener.EngModeServiceContract;

public class TunerManager extends BaseManager {

    private static boolean sIsServiceConnected = false;

    private ITunerManager mTunerService;

    private static TunerManager sTunerManager;

    protected TunerManager(Context context) {
        super(context);
        bindService();
    }

    private static EngModeServiceContract.EngModeServiceListener sServiceListener;

    /**
     * The listener is stored before construction because the constructor starts binding and
     * setBinder reports to this field.
     */
    public synchronized static void init(Context context, EngModeServiceContract.EngModeServiceListener serviceListener) {
        sServiceListener = serviceListener;
        if (sTunerManager == null) {
            sTunerManager = new TunerManager(context);
        }

        // Covers an init that comes after the connection was already made.
        if (sIsServiceConnected) {
            serviceListener.onServiceConnected(sTunerManager);
        }
    }

    /**
     * Afterwards getInstance returns null until a new init binds again.
     */
    public synchronized void release() {
        unbindService();
        sIsServiceConnected = false;
        sTunerManager = null;
    }

    public static TunerManager getInstance() {
        return sTunerManager;
    }

    @Override
    protected void setBinder(IBinder iBinder) {
        // The listener is told the service is connected even if the SERVICE_TUNER lookup throws;
        // every call then keeps returning its fallback.
        sIsServiceConnected = true;
        IEngineeringMode iEngineeringMode = IEngineeringMode.Stub.asInterface(iBinder);
        try {
            mTunerService = ITunerManager.Stub.asInterface(iEngineeringMode.getService(Constants.SERVICE_TUNER));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        sServiceListener.onServiceConnected(sTunerManager);
    }

    @Override
    protected void unbind() {
        sIsServiceConnected = false;
        sServiceListener.onServiceDisconnected();
    }

    /**
    * 选择寄存器
    */
    public void selectRegister(int value) {
        // Each register call is forwarded as is; nothing here remembers the selected register or
        // enforces an order between select, set and update.
        if (mTunerService == null) {
            return;
        }

        try {
            mTunerService.selectRegister(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * 设置寄存器值
    */
    public void setRegisterValue(int value) {
        if (mTunerService == null) {
            return;
        }

        try {
            mTunerService.setRegisterValue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * 更新寄存器
    */
    public void updateRegister() {
        if (mTunerService == null) {
            return;
        }

        try {
            mTunerService.updateRegister();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * 重置寄存器
    */
    public void resetRegister() {
        if (mTunerService == null) {
            return;
        }

        try {
            mTunerService.resetRegister();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * 获取调谐器的当前信息
    */
    public String getCurrentInfo() {
        // The same NO_DATA value stands for a missing service and a failed call.
        if (mTunerService == null) {
            return Constants.NO_DATA;
        }

        try {
            return mTunerService.getCurrentInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return Constants.NO_DATA;
        }
    }

    /**
    * 调谐器频率设置
    */
    public void setFrequency(int channel, float frequency) {
        // channel and frequency are passed through without checks.
        if (mTunerService == null) {
            return;
        }

        try {
            mTunerService.setFrequency(channel, frequency);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
