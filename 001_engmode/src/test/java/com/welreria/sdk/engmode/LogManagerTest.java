/*
 * Tests LogManager against the service's log state, connecting in the before step and releasing
 * after each test. Recorder callbacks append readable strings to the shared events list, so one
 * assertion checks both what was reported and in what order. The tests cover DTC reads, file
 * exports with progress, the FICM log switch and the two configuration strings. They also check
 * how client callbacks map onto a single registration with the service.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welreria.sdk.engmode.listener.EngModeServiceContract.DtcCallback;
import com.welreria.sdk.engmode.listener.EngModeServiceContract.LogProgressCallback;
import com.welreria.service.engmode.LogService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** DTCs, log exports, the FICM log and the configurations. */
public class LogManagerTest extends EngModeTestBase {

    /**
     * Set in connect, and replaced by the test that releases and inits again.
     */
    private LogManager manager;

    @Before
    public void connect() {
        LogManager.init(app, listener);
        idle();
        manager = LogManager.getInstance();
    }

    @After
    public void release() {
        manager.release();
    }

    /**
     * Tags each entry with a name so a test with two callbacks can tell their calls apart.
     */
    private DtcCallback dtcRecorder(String name) {
        return new DtcCallback() {
            @Override
            public void onErrorCodeChange(String json) {
                events.add(name + " " + json);
            }

            @Override
            public void onErrorCodeUploadEnd() {
                events.add(name + " end");
            }
        };
    }

    /**
     * Records progress as the file name, then currentPercentage, then sum. Success keeps its count
     * and an error keeps only its status.
     */
    private LogProgressCallback progressRecorder() {
        return new LogProgressCallback() {
            @Override
            public void onProgress(String log, int currentPercentage, int sum) {
                events.add(log + " " + currentPercentage + " " + sum);
            }

            @Override
            public void onSuccess(int ret) {
                events.add("success " + ret);
            }

            @Override
            public void onError(int status, String error, int currentPercentage, int sum) {
                events.add("error " + status);
            }
        };
    }

    @Test
    public void readsTheDtcs() {
        // The callback receives the DTC list as one JSON string array.
        service.log.dtcs.addAll(Arrays.asList("P0101", "U0100"));
        manager.registerDtcCallback(dtcRecorder("dtc"));
        manager.getErrorCode();
        // The whole list arrives in a single onErrorCodeChange call, followed by one upload-end
        // call.
        assertEquals(Arrays.asList("dtc [\"P0101\",\"U0100\"]", "dtc end"), events);
    }

    @Test
    public void exportsLogsWithProgress() {
        service.log.dtcFiles.addAll(Arrays.asList("dtc1.txt", "dtc2.txt"));
        service.log.tboxLogFiles.add("tbox.log");
        manager.registerCallback(progressRecorder());

        // The three exports run one after another. Their callbacks fire before the assertion, with
        // no idle in between.
        manager.exportDTCInfo();
        manager.exportTBoxLog();
        manager.exportFICMLog();
        // Two DTC files give "2 1" then "2 2" and success 2. One TBox log gives "1 1" and success
        // 1. With no FICM file set, the result is the no-file error.
        assertEquals(Arrays.asList("dtc1.txt 2 1", "dtc2.txt 2 2", "success 2",
                "tbox.log 1 1", "success 1", "error " + LogService.ERROR_NO_FILE), events);
    }

    @Test
    public void callbacksAddedBeforeTheConnectionHearTheService() {
        // Release and idle, so the old connection is gone before a fresh init starts unconnected.
        manager.release();
        idle();
        events.clear(); // Robolectric reports the unbind as a disconnect.
        LogManager.init(app, listener);
        manager = LogManager.getInstance();
        // Both callbacks are registered before idle delivers the connection. The assertions below
        // show they still reach the service.
        manager.registerDtcCallback(dtcRecorder("dtc"));
        manager.registerCallback(progressRecorder());
        idle();

        manager.getErrorCode();
        manager.exportFICMLog();
        // With no DTCs set, the list comes back as [].
        assertEquals(Arrays.asList("dtc []", "dtc end", "error " + LogService.ERROR_NO_FILE), events);
    }

    @Test
    public void switchesAndReadsTheFicmLog() {
        service.log.ficmLog = "ficm boot ok";
        // The switch lands in the service's field, and the getter reads it back.
        manager.setFICMLogStatus(true);
        assertTrue(service.log.ficmLogStatus);
        assertTrue(manager.getFICMLogStatus());
        assertEquals("ficm boot ok", manager.getFICMLog());
    }

    @Test
    public void readsTheConfigurations() {
        service.log.vehicleConfigure = "{\"model\":\"S1\"}";
        service.log.supplierConfigure = "{\"supplier\":\"ACME\"}";
        assertEquals("{\"model\":\"S1\"}", manager.getVehicleConfigure());
        assertEquals("{\"supplier\":\"ACME\"}", manager.getSupplierConfigure());
    }

    @Test
    public void theBridgeIsRegisteredOnceForTheFirstCallbackAndLeavesWithTheLast() {
        DtcCallback first = dtcRecorder("first");
        DtcCallback second = dtcRecorder("second");
        // Registering first twice still leaves one bridge with the service, and first is not told
        // twice.
        manager.registerDtcCallback(first);
        manager.registerDtcCallback(second);
        manager.registerDtcCallback(first);
        assertEquals(1, service.log.dtcCallbacks.size());

        manager.getErrorCode();
        // Both client callbacks hear the one service call, each event going to them in
        // registration order.
        assertEquals(Arrays.asList("first []", "second []", "first end", "second end"), events);

        manager.unregisterDtcCallback(first);
        // Removing one of two callbacks keeps the bridge; removing the last one unregisters it
        // from the service.
        assertEquals(1, service.log.dtcCallbacks.size());
        manager.unregisterDtcCallback(second);
        assertEquals(Collections.emptyList(), service.log.dtcCallbacks);
    }
}
