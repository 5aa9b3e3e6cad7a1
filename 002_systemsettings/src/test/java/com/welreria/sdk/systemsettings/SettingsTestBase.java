package com.welreria.sdk.systemsettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.welreria.service.systemsettings.SettingsServices;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Registers the stand-in services and records what the listener and the callbacks are told. */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingsTestBase {

    protected Application app;
    protected SettingsServices services;
    protected final List<BaseManager> connected = new ArrayList<>();
    protected final List<String> events = new ArrayList<>();
    protected final ISettingsServiceListener listener = connected::add;

    @Before
    public void registerServices() {
        app = RuntimeEnvironment.getApplication();
        services = SettingsServices.register(app);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Releases the manager, then drops its process-wide singleton, which Robolectric keeps from one
     * test to the next and which only SmartSoundManager clears on release.
     */
    protected static void forget(BaseManager manager) throws ReflectiveOperationException {
        manager.release();
        Field instance = manager.getClass().getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field connected = manager.getClass().getDeclaredField("sIsServiceCon");
        connected.setAccessible(true);
        connected.set(null, false);
    }
}
