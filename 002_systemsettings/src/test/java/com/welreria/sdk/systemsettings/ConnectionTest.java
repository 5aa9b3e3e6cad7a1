/*
 * Covers the connection life cycle shared by the managers. It checks that init's listener is
 * called only after the main looper runs, and that a listener passed after the connection is
 * called at once. A service disconnect drops the binder, so the getter falls back to null, and
 * release unbinds the same ServiceConnection that was bound. A second test shows that a released
 * SmartSoundManager can be inited again and yields a new instance.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;

import org.junit.Test;

import java.util.Collections;

/** Init, listener told, disconnect, release; a late listener is told at once. */
public class ConnectionTest extends SettingsTestBase {

    @Test
    public void initConnectsDisconnectDropsTheServiceAndReleaseUnbinds() throws Exception {
        services.myCar.vehicleType = "SUV";
        MyCarManager.init(app, listener);
        // Binding is asynchronous, so the listener is still untouched until idle delivers
        // onServiceConnected.
        assertTrue(connected.isEmpty());
        idle();
        assertEquals(1, connected.size());
        MyCarManager manager = (MyCarManager) connected.get(0);
        assertEquals("SUV", manager.getVehicleType());

        // A listener given to init after the connection is told at once.
        MyCarManager.init(app, listener);
        // The second init reuses the connected manager, so connected ends up holding the same
        // instance twice.
        assertEquals(Collections.nCopies(2, manager), connected);

        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        // BaseManager passes null to setBinder on disconnect, so the next read gets the fallback
        // null instead of "SUV".
        connection.onServiceDisconnected(new ComponentName(
                "com.welreria.service.systemsettings", ServiceConstants.MY_CAR_MODE_ACTION));
        assertNull(manager.getVehicleType());

        // release unbinds because the bind succeeded, and the unbound list holds exactly the
        // connection that was bound.
        forget(manager);
        assertEquals(Collections.singletonList(connection),
                shadowOf(app).getUnboundServiceConnections());
    }

    /**
     * SmartSoundManager clears its own singleton on release, so plain release, without forget, is
     * enough for a new init to bind again.
     */
    @Test
    public void releaseLetsSmartSoundStartAgain() {
        SmartSoundManager.init(app, listener);
        idle();
        BaseManager first = connected.get(0);
        first.release();

        SmartSoundManager.init(app, listener);
        idle();
        assertEquals(2, connected.size());
        assertNotSame(first, connected.get(1));
        connected.get(1).release();
    }
}
