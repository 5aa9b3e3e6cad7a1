/*
 * Covers the connection lifecycle on DIDManager. Init binds to the engineering-mode service, and
 * the listener hears onServiceConnected only once the main looper runs. A later init tells a new
 * listener at once, and release clears the singleton and unbinds. A failing bind is retried after
 * one second, and a dying binder leads to a new connection that the listener is told about again.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welreria.service.engmode.EngineeringModeService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

/** Init, listener told, getInstance, release; retry while the bind fails; rebind on death. */
public class ConnectionTest extends EngModeTestBase {

    @After
    public void release() {
        // The guard is needed because getInstance is null once a test has already released the
        // manager.
        if (DIDManager.getInstance() != null) {
            DIDManager.getInstance().release();
        }
    }

    @Test
    public void initConnectsTellsTheListenerAndReleaseUnbinds() {
        DIDManager.init(app, listener);
        assertTrue(connected.isEmpty());
        idle();
        DIDManager manager = DIDManager.getInstance();
        assertEquals(Collections.singletonList(manager), connected);

        // A listener given after the connection is told at once.
        DIDManager.init(app, listener);
        assertEquals(2, connected.size());
        assertEquals(manager, connected.get(1));

        manager.release();
        assertNull(DIDManager.getInstance());
        // Release hands the connection back to the context, which Robolectric records as an
        // unbound connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void bindIsRetriedEverySecondWhileItFails() {
        // Makes every bind for the service action fail, so init's first attempt gets no
        // connection.
        shadowOf(app).declareActionUnbindable(EngineeringModeService.ACTION);
        DIDManager.init(app, listener);
        idle();
        assertTrue(connected.isEmpty());

        ShadowInstrumentation instrumentation =
                Shadow.extract(ShadowInstrumentation.getInstrumentation());
        // Binds succeed again from here, but the next attempt is only due after the retry delay.
        instrumentation.getUnbindableActions().remove(EngineeringModeService.ACTION);
        // At 999 ms the retry has not fired yet. The retry work is posted to another looper, and
        // the main looper then delivers any connection, so both are idled and the listener list is
        // still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        idleRetryThreads();
        idle();
        assertTrue(connected.isEmpty());

        // One more millisecond reaches 1000 ms, so the retry binds and the listener receives the
        // current instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        idleRetryThreads();
        idle();
        assertEquals(Collections.singletonList(DIDManager.getInstance()), connected);
    }

    @Test
    public void bindsAgainWhenTheBinderDies() {
        service.did.assemblyPartNum = "A-1";
        DIDManager.init(app, listener);
        idle();

        // Losing the binder makes the manager bind again. The listener is told a second time, and
        // the new connection still reads the service's part number.
        service.die();
        idle();
        assertEquals(2, connected.size());
        assertEquals("A-1", DIDManager.getInstance().getAssemblyPartNum());
    }

    /**
     * Runs pending work on every looper except the main one, since the bind retries are posted
     * there. The main looper is left to the tests' own idle calls.
     */
    private static void idleRetryThreads() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }
}
