package com.minebex.lib;

import android.graphics.Bitmap;

/**
 * Hands pictures to and from EffectsActivity through two static fields.
 */
public abstract class CollageActivity {

    /** The picture EffectsActivity opens with; set before it starts. */
    public static Bitmap collageBitmap;

    /** The picture EffectsActivity returns with RESULT_OK (CollageResultClickListener). */
    public static Bitmap resultBitmap;
}
