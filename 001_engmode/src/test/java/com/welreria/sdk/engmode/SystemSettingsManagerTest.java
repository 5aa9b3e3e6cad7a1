/*
 * Tests SystemSettingsManager against the service's system-setting state, connecting before each
 * test and releasing after. Reads are checked by setting service fields and calling getters, and
 * writes by reading them back. The upgrade, engineering-mode, TBox file, factory-reset and
 * car-property callbacks are checked by the strings they append to events. Every service callback
 * lands before the assertion that follows it, with no idle between. The last two tests register a
 * TBox info callback before and after the connection.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.welreria.sdk.engmode.bean.TempRunTimeType;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.FactoryResetCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.TBoxFileSendingCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.UpgradeProgressCallback;
import com.welreria.service.engmode.SystemSettingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/** Versions, upgrades, vehicle status, engineering mode, TBox file, resets, switches. */
public class SystemSettingsManagerTest extends EngModeTestBase {

    /**
     * Set in connect, and replaced by the test that releases and inits again.
     */
    private SystemSettingsManager manager;

    @Before
    public void connect() {
        SystemSettingsManager.init(app, listener);
        idle();
        manager = SystemSettingsManager.getInstance();
    }

    @After
    public void release() {
        manager.release();
    }

    @Test
    public void readsTheWholeVersions() {
        // Two of the sixteen version fields are enough to show that the service's bean is
        // returned.
        service.systemSetting.versions.setMCUVersion("MCU 2.1");
        service.systemSetting.versions.setDspVersion("DSP 1.4");
        assertEquals("MCU 2.1", manager.getWholeVersions().getMCUVersion());
        assertEquals("DSP 1.4", manager.getWholeVersions().getDspVersion());
    }

    @Test
    public void upgradesEachModuleWithProgress() {
        // onVehicleStatusChanged records nothing, so events holds only status and completion
        // entries.
        manager.registerUpgradeCallback(new UpgradeProgressCallback() {
            @Override
            public void onVehicleStatusChanged(int status, int disableType, float errorProperty) {
            }

            @Override
            public void onStatusChanged(int status, int percentage) {
                events.add(status + " " + percentage + "%");
            }

            @Override
            public void onComplete(int code) {
                events.add("complete " + code);
            }
        });
        // Marks upgrade environment type 2 as ready, so only 2 reads true below.
        service.systemSetting.upgradeReady.add(2);

        // The service records each of the six upgrades by module name, in call order.
        manager.upgradeDSP();
        manager.upgradeMCU();
        manager.upgradeRL78();
        manager.upgradeDAB();
        manager.upgradeTouch();
        manager.upgradeTBox();
        assertEquals(Arrays.asList("DSP", "MCU", "RL78", "DAB", "touch", "TBox"),
                service.systemSetting.upgraded);
        // Six upgrades with two entries each make 12. The first pair shows the shape: upgrading at
        // 100%, then complete with success.
        assertEquals(12, events.size());
        assertEquals(Arrays.asList(SystemSettingService.STATUS_UPGRADING + " 100%",
                "complete " + SystemSettingService.UPGRADE_SUCCESS), events.subList(0, 2));
        // True only for the type added to upgradeReady; type 3 was never added, so it reads false.
        assertTrue(manager.getUpgradeEnvironmentStatus(2));
        assertFalse(manager.getUpgradeEnvironmentStatus(3));
    }

    @Test
    public void readsTheVehicleStatusAndCarPropertyChanges() throws RemoteException {
        // Short alias for the service's setting state.
        SystemSettingService car = service.systemSetting;
        car.gear = 4;
        // 76.5 and 42.0 are exact in binary, so the float checks can use a zero delta.
        car.batteryPower = 76.5f;
        car.carSpeed = 42.0f;
        car.chargeStatus = 1;
        car.parkingBrake = 1;
        car.powerSystem = 2;
        car.powerRunType = 3;
        car.cpaaAuthorized = true;
        assertEquals(4, manager.getGearStatus());
        assertEquals(76.5f, manager.getBatteryPower(), 0f);
        assertEquals(42.0f, manager.getCarSpeed(), 0f);
        assertEquals(1, manager.getChargeStatus());
        assertEquals(1, manager.getParkingBrakeStatus());
        assertEquals(2, manager.getPowerSystemStatus());
        assertEquals(3, manager.getPowerRunType());
        assertTrue(manager.getCpaaAuthorizedStatus());

        manager.registerCarPropertyCallback((id, data) -> events.add(id + "=" + data));
        // The property id passes through unchanged; the expected string is built from the same
        // int, so both print it in decimal.
        car.changeCarProperty(0x11400400, 4);
        assertEquals(Collections.singletonList(0x11400400 + "=4"), events);
    }

    @Test
    public void entersEngineeringModeAndReportsTheVehicleStatus() {
        service.systemSetting.vehicleStatus = 1;
        service.systemSetting.disableType = 2;
        service.systemSetting.errorProperty = 12.5f;
        // Records the status, the disable type and the error property, separated by spaces.
        manager.registerEngModeStartCallback((status, type, error) ->
                events.add(status + " " + type + " " + error));

        // engModeStart reports the service's current vehicle status at once: 1, 2 and 12.5 give "1
        // 2 12.5". The stack status then reads true.
        manager.engModeStart(true);
        assertEquals(Collections.singletonList("1 2 12.5"), events);
        assertTrue(manager.getEngModeStackStatus());
    }

    @Test
    public void sendsTheTboxUpgradeFile() throws IOException {
        manager.registerTBoxCallback(new TBoxFileSendingCallback() {
            @Override
            public void onSuccess() {
                events.add("sent");
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code);
            }
        });
        // A real temporary file, so the first send finds it and reports success.
        File file = File.createTempFile("tbox", ".bin");
        file.deleteOnExit();

        manager.sendUpgradeFile(file.getPath());
        // Appending .missing gives a path with no file, which is reported with the not-found code.
        manager.sendUpgradeFile(file.getPath() + ".missing");
        assertEquals(Arrays.asList("sent", "error " + SystemSettingService.ERROR_FILE_NOT_FOUND),
                events);
    }

    @Test
    public void rebootsAndResetsToFactory() {
        manager.registerFactoryResetCallback(new FactoryResetCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(String error) {
                events.add("error");
            }
        });

        // rebootSystem returns true, and the service counts one reboot.
        assertTrue(manager.rebootSystem());
        assertEquals(1, service.systemSetting.reboots);
        // The factory reset reports start and then success, with no error.
        manager.factoryReset();
        assertEquals(Arrays.asList("start", "success"), events);
    }

    @Test
    public void keepsTheDebugAndAndroidAutoSwitches() {
        manager.setADBDebug(true);
        manager.setAutoSwitchStatus(true);
        // DOUBLE_MINUTE must read back as the same value; the fallback before connecting is 4.
        manager.setTempRunTime(TempRunTimeType.DOUBLE_MINUTE);
        manager.setAndroidAutoStatus(true);
        // setShowRoom takes a boolean but getShowRoom answers an int, so true comes back as 1.
        manager.setShowRoom(true);
        // The service counts entries to Android Auto; one call gives 1.
        manager.enterAndroidAuto();

        assertTrue(manager.getADBDebugStatus());
        assertTrue(manager.getAutoSwitchStatus());
        assertEquals(TempRunTimeType.DOUBLE_MINUTE, manager.getTempRunTime());
        assertTrue(manager.getAndroidAutoStatus());
        assertEquals(1, manager.getShowRoom());
        assertEquals(1, service.systemSetting.androidAutoEntered);
    }

    @Test
    public void aListenerAddedBeforeTheConnectionHearsTheService() throws RemoteException {
        // Drops the connection made in the before step, so the next init starts unconnected.
        manager.release();
        idle();
        events.clear(); // Robolectric reports the unbind as a disconnect.
        SystemSettingsManager.init(app, listener);
        manager = SystemSettingsManager.getInstance();
        // Registered before idle delivers the connection; the service change below still reaches
        // it exactly once.
        manager.registerTboxInfoCallback(json -> events.add(json));
        idle();

        service.systemSetting.changeTboxInfo("{}");
        assertEquals(Collections.singletonList("{}"), events);
    }

    @Test
    public void tellsTheTboxInfoCallback() throws RemoteException {
        // Registered on a manager that is already connected, so the change reaches it at once,
        // unaltered.
        manager.registerTboxInfoCallback(json -> events.add(json));
        service.systemSetting.changeTboxInfo("{\"state\":\"built\"}");
        assertEquals(Collections.singletonList("{\"state\":\"built\"}"), events);
    }
}
