/*
 * Inits all six managers without idling the main looper, so none is connected yet. It checks that
 * each getter answers a fixed fallback in that state: false, an empty string, null, -1 or a set
 * default. It then releases every manager and counts six unbound connections.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Each manager's values while its service is not connected, and release before it connects. */
public class FallbackTest extends EngModeTestBase {

    @Test
    public void managersAnswerTheirFallbacksBeforeTheServiceConnects() {
        // No idle follows the inits, so getInstance already returns a manager while its connection
        // is still queued.
        AVMManager.init(app, listener);
        DIDManager.init(app, listener);
        LogManager.init(app, listener);
        SystemHardwareManager.init(app, listener);
        SystemSettingsManager.init(app, listener);
        TunerManager.init(app, listener);

        assertFalse(AVMManager.getInstance().getAvmStatus());
        assertEquals("", DIDManager.getInstance().getAssemblyPartNum());
        assertFalse(LogManager.getInstance().getFICMLogStatus());
        assertEquals("", LogManager.getInstance().getFICMLog());
        assertNull(SystemHardwareManager.getInstance().getBluetoothInfoBean());
        // Even a setter answers false while its manager is unconnected.
        assertFalse(SystemHardwareManager.getInstance().setWifiEnabled(true));
        assertEquals(-1, SystemHardwareManager.getInstance().getVehicleConfig());
        assertNull(SystemSettingsManager.getInstance().getWholeVersions());
        assertEquals(-1, SystemSettingsManager.getInstance().getGearStatus());
        // The car speed fallback is a float -1, compared with a zero delta.
        assertEquals(-1f, SystemSettingsManager.getInstance().getCarSpeed(), 0f);
        // Not every fallback is zero or -1: the temporary run time reports 4 and the showroom
        // value reports 0.
        assertEquals(4, SystemSettingsManager.getInstance().getTempRunTime());
        assertEquals(0, SystemSettingsManager.getInstance().getShowRoom());
        assertEquals("", TunerManager.getInstance().getCurrentInfo());

        AVMManager.getInstance().release();
        DIDManager.getInstance().release();
        LogManager.getInstance().release();
        SystemHardwareManager.getInstance().release();
        SystemSettingsManager.getInstance().release();
        TunerManager.getInstance().release();
        // Each release undoes its binding even though no connection has arrived yet.
        assertEquals(6, shadowOf(app).getUnboundServiceConnections().size());
    }
}
