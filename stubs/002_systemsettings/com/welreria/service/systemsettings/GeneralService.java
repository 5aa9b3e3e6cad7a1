/*
 * Stand-in for the head unit's general settings service: language, brightness, time and night
 * mode.
 */
package com.welreria.service.systemsettings;

import com.welreria.sdk.systemsettings.IGeneralCallback;
import com.welreria.sdk.systemsettings.IGeneralService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralService extends IGeneralService.Stub {

    /** The head unit's languages: language to locale. */
    public final Map<String, String> languages = new HashMap<>();
    /** The language last given to updateLocale. */
    public String locale;
    public int brightness;
    public boolean autoBrightness;
    public boolean autoTime;
    public boolean hour24;
    public long time;
    public String timeZone;
    public boolean dimClock;
    public boolean nightMode;
    public boolean dayNightAuto;
    public final List<IGeneralCallback> callbacks = new ArrayList<>();

    @Override
    public void subscribeGeneralCallback(IGeneralCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeGeneralCallback(IGeneralCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public Map getLocaleList() {
        return new HashMap<>(languages);
    }

    @Override
    public void updateLocale(String lang) {
        locale = lang;
    }

    @Override
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public int getBrightness() {
        return brightness;
    }

    @Override
    public void setBrightnessAutoMode(boolean state) {
        autoBrightness = state;
    }

    @Override
    public boolean getBrightnessAutoState() {
        return autoBrightness;
    }

    @Override
    public void setTimeAuto(boolean autoState) {
        autoTime = autoState;
    }

    @Override
    public boolean getAutoTimeState() {
        return autoTime;
    }

    @Override
    public void set24Hour(boolean is24Hour) {
        hour24 = is24Hour;
    }

    @Override
    public boolean get24Hour() {
        return hour24;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void setDimClockEnabled(boolean state) {
        dimClock = state;
    }

    @Override
    public boolean getDimClockEnabled() {
        return dimClock;
    }

    @Override
    public void setIsNightMode(boolean isOpen) {
        nightMode = isOpen;
    }

    @Override
    public boolean getIsNightMode() {
        return nightMode;
    }

    @Override
    public void setDayNightAutoMode(boolean autoState) {
        dayNightAuto = autoState;
    }

    @Override
    public boolean getDayNightAutoMode() {
        return dayNightAuto;
    }
}
