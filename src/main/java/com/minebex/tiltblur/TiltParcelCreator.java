package com.minebex.tiltblur;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tilt editor's Parcelable creators in one class, chosen by kind: 11 makes a MyMatrix, 12 a
 * TiltContext, each read in the order its writeToParcel writes.
 */
public final class TiltParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TiltParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Any kind other than 11 builds a TiltContext, so a new kind needs its own case above the
        // default.
        switch (this.kind) {
            case 11:
                return new MyMatrix(in);
            default: {
                // 12: width, height, matrix, mode; the shaders are not in the parcel.
                TiltContext tiltContext = new TiltContext();
                tiltContext.width = in.readInt();
                tiltContext.height = in.readInt();
                // The class loader lets readParcelable find the app's creator, and the fields must
                // stay in writeToParcel's order.
                tiltContext.matrix = in.readParcelable(MyMatrix.class.getClassLoader());
                tiltContext.mode = in.readParcelable(TiltContext.TiltMode.class.getClassLoader());
                return tiltContext;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray keeps the same kind split as createFromParcel, so the array type matches the
        // objects made.
        switch (this.kind) {
            case 11:
                return new MyMatrix[size];
            default:
                return new TiltContext[size];
        }
    }
}
