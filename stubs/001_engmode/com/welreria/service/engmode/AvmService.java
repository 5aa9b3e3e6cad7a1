/*
 * Stand-in for the head unit's engineering-mode service: its AVM (surround view) sub-service.
 */
package com.welreria.service.engmode;

import com.welreria.sdk.engmode.IAVMManager;

public class AvmService extends IAVMManager.Stub {

    public static final String MANUAL = "manual";
    public static final String AUTOMATIC = "automatic";

    /** The calibration mode last set, MANUAL or AUTOMATIC; null before any. */
    public String calibration;
    /** The vehicle's AVM status: true normal, false fault. */
    public boolean avmStatus;

    @Override
    public void setCalibrationByManual() {
        calibration = MANUAL;
    }

    @Override
    public void setCalibrationByAutomatic() {
        calibration = AUTOMATIC;
    }

    @Override
    public boolean getAvmStatus() {
        return avmStatus;
    }
}
