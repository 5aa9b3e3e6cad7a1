/*
 * Connects the backup manager through init and an idle of the main looper, then checks three
 * things: initManager and rebootDevice each reach the backup service once, and restore reports
 * success through the subscribed IBackUpStateCallback before it returns.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

/** Backup init, restore with IBackUpStateCallback, reboot. */
public class BackUpManagerTest extends SettingsTestBase {

    @Test
    public void initsRestoresAndReboots() throws Exception {
        BackUpManager.init(app, listener);
        idle();
        BackUpManager manager = (BackUpManager) connected.get(0);

        manager.initManager();
        assertEquals(1, services.backUp.initCalls);
        manager.subscribeBackUpCallback(new IBackUpStateCallback.Stub() {
            @Override
            public void onBackUpSuccessed(boolean isBackUpSuc) {
                events.add("restored " + isBackUpSuc);
            }
        });
        manager.restore();
        assertEquals(Collections.singletonList("restored true"), events);
        manager.rebootDevice();
        assertEquals(1, services.backUp.reboots);
        // forget releases the manager and also clears its static singleton and connection flag, so
        // a later test's init builds a fresh manager.
        forget(manager);
    }
}
