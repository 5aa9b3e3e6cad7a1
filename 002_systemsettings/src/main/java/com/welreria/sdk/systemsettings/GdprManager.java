package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client manager for the GDPR settings service.
 *
 */
public class GdprManager extends BaseManager{
    private final static String TAG = "GdprManager"; 
    /**
     * Null until setBinder receives a binder, and null again after it receives null. Every call
     * below checks it first.
     */
    private IGdprService mService;
    private static GdprManager sInstance = null;
    private static ISettingsServiceListener sListener;
    private static boolean sIsServiceCon = false;

    /**
     * Protected, unlike the other managers, so a subclass can create instances. Only the one kept
     * by init is handed to the listener.
     */
    protected GdprManager(Context context) {
        super(context);
    }

    /**
     * init Instane. call once.
     * @param context
     * @param listener
     */
    public static synchronized void init(Context context, ISettingsServiceListener listener) {
        // Each call replaces the listener. The instance is created only on the first call.
        sListener = listener;
        if (null == sInstance) {
            sInstance = new GdprManager(context);
        }
        // This shares the class monitor with the block in setBinder. A listener therefore hears
        // about the connection once, either here or from setBinder.
        if (sIsServiceCon && sListener != null) {
            sListener.onServiceConnected(sInstance);
        }
    }

    @Override
    protected String getAction() {
        return ServiceConstants.GDPR_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void setBinder(IBinder binder) {
        super.setBinder(binder);

        // The listener is called under the class lock before the flag is set. A concurrent init
        // waits on the same monitor.
        synchronized (GdprManager.class) {
            if (binder != null) {
                mService = IGdprService.Stub.asInterface(binder);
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
     * <p>
     *         Subscribe GDPR callback method.
     * </p>
     *
     * @param callback,the IGdprCallback param need to pass
     * @return void
     */
    public void subscribeGeneralCallback(IGdprCallback callback) {
        // Forwards to subscribeGdprCallback. It is dropped without notice while disconnected and
        // is not repeated on reconnect.
        if (mService != null) {
            try {
                mService.subscribeGdprCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Unsubscribe IGdprCallback param method.
     * </p>
     *
     * @param callback,the IGdprCallback param need to pass
     * @return void 
     */
    public void unSubscribeGeneralCallback(IGdprCallback callback) {
        if (mService != null) {
            try {
                mService.unSubscribeGdprCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Set true if user allow to use private data
     * </p>
     *
     * @param isAgree ,true indicate that is allow to use private data
     * @return void 
     */
    public void setPrivacyEnabled(boolean isAgree) {
        // While disconnected, the consent change is dropped. The caller gets no sign of this.
        if (mService != null) {
            try {
                mService.setPrivacyEnabled(isAgree);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

   /**
     * <p>
     *         Get true indicates accept to use private data or not
     * </p>
     * @return boolean 
     */
    public boolean getPrivacyEnabled() {
        // False when disconnected or on a RemoteException, so privacy consent then reads as not
        // given.
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getPrivacyEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set true if start GDPR voice
     * </p>
     *
     * @param state The enable state of Gdpr voice
     * @return void
     */
    public void setVoiceEnabled(boolean state) {
        if (mService != null) {
            try {
                mService.setVoiceEnabled(state);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get the enable state of GDPR voice
     * </p>
     * @return boolean
     */
    public boolean getVoiceEnabled() {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getVoiceEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set true if start GDPR map switch
     * </p>
     *
     * @param state The enable state of map switch
     * @return void
     */
    public void setMapEnabled(boolean state) {
        if (mService != null) {
            try {
                mService.setMapEnabled(state);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get the enable state of GDPR map swtich
     * </p>

     * @return boolean
     */
    public boolean getMapEnabled() {
        // Same fallback as the other GDPR getters: false also means "service unavailable".
        boolean ret = false;
        if (mService != null) {
            try {
                    ret = mService.getMapEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *        Set the online music enable state.
     * </p>
     *
     * @param state The enable state of Gdpr onlineMusic
     * return void
     */
    public void setOnlineMusicEnabled(boolean state) {
        if (mService != null) {
            try {
                mService.setOnlineMusicEnabled(state);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *        Get the online music enable state.
     * </p>
     *
     * @return boolean
     */
    public boolean getOnlineMusicEnabled() {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getOnlineMusicEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

}
