/*
 * Client-side wrapper that forwards backup requests (init, restore, reboot, state-callback
 * subscription) to a remote service over Binder. init keeps one shared instance and the latest
 * listener, and setBinder turns the connection's binder into the service proxy and reports the
 * connection to that listener. Each public method calls the proxy only while it is non-null, so
 * calls made before connection or after disconnection do nothing.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client manager for the backup settings service.
 *
 */
public class BackUpManager extends BaseManager{
    private IBackUpService mService;
    private static BackUpManager sInstance = null;
    private static ISettingsServiceListener sListener;
    /**
     * Remembers that a binder has arrived, so a listener registered later through init still hears
     * about the connection.
     */
    private static boolean sIsServiceCon = false;

    private BackUpManager(Context context) {
        super(context);
    }

    /**
     * init Instane. call once.
     * @param context
     * @param listener
     */
    public static synchronized void init(Context context, ISettingsServiceListener listener) {
        // Only the latest listener is kept; later calls replace it, while the instance and its
        // context come only from the first call.
        sListener = listener;
        if (null == sInstance) {
            sInstance = new BackUpManager(context);
        }
        // Covers the case where the service bound before this listener was registered.
        if (sIsServiceCon && sListener != null)
            sListener.onServiceConnected(sInstance);
    }

    @Override
    protected void setBinder(IBinder binder) {
        super.setBinder(binder);

        // Locks the same class monitor as the static synchronized init, so init never sees
        // mService and sIsServiceCon half-updated.
        synchronized (BackUpManager.class) {
            if (binder != null) {
                mService = IBackUpService.Stub.asInterface(binder);
                if (sListener != null) {
                    sListener.onServiceConnected(sInstance);
                }
                sIsServiceCon = true;
            } else {
                // A null binder only clears the state; the listener gets no disconnect notice.
                mService = null;
                sIsServiceCon = false;
            }
        }
    }

    @Override
    protected String getAction() {
        return ServiceConstants.BACK_UP_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }

    /**
     * <p>
     *         Init manager
     * </p>
     */
    public void initManager()
    {
        if (mService != null) {
            try {
                // A RemoteException is only printed, so the caller gets no sign that the remote
                // call failed.
                mService.initManager();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Start to restore process
     * </p>
     */
    public void restore()
    {
        if (mService != null) {
            try {
                mService.restore();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         App request reboot device
     * </p>
     */
    public void rebootDevice()
    {
        if (mService != null) {
            try {
                mService.rebootDevice();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * <p>
     * Subscribe backup state change callback.
     * </p>
     *
     * @param callback The IBackUpStateCallback param need to pass.
     */
    public void subscribeBackUpCallback(IBackUpStateCallback callback) {
        if (mService != null) {
            try {
                mService.subscribeBackUpStateCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * <p>
     * Unsubscribe backup state change callback.
     * </p>
     *
     * @param callback The IBackUpStateCallback param need to pass.
     */
    public void unSubscribeBackUpCallback(IBackUpStateCallback callback) {
        if (mService != null) {
            try {
                mService.unSubscribeBackUpStateCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
}
