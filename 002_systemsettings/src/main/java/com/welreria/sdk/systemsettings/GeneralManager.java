package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Map;

/**
 * Client manager for the general settings service.
 *
 */
public class GeneralManager extends BaseManager{
    private final static String TAG = "GeneralManager";

    /**
     * Null until setBinder receives a binder, and null again after it receives null. Every call
     * below checks it first.
     */
    private IGeneralService mService;
    private static GeneralManager sInstance = null;
    private static ISettingsServiceListener sListener;

    /**
     * Step used by the brightness helpers on the 0 to 255 scale. Going up from 0 takes ten steps:
     * 0, 26, ..., 208, 234, then 255.
     */
    private static final int BRIGHTNESS_UNIT = 26;
    private static final int DARKEST_VALUE = 0x0;
    private static final int BRIGHTEST_VALUE = 0xff;
    /**
     * 255 - 26 = 229. From here or above, one more step would pass 255, so increase jumps straight
     * to BRIGHTEST_VALUE.
     */
    private static final int BRIGHTNESS_THRESHOLD = BRIGHTEST_VALUE - BRIGHTNESS_UNIT;
    
    private static boolean sIsServiceCon = false;

    private GeneralManager(Context context) {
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
            sInstance = new GeneralManager(context);
        }
        // This shares the class monitor with the block in setBinder, so a listener is told about
        // the connection once, here or there.
        if (sIsServiceCon && sListener != null) {
            sListener.onServiceConnected(sInstance);
        }
    }

    @Override
    protected String getAction() {
        return ServiceConstants.GENERAL_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void setBinder(IBinder binder) {
        super.setBinder(binder);

        // The listener is called under the class lock before the flag is set. A concurrent init
        // waits on the same monitor.
        synchronized (GeneralManager.class) {
            if (binder != null) {
                mService = IGeneralService.Stub.asInterface(binder);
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
     *         Subscribe general callback method.
     * </p>
     *
     * @param callback,The IGeneralCallback param need to pass 
     * @return void 
     */
    public void subscribeGeneralCallback(IGeneralCallback callback) {

        if (mService != null) {
            try {
                mService.subscribeGeneralCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Unsubscribe IGeneralCallback method.
     * </p>
     *
     * @param callback, The IGeneralCallback param need to pass 
     * @return void
     */
    public void unSubscribeGeneralCallback(IGeneralCallback callback) {
        if (mService != null) {
            try {
                mService.unSubscribeGeneralCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get supported language list.
     * </p>
     *
     * @return Map
     * 
     */
    public Map getLocaleList() {

        // Raw Map. It stays null when disconnected or when the remote call fails.
        Map ret = null;
        if (mService != null) {
            try {
                ret = mService.getLocaleList();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Update local key
     * </p>
     *
     * @param lang,The language for local key.
     * @return void
     * @see HashMap < String, String >
     * key = language
     * value = locale
     * 
     */
    public void updateLocale(String lang) {
        if (mService != null) {

            try {
                mService.updateLocale(lang);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Set the brightness for device
     * </p>
     *
     * @param brightness the brightness value to set
     */
    public void setBrightness(int brightness) {
        // The value is passed on unchecked. Only the step helpers below keep their own writes
        // within 0 to 255.
        if (mService != null) {
            try {
                mService.setBrightness(brightness);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Down the brightness for device by one step
     * </p>
     *
     * @return boolean, the value is false if can not down anymore, else value is true
     */
    public boolean decreaseBrightness()
    {
        if (mService != null) {
            try {
                // Reading and writing are two separate remote calls. A change made elsewhere in
                // between is overwritten.
                int tempBrightness = mService.getBrightness();
                // Already at the darkest value: nothing is written and false is returned.
                if (tempBrightness == DARKEST_VALUE) {
                	return false;
                }
                // Clamps at 0 instead of going negative. For example, 20 becomes 0 and 100 becomes
                // 74.
                if (tempBrightness < BRIGHTNESS_UNIT) {
                    mService.setBrightness(DARKEST_VALUE);
                } else {
                	mService.setBrightness(tempBrightness - BRIGHTNESS_UNIT);
                }
                return true;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        // False also when disconnected or after a RemoteException, the same as "already at the
        // limit".
        return false;
    }

    /**
     * <p>
     *         increase the brightness for device by one step
     * </p>
     *
     * @return boolean, the value is false if can not increase anymore, else value is true
     */
    public boolean increaseBtightness()
    {
        if (mService != null) {
            try {
                int tempBrightness = mService.getBrightness();
                // Already at the brightest value: nothing is written and false is returned.
                if (tempBrightness == BRIGHTEST_VALUE) {
                	return false;
                }
                // For example, 230 becomes 255 and 200 becomes 226. A value above 255 from the
                // service also lands here and is set to 255.
                if (tempBrightness >= BRIGHTNESS_THRESHOLD) {
                    mService.setBrightness(BRIGHTEST_VALUE);
                } else {
                	mService.setBrightness(tempBrightness + BRIGHTNESS_UNIT);
                }
                return true;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * <p>
     *         set the brightness to max value
     * </p>
     *
     * @return boolean,the brightness is false if brightness is max, else value is true
     */
    public boolean increaseBrightnessMax()
    {
        if (mService != null) {
            try {
                int tempBrightness = mService.getBrightness();
                if (tempBrightness == BRIGHTEST_VALUE) {
                	return false;
                }
                // Written only when the value differs, so the return value shows whether anything
                // changed.
                mService.setBrightness(BRIGHTEST_VALUE);
                return true;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * <p>
     *         set the brightness to minimal value
     * </p>
     *
     * @return boolean,the brightness is false if brightness is minimal, else value is true
     */
    public boolean decreaseBrightnessMin()
    {
        if (mService != null) {
            try {
                int tempBrightness = mService.getBrightness();
                if (tempBrightness == DARKEST_VALUE) {
                	return false;
                }
                // Written only when the value differs, so the return value shows whether anything
                // changed.
                mService.setBrightness(DARKEST_VALUE);
                return true;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * <p>
     *         Judge brightness is max or not
     * </p>
     *
     * @return boolean,the value of brightness is max or not, if brightness is max, the value is true, else value is false
     */
    public boolean isBrightnessMax()
    {
        if (mService != null) {
            try {
                // False when disconnected, so isBrightnessMax and isBrightnessMin can both be
                // false while the value is unknown.
                return (mService.getBrightness() == BRIGHTEST_VALUE);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * <p>
     *         Judge brightness is min or not
     * </p>
     *
     * @return boolean,the value of brightness is min or not, if brightness is min, the value is true, else value is false
     */
    public boolean isBrightnessMin()
    {
        if (mService != null) {
            try {
                return (mService.getBrightness() == DARKEST_VALUE);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * <p>
     *         Set auto brightness mode. 
     * </p>
     *
     * @param state
     *      auto brightness mode 
     * @return void 
     */
    public void setBrightnessAutoMode(boolean state)
    {
        if (mService != null) {
            try {
                mService.setBrightnessAutoMode(state);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get the current brightness value.
     * </p>
     *
     * @return int
     */
    public int getBrightness()
    {
        // 0 when unavailable, which equals DARKEST_VALUE, so the result cannot be told apart from
        // real full darkness.
        int ret = 0;
        if (mService != null) {
            try {
                ret = mService.getBrightness();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Get the current brightness mode state.
     * </p>
     *
     * @return bool
     */
    public boolean getBrightnessAutoState() {
        // Defaults to true, unlike the other getters, so auto brightness reads as on while the
        // service is unavailable.
        boolean ret = true;
        if (mService != null) {
            try {
                ret = mService.getBrightnessAutoState();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set auto time mode.
     * </p>
     * @param autoState
     *      auto time mode
     * @return void
     *
     */
    public void setTimeAuto(boolean autoState)
    {
        if (mService != null) {
            try {
                mService.setTimeAuto(autoState);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Get auto time state
     * </p>
     *
     * @return auto time state
     */
    public boolean getAutoTimeState()
    {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getAutoTimeState();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
    * <p>
    *        Set 24 hour time format.
    * </p>
    *
    * @param is24Hour ,Parameter need to pass
    * @return void
    */
    public void set24Hour(boolean is24Hour)
    {
        if (mService != null) {
            try {
                mService.set24Hour(is24Hour);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
    * <p>
    *        Get 24 hour time format state
    * </p>
    *
    * @return boolean
    */
    public boolean get24Hour()
    {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.get24Hour();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set time on device.
     * </p>
     *
     * @param time,Parameter need to pass
     * @return void 
     */
    public void setTime(long time)
    {
        if (mService != null) {
            try {
                // The value is passed as given. This code applies no unit or range check.
                mService.setTime(time);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *        Set timezone.
     * </p>
     *
     * @param timeZone,Parameter need to pass
     * @return void
     */
    public void setTimeZone(String timeZone)
    {
        if (mService != null) {
            try {
                // The zone string is passed as given. This code applies no format check.
                mService.setTimeZone(timeZone);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         set frame to enable or disable in night mode.
     * <p>
     *         true, means should enable. 
     * <p>
     *         false, means should disable.
     * </p>
     */
    public void setDimClockEnabled(boolean state)
     {
        if (mService != null) {
            try {
                mService.setDimClockEnabled(state);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         get frame enable or disable state in night mode.
     * <p>
     *         true, means should enable. 
     * <p>
     *         false, means should disable.
     * </p>
     */
    public boolean getDimClockEnabled()
    {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getDimClockEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         set darkness enable or disable in night mode.
     * <p>
     *         true, means should enable. 
     * <p>
     *         false, means should disable.
     * </p>
     */
    public void setIsNightMode(boolean isOpen)
    {
        if (mService != null) {
            try {
                mService.setIsNightMode(isOpen);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Change the daynight mode
     * <p>
     * <p>
     *         true, auto night mode. 
     * <p>
     * <p>
     *         false, manual night mode.
     * </p>
     */
    public void setDayNightAutoMode(boolean autoState) {
        if (mService != null) {
            try {
                mService.setDayNightAutoMode(autoState);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         get darkness enable or disable state in night mode.
     * <p>
     *         return true, means is enabled. 
     * <p>
     *         return false, means is disabled.
     * </p>
     */
    public boolean getIsNightMode() {
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.getIsNightMode();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

        /**
         * <p>
         *         get auto day or night mode state.
         *
         * </p>
         * @return true, auto night mode. 
         * @return false, manual night mode.
         */
        public boolean getDayNightAutoMode() {
            // False when disconnected, so the day/night mode then reads as manual.
            boolean ret = false;
            if (mService != null) {
                try {
                    ret = mService.getDayNightAutoMode();
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            return ret;
        }
        
}
