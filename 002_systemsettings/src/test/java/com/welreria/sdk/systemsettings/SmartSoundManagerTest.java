/*
 * Connects the smart-sound manager before each test and releases it after. The tests check that
 * the sound switches, volumes and effects read back what the setters stored, each setter answering
 * true. Volume changes are limited to VEHICLE_VOLUME_MIN through VEHICLE_VOLUME_MAX: steps and
 * jumps answer false once the media volume is at an end, and an out-of-range set is refused. Mute
 * set, cancel and per-type state are checked, and so is the callback subscription in the service's
 * list.
 */
package com.welreria.sdk.systemsettings;

import static com.welreria.sdk.systemsettings.consts.SmartSound.VEHICLE_VOLUME_MAX;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VEHICLE_VOLUME_MIN;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VOL_FLAG_SETTINGS;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VOL_TYPE_MEDIA;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VOL_TYPE_NAVIGATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welreria.sdk.systemsettings.consts.SmartSound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** Sound switches, volumes, effects, volume steps and mute, callback subscription. */
public class SmartSoundManagerTest extends SettingsTestBase {

    private SmartSoundManager manager;

    @Before
    public void connect() {
        SmartSoundManager.init(app, listener);
        idle();
        manager = (SmartSoundManager) connected.get(0);
    }

    /**
     * Plain release is enough here because SmartSoundManager clears its own singleton on release,
     * so forget is not needed.
     */
    @After
    public void release() {
        manager.release();
    }

    @Test
    public void keepsTheSoundSwitches() {
        // While connected, each switch setter answers true, and the getters then read the stored
        // state.
        assertTrue(manager.setSystemBeepState(true));
        assertTrue(manager.setNaviDuckState(true));
        assertTrue(manager.setRingtoneState(true));
        assertTrue(manager.setLoudnessState(true));
        assertTrue(manager.setSubwooferState(true));
        assertTrue(manager.setRearQuietModeState(true));
        assertTrue(manager.getSystemBeepState());
        assertTrue(manager.getNaviDuckState());
        assertTrue(manager.getRingtoneState());
        assertTrue(manager.getLoudnessState());
        assertTrue(manager.getSubwooferState());
        assertTrue(manager.getRearQuietModeState());
    }

    @Test
    public void keepsTheVehicleInfoVoiceAndSpeedVolumes() {
        assertTrue(manager.setVehicleInfoVolume(10));
        assertTrue(manager.setVoiceVolume(SmartSound.VOICE_VOLUME_MAX));
        assertTrue(manager.setSpeedVolumeControlLevel(SmartSound.SVC_LEVEL_HIGH));
        assertEquals(10, manager.getVehicleInfoVolume());
        assertEquals(SmartSound.VOICE_VOLUME_MAX, manager.getVoiceVolume());
        assertEquals(SmartSound.SVC_LEVEL_HIGH, manager.getSpeedVolumeControlLevel());
    }

    @Test
    public void keepsTheSoundEffectsUserBandAndTone() {
        SoundUserEqualizerInfo band = new SoundUserEqualizerInfo();
        band.set1kHzParam(9);
        SoundToneInfo tone = new SoundToneInfo();
        tone.setToneBass(11);
        assertTrue(manager.set3DEffectType(SmartSound.ARKAMYS_3D_EFFECT_ALL));
        // One call sets balance and fader together; the balance reads back 3 and the fader 12.
        assertTrue(manager.setSoundFieldBalance(3, 12));
        assertTrue(manager.setBoseSoundEffect(SmartSound.BOSE_EFFECT_DRIVER));
        assertTrue(manager.setEqualizerBand(SmartSound.EQ_BAND_JAZZ));
        assertTrue(manager.setUserBand(band));
        assertTrue(manager.setToneControl(tone));

        assertEquals(SmartSound.ARKAMYS_3D_EFFECT_ALL, manager.get3DEffectType());
        assertEquals(3, manager.getSoundFieldBalance());
        assertEquals(12, manager.getSoundFieldFader());
        assertEquals(SmartSound.BOSE_EFFECT_DRIVER, manager.getBoseSoundEffect());
        assertEquals(SmartSound.EQ_BAND_JAZZ, manager.getEqualizerBand());
        // The user band and the tone come back as objects from which the single field that was set
        // can be read.
        assertEquals(9, manager.getUserBand().get1kHzParam());
        assertEquals(11, manager.getToneControl().getToneBass());
    }

    @Test
    public void stepsLimitsAndMutesTheVolume() {
        // The media volume range is VEHICLE_VOLUME_MIN to VEHICLE_VOLUME_MAX.
        assertEquals(VEHICLE_VOLUME_MAX, manager.getMaxVolume(VOL_TYPE_MEDIA));
        assertEquals(VEHICLE_VOLUME_MIN, manager.getMinVolume(VOL_TYPE_MEDIA));
        assertTrue(manager.setVolume(VOL_TYPE_MEDIA, VEHICLE_VOLUME_MAX - 1, VOL_FLAG_SETTINGS));
        // One above the maximum is refused with false, here for the navigation type.
        assertFalse(manager.setVolume(VOL_TYPE_NAVIGATION, VEHICLE_VOLUME_MAX + 1, VOL_FLAG_SETTINGS));

        // From MAX - 1, one step up reaches MAX and answers true; further up steps and the max
        // jump answer false.
        assertTrue(manager.setVolumeUp());
        assertTrue(manager.isVolumeMax());
        assertFalse(manager.setVolumeUp());
        assertFalse(manager.setVolumeMax());
        assertTrue(manager.setVolumeDown());
        // One step down lands on MAX - 1 for the media type, so the steps move the media volume by
        // one.
        assertEquals(VEHICLE_VOLUME_MAX - 1, manager.getVolume(VOL_TYPE_MEDIA));
        assertTrue(manager.setVolumeMin());
        assertTrue(manager.isVolumeMin());
        // At the minimum, both the step down and the min jump answer false.
        assertFalse(manager.setVolumeDown());
        assertFalse(manager.setVolumeMin());

        // setMute and cancelMute act on the media mute state, while setMuteState targets the type
        // it is given.
        assertTrue(manager.setMute());
        assertTrue(manager.getMuteState(VOL_TYPE_MEDIA));
        assertTrue(manager.cancelMute());
        assertFalse(manager.getMuteState(VOL_TYPE_MEDIA));
        assertTrue(manager.setMuteState(VOL_TYPE_NAVIGATION, SmartSound.MUTE));
        assertTrue(manager.getMuteState(VOL_TYPE_NAVIGATION));
    }

    @Test
    public void subscribesSoundCallbacks() {
        ISmartSoundCallback callback = new ISmartSoundCallback.Stub() {
        };
        manager.subscribeSoundCallback(callback);
        // The service stores the same callback instance, and unsubscribing leaves its list empty.
        assertEquals(Collections.singletonList(callback), services.smartSound.callbacks);
        manager.unSubscribeSoundCallback(callback);
        assertTrue(services.smartSound.callbacks.isEmpty());
    }
}
