package com.welreria.sdk.engmode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.welreria.sdk.engmode.listener.EngModeServiceContract.EngModeServiceListener;
import com.welreria.service.engmode.EngineeringModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: registers the stand-in engineering-mode service, inits DIDManager and
 * prints the part numbers. The test run leaves it out; run it with
 * mvn -q test -pl 001_engmode -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        EngineeringModeService service = EngineeringModeService.register(app);
        service.did.assemblyPartNum = "ASM-100";
        service.did.hardwarePartNum = "HW-200";

        DIDManager.init(app, new EngModeServiceListener() {
            @Override
            public void onServiceConnected(BaseManager serviceManager) {
                DIDManager did = (DIDManager) serviceManager;
                System.out.println("assembly part number: " + did.getAssemblyPartNum());
                System.out.println("hardware part number: " + did.getHardwarePartNum());
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        DIDManager.getInstance().release();
    }
}
