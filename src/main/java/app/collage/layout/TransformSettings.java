/*
 * Holds translation, flip, scale and rotation values for one item, all replaced together by set.
 */
package app.collage.layout;

/**
 * Flip, scale and rotation settings.
 */
public final class TransformSettings {
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    public boolean flipped;
    public boolean flipX;
    public boolean flipY;
    public float translateX;
    public float translateY;

    /** Stores the values; zero scales are replaced by 1. */
    public final void set(float translateX, float translateY, boolean flipX, float scaleX,
             boolean flipY, float scaleY, float scaleZ, boolean flipped, float rotation) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.flipX = flipX;
        // Zero counts as unset for each scale, so 0 becomes the identity 1. Negative or fractional
        // scales pass through unchanged, and rotation and translation keep zero.
        this.scaleX = scaleX == 0.0f ? 1.0f : scaleX;
        this.flipY = flipY;
        this.scaleY = scaleY == 0.0f ? 1.0f : scaleY;
        this.scaleZ = scaleZ == 0.0f ? 1.0f : scaleZ;
        this.flipped = flipped;
        this.rotation = rotation;
    }
}
