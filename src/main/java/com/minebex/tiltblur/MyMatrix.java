/*
 * Lets an android.graphics.Matrix travel in a Parcel by writing its nine values as one float array
 * and reading them back into a fresh matrix in the same order.
 */
package com.minebex.tiltblur;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MyMatrix extends Matrix implements Serializable, Parcelable
{
	public MyMatrix(Matrix origValue) {
		super(origValue);
	}

	/**
	 * Must read exactly the nine floats writeToParcel wrote.
	 */
	public MyMatrix(Parcel in)
	{
		float[] vals = new float[9];
		in.readFloatArray(vals);
		setValues(vals);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		float[] vals = new float[9];
		getValues(vals);
		dest.writeFloatArray(vals);
	}

	public static final Parcelable.Creator CREATOR = new TiltParcelCreator(11);
}
