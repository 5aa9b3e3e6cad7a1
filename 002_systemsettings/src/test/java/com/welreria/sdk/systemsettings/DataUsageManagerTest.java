/*
 * Connects the data-usage manager and checks that mobile data reads back as 1 or 0 after
 * setDataEnabled. The subscribed IDataUsageCallback is told of changes only while it is
 * subscribed, and the remote-control switch reads back what was set.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

/** Mobile data and remote control with IDataUsageCallback. */
public class DataUsageManagerTest extends SettingsTestBase {

    @Test
    public void switchesMobileDataAndRemoteControl() throws Exception {
        DataUsageManager.init(app, listener);
        idle();
        DataUsageManager manager = (DataUsageManager) connected.get(0);
        // Another component may init without a listener once the service is up.
        DataUsageManager.init(app, null);
        // The null-listener init neither adds to connected nor throws.
        assertEquals(1, connected.size());
        IDataUsageCallback callback = new IDataUsageCallback.Stub() {
            @Override
            public void onDataConnectionStateChanged(boolean enable) {
                events.add("data " + enable);
            }
        };
        manager.subscribeDataUsageCallback(callback);

        manager.setDataEnabled(true);
        // getDataEnabled answers an int: 1 here for on, later 0 for off, and FallbackTest expects
        // -1 while disconnected.
        assertEquals(1, manager.getDataEnabled());
        assertEquals(Collections.singletonList("data true"), events);
        manager.unSubscribeDataUsageCallback(callback);
        manager.setDataEnabled(false);
        assertEquals(0, manager.getDataEnabled());
        // The second change happened after unsubscribing, so events still holds only the first
        // entry.
        assertEquals(1, events.size());

        manager.setRemoteControlEnabled(true);
        assertTrue(manager.getRemoteControlEnabled());
        forget(manager);
    }
}
