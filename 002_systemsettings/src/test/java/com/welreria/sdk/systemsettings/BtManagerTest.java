/*
 * Drives the Bluetooth manager against the settings service and checks its answers and the
 * callbacks it forwards. The Before hook inits and connects the manager and subscribes a Recorder,
 * which turns selected IBtStateCallback calls into strings in events. Each test then sets service
 * fields or calls manager methods and compares the getters and the exact order of the recorded
 * events. The After hook forgets the manager so its singleton does not carry into the next test.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Bluetooth name, switch, discoverable, devices, phonebook, auto pair, CarPlay. */
public class BtManagerTest extends SettingsTestBase {

    private BtManager manager;
    /**
     * Both devices come from fixed addresses, so each test compares the same device objects in
     * getFoundDevices, getBondedDevices and the recorded event strings.
     */
    private final BluetoothDevice phone =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    private final BluetoothDevice watch =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");

    /**
     * Runs before each test: init only queues the connection, idle delivers it, and the listener
     * puts the manager at index 0 of connected before the Recorder is subscribed.
     */
    @Before
    public void connect() {
        BtManager.init(app, listener);
        idle();
        manager = (BtManager) connected.get(0);
        manager.subscribeBtStateCallback(new Recorder());
    }

    @After
    public void release() throws Exception {
        forget(manager);
    }

    @Test
    public void namesSwitchesAndMakesTheUnitDiscoverable() {
        // The local name is set on the service side and read back through the manager, which shows
        // the getter asks the service rather than a cached copy.
        services.bt.localName = "Head unit";
        assertEquals("Head unit", manager.getLocalDeviceName());

        assertTrue(manager.setBluetoothEnabled(true));
        assertTrue(manager.getBluetoothEnabled());
        manager.setDiscoverable(true);
        assertTrue(manager.getDiscoverable());
        // Switching on and making the unit discoverable each produce one callback, in call order:
        // the adapter state STATE_ON first, then findable true.
        assertEquals(Arrays.asList("state " + BluetoothAdapter.STATE_ON, "findable true"), events);
    }

    @Test
    public void scansPairsAndConnectsDevices() {
        // Devices seeded as nearby are reported one by one as added between scanning true and
        // scanning false, and getFoundDevices still returns them in that order after stopScanning.
        services.bt.nearby.addAll(Arrays.asList(phone, watch));
        manager.startScanning();
        manager.stopScanning();
        assertEquals(Arrays.asList(phone, watch), manager.getFoundDevices());

        manager.pair(phone);
        manager.pair(watch);
        // Unpairing the watch brings its bond state back to BOND_NONE in a third bond event and
        // leaves only the phone in the bonded list.
        manager.unPair(watch);
        assertEquals(Collections.singletonList(phone), manager.getBondedDevices());

        manager.connect(phone);
        assertEquals(phone, manager.getConnectedDevice());
        assertTrue(manager.getConnectState());
        manager.disconnect(phone);
        assertNull(manager.getConnectedDevice());
        assertFalse(manager.getConnectState());

        // The connection events carry index 2 after connect and 0 after disconnect, matching
        // getConnectState turning true and then false.
        assertEquals(Arrays.asList("scanning true", "added " + phone, "added " + watch,
                "scanning false", "bond " + phone + " " + BluetoothDevice.BOND_BONDED,
                "bond " + watch + " " + BluetoothDevice.BOND_BONDED,
                "bond " + watch + " " + BluetoothDevice.BOND_NONE,
                "connection " + phone + " 2", "connection " + phone + " 0"), events);
    }

    @Test
    public void keepsPhonebookAutoPairScreenAndCarPlay() {
        manager.setPhonebookPermission(phone, true);
        assertTrue(manager.getPhonebookPermission(phone));
        // The watch was never granted access, so its permission reads false; the Recorder ignores
        // onPhonebookPermissionChanged, so the grant adds no event.
        assertFalse(manager.getPhonebookPermission(watch));

        manager.setAutoPairMode(true);
        assertTrue(manager.getAutoPairMode());
        manager.setIsScreenOperable(true);
        assertTrue(manager.getScreenOperable());
        // Only the screen-operable change is recorded; setAutoPairMode adds no entry to events.
        assertEquals(Collections.singletonList("operable true"), events);
        // CarPlay state is set directly on the service, since the manager offers only a getter for
        // it.
        services.bt.carPlayConnected = true;
        assertTrue(manager.getCarPlayConnected());
    }

    /**
     * Records only some callback kinds, as strings in events: state, scanning, added, bond,
     * connection, findable and operable. The callbacks with empty bodies are dropped, so the
     * expected event lists never contain them.
     */
    private class Recorder extends IBtStateCallback.Stub {
        @Override
        public void onBluetoothStateChanged(int state) {
            events.add("state " + state);
        }

        @Override
        public void onPhonebookPermissionChanged(BluetoothDevice device, int permission) {
        }

        @Override
        public void onScanningStateChanged(boolean started) {
            events.add("scanning " + started);
        }

        @Override
        public void onDeviceAdded(BluetoothDevice device) {
            events.add("added " + device);
        }

        @Override
        public void onDeviceDeleted(BluetoothDevice device) {
        }

        @Override
        public void onDeviceBondStateChanged(BluetoothDevice device, int state, int reason) {
            events.add("bond " + device + " " + state);
        }

        @Override
        public void onConnectionStateChanged(BluetoothDevice device, int index) {
            events.add("connection " + device + " " + index);
        }

        @Override
        public void onBtFindableChanged(boolean find) {
            events.add("findable " + find);
        }

        @Override
        public void onScreenOperableChanged(boolean isOperable) {
            events.add("operable " + isOperable);
        }

        @Override
        public void onA2dpChanged(BluetoothDevice device, int index) {
        }

        @Override
        public void onHfpChanged(BluetoothDevice device, int index) {
        }

        @Override
        public void onCarPlayConnectedChanged(boolean isConnected) {
        }
    }
}
