/*
 * Holds a hotspot's name and MAC string so they can cross process boundaries as a Parcelable, with
 * a getter and setter for each. writeToParcel writes the name and then the MAC. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, and a null value
 * survives the trip because Parcel's string methods carry null.
 */
package com.welreria.sdk.systemsettings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : hotspot info object
 *
 */
public class HotspotInfo implements Parcelable {
    private String mHotspotName;
    private String mHotspotMac;

    public String getHotspotName() {
        return mHotspotName;
    }

    public void setHotspotName(String hotspotName) {
        this.mHotspotName = hotspotName;
    }

    public String getHotspotMac() {
        return mHotspotMac;
    }

    public void setHotspotMac(String hotspotMac) {
        this.mHotspotMac = hotspotMac;
    }

    public HotspotInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHotspotName);
        dest.writeString(mHotspotMac);
    }

    /**
     * The read order must match writeToParcel exactly. Swapping the two reads would silently swap
     * name and MAC, since both are plain strings.
     */
    protected HotspotInfo(Parcel in) {
        mHotspotName = in.readString();
        mHotspotMac = in.readString();
    }

    public static final Parcelable.Creator<HotspotInfo> CREATOR = new Parcelable.Creator<HotspotInfo>() {
        @Override
        public HotspotInfo createFromParcel(Parcel in) {
            return new HotspotInfo(in);
        }

        @Override
        public HotspotInfo[] newArray(int size) {
            return new HotspotInfo[size];
        }
    };
}
