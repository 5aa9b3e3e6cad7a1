package com.welreria.sdk.systemsettings;

interface IGeneralService {
    void subscribeGeneralCallback(IGeneralCallback callback);
    void unSubscribeGeneralCallback(IGeneralCallback callback);
    Map getLocaleList();
    void updateLocale(String lang);
    void setBrightness(int brightness);
    int getBrightness();
    void setBrightnessAutoMode(boolean state);
    boolean getBrightnessAutoState();
    void setTimeAuto(boolean autoState);
    boolean getAutoTimeState();
    void set24Hour(boolean is24Hour);
    boolean get24Hour();
    void setTime(long time);
    void setTimeZone(String timeZone);
    void setDimClockEnabled(boolean state);
    boolean getDimClockEnabled();
    void setIsNightMode(boolean isOpen);
    boolean getIsNightMode();
    void setDayNightAutoMode(boolean autoState);
    boolean getDayNightAutoMode();
}
