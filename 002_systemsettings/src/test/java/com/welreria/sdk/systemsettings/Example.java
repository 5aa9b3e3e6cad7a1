package com.welreria.sdk.systemsettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.welreria.service.systemsettings.SettingsServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: registers the stand-in settings services, inits GeneralManager, steps the
 * brightness and prints it. The test run leaves it out; run it with
 * mvn -q test -pl 002_systemsettings -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsServices services = SettingsServices.register(app);
        services.general.brightness = 100;

        GeneralManager.init(app, manager -> {
            GeneralManager general = (GeneralManager) manager;
            System.out.println("brightness: " + general.getBrightness());
            general.increaseBtightness();
            System.out.println("brightness one step up: " + general.getBrightness());
            general.release();
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
