/*
 * Keeps one process-wide manager that forwards vehicle and device queries to a remote service held
 * as mService. init registers a listener and creates the instance on its first call. setBinder
 * stores the service interface when a binder arrives and clears it when null arrives. Each query
 * returns null, or does nothing, while no service is held or when the remote call throws
 * RemoteException.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

public class MyCarManager extends BaseManager  {
    /**
     * Created lazily by init and never replaced. It is the object handed to the listener.
     */
    private static MyCarManager sInstance               = null;
    private static ISettingsServiceListener sListener   = null;
    private IMyCarService mService                      = null;

    /**
     * Set true only after a non-null binder has been stored. init uses it to tell a late listener
     * that the service is already connected.
     */
    private static boolean sIsServiceCon                = false;

    /**
     * Replaces any earlier listener, so only the most recent one is notified later. Both this
     * method and setBinder lock MyCarManager.class, so a listener is told of a connection either
     * here, if one already exists, or by the next setBinder.
     */
    public static synchronized void init(Context context, ISettingsServiceListener listener) {
        sListener = listener;
        if (sInstance == null) {
            sInstance = new MyCarManager(context);
        }
        if (sIsServiceCon && sListener != null){
            sListener.onServiceConnected(sInstance);
        }
    }

    @Override
    protected void setBinder(IBinder binder) {

        super.setBinder(binder);
        // The listener is called while this lock is held. A listener that calls init from another
        // thread and waits for it would block until the callback returns.
        synchronized (MyCarManager.class) {
            if (binder != null) {
                mService = IMyCarService.Stub.asInterface(binder);
                if (sListener != null) {
                    sListener.onServiceConnected(sInstance);
                }
                sIsServiceCon = true;
            }else {
                mService = null;
                sIsServiceCon = false;
            }
        }
    }

    private MyCarManager(Context context) {
        super(context);
    }

    @Override
    protected String getAction() {
        return ServiceConstants.MY_CAR_MODE_ACTION;
    }

    @Override
    protected void destroy() {

    }


    public String getVehicleType() {
        if(mService != null){
            try {
                return mService.getVehicleType();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

        }
        // Null means either that no service is held or that the remote call failed; callers cannot
        // tell which.
        return null;
    }

    public String getMcuVersion() {
        if(mService != null){
            try {
                return mService.getMcuVersion();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

        }
        return null;
    }

    public String getMpuVersion() {
        if (mService != null) {
            try {
                return mService.getMpuVersion();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

        }
        return null;
    }

    public String getTboxVersion() {
        if (mService != null) {
            try {
                return mService.getTboxVersion();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

        }
        return null;
    }


    public String getDeviceName(){
        if(mService != null){
            try {
                return mService.getDeviceName();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

        }
        return null;
    }

    public void setDeviceName(String newDeviceName) {
        if(mService != null){
            try {
                mService.setDeviceName(newDeviceName);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
}
