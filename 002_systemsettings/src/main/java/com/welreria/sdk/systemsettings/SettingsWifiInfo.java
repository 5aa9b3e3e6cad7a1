/*
 * Carries one Wi-Fi network's details between processes as a Parcelable, in the form the
 * IWifiStateCallback events send them: SSID, BSSID, signal level, security and saved flags,
 * password, a platform WifiConfiguration, a detailed-state string and a disable-reason code. The
 * parcel constructor and writeToParcel must handle the nine fields in the same order and with the
 * same types, and CREATOR links the constructor to Parcel readers. The int constants name
 * disable-reason codes 0 to 13, with 14 as their count. The accessors read and replace fields
 * without checks.
 */
package com.welreria.sdk.systemsettings;

import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

public class SettingsWifiInfo implements Parcelable {
    /** WiFi 可以连接该网络 */
    public static final int NETWORK_SELECTION_ENABLE = 0;
    /** 临时禁用网络的开始索引。 */
    public static final int NETWORK_SELECTION_DISABLED_STARTING_INDEX = 1;
    /** WiFi 无法连接网络。原因：关联被拒。 */
    public static final int DISABLED_ASSOCIATION_REJECTION = 2;
    /** WiFi 无法连接网络。原因：身份验证失败。 */
    public static final int DISABLED_AUTHENTICATION_FAILURE = 3;
    /** WiFi 无法连接网络。原因： DHCP 客户端失败。 */
    public static final int DISABLED_DHCP_FAILURE = 4;
    /** WiFi 无法连接网络。原因：DNS 服务器被检测关闭。 */
    public static final int DISABLED_DNS_FAILURE = 5;
    /** WiFi 无法连接网络。原因：临时没有 Internet 访问。 */
    public static final int DISABLED_NO_INTERNET_TEMPORARY = 6;
    /** WiFi 无法连接网络。原因：网络上的 WPS 开始。 */
    public static final int DISABLED_WPS_START = 7;
    /** WiFi 无法连接网络。原因：TLS 版本不匹配。 */
    public static final int DISABLED_TLS_VERSION_MISMATCH = 8;
    /** WiFi 无法连接网络。原因：缺少 EAP 网络的身份验证证书。 */
    public static final int DISABLED_AUTHENTICATION_NO_CREDENTIALS = 9;
    /** WiFi 无法连接网络。原因：检测到没有可用的互联网连接。 */
    public static final int DISABLED_NO_INTERNET_PERMANENT = 10;
    /** WiFi 无法连接网络。原因：它是由 WifiManager 有意禁用的。 */
    public static final int DISABLED_BY_WIFI_MANAGER = 11;
    /** WiFi 无法连接网络。原因：它是由于用户切换而禁用的。 */
    public static final int DISABLED_DUE_TO_USER_SWITCH = 12;
    /** WiFi 无法连接网络。原因：它是由于Wrong Password而禁用的。 */
    public static final int DISABLED_BY_WRONG_PASSWORD = 13;
    /** 禁用原因的最大数量。 */
    public static final int NETWORK_SELECTION_DISABLED_MAX = 14;
    /**
     * WiFi SSID名称
     */
    private String mSsid;

    /**
     * WiFi BSSID
     */
    private String mBssid;

    /**
     * WiFi信号级别
     */
    private int mRssiLevel;

    /**
     * 如果WiFi 安全，则为真
     */
    private boolean mSecurity;

    /**
     * 如果WiFi状态已保存，则为true
     */
    private boolean mIsSaved;

    /**
     * WiFi密码
     */
    private String mPassword;

    /**
     * WiFi配置
     */
    private WifiConfiguration mConfig;

    /**
     * 当前WiFi 的详细状态
     */
    private String mDetailedState;

    /**
     * WiFi禁用原因
     */
    private int mDisableReason;

    /**
     * Leaves the strings and config null, the flags false and both ints 0. mDisableReason
     * therefore starts as NETWORK_SELECTION_ENABLE.
     */
    public SettingsWifiInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two reads, such as
     * mSsid and mBssid, would silently exchange their values, and a type mismatch shifts every
     * later field.
     */
    protected SettingsWifiInfo(Parcel in) {
        mSsid = in.readString();
        mBssid = in.readString();
        mRssiLevel = in.readInt();
        // The writer stores each boolean as one byte, 1 or 0. Any nonzero byte reads back as true.
        mSecurity = in.readByte() != 0;
        mIsSaved = in.readByte() != 0;
        mPassword = in.readString();
        // The class loader lets the parcel instantiate WifiConfiguration. A null config written by
        // writeParcelable reads back as null.
        mConfig = in.readParcelable(WifiConfiguration.class.getClassLoader());
        mDetailedState = in.readString();
        mDisableReason = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSsid);
        dest.writeString(mBssid);
        dest.writeInt(mRssiLevel);
        dest.writeByte((byte) (mSecurity ? 1 : 0));
        dest.writeByte((byte) (mIsSaved ? 1 : 0));
        dest.writeString(mPassword);
        // Passes the caller's flags down to the nested configuration's own writeToParcel.
        dest.writeParcelable(mConfig, flags);
        dest.writeString(mDetailedState);
        dest.writeInt(mDisableReason);
    }

    /**
     * Parcelable readers find this field by its name CREATOR. IWifiStateCallback.Stub uses it to
     * rebuild objects from incoming transactions.
     */
    public static final Creator<SettingsWifiInfo> CREATOR = new Creator<SettingsWifiInfo>() {
        @Override
        public SettingsWifiInfo createFromParcel(Parcel in) {
            return new SettingsWifiInfo(in);
        }

        @Override
        public SettingsWifiInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for parcel code that
            // fills typed arrays.
            return new SettingsWifiInfo[size];
        }
    };

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    public String getBssid() {
        return mBssid;
    }

    public void setBssid(String bssid) {
        mBssid = bssid;
    }

    public int getRssiLevel() {
        return mRssiLevel;
    }

    public void setRssiLevel(int rssiLevel) {
        mRssiLevel = rssiLevel;
    }

    public boolean getSecurity() {
        return mSecurity;
    }

    public void setSecurity(boolean security) {
        mSecurity = security;
    }

    public boolean isIsSaved() {
        return mIsSaved;
    }

    public void setIsSaved(boolean isSaved) {
        mIsSaved = isSaved;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public WifiConfiguration getConfig() {
        return mConfig;
    }

    public void setConfig(WifiConfiguration config) {
        mConfig = config;
    }

    public String getDetailedState() {
        return mDetailedState;
    }

    public void setDetailedState(String detailedState) {
        mDetailedState = detailedState;
    }

    public int getDisableReason() {
        return mDisableReason;
    }

    /**
     * Stores any int as given; nothing checks it against the constants above, so values such as 14
     * or negatives are kept unchanged.
     */
    public void setDisableReason(int disableReason) {
        mDisableReason = disableReason;
    }
}
