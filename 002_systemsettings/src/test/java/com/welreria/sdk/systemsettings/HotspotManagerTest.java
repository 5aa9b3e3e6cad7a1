/*
 * Seeds the hotspot service with a name and one listed hotspot, then connects the manager. It
 * checks that the tethering, password and band setters read back, that the seeded name and list
 * come through, and that subscribing and unsubscribing answer false for a duplicate or an absent
 * callback.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tethering, password, band, name, hotspot list and the callback subscription. */
public class HotspotManagerTest extends SettingsTestBase {

    @Test
    public void keepsTheHotspotSettings() throws Exception {
        HotspotInfo phone = new HotspotInfo();
        phone.setHotspotName("phone");
        // The service data is filled before init, so the manager reads values that already exist
        // when it connects.
        services.hotspot.hotspots.add(phone);
        services.hotspot.name = "Head unit";
        HotspotManager.init(app, listener);
        idle();
        HotspotManager manager = (HotspotManager) connected.get(0);

        manager.setTetheringEnabled(true);
        manager.setPassword("12345678");
        manager.setApBand(1);
        assertTrue(manager.getTetheringEnabled());
        assertEquals("12345678", manager.getPassword());
        assertEquals(1, manager.getApBand());
        assertEquals("Head unit", manager.getLocalDeviceName());
        assertEquals("phone", manager.getHotspotList().get(0).getHotspotName());

        IHotspotCallback callback = new IHotspotCallback.Stub() {
        };
        // The first subscribe answers true and a repeat answers false; unsubscribe answers true
        // once and false when the callback is no longer there.
        assertTrue(manager.subscribeHotspotCallback(callback));
        assertFalse(manager.subscribeHotspotCallback(callback));
        assertTrue(manager.unSubscribeHotspotCallback(callback));
        assertFalse(manager.unSubscribeHotspotCallback(callback));
        forget(manager);
    }
}
