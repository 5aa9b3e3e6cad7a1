/*
 * Holds the ten action strings that identify the settings services. They are compile-time
 * constants, so code compiled against an earlier value keeps that value until it is rebuilt.
 */
package com.welreria.sdk.systemsettings;

/**
 * Action strings returned by each manager's getAction. Changing a value changes which service
 * action that manager requests.
 */
public class ServiceConstants {

    public static final String WIFI_MODE_ACTION = "com.welreria.service.systemsettings.IWiFiService";
    /**
     * MyCarManager.getAction returns this value.
     */
    public static final String MY_CAR_MODE_ACTION = "com.welreria.service.systemsettings.IMyCarService";
    public static final String BT_MODE_ACTION = "com.welreria.service.systemsettings.IBtService";
    public static final String HOTSPOT_MODE_ACTION = "com.welreria.service.systemsettings.IHotspotService";
    public static final String BACK_UP_MODE_ACTION = "com.welreria.service.systemsettings.IBackUpService";
    public static final String VR_MODE_ACTION = "com.welreria.service.systemsettings.IVrService";
    public static final String DATA_USAGE_MODE_ACTION = "com.welreria.service.systemsettings.IDataUsageService";
    public static final String GENERAL_MODE_ACTION = "com.welreria.service.systemsettings.IGeneralService";
    public static final String SMART_SOUND_MODE_ACTION = "com.welreria.service.systemsettings.ISmartSoundService";
    public static final String GDPR_MODE_ACTION = "com.welreria.service.systemsettings.IGdprService";

}
