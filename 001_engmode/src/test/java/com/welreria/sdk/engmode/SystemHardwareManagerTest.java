/*
 * Tests SystemHardwareManager against the service's system-hardware state, connecting before each
 * test and releasing after. Getters are checked by setting a field on the service's info beans,
 * and setters by reading the service state back. Callbacks append to events, which the service
 * fills before each assertion without any idle. The last two tests check two cases: a callback
 * registered before the connection is passed on once it arrives, and a callback list that emptied
 * registers its bridge with the service again.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.welreria.sdk.engmode.bean.GNSSInfoBean;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.BluetoothCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.WifiCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Info beans, switches and their callbacks, camera, audio tests, illumination. */
public class SystemHardwareManagerTest extends EngModeTestBase {

    /**
     * Set in connect, and replaced by the test that releases and inits again.
     */
    private SystemHardwareManager manager;

    @Before
    public void connect() {
        SystemHardwareManager.init(app, listener);
        idle();
        manager = SystemHardwareManager.getInstance();
    }

    @After
    public void release() {
        manager.release();
    }

    @Test
    public void readsTheInfoBeans() {
        // One field per bean is enough to show that each getter returns the service's bean
        // contents.
        service.systemHardware.bluetoothInfo.setBluetoothMacAddress("00:11:22:33:44:55");
        service.systemHardware.wifiInfo.setmWifiMacAddress("66:77:88:99:aa:bb");
        service.systemHardware.gnssInfo.setStarChart(9);
        service.systemHardware.mobileNetworkInfo.setOperator("operator");
        service.systemHardware.radioBandInfo.setFMBand("87.5-108");

        assertEquals("00:11:22:33:44:55", manager.getBluetoothInfoBean().getBluetoothMacAddress());
        assertEquals("66:77:88:99:aa:bb", manager.getWifiInfoBean().getWifiMacAddress());
        assertEquals(9, manager.getGNSSInfoBean().getStarChart());
        assertEquals("operator", manager.getMobileNetworkInfoBean().getOperator());
        assertEquals("87.5-108", manager.getRadioBandInfoBean().getFMBand());
    }

    @Test
    public void switchesBluetoothAndWifiAndTellsTheCallbacks() {
        // Only the enabled-change methods record anything, so events holds just the two switch
        // results.
        manager.registerBluetoothCallback(new BluetoothCallback() {
            @Override
            public void onSignalChanged(String level, String rssi) {
            }

            @Override
            public void onBluetoothEnabledChange(boolean enable) {
                events.add("bluetooth " + enable);
            }

            @Override
            public void onBluetoothConnectedChange(boolean isConnected) {
            }
        });
        manager.registerWifiCallback(new WifiCallback() {
            @Override
            public void onWifiEnabledChange(boolean enable) {
                events.add("wifi " + enable);
            }

            @Override
            public void onWifiConnectedChange(boolean isConnected) {
            }
        });

        // When connected the setter returns true, and the service's bluetooth bean reflects the
        // new status.
        assertTrue(manager.setBluetoothEnabled(true));
        assertTrue(manager.getBluetoothInfoBean().isStatus());
        assertTrue(manager.setWifiEnabled(false));
        assertFalse(manager.getWifiInfoBean().isStatus());
        // Each switch reaches its callback at once, bluetooth before wifi, in the order the calls
        // were made.
        assertEquals(Arrays.asList("bluetooth true", "wifi false"), events);
    }

    @Test
    public void tellsGnssAndTboxInfoCallbacks() throws RemoteException {
        // These callbacks have a single method, so lambdas are used; each entry is prefixed to
        // show which one fired.
        manager.registerGNSSCallback(info -> events.add("gnss " + info.getLatitude()));
        manager.registerTboxInfoCallback(json -> events.add("tbox " + json));
        GNSSInfoBean gnss = new GNSSInfoBean();
        gnss.setLatitude("39.9");

        // These service methods push a change to the registered callbacks, which is how the bridge
        // gets exercised.
        service.systemHardware.changeGnssInfo(gnss);
        service.systemHardware.changeTboxInfo("{\"iccid\":\"8986\"}");
        assertEquals(Arrays.asList("gnss 39.9", "tbox {\"iccid\":\"8986\"}"), events);
        // The getter returns the very object passed to changeGnssInfo, so no copy is made on this
        // path.
        assertSame(gnss, manager.getGNSSInfoBean());
    }

    @Test
    public void switchesTheUsbCamera() {
        manager.setUSBVideoStatus(true);
        assertTrue(manager.getUSBVideoStatus());
        manager.setUSBVideoStatus(false);
        assertFalse(manager.getUSBVideoStatus());
    }

    @Test
    public void readsTheVehicleConfigAndRunsAudioTests() {
        // The service's vehicle config is returned unchanged; the fallback before connecting is
        // -1.
        service.systemHardware.vehicleConfig = 3;
        assertEquals(3, manager.getVehicleConfig());

        // Each audio test leaves a description of its argument in playing, and stopPlaying clears
        // that to null.
        manager.fourChannelsTest(2);
        assertEquals("four channels 2", service.systemHardware.playing);
        manager.audioFrequencyTest(7);
        assertEquals("frequency 7", service.systemHardware.playing);
        manager.stopPlaying();
        assertNull(service.systemHardware.playing);
    }

    @Test
    public void switchesTheIllumination() {
        manager.setIlluminationStatus(true);
        assertTrue(manager.getIlluminationStatus());
    }

    @Test
    public void aCallbackAddedBeforeTheConnectionHearsTheService() throws RemoteException {
        // Drops the connection made in the before step, so the next init starts unconnected.
        manager.release();
        idle();
        events.clear(); // Robolectric reports the unbind as a disconnect.
        SystemHardwareManager.init(app, listener);
        manager = SystemHardwareManager.getInstance();
        // Registered while unconnected; idle then delivers the connection.
        manager.registerTboxInfoCallback(json -> events.add("tbox " + json));
        idle();

        service.systemHardware.changeTboxInfo("{}");
        // A single entry shows that the callback reached the service and is called once.
        assertEquals(Collections.singletonList("tbox {}"), events);
    }

    @Test
    public void aCallbackListThatEmptiedRegistersTheBridgeAgain() {
        // The same callback is used to register, unregister and register again.
        WifiCallback callback = new WifiCallback() {
            @Override
            public void onWifiEnabledChange(boolean enable) {
                events.add("wifi " + enable);
            }

            @Override
            public void onWifiConnectedChange(boolean isConnected) {
            }
        };
        manager.registerWifiCallback(callback);
        manager.unregisterWifiCallback(callback);
        // Unregistering the only callback removes the bridge from the service.
        assertEquals(Collections.emptyList(), service.systemHardware.wifiCallbacks);

        manager.registerWifiCallback(callback);
        // The list had emptied, so this register adds the bridge to the service again.
        assertEquals(1, service.systemHardware.wifiCallbacks.size());
        manager.setWifiEnabled(true);
        // One entry: the bridge that was added again delivers the change exactly once.
        assertEquals(Collections.singletonList("wifi true"), events);
    }
}
