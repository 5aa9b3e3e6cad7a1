/*
 * Stores FM, AM and DAB band information as three strings that can be copied through clone() and
 * sent as a Parcelable. The Parcel constructor reads the strings in the same FM, AM, DAB order
 * that writeToParcel writes them, so a null that was written comes back as null in the same slot.
 */
package com.welreria.sdk.engmode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName: RadioBandInfoBean
 * @Description: 收音机波段信息
 */
public class RadioBandInfoBean implements Parcelable ,Cloneable{

    /**
     * FM波段信息
     */
    private String mFMBand;

    /**
     * AM波段信息
     */
    private String mAMBand;

    /**
     * DAB波段信息
     */
    private String mDABBand;

    public RadioBandInfoBean() {
    }

    @Override
    public RadioBandInfoBean clone() throws CloneNotSupportedException {
        // A shallow copy, but with only immutable String fields the copy is independent in
        // practice.
        return (RadioBandInfoBean)super.clone();
    }

    protected RadioBandInfoBean(Parcel in) {
        mFMBand = in.readString();
        mAMBand = in.readString();
        mDABBand = in.readString();
    }

    public static final Creator<RadioBandInfoBean> CREATOR = new Creator<RadioBandInfoBean>() {
        @Override
        public RadioBandInfoBean createFromParcel(Parcel in) {
            return new RadioBandInfoBean(in);
        }

        @Override
        public RadioBandInfoBean[] newArray(int size) {
            // The framework uses this to size typed arrays, and every slot starts as null.
            return new RadioBandInfoBean[size];
        }
    };

    public String getFMBand() {
        return mFMBand;
    }

    public void setFMBand(String fmBand) {
        mFMBand = fmBand;
    }

    public String getAMBand() {
        return mAMBand;
    }

    public void setAMBand(String amBand) {
        mAMBand = amBand;
    }

    public String getDABBand() {
        return mDABBand;
    }

    public void setDABBand(String dabBand) {
        mDABBand = dabBand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay FM, AM, DAB to match the Parcel constructor.
        dest.writeString(mFMBand);
        dest.writeString(mAMBand);
        dest.writeString(mDABBand);
    }
}
