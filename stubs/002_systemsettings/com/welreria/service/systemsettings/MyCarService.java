/*
 * Stand-in for the head unit's my car settings service, holding the vehicle's type and versions.
 */
package com.welreria.service.systemsettings;

import com.welreria.sdk.systemsettings.IMyCarService;

public class MyCarService extends IMyCarService.Stub {

    public String vehicleType;
    public String mcuVersion;
    public String mpuVersion;
    public String tboxVersion;
    public String deviceName;

    @Override
    public String getVehicleType() {
        return vehicleType;
    }

    @Override
    public String getMcuVersion() {
        return mcuVersion;
    }

    @Override
    public String getMpuVersion() {
        return mpuVersion;
    }

    @Override
    public String getTboxVersion() {
        return tboxVersion;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public void setDeviceName(String newDeviceName) {
        deviceName = newDeviceName;
    }
}
