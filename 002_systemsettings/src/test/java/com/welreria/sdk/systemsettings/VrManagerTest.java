/*
 * Checks VrManager's int and string settings and its callback subscription against the vr service
 * that the test base exposes as services.vr. Setup calls init, runs idle(), then takes the first
 * entry of connected as the manager. Each test writes through the manager and reads back either
 * through it or straight from the service's fields, and teardown passes the manager to forget.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** Voice settings, int (0/1 only) and string values, callback subscription. */
public class VrManagerTest extends SettingsTestBase {

    private VrManager manager;

    @Before
    public void connect() {
        VrManager.init(app, listener);
        idle();
        manager = (VrManager) connected.get(0);
    }

    @After
    public void release() throws Exception {
        forget(manager);
    }

    @Test
    public void keepsIntAndStringValuesAndSubscriptions() {
        manager.putSystemInt(VrManager.WELRERIA_VOICE_WAKE_SWITCH, VrManager.OPEN_STATE);
        assertEquals(VrManager.OPEN_STATE, manager.getSystemInt(VrManager.WELRERIA_VOICE_WAKE_SWITCH));
        manager.putSystemString(VrManager.WELRERIA_TTS_WELCOME_STR, "Welcome aboard");
        assertEquals("Welcome aboard", manager.getSystemString(VrManager.WELRERIA_TTS_WELCOME_STR));

        IVrCallback callback = new IVrCallback.Stub() {
        };
        manager.subscribeVrCallback(callback);
        // Equality with a one-element list means a single subscribe must leave exactly one entry
        // in the service's list, and that entry must be this same callback object.
        assertEquals(Collections.singletonList(callback), services.vr.callbacks);
        manager.unSubscribeVrCallback(callback);
        assertTrue(services.vr.callbacks.isEmpty());
    }

    @Test
    public void putSystemIntPassesOnlyZeroAndOne() {
        manager.putSystemInt(VrManager.WELRERIA_TTS_OIL_SWITCH, VrManager.CLOSE_STATE);
        // The expected map holds only the key with value 0, which only the CLOSE_STATE write can
        // have put there. So 2 and -1 must neither overwrite it nor reach the service in any other
        // form.
        manager.putSystemInt(VrManager.WELRERIA_TTS_OIL_SWITCH, 2);
        manager.putSystemInt(VrManager.WELRERIA_TTS_OIL_SWITCH, -1);
        assertEquals(Collections.singletonMap(VrManager.WELRERIA_TTS_OIL_SWITCH, 0),
                services.vr.ints);
    }
}
