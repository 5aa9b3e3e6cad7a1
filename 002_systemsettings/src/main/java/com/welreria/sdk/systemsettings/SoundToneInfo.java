/*
 * Carries three tone values (bass, midrange and Trible) as a Parcelable so SmartSoundManager's
 * tone calls can pass them over the binder. The Parcel constructor reads the ints in the order
 * writeToParcel writes them, so any new field must be added at the same position in both.
 */
package com.welreria.sdk.systemsettings;

import android.os.Parcel;
import android.os.Parcelable;

public class SoundToneInfo implements Parcelable{
	private int mToneBass;

	private int mToneMidrange;

	private int mToneTrible;

	public int getToneBass() {
		return mToneBass;
	}

	public void setToneBass(int toneBass) {
		this.mToneBass = toneBass;
	}

	public int getToneMidrange() {
		return mToneMidrange;
	}

	public void setToneMidrange(int toneMidrange) {
		this.mToneMidrange = toneMidrange;
	}
	
	public int getToneTrible() {
		return mToneTrible;
	}

	public void setToneTrible(int toneTrible) {
		this.mToneTrible = toneTrible;
	}

	public SoundToneInfo() {

	}

	protected SoundToneInfo(Parcel in) {
		mToneBass = in.readInt();
		mToneMidrange = in.readInt();
		mToneTrible = in.readInt();
	}

	public static final Parcelable.Creator<SoundToneInfo> CREATOR = new Parcelable.Creator<SoundToneInfo>() {
		public SoundToneInfo createFromParcel(Parcel in) {
			return new SoundToneInfo(in);
		}

		public SoundToneInfo[] newArray(int size) {
			return new SoundToneInfo[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mToneBass);
		dest.writeInt(mToneMidrange);
		dest.writeInt(mToneTrible);
	}
}
