package app.effect.listener;

import adjustment.AdjustmentBase;
import adjustment.BlurAdjustment;
import adjustment.ColorBalanceAdjustment;
import adjustment.ContrastAdjustment;
import adjustment.CurveAdjustment;
import adjustment.EdgeAdjustment;
import adjustment.EmbossAdjustment;
import adjustment.ExposureAdjustment;
import adjustment.FadeAdjustment;
import adjustment.FrequencyAdjustment;
import adjustment.GlowAdjustment;
import adjustment.GrainAdjustment;
import adjustment.HighlightAdjustment;
import adjustment.HueAdjustment;
import adjustment.LevelAdjustment;
import adjustment.MultiEffectAdjustment;
import adjustment.OffsetAdjustment;
import adjustment.PixelateAdjustment;
import adjustment.RotationAdjustment;
import adjustment.SaturationAdjustment;
import adjustment.ScaleAdjustment;
import adjustment.ShadowAdjustment;
import adjustment.SharpnessAdjustment;
import adjustment.TintAdjustment;
import adjustment.TwistAdjustment;
import adjustment.VibranceAdjustment;
import adjustment.VignetteAdjustment;
import adjustment.WarmthAdjustment;
import adjustment.ZoomAdjustment;
import androidx.activity.result.c_2;
import animation.AnimationBase;
import host.AnimationHost;

/**
 * Applies a slider value to the current adjustment; the type selects which adjustment is driven.
 */
public final class PropertyAnimationTask extends AnimationBase {

    public int animationType;

    public PropertyAnimationTask(AnimationHost host, int animationType) {
        super(host);
        this.animationType = animationType;
    }

    /**
     * The third argument is not used; out-of-range types are mapped to 0, which drives the hue
     * branch.
     */
    public PropertyAnimationTask(AnimationHost host, int animationType, int ignored) {
        // types outside 1..28 fall back to 0
        this((host), (animationType < 1 || animationType > 28) ? 0 : animationType);
    }

    /**
     * The frame value is mapped into each adjustment's own range before it is written to its
     * shader location.
     */
    @Override
    public final void applyAnimationFrame(int frame) {
        // The cast of host must match the type, or a ClassCastException is thrown on the first
        // frame.
        switch (animationType) {
            case 0: {
                HueAdjustment a = (HueAdjustment) host;
                // The field is updated before upload, so the stored value and the shader value
                // stay equal.
                a.setFloat(a.hue = range(-1f, 1f, frame), a.hueLocation);
                break;
            }

            case 1: {
                SaturationAdjustment a = (SaturationAdjustment) host;
                a.setFloat(a.mix = range(0f, 1f, frame), a.mixLocation);
                // Saturation writes two uniforms from the same frame: mix over 0..1 and saturation
                // over -1..1.
                a = (SaturationAdjustment) host;
                a.setFloat(a.saturation = range(-1f, 1f, frame), a.saturationLocation);
                break;
            }

            case 2: {
                ColorBalanceAdjustment a = (ColorBalanceAdjustment) host;
                // The three channels move at different rates; integer division means frame 7 gives
                // inputs 7, 3 and 2.
                a.setFloatVec3(a.balance = new float[]{range(0f, 1f, frame),
                        range(0f, 1f, frame / 2),
                        range(0f, 1f, frame / 3)}, a.balanceLocation);
                break;
            }

            case 3: {
                ContrastAdjustment a = (ContrastAdjustment) host;
                a.setFloat(a.contrast = range(0f, 2f, frame), a.contrastLocation);
                break;
            }

            case 4: {
                SharpnessAdjustment sharpnessAdjustment = (SharpnessAdjustment) host;
                // The radius and the sharpness share one frame but use ranges ten times apart in
                // size.
                sharpnessAdjustment.setRadius(range(0f, 0.06f, frame));

                SharpnessAdjustment inputImageFilter = (SharpnessAdjustment) host;
                inputImageFilter.setFloat(inputImageFilter.sharpness = range(0f, 0.006f, frame), inputImageFilter.sharpnessLocation);
                break;
            }

            case 5:
                // This branch never completes normally; it always ends by throwing.
                c_2.x((AdjustmentBase) host);
                throw null;

            case 6:
                ((VignetteAdjustment) host).setStrength(range(0f, 4f, frame));
                break;

            case 7: {
                RotationAdjustment a = (RotationAdjustment) host;
                a.setFloat(a.angle = range(-10f, 10f, frame), a.angleLocation);
                break;
            }

            case 8:
                ((BlurAdjustment) host).setBlurSize(range(0f, 5f, frame));
                break;

            case 9: {
                ExposureAdjustment a = (ExposureAdjustment) host;
                a.setFloat(a.exposure = range(0f, 3f, frame), a.exposureLocation);
                break;
            }

            case 10: {
                GlowAdjustment a = (GlowAdjustment) host;
                a.glow = range(0f, 1f, frame);
                // The glow value is only stored here; the upload is queued with runOnDraw so it
                // runs on the draw pass.
                a.runOnDraw(new androidx.activity.j_2(a, 27));
                break;
            }

            case 11: {
                TintAdjustment a = (TintAdjustment) host;
                a.setFloat(a.tint = range(0f, 1f, frame), a.tintLocation);
                break;
            }

            case 12: {
                OffsetAdjustment a = (OffsetAdjustment) host;
                // X and Y offsets always move together, both within -0.3..0.3.
                a.setFloat(a.offsetX = range(-0.3f, 0.3f, frame), a.offsetXLocation);
                a = (OffsetAdjustment) host;
                a.setFloat(a.offsetY = range(-0.3f, 0.3f, frame), a.offsetYLocation);
                break;
            }

            case 13: {
                ScaleAdjustment a = (ScaleAdjustment) host;
                a.setFloat(a.scaleX = range(0f, 1f, frame), a.scaleXLocation);
                a = (ScaleAdjustment) host;
                a.setFloat(a.scaleY = range(0f, 1f, frame), a.scaleYLocation);
                break;
            }


            case 14: {
                TwistAdjustment a = (TwistAdjustment) host;
                // The stored angle stays in degrees; the value sent is wrapped to below 360 and
                // converted to radians, so 180 becomes about 3.14.
                a.setFloat((a.angle = range(0f, 360f, frame))%360f*(float) Math.PI / 180.0F, a.angleLocation);
                break;
            }

            case 15:
                ((GrainAdjustment) host).setGrain(range(0f, 1f, frame));
                break;

            case 16: {
                FadeAdjustment a = (FadeAdjustment) host;
                // Unlike the other branches, fade does not keep the value in a field.
                a.setFloat(range(0f, 1f, frame), a.fadeLocation);
                break;
            }

            case 17: {
                PixelateAdjustment a = (PixelateAdjustment) host;
                a.setFloat(a.pixel = range(0f, 1f, frame), a.pixelLocation);
                break;
            }

            case 18: {
                ZoomAdjustment a = (ZoomAdjustment) host;
                // Zoom starts at 1, not 0, so the lowest slider value gives no zoom.
                a.setFloat(a.zoom = range(1f, 100f, frame), a.zoomLocation);
                break;
            }

            case 19: {
                LevelAdjustment a = (LevelAdjustment) host;
                a.setFloat(a.level = c_2.f(49, frame, 100, 1), a.levelLocation);
                break;
            }

            case 20: {
                CurveAdjustment a = (CurveAdjustment) host;
                float value = a.curve = range(0f, 1f, frame);
                // The value is always stored, but it is uploaded only once the adjustment is
                // ready.
                if (a.ready) {
                    a.setFloat(value, a.curveLocation);
                }
                break;
            }

            case 21: {
                WarmthAdjustment a = (WarmthAdjustment) host;
                a.setFloat(a.warmth = range(0f, 2f, frame), a.warmthLocation);
                break;
            }

            case 22: {
                ShadowAdjustment a = (ShadowAdjustment) host;
                a.setFloat(a.shadow = range(0f, 2f, frame), a.shadowLocation);
                break;
            }

            case 23: {
                HighlightAdjustment a = (HighlightAdjustment) host;
                a.setFloat(a.highlight = range(-4f, 4f, frame), a.highlightLocation);
                break;
            }

            case 24: {
                MultiEffectAdjustment a = (MultiEffectAdjustment) host;
                ((BlurAdjustment) a.filters.get(1)).setBlurSize(range(0f, 5f, frame));
                break;
            }

            case 25: {
                VibranceAdjustment a = (VibranceAdjustment) host;
                a.setFloat(a.vibrance = range(0f, 1f, frame), a.vibranceLocation);
                break;
            }

            case 26: {
                EdgeAdjustment a = (EdgeAdjustment) host;
                a.setFloat(a.edge = range(0.0f, 2.0f, frame), a.edgeLocation);
                break;
            }

            case 27: {
                EmbossAdjustment a = (EmbossAdjustment) host;
                a.setFloat(a.emboss = range(0f, 1f, frame), a.embossLocation);
                break;
            }

            default:
                ((FrequencyAdjustment) host).setFrequency(range(2000f, 8000f, frame));
                break;
        }
    }
}
