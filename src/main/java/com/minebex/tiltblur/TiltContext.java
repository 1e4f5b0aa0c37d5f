/*
 * Holds one blur mode's band: two gradient shaders sized to the image, and a matrix that
 * TiltView's touch handling moves, scales and rotates them with. TiltFragment builds one context
 * per mode, and TiltState swaps between them, handing the shaders to its band and mask paints.
 * Those paints cut the blurred copy with DST_IN, so a shader's alpha decides how much blur shows.
 * Only width, height, matrix and mode go into a Parcel; the shaders are transient.
 */
package com.minebex.tiltblur;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TiltContext implements Parcelable, Serializable {
    public static final Parcelable.Creator CREATOR = new TiltParcelCreator(12);
    /**
     * Softer gradient drawn while the band is touched or fading in; shader is the one drawn at
     * rest.
     */
    public transient Shader maskShader;
    public TiltMode mode;
    public transient Shader shader;
    public MyMatrix matrix;
    public int width;
    public int height;

    public TiltContext() {}

    public TiltContext(TiltMode tiltMode, int width, int height) {
        mode = tiltMode;
        // matrix is still null here, so the copy starts as identity
        matrix = new MyMatrix(matrix);
        matrix.reset();
        this.width = width;
        this.height = height;

        // Alpha runs from opaque at both ends to zero in the middle, so blur covers the top and
        // bottom while a central stripe stays sharp; each color pairs with the position at the
        // same index.
        final int[] colors = new int[] {
                0xFF00FF00, 0xFF00FF00,
                0xB300FF00, 0x0000FF00, 0x0000FF00,
                0xB300FF00, 0xFF00FF00, 0xFF00FF00
        };
        final float[] positions = new float[] {
                0.0F, 0.055555556F,
                0.3148148F, 0.4351852F, 0.5648148F,
                0.6851852F, 0.9444444F, 1.0F
        };
        final int[] maskColors = new int[] {
                0xFF00FF00, 0xCC00FF00, 0x0000FF00, 0x0000FF00, 0xCC00FF00, 0xFF00FF00
        };
        final float[] maskPositions = new float[] {
                0.0F, 0.3148148F, 0.4351852F, 0.5648148F, 0.6851852F, 1.0F
        };

        if (tiltMode == TiltMode.LINEAR) {
            // Vertical gradient from y 0 to the image height. CLAMP repeats the opaque end colors
            // past that range, so once the matrix moves the band, everything beyond its ends stays
            // fully blurred.
            shader = new LinearGradient(0.0F, 0.0F, 0.0F, (float) height, colors, positions, Shader.TileMode.CLAMP);
            maskShader = new LinearGradient(0.0F, 0.0F, 0.0F, (float) height, maskColors, maskPositions, Shader.TileMode.CLAMP);
        } else if (tiltMode == TiltMode.RADIAL) {
            shader = createRadialBandShader(width, height);
            maskShader = createRadialMaskShader(width, height);
        } else {
            // NONE has no shaders; TiltView then skips the blur layer and ignores touches, so
            // these nulls are never drawn.
            shader = null;
            maskShader = null;
        }
    }

    /**
     * Clear disc at the center fading to opaque at the rim. For a 1000 by 600 image, the center is
     * (500, 300) and the radius is 600 * 0.555 = 333, so the first 10.3% of it, about 34 pixels,
     * is fully clear.
     */
    public static RadialGradient createRadialBandShader(int w, int h) {
        if (w > 0 && h > 0) {
            Math.sqrt(w * h / 16.0F);
        }
        // centered on the image, radius scaled from its shorter side
        return new RadialGradient(w / 2, h / 2, Math.min(w, h) * 0.555F,
                new int[] {0x0000FF00, 0x0000FF00, 0x8000FF00, 0xFF00FF00},
                new float[] {0.0F, 0.10309278F, 0.30927834F, 1.0F},
                Shader.TileMode.CLAMP);
    }

    public static RadialGradient createRadialMaskShader(int w, int h) {
        // Radius grows with the image area: for 1000 by 600 it is sqrt(600000 * 0.077), about 215.
        // A zero or negative side falls back to 250.
        float r = w > 0 && h > 0 ? (float) Math.sqrt(w * h * 0.077F) : 250.0F;
        return new RadialGradient(w / 2, h / 2, r,
                new int[] {0x0000FF00, 0x0000FF00, 0xFF00FF00},
                new float[] {0.0F, 0.34F, 1.0F},
                Shader.TileMode.CLAMP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(matrix, flags);
        dest.writeParcelable(mode, flags);
    }

    /**
     * Each constant carries the position of its button; it is parcelled as ordinal then index, and
     * TiltModeCreator picks the constant back by ordinal.
     */
    public enum TiltMode implements Parcelable {
        LINEAR(2),
        NONE(0),
        RADIAL(1);

        public static final Parcelable.Creator CREATOR = new TiltModeCreator();
        // position of this mode's button in the fragment's button row
        public int index;

        TiltMode(int index) {
            this.index = index;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.ordinal());
            dest.writeInt(this.index);
        }
    }

}
