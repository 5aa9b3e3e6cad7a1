/*
 * Exercises the general settings manager on a fresh connection for each test: locale listing and
 * update, brightness setting and stepping, time settings, dim clock and night mode. The brightness
 * tests pin the rules: the range is 0 to 255, one step is 26, and a step is clamped at either end.
 * A step or jump answers true only when the value moved.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** Languages, brightness, time, dim clock and night mode; the brightness steps. */
public class GeneralManagerTest extends SettingsTestBase {

    private GeneralManager manager;

    /**
     * Each test inits, idles to deliver the connection and takes the manager from index 0 of
     * connected.
     */
    @Before
    public void connect() {
        GeneralManager.init(app, listener);
        idle();
        manager = (GeneralManager) connected.get(0);
    }

    @After
    public void release() throws Exception {
        forget(manager);
    }

    @Test
    public void listsAndUpdatesTheLanguage() {
        // The locale list maps a display name to a locale code, and updateLocale takes the name,
        // which the service stores unchanged.
        services.general.languages.put("English", "en_GB");
        assertEquals(Collections.singletonMap("English", "en_GB"), manager.getLocaleList());
        manager.updateLocale("English");
        assertEquals("English", services.general.locale);
    }

    @Test
    public void setsAndStepsTheBrightness() {
        manager.setBrightness(100);
        assertEquals(100, manager.getBrightness());
        // One step up adds 26, so 100 becomes 126; one step down takes it back to 100.
        assertTrue(manager.increaseBtightness());
        assertEquals(126, manager.getBrightness());
        assertTrue(manager.decreaseBrightness());
        assertEquals(100, manager.getBrightness());
        // The max and min jumps move the brightness to the ends, which isBrightnessMax and
        // isBrightnessMin then confirm.
        assertTrue(manager.increaseBrightnessMax());
        assertTrue(manager.isBrightnessMax());
        assertTrue(manager.decreaseBrightnessMin());
        assertTrue(manager.isBrightnessMin());
        manager.setBrightnessAutoMode(true);
        assertTrue(manager.getBrightnessAutoState());
    }

    @Test
    public void brightnessStepsClampAtTheEndsAndAnswerFalseThere() {
        // From 20, a step of 26 would go below zero, so it stops at 0 and still answers true. At
        // 0, both the step down and the jump to minimum answer false.
        manager.setBrightness(20);
        assertTrue(manager.decreaseBrightness());
        assertEquals(0, manager.getBrightness());
        assertFalse(manager.decreaseBrightness());
        assertFalse(manager.decreaseBrightnessMin());
        assertFalse(manager.isBrightnessMax());

        // From 230 a step would give 256, so it clamps to 255 and answers true; at 255, both the
        // step up and the jump to maximum answer false.
        manager.setBrightness(230);
        assertTrue(manager.increaseBtightness());
        assertEquals(255, manager.getBrightness());
        assertFalse(manager.increaseBtightness());
        assertFalse(manager.increaseBrightnessMax());
        assertEquals(255, services.general.brightness);
    }

    @Test
    public void setsTheTime() {
        manager.setTimeAuto(true);
        manager.set24Hour(true);
        // The time is passed on as epoch milliseconds, and the service receives the same value and
        // the zone ID string.
        manager.setTime(1_700_000_000_000L);
        manager.setTimeZone("Europe/Berlin");
        assertTrue(manager.getAutoTimeState());
        assertTrue(manager.get24Hour());
        assertEquals(1_700_000_000_000L, services.general.time);
        assertEquals("Europe/Berlin", services.general.timeZone);
    }

    @Test
    public void switchesDimClockAndNightMode() {
        manager.setDimClockEnabled(true);
        manager.setIsNightMode(true);
        manager.setDayNightAutoMode(true);
        assertTrue(manager.getDimClockEnabled());
        assertTrue(manager.getIsNightMode());
        assertTrue(manager.getDayNightAutoMode());
    }
}
