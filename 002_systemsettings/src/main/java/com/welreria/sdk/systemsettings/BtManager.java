package com.welreria.sdk.systemsettings;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Client manager for the bluetooth settings service.
 *
 */
public class BtManager extends BaseManager{
    /**
     * Null until setBinder receives a binder, and null again after it receives null. Every call
     * below is a no-op or returns a fallback while it is null.
     */
    private IBtService mService;
    private static BtManager sInstance = null;
    private static ISettingsServiceListener sListener;
    private static boolean sIsServiceCon = false;
    /**
     * Fallback for the boolean getters while disconnected or after a RemoteException. A false
     * result can therefore mean "off" or "unknown".
     */
    private static final boolean DEFAULT_ENABLED = false;

    private BtManager(Context context) {
        super(context);
    }

    /**
     * init Instane. call once.
     * @param context
     * @param listener
     */
    public static synchronized void init(Context context, ISettingsServiceListener listener) {
        // Each call replaces the listener, but the instance is created only on the first call, so
        // a later context is ignored.
        sListener = listener;
        if (null == sInstance) {
            sInstance = new BtManager(context);
        }
        // This shares the class monitor with the block in setBinder. If the binder already
        // arrived, this is the only notice the new listener gets.
        if (sIsServiceCon && sListener != null)
            sListener.onServiceConnected(sInstance);
    }

    @Override
    protected String getAction() {
        return ServiceConstants.BT_MODE_ACTION;
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void setBinder(IBinder binder) {
        // The base class sees the binder first. The proxy and flag are then updated under the
        // class monitor.
        super.setBinder(binder);

        synchronized (BtManager.class) {
            if (binder != null) {
                mService = IBtService.Stub.asInterface(binder);
                if (sListener != null) {
                    // The listener runs while the class lock is held and before the flag is set.
                    // init cannot slip in between, because it waits on the same monitor.
                    sListener.onServiceConnected(sInstance);
                }
                sIsServiceCon = true;
            } else {
                // A lost binder clears the proxy and the flag, but the listener is not notified of
                // the disconnect.
                mService = null;
                sIsServiceCon = false;
            }
        }
    }

    /**
     * <p>
     *         Get the local device name
     * </p>
     *
     * @return String
     */
    public String getLocalDeviceName()
    {
        // Stays null both when disconnected and when the remote call fails.
        String ret = null;
        if (mService != null) {
            try {
                ret = mService.getLocalDeviceName();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Subscribe bluetooth state change callback function
     * </p>
     *
     * @param callback The IBtStateCallback param need to pass.
     */
    public void subscribeBtStateCallback(IBtStateCallback callback) {

        // A subscription made while disconnected is dropped. Nothing here repeats it when the
        // binder arrives, so subscribe after onServiceConnected.
        if (mService != null) {
            try {
                mService.subscribeBtStateCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         UnSubscribe bluetooth connect state change callback function
     * </p>
     *
     * @param callback ,The IBtStateCallback need param to pass
     * @return void
     */
    public void unSubscribeBtStateCallback(IBtStateCallback callback) {
        if (mService != null) {
            try {
                mService.unSubscribeBtStateCallback(callback);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *         Set bluetooth enable state
     * </p>
     *
     * @param isOpen  Indicate the enable state
     * @return boolean
     */
    public boolean setBluetoothEnabled(boolean isOpen) {
        // False when disconnected or on a RemoteException; otherwise the service's own result.
        boolean ret = false;
        if (mService != null) {
            try {
                ret = mService.setBluetoothEnabled(isOpen);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Get the bluetooth state 
     * </p>
     *
     * @return bool
     */
    public boolean getBluetoothEnabled() {
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getBluetoothEnabled();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Get device discoverable information
     * </p>
     *
     * @return bool
     */
    public boolean getDiscoverable() {
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getDiscoverable();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Make the local device discoverable to other devices.
     * </p>
     *
     * @param discoverable The enable state of discoverable
     * @return void
     */
    public void setDiscoverable(boolean discoverable) {
        // Setters report nothing back, so a call dropped while disconnected cannot be told apart
        // from one that was sent.
        if (mService != null) {
            try {
                mService.setDiscoverable(discoverable);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * <p>
     *         Get the contact people access rights of local device
     * </p>
     *
     * @return bool 
     */
    public boolean getPhonebookPermission(BluetoothDevice device) {
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getPhonebookPermission(device);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *         Set the contact people access rights of local device
     * </p>
     *
     * @param value The  enable state of contact people access rights
     * @return void
     */
    public void setPhonebookPermission(BluetoothDevice device, boolean value) {
        if (mService != null) {
            try {
                mService.setPhonebookPermission(device, value);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      get bonded device.
     * </p>
     *
     * @return List<BluetoothDevice>
     */
    public List<BluetoothDevice> getBondedDevices()
    {
        // Null when disconnected or when the call fails. Callers must handle null as well as
        // whatever list the service returns.
        List<BluetoothDevice> ret = null;
        if (mService != null) {
            try {
                ret = mService.getBondedDevices();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *      Start scan the devices around.
     * </p>
     *
     * @return void
     */
    public void startScanning()
    {
        if (mService != null) {
            try {
                mService.startScanning();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      Stop scan the devices around.
     * </p>

     * @return void
     */
    public void stopScanning()
    {
        if (mService != null) {
            try {
                mService.stopScanning();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      Pair device.
     * </p>
     *
     * @param device,The BluetoothDevice to pair.
     * @return void
     */
    public void pair(BluetoothDevice device)
    {
        if (mService != null) {
            try {
                mService.pair(device);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      UnPair device.
     * </p>
     *
     * @param device ,The BluetoothDevice to unpair.
     * @return void
     */
    public void unPair(BluetoothDevice device)
    {
        if (mService != null) {
            try {
                mService.unPair(device);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      Connect to a device.
     * </p>
     *
     * @param device,The BluetoothDevice to connect.
     * @return void
     */
    public void connect(BluetoothDevice device)
    {
        if (mService != null) {
            try {
                mService.connect(device);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

     /**
     * <p>
     *      Disconnect a connected device.
     * </p>
     *
     * @param device ,The BluetoothDevice to disconnect.
     * @return void
     */
    public void disconnect(BluetoothDevice device)
    {
        if (mService != null) {
            try {
                mService.disconnect(device);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      Get the connected device.
     * </p>
     *
     * @return BluetoothDevice
     */
    public BluetoothDevice getConnectedDevice()
    {
        // Null also when disconnected, so "no connected device" and "no service" look the same.
        BluetoothDevice ret = null;
        if (mService != null) {
            try {
                ret = mService.getConnectedDevice();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *      Get scanned devices.
     * </p>

     * @return List<BluetoothDevice>
     */
    public List<BluetoothDevice> getFoundDevices()
    {
        List<BluetoothDevice> ret = null;
        if (mService != null) {
            try {
                ret = mService.getFoundDevices();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * <p>
     *      Get connect state.<br/>
     *      return true if connected to a device.<br/>
     *      return false otherwise.<br/>
     * </p>
     *
     * @return boolean
     *      result
     */
    public boolean getConnectState() {
        // Derived from getConnectedDevice with one remote call. The result is true only when the
        // service returns a non-null device, and false when disconnected or the call fails.
        boolean state = false;
        if (mService != null) {
            try {
                BluetoothDevice device = mService.getConnectedDevice();
                if (device != null) {
                    state = true;
                }
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return state;
    }

    /**
     * <p>
     *      Set auto paired for bluetooth.
     * </p>
     *
     * @param mode
     *      The pair mode
     *      true: auto pair
     *      false: not auto pair
     */
    public void setAutoPairMode(boolean mode) {
        if (mService != null) {
            try {
                mService.setAutoPairMode(mode);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * <p>
     *      Get auto paired for bluetooth.
     * </p>
     *
     * @return boolean
     *      result
     */
    public boolean getAutoPairMode() {
        // Falls back to DEFAULT_ENABLED, so auto pair reads as off while the service is
        // unavailable.
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getAutoPairMode();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }
   /**
     * <p>
     *      Set true and if the touch screen function of mobile box is operable
     * </p>
     *
     * @param isOperable The param need to pass 
     * @return void
     */
    public void setIsScreenOperable(boolean isOperable) {
        if (mService != null) {
            try {
                mService.setIsScreenOperable(isOperable);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <p>
     *      Get true and if the touch screen function of mobile box is operable
     * </p>
     *
     * @return The screen operable state.
     *         true: operable;
     *         false: not operable.
     */
    public boolean getScreenOperable() {
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getScreenOperable();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

     /**
     * <p>
     *      Get the carplay connect state.
     * </p>
     *
     * @return The carplay connect state.
     *         true: connected;
     *         false: not connected.
     */
    public boolean getCarPlayConnected() {
        // Falls back to DEFAULT_ENABLED, so CarPlay reads as not connected while the service is
        // unavailable.
        boolean ret = DEFAULT_ENABLED;
        if (mService != null) {
            try {
                ret = mService.getCarPlayConnected();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }
}
