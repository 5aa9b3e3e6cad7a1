/*
 * Checks that AVMManager, once init's connection is delivered on the main looper, writes the
 * manual and automatic calibration modes into the service's AVM state and reads the AVM status
 * back from it.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welreria.service.engmode.AvmService;

import org.junit.After;
import org.junit.Test;

/** AVM calibration manual and automatic, AVM status. */
public class AVMManagerTest extends EngModeTestBase {

    @After
    public void release() {
        // Unbinds the manager the test created, so each test connects its own.
        AVMManager.getInstance().release();
    }

    @Test
    public void calibratesAndReadsTheAvmStatus() {
        AVMManager.init(app, listener);
        idle();
        AVMManager manager = AVMManager.getInstance();

        manager.setCalibrationByManual();
        assertEquals(AvmService.MANUAL, service.avm.calibration);
        manager.setCalibrationByAutomatic();
        assertEquals(AvmService.AUTOMATIC, service.avm.calibration);

        // The status is set after the connection, so the getter must read the service live to see
        // true.
        service.avm.avmStatus = true;
        assertTrue(manager.getAvmStatus());
    }
}
