/*
 * Carries one reading of positioning and motion data: time, a status code, longitude and latitude
 * as text, a per-satellite signal array, satellite count, accelerometer text, three gyroscope
 * floats and a direction value. Instances start empty and are filled through setters, copied with
 * clone(), and moved between processes as a Parcelable. The Parcel constructor reads the eleven
 * fields in exactly the order writeToParcel writes them. Adding or reordering a field means
 * changing both, or every later value is read from the wrong offset.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: GNSSInfoBean
 * @Description: GNSS信息
 */
public class GNSSInfoBean implements Parcelable,Cloneable{
    /**
     * 时间
     */
    private String mTime;
    /**
     * 状态值
     */
    private int mStatus;
    /**
     * 经度
     */
    private String mLongitude;
    /**
     * 纬度
     */
    private String mLatitude;

    /**
     * 信号强度
     */
    private int[] mSignalStrength;

    /**
     * 卫星数量
     */
    private int mStarChart;

    /**
     * 加速度数据
     */
    private String mAccelerometerData;

    /**
     * 陀螺仪数据X
     */
    private float mGyroscopeDataDegreeX;

    /**
     * 陀螺仪数据Y
     */
    private float mGyroscopeDataDegreeY;

    /**
     * 陀螺仪数据Z
     */
    private float mGyroscopeDataDegreeZ;

    /**
     * 方向
     */
    private long mDirection;

    public GNSSInfoBean() {
    }

    @Override
    public GNSSInfoBean clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the clone and the original share the same
        // mSignalStrength array. A change made to that array through either object is seen by
        // both.
        return (GNSSInfoBean)super.clone();
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public int[] getSignalStrength() {
        // Returns the stored array itself, not a copy, so a caller that writes into it changes
        // this bean's state.
        return mSignalStrength;
    }

    public void setSignalStrength(int[] signalStrength) {
        // Keeps a reference to the caller's array, so later changes the caller makes to it show up
        // here. A null array is accepted and stays null after parceling.
        mSignalStrength = signalStrength;
    }

    public int getStarChart() {
        return mStarChart;
    }

    public void setStarChart(int starChart) {
        mStarChart = starChart;
    }

    public String getAccelerometerData() {
        return mAccelerometerData;
    }

    public void setAccelerometerData(String accelerometerData) {
        mAccelerometerData = accelerometerData;
    }

    public float getGyroscopeDataDegreeX() {
        return mGyroscopeDataDegreeX;
    }

    public void setGyroscopeDataDegreeX(float gyroscopeDataDegreeX) {
        mGyroscopeDataDegreeX = gyroscopeDataDegreeX;
    }

    public float getGyroscopeDataDegreeY() {
        return mGyroscopeDataDegreeY;
    }

    public void setGyroscopeDataDegreeY(float gyroscopeDataDegreeY) {
        mGyroscopeDataDegreeY = gyroscopeDataDegreeY;
    }

    public float getGyroscopeDataDegreeZ() {
        return mGyroscopeDataDegreeZ;
    }

    public void setGyroscopeDataDegreeZ(float gyroscopeDataDegreeZ) {
        mGyroscopeDataDegreeZ = gyroscopeDataDegreeZ;
    }

    public long getDirection() {
        return mDirection;
    }

    public void setDirection(long direction) {
        mDirection = direction;
    }

    protected GNSSInfoBean(Parcel in) {
        mTime = in.readString();
        mStatus = in.readInt();
        mLongitude = in.readString();
        mLatitude = in.readString();
        // createIntArray reads the length prefix that writeIntArray wrote and returns null when a
        // null array was written, so mSignalStrength can come back null.
        mSignalStrength = in.createIntArray();
        mStarChart = in.readInt();
        mAccelerometerData = in.readString();
        mGyroscopeDataDegreeX = in.readFloat();
        mGyroscopeDataDegreeY = in.readFloat();
        mGyroscopeDataDegreeZ = in.readFloat();
        mDirection = in.readLong();
    }

    public static final Creator<GNSSInfoBean> CREATOR = new Creator<GNSSInfoBean>() {
        @Override
        public GNSSInfoBean createFromParcel(Parcel in) {
            return new GNSSInfoBean(in);
        }

        @Override
        public GNSSInfoBean[] newArray(int size) {
            return new GNSSInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTime);
        dest.writeInt(mStatus);
        dest.writeString(mLongitude);
        dest.writeString(mLatitude);
        // writeIntArray writes the length and then each element, so {30, 25} becomes 2, 30, 25. A
        // null array is written as length -1.
        dest.writeIntArray(mSignalStrength);
        dest.writeInt(mStarChart);
        dest.writeString(mAccelerometerData);
        dest.writeFloat(mGyroscopeDataDegreeX);
        dest.writeFloat(mGyroscopeDataDegreeY);
        dest.writeFloat(mGyroscopeDataDegreeZ);
        dest.writeLong(mDirection);
    }
}
