/*
 * Connects all ten settings managers and then releases each one, so every getter and setter runs
 * without a binder. It checks the fallback each method answers in that state, which differs by
 * method: null, false, 0, -1, true, COMMUNICATE_ERROR or "-2". It then forgets every manager so
 * that no singleton is left for later tests.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

/** Each manager's values while its service is not connected. */
public class FallbackTest extends SettingsTestBase {

    @Test
    public void managersAnswerTheirFallbacksWhileDisconnected() throws Exception {
        // release passes null to setBinder, but the manager objects stay in connected for the
        // checks below.
        for (BaseManager manager : connectAll()) {
            manager.release();
        }
        // The casts rely on connected holding the managers in the order connectAll inits them:
        // backup at 0, Bluetooth at 1 and so on up to Wi-Fi at 9.
        BtManager bt = (BtManager) connected.get(1);
        assertNull(bt.getLocalDeviceName());
        // Setters report failure as well: without a binder, setBluetoothEnabled answers false.
        assertFalse(bt.setBluetoothEnabled(true));
        assertNull(bt.getBondedDevices());
        assertEquals(-1, ((DataUsageManager) connected.get(2)).getDataEnabled());
        assertFalse(((GdprManager) connected.get(3)).getPrivacyEnabled());
        GeneralManager general = (GeneralManager) connected.get(4);
        assertNull(general.getLocaleList());
        assertEquals(0, general.getBrightness());
        // Not every fallback is false or zero; the auto-brightness state reads true while
        // disconnected.
        assertTrue(general.getBrightnessAutoState());
        assertFalse(general.increaseBtightness());
        HotspotManager hotspot = (HotspotManager) connected.get(5);
        // Subscribing fails with false when there is no binder, even though the callback is null.
        assertFalse(hotspot.subscribeHotspotCallback(null));
        assertEquals(0, hotspot.getApBand());
        assertNull(hotspot.getHotspotList());
        assertNull(((MyCarManager) connected.get(6)).getVehicleType());
        SmartSoundManager sound = (SmartSoundManager) connected.get(7);
        assertEquals(-1, sound.getSoundFieldBalance());
        assertEquals(-1, sound.getVolume(0));
        assertNull(sound.getUserBand());
        VrManager vr = (VrManager) connected.get(8);
        assertEquals(VrManager.COMMUNICATE_ERROR, vr.getSystemInt(VrManager.WELRERIA_VOICE_WAKE_SWITCH));
        assertEquals("-2", vr.getSystemString(VrManager.WELRERIA_TTS_WELCOME_STR));
        assertFalse(((WifiManager) connected.get(9)).getWifiEnabled());

        // forget calls release a second time; mBound is already false, so unbindService is skipped
        // and only setBinder(null) and destroy run again.
        for (BaseManager manager : connected) {
            forget(manager);
        }
    }

    /**
     * All ten inits are queued before one idle delivers every connection. The method returns the
     * shared connected list itself, so later indexing sees the listener's additions.
     */
    private List<BaseManager> connectAll() {
        BackUpManager.init(app, listener);
        BtManager.init(app, listener);
        DataUsageManager.init(app, listener);
        GdprManager.init(app, listener);
        GeneralManager.init(app, listener);
        HotspotManager.init(app, listener);
        MyCarManager.init(app, listener);
        SmartSoundManager.init(app, listener);
        VrManager.init(app, listener);
        WifiManager.init(app, listener);
        idle();
        return connected;
    }
}
