/*
 * Collects the version strings of the unit's components into one bean: VIN, MCU, MPU, app, Wi-Fi,
 * Bluetooth, GPS, navigation engine and map, VR, four T-Box parts and DSP. It is filled through
 * setters, copied with clone(), and sent between processes as a Parcelable. All sixteen fields are
 * Strings, and the Parcel constructor reads them in exactly the order writeToParcel writes them.
 * Because every field has the same type, a mismatch would not fail; it would shift each later
 * version into the wrong field.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: WholeVersionBean
 * @Description: 全量版本信息
 */
public class WholeVersionBean implements Parcelable,Cloneable{

    /**
     * vin版本
     */
    private String mVinVersion;
    /**
     * MCU版本
     */
    private String mMCUVersion;
    /**
     * MPU大版本
     */
    private String mMPUMajorVersion;
    /**
     * MPU版本
     */
    private String mMPUVersion;
    /**
     * APP版本
     */
    private String mAppVersion;
    /**
     * Wifi固件
     */
    private String mWifiFirmware;
    /**
     * 蓝牙固件
     */
    private String mBluetoothFirmware;
    /**
     * GPS固件
     */
    private String mGPSFirmware;
    /**
     * 导航引擎版本
     */
    private String mNavigationEngineVersion;
    /**
     * 导航地图版本
     */
    private String mNavigationMapVersion;
    /**
     * VR版本
     */
    private String mVRVersion;
    /**
     * TBox MCU版本
     */
    private String mTBoxMCUVersion;
    /**
     * TBox Modem版本
     */
    private String mTBoxModemVersion;
    /**
     * TBox MPU版本
     */
    private String mTBoxMPUVersion;
    /**
     * TBox BT版本
     */
    private String mTBoxBTVersion;
    /**
     * DSP版本
     */
    private String mDspVersion;

    /**
     * Every version field stays null until its setter is called.
     */
    public WholeVersionBean() {
    }

    @Override
    public WholeVersionBean clone() throws CloneNotSupportedException {
        // Object.clone copies the sixteen String references. Strings are immutable, so the copy's
        // setters can change it without affecting the original.
        return (WholeVersionBean)super.clone();
    }

    /**
     * This Parcel constructor is public, so code outside CREATOR can also build an instance from a
     * Parcel. The Parcel's read position must be at the start of data written by writeToParcel.
     */
    public WholeVersionBean(Parcel in) {
        mVinVersion = in.readString();
        mMCUVersion = in.readString();
        mMPUMajorVersion = in.readString();
        mMPUVersion = in.readString();
        mAppVersion = in.readString();
        mWifiFirmware = in.readString();
        mBluetoothFirmware = in.readString();
        mGPSFirmware = in.readString();
        mNavigationEngineVersion = in.readString();
        mNavigationMapVersion = in.readString();
        // If a field were dropped from this list but still written, the values would shift: with
        // mVRVersion skipped, mTBoxMCUVersion would receive the VR string and the DSP value would
        // be left unread.
        mVRVersion = in.readString();
        mTBoxMCUVersion = in.readString();
        mTBoxModemVersion = in.readString();
        mTBoxMPUVersion = in.readString();
        mTBoxBTVersion = in.readString();
        mDspVersion = in.readString();
    }

    public static final Parcelable.Creator<WholeVersionBean> CREATOR = new Parcelable.Creator<WholeVersionBean>() {
        @Override
        public WholeVersionBean createFromParcel(Parcel in) {
            // The framework calls this when unmarshalling, and it hands the work to the public
            // Parcel constructor.
            return new WholeVersionBean(in);
        }

        @Override
        public WholeVersionBean[] newArray(int size) {
            return new WholeVersionBean[size];
        }
    };

    /**
     * Each getter returns the stored reference, which is null if it was never set or if null was
     * parceled.
     */
    public String getVinVersion() {
        return mVinVersion;
    }

    public void setVinVersion(String vinVersion) {
        mVinVersion = vinVersion;
    }

    public String getMCUVersion() {
        return mMCUVersion;
    }

    public void setMCUVersion(String mcuVersion) {
        mMCUVersion = mcuVersion;
    }

    public String getMPUMajorVersion() {
        return mMPUMajorVersion;
    }

    public void setMPUMajorVersion(String mpuMajorVersion) {
        mMPUMajorVersion = mpuMajorVersion;
    }

    public String getMPUVersion() {
        return mMPUVersion;
    }

    public void setMPUVersion(String mpuVersion) {
        mMPUVersion = mpuVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getWifiFirmware() {
        return mWifiFirmware;
    }

    public void setWifiFirmware(String wifiFirmware) {
        mWifiFirmware = wifiFirmware;
    }

    public String getBluetoothFirmware() {
        return mBluetoothFirmware;
    }

    public void setBluetoothFirmware(String bluetoothFirmware) {
        mBluetoothFirmware = bluetoothFirmware;
    }

    public String getGPSFirmware() {
        return mGPSFirmware;
    }

    public void setGPSFirmware(String gpsFirmware) {
        mGPSFirmware = gpsFirmware;
    }

    public String getNavigationEngineVersion() {
        return mNavigationEngineVersion;
    }

    public void setNavigationEngineVersion(String navigationEngineVersion) {
        mNavigationEngineVersion = navigationEngineVersion;
    }

    public String getNavigationMapVersion() {
        return mNavigationMapVersion;
    }

    public void setNavigationMapVersion(String navigationMapVersion) {
        mNavigationMapVersion = navigationMapVersion;
    }

    public String getVRVersion() {
        return mVRVersion;
    }

    public void setVRVersion(String vrVersion) {
        this.mVRVersion = vrVersion;
    }

    public String getTBoxMCUVersion() {
        return mTBoxMCUVersion;
    }

    public void setTBoxMCUVersion(String tboxMCUVersion) {
        mTBoxMCUVersion = tboxMCUVersion;
    }

    public String getTBoxModemVersion() {
        return mTBoxModemVersion;
    }

    public void setTBoxModemVersion(String tboxModemVersion) {
        mTBoxModemVersion = tboxModemVersion;
    }

    public String getTBoxMPUVersion() {
        return mTBoxMPUVersion;
    }

    /**
     * Sets mTBoxMPUVersion, the field that getTBoxMPUVersion returns.
     */
    public void setTBoxMpuVersion(String tboxMpuVersion) {
        mTBoxMPUVersion = tboxMpuVersion;
    }

    public String getTBoxBtVersion() {
        return mTBoxBTVersion;
    }

    /**
     * Sets mTBoxBTVersion, which is read back through getTBoxBtVersion.
     */
    public void setTBoxBtVersion(String tboxBtVersion) {
        mTBoxBTVersion = tboxBtVersion;
    }

    public String getDspVersion() {
        return mDspVersion;
    }

    public void setDspVersion(String dspVersion) {
        mDspVersion = dspVersion;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the serialized layout: VIN first and DSP last, sixteen strings with
        // no tags between them. A null field is written as a null string and read back as null.
        dest.writeString(mVinVersion);
        dest.writeString(mMCUVersion);
        dest.writeString(mMPUMajorVersion);
        dest.writeString(mMPUVersion);
        dest.writeString(mAppVersion);
        dest.writeString(mWifiFirmware);
        dest.writeString(mBluetoothFirmware);
        dest.writeString(mGPSFirmware);
        dest.writeString(mNavigationEngineVersion);
        dest.writeString(mNavigationMapVersion);
        dest.writeString(mVRVersion);
        dest.writeString(mTBoxMCUVersion);
        dest.writeString(mTBoxModemVersion);
        dest.writeString(mTBoxMPUVersion);
        dest.writeString(mTBoxBTVersion);
        dest.writeString(mDspVersion);
    }
}
