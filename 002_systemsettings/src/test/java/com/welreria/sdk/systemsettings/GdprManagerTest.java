/*
 * Connects the GDPR manager and checks the switches: privacy, voice, map and online music each
 * read back the value they were set to. It also checks that subscribing and unsubscribing add and
 * remove the very callback object in the service's callback list.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

/** GDPR privacy, voice, map, online music and the callback subscription. */
public class GdprManagerTest extends SettingsTestBase {

    @Test
    public void keepsTheSwitchesAndSubscriptions() throws Exception {
        GdprManager.init(app, listener);
        idle();
        GdprManager manager = (GdprManager) connected.get(0);
        // Another component may init without a listener once the service is up.
        GdprManager.init(app, null);
        // Like the data-usage case, the null-listener init adds nothing to connected.
        assertEquals(1, connected.size());

        manager.setPrivacyEnabled(true);
        manager.setVoiceEnabled(true);
        manager.setMapEnabled(false);
        manager.setOnlineMusicEnabled(true);
        assertTrue(manager.getPrivacyEnabled());
        assertTrue(manager.getVoiceEnabled());
        assertFalse(manager.getMapEnabled());
        assertTrue(manager.getOnlineMusicEnabled());

        // The anonymous Stub needs no overrides to compile; it serves only as an identity in the
        // service's list.
        IGdprCallback callback = new IGdprCallback.Stub() {
        };
        manager.subscribeGeneralCallback(callback);
        // The service holds the same callback instance, and after unsubscribing the list is empty
        // again.
        assertEquals(Collections.singletonList(callback), services.gdpr.callbacks);
        manager.unSubscribeGeneralCallback(callback);
        assertTrue(services.gdpr.callbacks.isEmpty());
        forget(manager);
    }
}
