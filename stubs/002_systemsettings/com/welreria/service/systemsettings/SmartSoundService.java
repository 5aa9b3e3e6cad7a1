/*
 * Stand-in for the head unit's sound settings service. Volumes are kept per usage within
 * VEHICLE_VOLUME_MIN..MAX; the step, limit and mute calls act on the media volume.
 */
package com.welreria.service.systemsettings;

import static com.welreria.sdk.systemsettings.consts.SmartSound.VEHICLE_VOLUME_DEFAULT;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VEHICLE_VOLUME_MAX;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VEHICLE_VOLUME_MIN;
import static com.welreria.sdk.systemsettings.consts.SmartSound.VOL_TYPE_MEDIA;

import com.welreria.sdk.systemsettings.ISmartSoundCallback;
import com.welreria.sdk.systemsettings.ISmartSoundService;
import com.welreria.sdk.systemsettings.SoundToneInfo;
import com.welreria.sdk.systemsettings.SoundUserEqualizerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartSoundService extends ISmartSoundService.Stub {

    public boolean beep;
    public boolean naviDuck;
    public boolean ringtone;
    public boolean loudness;
    public boolean subwoofer;
    public boolean rearQuiet;
    public int vehicleInfoVolume;
    public int voiceVolume;
    public int effect3D;
    public int balance;
    public int fader;
    public int speedVolumeLevel;
    public int boseEffect;
    public int equalizerBand;
    public SoundUserEqualizerInfo userBand;
    public SoundToneInfo tone;
    /** Volume per usage; a usage never set is at VEHICLE_VOLUME_DEFAULT. */
    public final Map<Integer, Integer> volumes = new HashMap<>();
    public final Set<Integer> mutedStreams = new HashSet<>();
    public final List<ISmartSoundCallback> callbacks = new ArrayList<>();

    @Override
    public boolean getSystemBeepState() {
        return beep;
    }

    @Override
    public boolean setSystemBeepState(boolean enable) {
        beep = enable;
        return true;
    }

    @Override
    public boolean getNaviDuckState() {
        return naviDuck;
    }

    @Override
    public boolean setNaviDuckState(boolean enable) {
        naviDuck = enable;
        return true;
    }

    @Override
    public boolean getRingtoneState() {
        return ringtone;
    }

    @Override
    public boolean setRingtoneState(boolean enable) {
        ringtone = enable;
        return true;
    }

    @Override
    public boolean getLoudnessState() {
        return loudness;
    }

    @Override
    public boolean setLoudnessState(boolean enable) {
        loudness = enable;
        return true;
    }

    @Override
    public boolean getSubwooferState() {
        return subwoofer;
    }

    @Override
    public boolean setSubwooferState(boolean enable) {
        subwoofer = enable;
        return true;
    }

    @Override
    public int getVehicleInfoVolume() {
        return vehicleInfoVolume;
    }

    @Override
    public boolean setVehicleInfoVolume(int volume) {
        vehicleInfoVolume = volume;
        return true;
    }

    @Override
    public int getVoiceVolume() {
        return voiceVolume;
    }

    @Override
    public boolean setVoiceVolume(int volume) {
        voiceVolume = volume;
        return true;
    }

    @Override
    public int get3DEffectType() {
        return effect3D;
    }

    @Override
    public boolean set3DEffectType(int type) {
        effect3D = type;
        return true;
    }

    @Override
    public int getSoundFieldBalance() {
        return balance;
    }

    @Override
    public int getSoundFieldFader() {
        return fader;
    }

    @Override
    public boolean setSoundField(int balance, int fader) {
        this.balance = balance;
        this.fader = fader;
        return true;
    }

    @Override
    public boolean getRearQuietModeState() {
        return rearQuiet;
    }

    @Override
    public boolean setRearQuietModeState(boolean enable) {
        rearQuiet = enable;
        return true;
    }

    @Override
    public int getSpeedVolumeControlLevel() {
        return speedVolumeLevel;
    }

    @Override
    public boolean setSpeedVolumeControlLevel(int level) {
        speedVolumeLevel = level;
        return true;
    }

    @Override
    public int getBoseSoundEffect() {
        return boseEffect;
    }

    @Override
    public boolean setBoseSoundEffect(int seq) {
        boseEffect = seq;
        return true;
    }

    @Override
    public int getEqualizerBand() {
        return equalizerBand;
    }

    @Override
    public boolean setEqualizerBand(int band) {
        equalizerBand = band;
        return true;
    }

    @Override
    public boolean setUserBand(SoundUserEqualizerInfo info) {
        userBand = info;
        return true;
    }

    @Override
    public SoundUserEqualizerInfo getUserBand() {
        return userBand;
    }

    @Override
    public SoundToneInfo getToneControl() {
        return tone;
    }

    @Override
    public boolean setToneControl(SoundToneInfo info) {
        tone = info;
        return true;
    }

    @Override
    public boolean setVolumeUp() {
        return !isVolumeMax() && setVolume(VOL_TYPE_MEDIA, getVolume(VOL_TYPE_MEDIA) + 1, 0);
    }

    @Override
    public boolean setVolumeDown() {
        return !isVolumeMin() && setVolume(VOL_TYPE_MEDIA, getVolume(VOL_TYPE_MEDIA) - 1, 0);
    }

    @Override
    public boolean setVolumeMax() {
        return !isVolumeMax() && setVolume(VOL_TYPE_MEDIA, VEHICLE_VOLUME_MAX, 0);
    }

    @Override
    public boolean setVolumeMin() {
        return !isVolumeMin() && setVolume(VOL_TYPE_MEDIA, VEHICLE_VOLUME_MIN, 0);
    }

    @Override
    public boolean isVolumeMin() {
        return getVolume(VOL_TYPE_MEDIA) == VEHICLE_VOLUME_MIN;
    }

    @Override
    public boolean isVolumeMax() {
        return getVolume(VOL_TYPE_MEDIA) == VEHICLE_VOLUME_MAX;
    }

    @Override
    public boolean setMute() {
        return mutedStreams.add(VOL_TYPE_MEDIA);
    }

    @Override
    public boolean cancelMute() {
        return mutedStreams.remove(VOL_TYPE_MEDIA);
    }

    @Override
    public int getVolume(int usage) {
        Integer volume = volumes.get(usage);
        return volume == null ? VEHICLE_VOLUME_DEFAULT : volume;
    }

    @Override
    public boolean setVolume(int usage, int volumeIndex, int sourceType) {
        if (volumeIndex < VEHICLE_VOLUME_MIN || volumeIndex > VEHICLE_VOLUME_MAX) {
            return false;
        }
        volumes.put(usage, volumeIndex);
        return true;
    }

    @Override
    public int getMaxVolume(int usage) {
        return VEHICLE_VOLUME_MAX;
    }

    @Override
    public int getMinVolume(int usage) {
        return VEHICLE_VOLUME_MIN;
    }

    @Override
    public boolean getMuteState(int streamType) {
        return mutedStreams.contains(streamType);
    }

    @Override
    public boolean setMuteState(int streamType, boolean bmuteState) {
        return bmuteState ? mutedStreams.add(streamType) : mutedStreams.remove(streamType);
    }

    @Override
    public void subscribeSoundCallback(ISmartSoundCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeSoundCallback(ISmartSoundCallback callback) {
        callbacks.remove(callback);
    }
}
