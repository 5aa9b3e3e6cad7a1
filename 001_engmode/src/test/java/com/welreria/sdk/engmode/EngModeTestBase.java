/*
 * Gives the manager tests a Robolectric base. Before each test it takes the application and
 * registers the engineering-mode service on it. Its listener appends each connected manager to
 * connected and a "disconnected" entry to events. Subclasses append their own callback strings to
 * events, then assert on both lists in order.
 */
package com.welreria.sdk.engmode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.welreria.sdk.engmode.listener.EngModeServiceContract.EngModeServiceListener;
import com.welreria.service.engmode.EngineeringModeService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Registers the stand-in service and records what the listener and the callbacks are told. */
@RunWith(RobolectricTestRunner.class)
public abstract class EngModeTestBase {

    protected Application app;
    protected EngineeringModeService service;
    /**
     * Managers are appended in order of arrival. A second init after the connection adds the same
     * manager again.
     */
    protected final List<BaseManager> connected = new ArrayList<>();
    protected final List<String> events = new ArrayList<>();
    /**
     * One listener instance is shared by every init in a test, so all connections land in the same
     * list.
     */
    protected final EngModeServiceListener listener = new EngModeServiceListener() {
        @Override
        public void onServiceConnected(BaseManager serviceManager) {
            connected.add(serviceManager);
        }

        @Override
        public void onServiceDisconnected() {
            events.add("disconnected");
        }
    };

    @Before
    public void registerService() {
        app = RuntimeEnvironment.getApplication();
        service = EngineeringModeService.register(app);
    }

    /**
     * Runs the queued main-looper work, which is where connections reach the managers.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
