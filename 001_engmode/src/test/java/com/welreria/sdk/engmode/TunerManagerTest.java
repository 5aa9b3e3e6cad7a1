/*
 * Checks that the tuner manager shows a written register value in its current info only after
 * updateRegister, and that resetRegister clears it again while the channel and frequency stay as
 * set; the After hook releases the manager so the next test starts from a released one.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Tuner registers (select, set, update, reset), current info and frequency. */
public class TunerManagerTest extends EngModeTestBase {

    @After
    public void release() {
        TunerManager.getInstance().release();
    }

    @Test
    public void writesRegistersAndFrequency() {
        TunerManager.init(app, listener);
        idle();
        TunerManager manager = TunerManager.getInstance();

        manager.selectRegister(5);
        // setRegisterValue only stages the value, so the info string still reads register 5=null
        // until updateRegister writes 42 into it.
        manager.setRegisterValue(42);
        manager.setFrequency(1, 98.5f);
        assertEquals("register 5=null, channel 1, frequency 98.5", manager.getCurrentInfo());
        manager.updateRegister();
        assertEquals("register 5=42, channel 1, frequency 98.5", manager.getCurrentInfo());
        manager.resetRegister();
        assertEquals("register 5=null, channel 1, frequency 98.5", manager.getCurrentInfo());
    }
}
