/*
 * Drives WifiManager against the wifi service that the test base exposes as services.wifi. Setup
 * puts one secured network named "home" in that service's nearby list before init, takes the first
 * connected manager and subscribes a callback that turns each notification into a text entry in
 * events. Each test then compares events as an exact ordered list, so any extra, missing or
 * reordered callback fails it. Teardown passes the manager to forget.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Wi-Fi switch, scan, connect, disconnect, add network, IWifiStateCallback. */
public class WifiManagerTest extends SettingsTestBase {

    private WifiManager manager;
    /**
     * The same object goes into the service's nearby list. The test expects addNetwork to mark
     * this very instance saved and set its password, so the service must update the listed object
     * rather than a copy.
     */
    private final SettingsWifiInfo home = new SettingsWifiInfo();

    @Before
    public void connect() {
        home.setSsid("home");
        home.setSecurity(true);
        services.wifi.nearby.add(home);
        WifiManager.init(app, listener);
        idle();
        manager = (WifiManager) connected.get(0);
        manager.subscribeWifiStateCallback(new IWifiStateCallback.Stub() {
            @Override
            public void onWifiStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onConnectedChanged(String state) {
                events.add(state);
            }

            @Override
            public void onAccessPointsChanged(List<SettingsWifiInfo> wifiInfoList) {
                // Only the first access point's SSID is recorded. With "home" as the sole nearby
                // network, a scan yields "found home".
                events.add("found " + wifiInfoList.get(0).getSsid());
            }

            @Override
            public void onAccessPointChanged(SettingsWifiInfo info) {
                events.add("saved " + info.getSsid());
            }

            // Level changes are left out of events, so the expected lists never contain them.
            @Override
            public void onLevelChanged(SettingsWifiInfo settingsWifiInfo) {
            }

            @Override
            public void onAddNetworkError(int error) {
                events.add("error " + error);
            }

            @Override
            public void onStartScanning() {
                events.add("scanning");
            }
        });
    }

    @After
    public void release() throws Exception {
        forget(manager);
    }

    @Test
    public void switchesScansConnectsAndAddsANetwork() {
        assertTrue(manager.setWifiEnabled(true));
        assertTrue(manager.getWifiEnabled());
        manager.startScanning();
        manager.stopScanning();
        manager.connect(home);
        manager.disConnect(home);
        manager.addNetwork("home", WifiManager.SECURITY_PSK, "secret");
        assertTrue(home.isIsSaved());
        assertEquals("secret", home.getPassword());
        // Traced in call order: enabling gives "state" plus WIFI_STATE_ENABLED, startScanning
        // gives "scanning" and then "found home", connect and disConnect give "CONNECTED" and
        // "DISCONNECTED", and addNetwork gives "saved home". getWifiEnabled and stopScanning must
        // add nothing.
        assertEquals(Arrays.asList("state " + android.net.wifi.WifiManager.WIFI_STATE_ENABLED,
                "scanning", "found home", "CONNECTED", "DISCONNECTED", "saved home"), events);
    }

    @Test
    public void addNetworkReportsAMissingNetworkOrTheWrongSecurity() {
        // "office" is not among the nearby networks, which hold only "home", so
        // ADDED_NETWORK_NOT_FOUND is expected.
        manager.addNetwork("office", WifiManager.SECURITY_PSK, "secret");
        // "home" was set as secured in setup, so asking for SECURITY_NONE must give
        // ADDED_NETWORK_WRONG_SECURITY. Neither failed call may produce a "saved" event.
        manager.addNetwork("home", WifiManager.SECURITY_NONE, null);
        assertEquals(Arrays.asList("error " + WifiManager.ADDED_NETWORK_NOT_FOUND,
                "error " + WifiManager.ADDED_NETWORK_WRONG_SECURITY), events);
    }
}
