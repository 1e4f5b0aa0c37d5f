/*
 * Rebuilds a TiltMode from a Parcel by reading the ordinal, then the index, in the order
 * TiltMode.writeToParcel writes them.
 */
package com.minebex.tiltblur;

import android.os.Parcel;
import android.os.Parcelable;

public final class TiltModeCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		final TiltContext.TiltMode tiltMode = TiltContext.TiltMode.values()[in.readInt()];
		tiltMode.index = in.readInt();
		return tiltMode;
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new TiltContext.TiltMode[size];
	}
}
