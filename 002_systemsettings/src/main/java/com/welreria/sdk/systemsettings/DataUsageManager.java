package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client manager for the data usage settings service.
 *
 */
public class DataUsageManager extends BaseManager{
    /**
     * Null until setBinder receives a binder, and null again after it receives null. Every call
     * below checks it first.
     */
    private IDataUsageService mService;
    private static DataUsageManager sInstance = null;
    private static ISettingsServiceListener sListener;
    private static boolean sIsServiceCon = false;
    
    /**
     * init Instane. call once.
     * @param context
     * @param listener
     */
    public static synchronized void init(Context context, ISettingsServiceListener listener) {
        // Each call replaces the listener. The instance is created only on the first call.
        sListener = listener;
        if (null == sInstance) {
            sInstance = new DataUsageManager(context);
        }
        // This shares the class monitor with the block in setBinder, so a listener is told about
        // the connection once, here or there.
        if (sIsServiceCon && sListener != null) {
            sListener.onServiceConnected(sInstance);
        }
    }
    
    @Override
    protected void setBinder(IBinder binder) {
        super.setBinder(binder);

        // The listener is called under the class lock before the flag is set. A concurrent init
        // waits on the same monitor.
        synchronized (DataUsageManager.class) {
            if (binder != null) {
                mService = IDataUsageService.Stub.asInterface(binder);
                if (sListener != null) {
                    sListener.onServiceConnected(sInstance);
                }
                sIsServiceCon = true;
            } else {
                // A lost binder clears the proxy and flag without notifying the listener.
                mService = null;
                sIsServiceCon = false;
            }
        }
    }
    /**
     * Private, so init is the only way to obtain an instance.
     */
    private DataUsageManager(Context context) {
        super(context);
    }

    @Override
    protected String getAction() {
        return ServiceConstants.DATA_USAGE_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }


    /**
     * <p>
     *         Subscribe data usage local state change callback method.
     * </p>
     *
     * @param callback,The IDataUsageCallback param need to pass
     * @return void
     */
    public void subscribeDataUsageCallback(IDataUsageCallback callback) {

        // Dropped without notice while disconnected. Nothing here subscribes again when the binder
        // arrives.
        if (mService != null) {
            try {
                mService.subscribeDataUsageCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         UnSubscribe data usage local state change callback method.
     * </p>
     *
     * @param callback,The IDataUsageCallback param need to pass 
     * @return void
     */
    public void unSubscribeDataUsageCallback(IDataUsageCallback callback) {
        if (mService != null) {
            try {
                mService.unSubscribeDataUsageCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Set true and app use mobile network or not
     * </p>
     *
     * @param enable,whether allow application use mobile network. The enable state,true indicates allow to use the mobile local device's data usage
     * @return void
     */
    public void setDataEnabled(boolean enable) {
        if (mService != null) {
            try {
                mService.setDataEnabled(enable);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get TYPE for data enable type
     * </p>
     *
     * @return int, -1 if the service is unavailable
     */
    public int getDataEnabled() {
        // Returns -1 when there is no service or the remote call fails. Treat it as unknown rather
        // than as a data enabled type.
        int ret = -1;
        if (mService != null) {
            try {
                ret = mService.getDataEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set remote control enable state.
     * </p>
     * 
     * @param enable,The remote control enable state
     * @return void
     */
    public void setRemoteControlEnabled(boolean enable) {
        if (mService != null) {
            try {
                mService.setRemoteControlEnabled(enable);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get remote control enable state.
     * </p>
     * 
     * @return boolean
     */
    public boolean getRemoteControlEnabled() {
        // False both when disconnected and when remote control is off.
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getRemoteControlEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }
}
