/*
 * Holds a snapshot of Bluetooth state (MAC address, on/off flag, connected device name and signal
 * strength as text) that can be copied with clone() or passed between processes as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, because
 * the parcel carries no field names.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: BluetoothInfoBean
 * @Description: 蓝牙信息
 */
public class BluetoothInfoBean implements Parcelable ,Cloneable{
    /**
     * 蓝牙MAC地址
     */
    private String mBluetoothMacAddress;

    /**
     * 蓝牙状态（开／关）
     */
    private boolean mStatus;

    /**
     * 连接的蓝牙设备名称
     */
    private String mConnectedBtDeviceName;

    /**
     * 信号强度
     */
    private String mSignalStrength;

    public BluetoothInfoBean() {
    }

    @Override
    public BluetoothInfoBean clone() throws CloneNotSupportedException {
        return (BluetoothInfoBean)super.clone();
    }

    protected BluetoothInfoBean(Parcel in) {
        mBluetoothMacAddress = in.readString();
        // Any nonzero byte is read as true, which matches the 1 or 0 that writeToParcel writes.
        mStatus = in.readByte() != 0;
        mConnectedBtDeviceName = in.readString();
        mSignalStrength = in.readString();
    }

    public static final Creator<BluetoothInfoBean> CREATOR = new Creator<BluetoothInfoBean>() {
        @Override
        public BluetoothInfoBean createFromParcel(Parcel in) {
            return new BluetoothInfoBean(in);
        }

        @Override
        public BluetoothInfoBean[] newArray(int size) {
            return new BluetoothInfoBean[size];
        }
    };

    public String getBluetoothMacAddress() {
        return mBluetoothMacAddress;
    }

    public void setBluetoothMacAddress(String bluetoothMacAddress) {
        mBluetoothMacAddress = bluetoothMacAddress;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public String getConnectedBtDeviceName() {
        return mConnectedBtDeviceName;
    }

    public void setConnectedBtDeviceName(String connectedBtDeviceName) {
        mConnectedBtDeviceName = connectedBtDeviceName;
    }

    public String getSignalStrength() {
        return mSignalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        mSignalStrength = signalStrength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBluetoothMacAddress);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mStatus ? 1 : 0));
        dest.writeString(mConnectedBtDeviceName);
        dest.writeString(mSignalStrength);
    }
}
