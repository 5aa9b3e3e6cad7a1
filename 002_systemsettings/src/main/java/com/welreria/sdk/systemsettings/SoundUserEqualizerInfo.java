/*
 * Holds five integer equalizer parameters, one for each frequency band (80 Hz, 500 Hz, 1 kHz, 5
 * kHz, 16 kHz), and carries them as a Parcelable for SmartSoundManager's user-band calls. A new
 * object holds all zeros until its setters run.
 */
package com.welreria.sdk.systemsettings;

import android.os.Parcel;
import android.os.Parcelable;

public class SoundUserEqualizerInfo implements Parcelable {
	private int m80HzParam;

	private int m500HzParam;

	private int m1kHzParam;

	private int m5kHzParam;
	
	private int m16kHzParam;

	public int get80HzParam() {
		return m80HzParam;
	}

	public void set80HzParam(int hz80Param) {
		this.m80HzParam = hz80Param;
	}

	public int get500HzParam() {
		return m500HzParam;
	}

	public void set500HzParam(int hz500Param) {
		this.m500HzParam = hz500Param;
	}

	public int get1kHzParam() {
		return m1kHzParam;
	}

	public void set1kHzParam(int hz1kParam) {
		this.m1kHzParam = hz1kParam;
	}

	public int get5kHzParam() {
		return m5kHzParam;
	}

	public void set5kHzParam(int hz5kParam) {
		this.m5kHzParam = hz5kParam;
	}

	public int get16kHzParam() {
		return m16kHzParam;
	}

	public void set16kHzParam(int hz16kParam) {
		this.m16kHzParam = hz16kParam;
	}

	public SoundUserEqualizerInfo() {

	}

	/**
	 * Reads the five ints in ascending frequency order, exactly as writeToParcel writes them. If
	 * either side is reordered, every value shifts into the wrong band; for example, the 500 Hz
	 * value would land in the 80 Hz field.
	 */
	protected SoundUserEqualizerInfo(Parcel in) {
		m80HzParam = in.readInt();
		m500HzParam = in.readInt();
		m1kHzParam = in.readInt();
		m5kHzParam = in.readInt();
		m16kHzParam = in.readInt();
	}

	/**
	 * The static field Android's Parcelable mechanism looks up to rebuild objects from a parcel.
	 */
	public static final Parcelable.Creator<SoundUserEqualizerInfo> CREATOR = new Parcelable.Creator<SoundUserEqualizerInfo>() {
		public SoundUserEqualizerInfo createFromParcel(Parcel in) {
			return new SoundUserEqualizerInfo(in);
		}

		public SoundUserEqualizerInfo[] newArray(int size) {
			return new SoundUserEqualizerInfo[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(m80HzParam);
		dest.writeInt(m500HzParam);
		dest.writeInt(m1kHzParam);
		dest.writeInt(m5kHzParam);
		dest.writeInt(m16kHzParam);
	}
}
