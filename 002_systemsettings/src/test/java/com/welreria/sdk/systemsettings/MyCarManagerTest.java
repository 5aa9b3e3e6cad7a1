/*
 * Seeds the car service with the vehicle type and the MCU, MPU and TBox versions, connects the
 * manager and checks that each getter returns its seeded string. It also checks that a new device
 * name reads back after setDeviceName.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Vehicle type, MCU, MPU and TBox versions, device name. */
public class MyCarManagerTest extends SettingsTestBase {

    @Test
    public void readsTheVehicleAndRenamesTheDevice() throws Exception {
        services.myCar.vehicleType = "SUV";
        services.myCar.mcuVersion = "MCU 1.2";
        services.myCar.mpuVersion = "MPU 3.4";
        services.myCar.tboxVersion = "TBox 5.6";
        MyCarManager.init(app, listener);
        idle();
        MyCarManager manager = (MyCarManager) connected.get(0);

        assertEquals("SUV", manager.getVehicleType());
        assertEquals("MCU 1.2", manager.getMcuVersion());
        assertEquals("MPU 3.4", manager.getMpuVersion());
        assertEquals("TBox 5.6", manager.getTboxVersion());
        // Unlike the seeded values, the device name is written through the manager and then read
        // back.
        manager.setDeviceName("My car");
        assertEquals("My car", manager.getDeviceName());
        forget(manager);
    }
}
