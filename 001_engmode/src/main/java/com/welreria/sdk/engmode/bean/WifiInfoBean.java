/*
 * Holds a Wi-Fi status snapshot (MAC address, on/off flag, connected access point name and signal
 * strength text) that can be cloned and passed as a Parcelable. The fields are declared after the
 * constructors, which Java allows. The Parcel constructor and writeToParcel still depend on one
 * shared order: MAC, status byte, AP name, signal.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: WifiInfoBean
 * @Description: wifi信息
 */
public class WifiInfoBean implements Parcelable,Cloneable{

    public WifiInfoBean() {
    }

    @Override
    public WifiInfoBean clone() throws CloneNotSupportedException {
        // A shallow copy of four fields, none of which is a mutable object.
        return (WifiInfoBean)super.clone();
    }

    protected WifiInfoBean(Parcel in) {
        mWifiMacAddress = in.readString();
        // Any nonzero byte counts as true, and writeToParcel writes only 1 or 0.
        mStatus = in.readByte() != 0;
        mApConnectedName = in.readString();
        mSignalStrength = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mWifiMacAddress);
        // The boolean goes out as a single byte, 1 for on and 0 for off.
        dest.writeByte((byte) (mStatus ? 1 : 0));
        dest.writeString(mApConnectedName);
        dest.writeString(mSignalStrength);
    }

    public static final Creator<WifiInfoBean> CREATOR = new Creator<WifiInfoBean>() {
        @Override
        public WifiInfoBean createFromParcel(Parcel in) {
            return new WifiInfoBean(in);
        }

        @Override
        public WifiInfoBean[] newArray(int size) {
            return new WifiInfoBean[size];
        }
    };



    /**
     * Wifi地址
     */
    private String mWifiMacAddress;
    /**
     * wifi状态（开／关）
     */
    private boolean mStatus;
    /**
     * 连接的Ap名称
     */
    private String mApConnectedName;
    /**
     * 信号强度
     */
    private String mSignalStrength;

    public String getWifiMacAddress() {
        return mWifiMacAddress;
    }

    /**
     * Sets the value that getWifiMacAddress returns.
     */
    public void setmWifiMacAddress(String mWifiMacAddress) {
        this.mWifiMacAddress = mWifiMacAddress;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setStatus(boolean mStatus) {
        this.mStatus = mStatus;
    }

    public String getApConnectedName() {
        return mApConnectedName;
    }

    /**
     * Sets the value that getApConnectedName returns.
     */
    public void setmApConnectedName(String mApConnectedName) {
        this.mApConnectedName = mApConnectedName;
    }

    public String getSignalStrength() {
        return mSignalStrength;
    }

    public void setSignalStrength(String mSignalStrength) {
        this.mSignalStrength = mSignalStrength;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
