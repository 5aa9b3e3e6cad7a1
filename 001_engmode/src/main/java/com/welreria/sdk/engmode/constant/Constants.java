/*
 * Shared constants for the engineering-mode SDK: a placeholder for missing data, -1 sentinels for
 * an unknown vehicle status and configuration, string identifiers for services, and a flags value.
 */
package com.welreria.sdk.engmode.constant;

public class Constants {
    public static final String NO_DATA = "";

    public static final int VEHICLE_STATUS_UNKNOWN = -1;
    public static final int VEHICLE_CONFIG_UNKNOWN = -1;

    public static final String SERVICE_DID = "did";
    public static final String SERVICE_TUNER = "tuner";
    public static final String SERVICE_SYSTEM_SETTING = "system_setting";
    public static final String SERVICE_SYSTEM_HARDWARE = "system_hardware";
    public static final String SERVICE_AVM = "avm";

    /**
     * 服务log
     */
    public static final String SERVICE_LOG = "log";


    public static final int DEATH_RECIPIENT_FLAGS = 0;


}
