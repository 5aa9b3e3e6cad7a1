/*
 * Groups mobile network details into a bean that can be cloned and sent through a Parcel: operator
 * name, a signal standard code, signal strength text, location area code, IMSI, a roaming setting
 * code and a T-Box status code. The integer fields are plain codes with no range checks here, so
 * their meaning comes from whoever fills them. Parceling writes and reads the seven fields in one
 * fixed order that both sides depend on.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: MobileNetworkInfoBean
 * @Description: 移动网络信息
 */
public class MobileNetworkInfoBean implements Parcelable,Cloneable{
    /**
     * 运营商
     */
    private String mOperator;
    /**
     * 信号标准
     */
    private int mSignalStandards;
    /**
     * 信号强度
     */
    private String mSignalStrength;
    /**
     * 位置区码
     */
    private int mLocationCode;
    /**
     * IMSI
     */
    private String mImsi;
    /**
     * 设置漫游状态
     */
    private int mRoamingSetting;
    /**
     * T-Box状态
     */
    private int mTboxStatus;

    public MobileNetworkInfoBean() {
    }

    @Override
    public MobileNetworkInfoBean clone() throws CloneNotSupportedException {
        // Copies the fields one by one. Every field is an int or an immutable String, so the copy
        // shares no mutable state with the original.
        return (MobileNetworkInfoBean)super.clone();
    }

    public String getOperator() {
        return mOperator;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public int getSignalStandards() {
        return mSignalStandards;
    }

    public void setSignalStandards(int signalStandards) {
        mSignalStandards = signalStandards;
    }

    public String getSignalStrength() {
        return mSignalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        mSignalStrength = signalStrength;
    }

    public int getLocationCode() {
        return mLocationCode;
    }

    public void setLocationCode(int locationCode) {
        mLocationCode = locationCode;
    }

    public String getImsi() {
        return mImsi;
    }

    public void setImsi(String imsi) {
        mImsi = imsi;
    }

    public int getRoamingSetting() {
        return mRoamingSetting;
    }

    public void setRoamingSetting(int roamingSetting) {
        mRoamingSetting = roamingSetting;
    }

    public int getTboxStatus() {
        return mTboxStatus;
    }

    public void setTboxStatus(int tboxStatus) {
        mTboxStatus = tboxStatus;
    }

    /**
     * Reads must follow writeToParcel's order exactly: string, int, string, int, string, int, int.
     * Swapping two int fields would not fail; it would silently exchange their values.
     */
    protected MobileNetworkInfoBean(Parcel in) {
        mOperator = in.readString();
        mSignalStandards = in.readInt();
        mSignalStrength = in.readString();
        mLocationCode = in.readInt();
        mImsi = in.readString();
        mRoamingSetting = in.readInt();
        mTboxStatus = in.readInt();
    }

    public static final Creator<MobileNetworkInfoBean> CREATOR = new Creator<MobileNetworkInfoBean>() {
        @Override
        public MobileNetworkInfoBean createFromParcel(Parcel in) {
            // The framework calls this when unparceling, and it hands the work to the Parcel
            // constructor.
            return new MobileNetworkInfoBean(in);
        }

        @Override
        public MobileNetworkInfoBean[] newArray(int size) {
            return new MobileNetworkInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperator);
        dest.writeInt(mSignalStandards);
        dest.writeString(mSignalStrength);
        dest.writeInt(mLocationCode);
        dest.writeString(mImsi);
        dest.writeInt(mRoamingSetting);
        dest.writeInt(mTboxStatus);
    }
}
