/*
 * Gives callers one process-wide handle on a remote hotspot service. init builds the single
 * instance and stores the listener. When a binder arrives, setBinder wraps it as IHotspotService
 * and tells the listener, and an init call made after that reports the connection at once. Each
 * public method forwards to the service only while one is bound. With no service, or when the
 * remote call throws RemoteException, it prints the stack trace and returns false, null or 0, or
 * does nothing.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public class HotspotManager extends BaseManager {
    private static HotspotManager sInstance = null;
    private static ISettingsServiceListener sListener = null;
    private IHotspotService mService;
    /**
     * Becomes true only after a non-null binder arrives, and false again on a null one. init reads
     * it to notify listeners that register after the connection.
     */
    private static boolean sIsServiceCon = false;

    private HotspotManager(final Context context) {
        super(context);
    }

    @Override
    protected String getAction() {
        return ServiceConstants.HOTSPOT_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }

    /**
     * Each call replaces the stored listener, but only the first call's context builds the
     * instance. This method and the block in setBinder share the class lock, so a newly stored
     * listener is not missed: either the flag is already set here, or setBinder runs later and
     * sees this listener.
     */
    public static synchronized void init(final Context context, final ISettingsServiceListener listener) {
        sListener = listener;
        if (sInstance == null) {
            sInstance = new HotspotManager(context);
        }
        if (sIsServiceCon && sListener != null) {
            sListener.onServiceConnected(sInstance);
        }
    }

    @Override
    protected void setBinder(final IBinder binder) {
        super.setBinder(binder);
        synchronized (HotspotManager.class) {
            // The listener hears of the connection before the flag is set. Because the lock is
            // reentrant, a listener that calls init from this callback sees the flag still false
            // and is not notified a second time.
            if (binder != null) {
                mService = IHotspotService.Stub.asInterface(binder);
                if (sListener != null) {
                    sListener.onServiceConnected(sInstance);
                }
                sIsServiceCon = true;
            } else {
                mService = null;
                sIsServiceCon = false;
            }
        }
    }

    public boolean subscribeHotspotCallback(IHotspotCallback callback) {
        if (mService != null) {
            try {
                return mService.subscribeHotspotCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean unSubscribeHotspotCallback(IHotspotCallback callback) {
        if (mService != null) {
            try {
                return mService.unSubscribeHotspotCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public String getLocalDeviceName() {
        if (mService != null) {
            try {
                return mService.getLocalDeviceName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setTetheringEnabled(boolean isAble) {
        if (mService != null) {
            try {
                mService.setTetheringEnabled(isAble);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getTetheringEnabled() {
        if (mService != null) {
            try {
                return mService.getTetheringEnabled();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setPassword(String psd) {
        if (mService != null) {
            try {
                mService.setPassword(psd);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public String getPassword() {
        if (mService != null) {
            try {
                return mService.getPassword();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setApBand(int band) {
        if (mService != null) {
            try {
                mService.setApBand(band);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getApBand() {
        if (mService != null) {
            try {
                return mService.getApBand();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Callers also get 0 when the service is unbound or a remote call fails, so this result
        // cannot be told apart from a band of 0.
        return 0;
    }

    public List<HotspotInfo> getHotspotList() {
        if (mService != null) {
            try {
                return mService.getHotspotList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
