/*
 * Writes each of the six info beans into a Parcel and reads it back through the bean's CREATOR,
 * checking that every field set beforehand survives. Each field gets a distinct value, so a field
 * written or read out of order would show up as a mismatch. The beans mix strings, booleans, ints,
 * an int array, floats and a long.
 */
package com.welreria.sdk.engmode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.welreria.sdk.engmode.bean.BluetoothInfoBean;
import com.welreria.sdk.engmode.bean.GNSSInfoBean;
import com.welreria.sdk.engmode.bean.MobileNetworkInfoBean;
import com.welreria.sdk.engmode.bean.RadioBandInfoBean;
import com.welreria.sdk.engmode.bean.WholeVersionBean;
import com.welreria.sdk.engmode.bean.WifiInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each bean written to a Parcel and read back through its CREATOR keeps every field. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Generic helper used for every bean. The bean's writeToParcel and its creator's read must
     * agree on the order and type of every field.
     */
    static <T> T roundTrip(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            // Flag 0 asks for no special write behaviour.
            bean.writeToParcel(parcel, 0);
            // Rewinds to the start; without this, the creator would read from the end of the
            // written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Returns the parcel to its pool. It sits in finally so that a failing read still
            // recycles it.
            parcel.recycle();
        }
    }

    @Test
    public void beansKeepEveryFieldAcrossAParcel() {
        // Bluetooth has one boolean among three strings, which checks that the status is written
        // and read in the same slot.
        BluetoothInfoBean bt = new BluetoothInfoBean();
        bt.setBluetoothMacAddress("00:11:22:33:44:55");
        bt.setStatus(true);
        bt.setConnectedBtDeviceName("phone");
        bt.setSignalStrength("-60");
        BluetoothInfoBean btBack = roundTrip(bt, BluetoothInfoBean.CREATOR);
        assertEquals("00:11:22:33:44:55", btBack.getBluetoothMacAddress());
        assertTrue(btBack.isStatus());
        assertEquals("phone", btBack.getConnectedBtDeviceName());
        assertEquals("-60", btBack.getSignalStrength());

        WifiInfoBean wifi = new WifiInfoBean();
        // setmWifiMacAddress and setmApConnectedName pair with getWifiMacAddress and
        // getApConnectedName, as the assertions below expect.
        wifi.setmWifiMacAddress("66:77:88:99:aa:bb");
        wifi.setStatus(true);
        wifi.setmApConnectedName("garage");
        wifi.setSignalStrength("-40");
        WifiInfoBean wifiBack = roundTrip(wifi, WifiInfoBean.CREATOR);
        assertEquals("66:77:88:99:aa:bb", wifiBack.getWifiMacAddress());
        assertTrue(wifiBack.isStatus());
        assertEquals("garage", wifiBack.getApConnectedName());
        assertEquals("-40", wifiBack.getSignalStrength());

        // GNSS mixes strings, an int, an int array, three floats and a long, so one bean covers
        // each of these Parcel types.
        GNSSInfoBean gnss = new GNSSInfoBean();
        gnss.setTime("12:00:00");
        gnss.setStatus(3);
        gnss.setLongitude("116.4");
        gnss.setLatitude("39.9");
        // assertArrayEquals compares the array by content, so a fresh array on read still passes.
        gnss.setSignalStrength(new int[] {30, 41});
        gnss.setStarChart(9);
        gnss.setAccelerometerData("0.1,0.2,9.8");
        gnss.setGyroscopeDataDegreeX(1.5f);
        gnss.setGyroscopeDataDegreeY(2.5f);
        gnss.setGyroscopeDataDegreeZ(3.5f);
        gnss.setDirection(270L);
        GNSSInfoBean gnssBack = roundTrip(gnss, GNSSInfoBean.CREATOR);
        assertEquals("12:00:00", gnssBack.getTime());
        assertEquals(3, gnssBack.getStatus());
        assertEquals("116.4", gnssBack.getLongitude());
        assertEquals("39.9", gnssBack.getLatitude());
        assertArrayEquals(new int[] {30, 41}, gnssBack.getSignalStrength());
        assertEquals(9, gnssBack.getStarChart());
        assertEquals("0.1,0.2,9.8", gnssBack.getAccelerometerData());
        // The floats use a zero delta, so they must come back bit for bit; 1.5, 2.5 and 3.5 are
        // exact in binary.
        assertEquals(1.5f, gnssBack.getGyroscopeDataDegreeX(), 0f);
        assertEquals(2.5f, gnssBack.getGyroscopeDataDegreeY(), 0f);
        assertEquals(3.5f, gnssBack.getGyroscopeDataDegreeZ(), 0f);
        // The long 270L must come back unchanged.
        assertEquals(270L, gnssBack.getDirection());

        // Mobile network interleaves strings and ints, so a swapped int pair such as roaming and
        // TBox status would show up.
        MobileNetworkInfoBean mobile = new MobileNetworkInfoBean();
        mobile.setOperator("operator");
        mobile.setSignalStandards(4);
        mobile.setSignalStrength("-90");
        mobile.setLocationCode(4321);
        mobile.setImsi("460001234567890");
        mobile.setRoamingSetting(1);
        mobile.setTboxStatus(2);
        MobileNetworkInfoBean mobileBack = roundTrip(mobile, MobileNetworkInfoBean.CREATOR);
        assertEquals("operator", mobileBack.getOperator());
        assertEquals(4, mobileBack.getSignalStandards());
        assertEquals("-90", mobileBack.getSignalStrength());
        assertEquals(4321, mobileBack.getLocationCode());
        assertEquals("460001234567890", mobileBack.getImsi());
        assertEquals(1, mobileBack.getRoamingSetting());
        assertEquals(2, mobileBack.getTboxStatus());

        // The three radio bands are strings with distinct ranges, so swapping any two of them
        // fails.
        RadioBandInfoBean radio = new RadioBandInfoBean();
        radio.setFMBand("87.5-108");
        radio.setAMBand("531-1602");
        radio.setDABBand("174-240");
        RadioBandInfoBean radioBack = roundTrip(radio, RadioBandInfoBean.CREATOR);
        assertEquals("87.5-108", radioBack.getFMBand());
        assertEquals("531-1602", radioBack.getAMBand());
        assertEquals("174-240", radioBack.getDABBand());

        // All sixteen version strings get the values v1 to v16. Any two fields swapped in
        // writeToParcel or the CREATOR would therefore break the array comparison.
        WholeVersionBean versions = new WholeVersionBean();
        versions.setVinVersion("v1");
        versions.setMCUVersion("v2");
        versions.setMPUMajorVersion("v3");
        versions.setMPUVersion("v4");
        versions.setAppVersion("v5");
        versions.setWifiFirmware("v6");
        versions.setBluetoothFirmware("v7");
        versions.setGPSFirmware("v8");
        versions.setNavigationEngineVersion("v9");
        versions.setNavigationMapVersion("v10");
        versions.setVRVersion("v11");
        versions.setTBoxMCUVersion("v12");
        versions.setTBoxModemVersion("v13");
        versions.setTBoxMpuVersion("v14");
        // The value set through setTBoxMpuVersion is read back through getTBoxMPUVersion.
        versions.setTBoxBtVersion("v15");
        versions.setDspVersion("v16");
        WholeVersionBean v = roundTrip(versions, WholeVersionBean.CREATOR);
        // Comparing as arrays reports the first differing index, which points at the misplaced
        // field.
        assertArrayEquals(new String[] {"v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10",
                        "v11", "v12", "v13", "v14", "v15", "v16"},
                new String[] {v.getVinVersion(), v.getMCUVersion(), v.getMPUMajorVersion(),
                        v.getMPUVersion(), v.getAppVersion(), v.getWifiFirmware(),
                        v.getBluetoothFirmware(), v.getGPSFirmware(), v.getNavigationEngineVersion(),
                        v.getNavigationMapVersion(), v.getVRVersion(), v.getTBoxMCUVersion(),
                        v.getTBoxModemVersion(), v.getTBoxMPUVersion(), v.getTBoxBtVersion(),
                        v.getDspVersion()});
    }
}
