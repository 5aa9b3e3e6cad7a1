/*
 * Wraps a remote voice service with the same singleton-and-binder pattern as SmartSoundManager:
 * init creates the instance and records the listener, and setBinder swaps the proxy and connected
 * flag under the class lock. Besides callback registration, it reads and writes named settings as
 * ints or strings, keyed by the constants declared at the top. Failures and a missing proxy are
 * absorbed: int reads return COMMUNICATE_ERROR, string reads return "-2", and puts return nothing.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

public class VrManager extends BaseManager {
	public static final String WELRERIA_TTS_WELCOME_SWITCH = "WELRERIA_TTS_WELCOME_SWITCH";
	public static final String WELRERIA_TTS_WELCOME_MODE = "WELRERIA_TTS_WELCOME_MODE";
	public static final String WELRERIA_TTS_WELCOME_STR = "WELRERIA_TTS_WELCOME_STR";
	public static final String WELRERIA_TTS_GOODBYE_SWITCH = "WELRERIA_TTS_GOODBYE_SWITCH";
	public static final String WELRERIA_TTS_PRESSURE_SWITCH = "WELRERIA_TTS_PRESSURE_SWITCH";
	public static final String WELRERIA_TTS_BATTERY_SWITCH = "WELRERIA_TTS_BATTERY_SWITCH";
	public static final String WELRERIA_TTS_OIL_SWITCH = "WELRERIA_TTS_OIL_SWITCH";
	public static final String WELRERIA_VOICE_WAKE_SWITCH = "WELRERIA_VOICE_WAKE_SWITCH";
	public static final String WELRERIA_VOICE_SHOT_SWITCH = "WELRERIA_VOICE_SHOT_SWITCH";
	public static final String WELRERIA_VOICE_SUPPORT_LANGUAGE = "WELRERIA_VOICE_SUPPORT_LANGUAGE";
	public static final String WELRERIA_VOICE_CURRENT_LANGUAGE = "WELRERIA_VOICE_CURRENT_LANGUAGE";
	
	/**
	 * Only these two values get past the check in putSystemInt.
	 */
	public static final int OPEN_STATE = 1;
	public static final int CLOSE_STATE= 0;
	
	public static final int UNSUPPORTED_STATE = -1;
	/**
	 * Returned by getSystemInt when there is no proxy or the remote call throws.
	 */
	public static final int COMMUNICATE_ERROR = -2;
    
	private IVrService mService;
	
	private static VrManager sInstance = null;
	
	private static ISettingsServiceListener sListener;
	
	private static boolean sIsServiceCon = false;
	
	public static synchronized void init(Context context, ISettingsServiceListener listener) {
		sListener = listener;
		if (sInstance == null) {			
			sInstance = new VrManager(context);
		}
		
		if (sIsServiceCon && sListener != null){
			sListener.onServiceConnected(sInstance);
		}
	}


	@Override
	protected void setBinder(IBinder binder) {
		super.setBinder(binder);
		synchronized (VrManager.class) {			
			if (binder != null) {				
				mService = IVrService.Stub.asInterface(binder);
				if (sListener != null)
					sListener.onServiceConnected(sInstance);
				sIsServiceCon = true;
			} else {
				mService = null;
				sIsServiceCon = false;
			}
		}
	}
		
	private VrManager(Context context) {
		super(context);
	}

	@Override
	protected String getAction() {
		return ServiceConstants.VR_MODE_ACTION;
	}

	/**
	 * Empty, so unlike SmartSoundManager the static instance, listener and flag survive, and a
	 * later init reuses the same instance.
	 */
	@Override
	protected void destroy() {

	}
	
	public void subscribeVrCallback(IVrCallback callback){
		 if (mService != null)
	        {
	            try {
	                mService.subscribeVrCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
	
	public void unSubscribeVrCallback(IVrCallback callback){
		 if (mService != null)
	        {
	            try {
	                mService.unSubscribeVrCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
	
    //Function to invoke for set state of functionName 
    public void putSystemInt(String functionName,int state){
    	// Rejects any state other than 0 or 1 before reaching the service. For example,
    	// putSystemInt(key, 2) returns with nothing sent and no error reported.
    	if (state != CLOSE_STATE && state != OPEN_STATE){
    		return;
    	}
 	       if (mService != null)
 	       {
 	           try {
 	        	  mService.putSystemInt(functionName, state);
 	           } catch (RemoteException ex)
 	            {
 	               ex.printStackTrace();
 	            }
 	        }
     }
     
    //Function to invoke for get state of functionName 
    public int  getSystemInt(String functionName){
    	int nstate = COMMUNICATE_ERROR;
    	if (mService != null)
	        {
	            try {
	            	nstate = mService.getSystemInt(functionName);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
    	return nstate;
    }
    //Put string value
    public void putSystemString(String functionName, String functionValue){
    	if(mService != null)
    	{
    		try{
    			mService.putSystemString(functionName, functionValue);
    		}catch(RemoteException ex){
    			ex.printStackTrace();
    		}
    	}
    }
    //Get string value
    public String getSystemString(String functionName){
    	// The default when there is no proxy or the call fails. It is the text form of
    	// COMMUNICATE_ERROR, so callers can test for it but cannot tell it apart from a stored
    	// value of "-2".
    	String strGet = "-2";
    	if(mService != null)
    	{
    		try{
    			strGet = mService.getSystemString(functionName); 
    		}catch(RemoteException ex){
    			ex.printStackTrace();
    		}
    	}
    	return strGet;
    }
}
