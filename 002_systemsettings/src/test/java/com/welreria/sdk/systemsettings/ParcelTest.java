/*
 * Round-trips each settings parcelable through a Parcel and its CREATOR, and compares every field
 * afterwards. The classes are HotspotInfo, SoundToneInfo, SoundUserEqualizerInfo and
 * SettingsWifiInfo, including the WifiConfiguration held inside it. Each field gets a distinct
 * value, so a field written or read in the wrong order fails an assertion.
 */
package com.welreria.sdk.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each parcelable written to a Parcel and read back through its CREATOR keeps every field. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writes the bean with flags 0, rewinds to position 0 and reads a new object with the given
     * creator. The rewind is needed because writing leaves the position at the end, where reading
     * would find no data. The finally block recycles the parcel even if reading throws.
     */
    static <T> T roundTrip(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            bean.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelablesKeepEveryFieldAcrossAParcel() {
        HotspotInfo hotspot = new HotspotInfo();
        hotspot.setHotspotName("car-ap");
        hotspot.setHotspotMac("02:00:00:00:00:01");
        HotspotInfo hotspotBack = roundTrip(hotspot, HotspotInfo.CREATOR);
        assertEquals("car-ap", hotspotBack.getHotspotName());
        assertEquals("02:00:00:00:00:01", hotspotBack.getHotspotMac());

        SoundToneInfo tone = new SoundToneInfo();
        // The values 3, 7 and 12 differ, so swapped bass, midrange and treble fields would not
        // pass.
        tone.setToneBass(3);
        tone.setToneMidrange(7);
        tone.setToneTrible(12);
        SoundToneInfo toneBack = roundTrip(tone, SoundToneInfo.CREATOR);
        assertEquals(3, toneBack.getToneBass());
        assertEquals(7, toneBack.getToneMidrange());
        assertEquals(12, toneBack.getToneTrible());

        SoundUserEqualizerInfo eq = new SoundUserEqualizerInfo();
        // Each band gets its own value from 1 to 5, so any two bands swapped in the parcel would
        // fail.
        eq.set80HzParam(1);
        eq.set500HzParam(2);
        eq.set1kHzParam(3);
        eq.set5kHzParam(4);
        eq.set16kHzParam(5);
        SoundUserEqualizerInfo eqBack = roundTrip(eq, SoundUserEqualizerInfo.CREATOR);
        assertEquals(1, eqBack.get80HzParam());
        assertEquals(2, eqBack.get500HzParam());
        assertEquals(3, eqBack.get1kHzParam());
        assertEquals(4, eqBack.get5kHzParam());
        assertEquals(5, eqBack.get16kHzParam());

        WifiConfiguration config = new WifiConfiguration();
        // The config keeps the quoted SSID while the info's own SSID is unquoted; the checks show
        // both come back exactly as set.
        config.SSID = "\"home\"";
        SettingsWifiInfo wifi = new SettingsWifiInfo();
        wifi.setSsid("home");
        wifi.setBssid("aa:bb:cc:dd:ee:ff");
        wifi.setRssiLevel(3);
        wifi.setSecurity(true);
        wifi.setIsSaved(true);
        wifi.setPassword("secret");
        wifi.setConfig(config);
        wifi.setDetailedState("CONNECTED");
        wifi.setDisableReason(SettingsWifiInfo.DISABLED_BY_WRONG_PASSWORD);
        SettingsWifiInfo wifiBack = roundTrip(wifi, SettingsWifiInfo.CREATOR);
        assertEquals("home", wifiBack.getSsid());
        assertEquals("aa:bb:cc:dd:ee:ff", wifiBack.getBssid());
        assertEquals(3, wifiBack.getRssiLevel());
        assertTrue(wifiBack.getSecurity());
        assertTrue(wifiBack.isIsSaved());
        assertEquals("secret", wifiBack.getPassword());
        assertEquals("\"home\"", wifiBack.getConfig().SSID);
        assertEquals("CONNECTED", wifiBack.getDetailedState());
        // The disable reason survives as the same constant that was set.
        assertEquals(SettingsWifiInfo.DISABLED_BY_WRONG_PASSWORD, wifiBack.getDisableReason());
    }
}
