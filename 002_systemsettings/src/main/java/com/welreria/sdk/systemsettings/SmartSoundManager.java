/*
 * Gives in-process callers access to a remote sound-settings service through a lazily created
 * singleton that forwards each call over a binder. init builds the single instance and stores the
 * listener. setBinder takes the service binder or null, then swaps the AIDL proxy and the
 * connected flag under the class lock and notifies the listener on connect. Every getter and
 * setter checks the proxy and forwards one call. On a null proxy or a RemoteException it returns a
 * fixed default instead of throwing: false for booleans, null for parcelables, and 0 or
 * RET_CODE_FAIL for ints.
 */
package com.welreria.sdk.systemsettings;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.welreria.sdk.systemsettings.consts.SmartSound;

public class SmartSoundManager extends BaseManager {
	private final static String TAG = SmartSoundManager.class.getSimpleName();
	
	/**
	 * The one shared instance. It stays null until init runs and goes back to null in destroy,
	 * after which the next init builds a new one.
	 */
	private static SmartSoundManager sInstance = null;
    
    /**
     * Proxy for the remote service. It is null before a binder arrives and after a null binder,
     * and every method below checks it first, so calls made before connection quietly return their
     * defaults.
     */
    private ISmartSoundService mService;
	
	/**
	 * Static, and replaced on every init call, so the last listener passed is the one notified;
	 * destroy clears it.
	 */
	private static ISettingsServiceListener sListener;

	/**
	 * True only between a non-null setBinder and either a null setBinder or destroy. init reads it
	 * to tell a late caller that the service is already up.
	 */
	private static boolean sIsServiceCon = false;

	/**
	 * Can be called repeatedly: the instance is built once and the context is used only by that
	 * first call, while the listener is replaced each time. Example: init(ctx, a), then the binder
	 * arrives and setBinder notifies a; a later init(ctx, b) notifies b right here, because
	 * setBinder's notification has already passed.
	 */
	public static synchronized void init(Context context, ISettingsServiceListener listener) {
		Log.d(TAG, "init service connected:" + sIsServiceCon);
		sListener = listener;
		if (sInstance == null) {
			sInstance = new SmartSoundManager(context);
		}
		
		if (sIsServiceCon && sListener != null) {
			sListener.onServiceConnected(sInstance);
		}
	}

	/**
	 * Holds the class object lock, the same lock the static synchronized init takes, so init never
	 * sees the proxy, flag and listener half updated. The listener is called before the flag turns
	 * true. A null binder clears the proxy and flag without calling the listener, so disconnection
	 * is not reported through it.
	 */
	@Override
	protected void setBinder(IBinder binder) {
		super.setBinder(binder);
		synchronized (SmartSoundManager.class) {			
			if (binder != null) {				
				mService = ISmartSoundService.Stub.asInterface(binder);
				if (sListener != null)
					sListener.onServiceConnected(sInstance);
				sIsServiceCon = true;
			} else {
				mService = null;
				sIsServiceCon = false;
			}
		}
	}
	
	/**
	 * Private, so init is the only way to get an instance.
	 */
	private SmartSoundManager(Context context) {
		super(context);
	}

	@Override
	protected String getAction() {
		return ServiceConstants.SMART_SOUND_MODE_ACTION;
	}

	/**
	 * Resets the three static fields, so a later init creates a new instance and waits for a new
	 * binder before notifying; mService on this instance is left as it was.
	 */
	@Override
	protected void destroy() {
		Log.d(TAG, "destroy: ");
		sIsServiceCon = false;
		sListener = null;
		sInstance = null;
	}

	/**
	 * Returns false both when the beep is off and when the service is unreachable, so the result
	 * alone cannot tell these apart; every boolean getter below behaves the same way.
	 */
	public boolean getSystemBeepState() {
		boolean benable = false;
		if (mService != null) {
			try {
				benable = mService.getSystemBeepState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return benable;
	}

	/**
	 * Passes back the service's own success flag. false also covers a missing proxy and a failed
	 * call, nothing is retried, and each setter below follows this shape.
	 */
	public boolean setSystemBeepState(boolean enable) {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setSystemBeepState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return bsuccess;
	}

	public boolean getNaviDuckState() {
		boolean benable = false;
		if (mService != null) {
			try {
				benable = mService.getNaviDuckState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return benable;
	}

	public boolean setNaviDuckState(boolean enable) {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setNaviDuckState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		return bsuccess;
	}

	public boolean getRingtoneState(){
		boolean benable = false;		
		if (mService != null) {
			try {
				benable = mService.getRingtoneState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return benable;
	}
	
	public boolean setRingtoneState(boolean enable){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setRingtoneState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
			
	public boolean getLoudnessState(){
		boolean benable = false;
		if (mService != null) {
			try {
				benable = mService.getLoudnessState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return benable;
	}
	
	public boolean setLoudnessState(boolean enable){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setLoudnessState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean getSubwooferState(){
		boolean benable = false;		
		if (mService != null) {
			try {
				benable = mService.getSubwooferState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return benable;
	}
	
	public boolean setSubwooferState(boolean enable){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setSubwooferState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * Falls back to 0 rather than RET_CODE_FAIL, so a disconnected service reads as volume 0;
	 * getVoiceVolume, get3DEffectType and getSpeedVolumeControlLevel do the same.
	 */
	public int getVehicleInfoVolume(){
		int volume = 0;
		if (mService != null) {
			try {
				volume = mService.getVehicleInfoVolume();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return volume;
	}
	
	public boolean setVehicleInfoVolume(int volume){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVehicleInfoVolume(volume);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public int getVoiceVolume(){
		int volume = 0;
		if (mService != null) {
			try {
				volume = mService.getVoiceVolume();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return volume;
	}
	
	public boolean setVoiceVolume(int volume){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVoiceVolume(volume);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public int get3DEffectType(){
		int result = 0;
		if (mService != null) {
			try {
				result = mService.get3DEffectType();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return result;
	}
	
	public boolean set3DEffectType(int type){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.set3DEffectType(type);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * Balance and fader fall back to RET_CODE_FAIL (-1) rather than 0 when unavailable.
	 */
	public int getSoundFieldBalance(){
		int result = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				result = mService.getSoundFieldBalance();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return result;
	}
	
	public int getSoundFieldFader(){
		int result = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				result = mService.getSoundFieldFader();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return result;
	}

	/**
	 * Sends balance and fader together in one setSoundField call, although they are read back by
	 * two separate getters. To change only the balance, pass the current value from
	 * getSoundFieldFader as fader.
	 */
	public boolean setSoundFieldBalance(int balance, int fader) {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setSoundField(balance, fader);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean getRearQuietModeState(){
		boolean benable = false;		
		if (mService != null) {
			try {
				benable = mService.getRearQuietModeState();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return benable;
	}
	
	public boolean setRearQuietModeState(boolean enable){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setRearQuietModeState(enable);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public int getSpeedVolumeControlLevel(){
		int nLevel = 0;
		if (mService != null) {
			try {
				nLevel = mService.getSpeedVolumeControlLevel();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return nLevel;
	}
	
	public boolean setSpeedVolumeControlLevel(int level){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setSpeedVolumeControlLevel(level);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * Unlike the volume-level getters above, falls back to RET_CODE_FAIL; getEqualizerBand and the
	 * per-usage volume getters below do the same.
	 */
	public int getBoseSoundEffect(){
		int ret = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				ret = mService.getBoseSoundEffect();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public boolean setBoseSoundEffect(int seq){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setBoseSoundEffect(seq);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public int getEqualizerBand(){
		int ret = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				ret = mService.getEqualizerBand();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public boolean setEqualizerBand(int band){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setEqualizerBand(band);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * The info object is written through its writeToParcel for the remote call, so its five band
	 * values travel in that method's order.
	 */
	public boolean setUserBand(SoundUserEqualizerInfo info){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setUserBand(info);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * Returns null when there is no proxy or the call fails, so check for null before reading
	 * bands; getToneControl works the same way.
	 */
	public SoundUserEqualizerInfo getUserBand(){
		SoundUserEqualizerInfo info = null;
		if (mService != null) {
			try {
				info = mService.getUserBand();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return info;
	}
	
	public SoundToneInfo getToneControl(){
		SoundToneInfo info = null;
		if (mService != null) {
			try {
				info = mService.getToneControl();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return info;
	}
	
	public boolean setToneControl(SoundToneInfo info){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setToneControl(info);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}

	public boolean setVolumeUp() {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVolumeUp();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return bsuccess;
	}

	public boolean setVolumeDown() {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVolumeDown();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean setVolumeMax(){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVolumeMax();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean setVolumeMin(){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVolumeMin();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	/**
	 * Defaults to false, so with no service both isVolumeMin and isVolumeMax report false rather
	 * than either limit.
	 */
	public boolean isVolumeMin(){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.isVolumeMin();
			} catch (RemoteException exception) {
				exception.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean isVolumeMax(){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.isVolumeMax();
			} catch (RemoteException exception) {
				exception.printStackTrace();
			}
		}
		
		return bsuccess;
 	}
	
	/**
	 * Takes no stream type, unlike setMuteState, so the service decides what it mutes; cancelMute
	 * is the matching call with the same defaults.
	 */
	public boolean setMute() {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setMute();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return bsuccess;
	}

	public boolean cancelMute() {
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.cancelMute();
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}

		return bsuccess;
	}

	/**
	 * usage is forwarded unchecked and selects the same stream as in getMaxVolume and
	 * getMinVolume. Example: with no service, max and min both return RET_CODE_FAIL, so max minus
	 * min gives a range width of 0. Test for that code before doing range math.
	 */
	public int getVolume(int usage){
		int ret = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				ret = mService.getVolume(usage);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public boolean setVolume(int usage, int volumeIndex, int sourceType){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setVolume(usage, volumeIndex, sourceType);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public int getMaxVolume(int usage){
		int ret = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				ret = mService.getMaxVolume(usage);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public int getMinVolume(int usage){
		int ret = SmartSound.RET_CODE_FAIL;
		if (mService != null) {
			try {
				ret = mService.getMinVolume(usage);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return ret;
	}
	
	/**
	 * The local variable holds the returned mute flag itself, not a success indicator; it is false
	 * when no service is reachable.
	 */
	public boolean getMuteState(int streamType){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.getMuteState(streamType);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}
	
	public boolean setMuteState(int streamType, boolean bmuteState){
		boolean bsuccess = false;
		if (mService != null) {
			try {
				bsuccess = mService.setMuteState(streamType, bmuteState);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
		
		return bsuccess;
	}

	/**
	 * Returns nothing. With a null proxy the callback is simply not registered, so subscribe from
	 * the listener's onServiceConnected or later.
	 */
	public void subscribeSoundCallback(ISmartSoundCallback callback){
		  if (mService != null)
	        {
	            try {
	                mService.subscribeSoundCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
	
	/**
	 * Also does nothing without a proxy, so after a disconnect a callback cannot be removed
	 * through this method.
	 */
	public void unSubscribeSoundCallback(ISmartSoundCallback callback){
		 if (mService != null)
	        {
	            try {
	                mService.unSubscribeSoundCallback(callback);
	            } catch (RemoteException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	}
}
