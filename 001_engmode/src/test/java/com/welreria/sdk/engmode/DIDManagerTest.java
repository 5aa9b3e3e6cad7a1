/*
 * Checks that DIDManager, after init and a main-looper idle, returns the four part and serial
 * numbers that were set on the service's DID state.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The DID part numbers. */
public class DIDManagerTest extends EngModeTestBase {

    @After
    public void release() {
        DIDManager.getInstance().release();
    }

    @Test
    public void readsThePartNumbers() {
        // The values are set before init, so they are in place when the connected manager reads
        // them.
        service.did.assemblyPartNum = "ASM-100";
        service.did.hardwarePartNum = "HW-200";
        service.did.softwarePartNum = "SW-300";
        service.did.productSerialNum = "SN-400";
        DIDManager.init(app, listener);
        idle();
        DIDManager manager = DIDManager.getInstance();

        // Each getter returns its own field, and distinct values show that no two getters are
        // crossed.
        assertEquals("ASM-100", manager.getAssemblyPartNum());
        assertEquals("HW-200", manager.getHardwarePartNum());
        assertEquals("SW-300", manager.getSoftwarePartNum());
        assertEquals("SN-400", manager.getProductSerialNum());
    }
}
