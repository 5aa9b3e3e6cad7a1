/*
 * Gives access to a remote Wi-Fi service through a lazily created singleton that uses the same
 * init and setBinder connection pattern as the other managers. Calls are forwarded one to one:
 * enable state as a boolean, scan start and stop, connect and disconnect with a SettingsWifiInfo,
 * and adding a network by SSID, security type and password. Only the two enable methods return a
 * value. The rest return nothing, so a missing proxy or a failed call shows up only as a printed
 * stack trace.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

public class WifiManager extends BaseManager {
	/**
	 * addNetwork forwards its int security argument as is, without checking it against these
	 * codes.
	 */
	public static final int SECURITY_NONE = 0;
	public static final int SECURITY_WEP = 1;
	public static final int SECURITY_PSK = 2;
	
	public static final int ADDED_NETWORK_NOT_FOUND = 0;
	public static final int ADDED_NETWORK_WRONG_SECURITY = 1;

    private IWiFiService mService;
	
	private static WifiManager sInstance = null;
	
	private static ISettingsServiceListener sListener;
	
	private static boolean sIsServiceCon = false;
	
	/**
	 * The listener is replaced on each call and notified here at once if the binder has already
	 * arrived; otherwise setBinder notifies it.
	 */
	public static synchronized void init(Context context, ISettingsServiceListener listener) {
		sListener = listener;
		if (sInstance == null) {
			sInstance = new WifiManager(context);
		}
		
		if (sIsServiceCon && sListener != null){
			sListener.onServiceConnected(sInstance);
		}
	}

	@Override
	protected void setBinder(IBinder binder) {
		super.setBinder(binder);
		synchronized (WifiManager.class) {			
			if (binder != null) {				
				mService = IWiFiService.Stub.asInterface(binder);
				if (sListener != null)
					sListener.onServiceConnected(sInstance);
				sIsServiceCon = true;
			} else {
				mService = null;
				sIsServiceCon = false;
			}
		}
	}
	
	private WifiManager(Context context) {
		super(context);
	}

	@Override
	protected String getAction() {
		return ServiceConstants.WIFI_MODE_ACTION;
	}

	/**
	 * Empty, so the static state stays after destroy and a later init reuses the same instance.
	 */
	@Override
	protected void destroy() {
	
	}
	
	public void subscribeWifiStateCallback(IWifiStateCallback callback){
		 if (mService != null)
	        {
	            try {
	                mService.subscribeWifiStateCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
	
	public void unSubscribeWifiStateCallback(IWifiStateCallback callback){
		 if (mService != null)
	        {
	            try {
	                mService.unSubscribeWifiStateCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
	
	/**
	 * Returns false when there is no proxy or the call throws, as well as when the service itself
	 * reports failure.
	 */
	public boolean setWifiEnabled(boolean bEnabled){
		boolean bsuccess = false;
		
		 if (mService != null)
	     {
	        try {
	        	bsuccess = mService.setWifiEnabled(bEnabled);
	        } catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
	     }
		
		return bsuccess;
	}
	
	/**
	 * false here can mean either that Wi-Fi is off or that the service is unreachable.
	 */
	public boolean getWifiEnabled(){
		boolean bsuccess = false;
		
		if (mService != null)
	     {
	        try {
	        	bsuccess = mService.getWifiEnabled();
	        } catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
	     }
		
		return bsuccess;
	}
	
	public void startScanning(){
		if (mService != null){
			try{
				mService.startScanning();
			} catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
		}
	}
	
	public void stopScanning(){
		if (mService != null){
			try{
				mService.stopScanning();
			} catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
		}
	}
	
	/**
	 * wifiInfo is handed to the proxy as given; with no proxy the call is skipped and the caller
	 * is not told.
	 */
	public void connect(SettingsWifiInfo wifiInfo){
		if (mService != null){
			try{
				mService.connect(wifiInfo);
			} catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
		}
	}
	
	public void disConnect(SettingsWifiInfo wifiInfo){
		if (mService != null){
			try{
				mService.disConnect(wifiInfo);
			} catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
		}
	}
	
	/**
	 * Arguments go through unchanged and no result comes back, so the caller cannot tell from this
	 * call whether the network was added.
	 */
	public void addNetwork(String ssid, int security, String password){
		if (mService != null){
			try{
				mService.addNetwork(ssid, security, password);
			} catch (RemoteException ex)
	        {
	           ex.printStackTrace();
	        }
		}
	}
}
