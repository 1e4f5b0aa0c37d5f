/*
 * Builds the tilt editor's screen: a TiltView that shows the photo fitted to the display, the
 * TiltState that view draws and handles touches through, and the mode, apply and cancel buttons,
 * all wired to one TiltClickListener. TiltActivity must set sourceBitmap and blurredBitmap before
 * the view is created, because onCreateView reads both. The state starts in linear mode, with
 * three contexts sized to the photo. As a result, the band moves in image pixels while the view
 * scales its drawing to the screen.
 */
package com.minebex.tiltblur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TiltFragment extends Fragment {
    public final TiltClickListener clickListener = new TiltClickListener(this);
    /**
     * Indexed by TiltMode.index (0 none, 1 radial, 2 linear) and filled in onCreateView, so
     * highlightMode can pick a button straight from a mode.
     */
    public final Button[] buttons = new Button[3];
    public TiltView tiltView;
    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewGroup = (ViewGroup)inflater.inflate(2131558474, container, false);
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        FragmentActivity activity = requireActivity();
        // Both bitmaps must already be set here; a null sourceBitmap fails at getWidth below.
        Bitmap bitmap = this.sourceBitmap;
        Bitmap overlay = this.blurredBitmap;
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        TiltView tiltView = new TiltView(activity);
        tiltView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tiltView.scale = 1.0F;
        tiltView.bitmap = bitmap;
        tiltView.overlayBitmap = overlay;
        int imagewidth = bitmap.getWidth();
        tiltView.imageWidth = imagewidth;
        int imageHeight = bitmap.getHeight();
        tiltView.imageHeight = imageHeight;
        TiltState state = new TiltState();
        state.animating = false;
        state.frame = 0;
        state.imageMatrix = new Matrix();
        state.touching = false;
        state.dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        state.bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        state.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        state.blendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        state.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With maxTilt 26 and minTilt 8 the fade lasts 18 frames, and startAnimation derives a
        // step of 230 / 18 = 12 alpha per frame.
        state.maxTilt = 26;
        state.maxSteps = 12;
        state.minTilt = 8;
        state.delay = 50;
        state.startTime = System.nanoTime();
        // startAnimation removes and reposts this runnable on the view each time a mode with a
        // band is chosen.
        state.animRunnable = new TiltFadeRunnable(state, 24);

        state.touchMode = 0;
        state.startPoint = new PointF();
        state.midPoint = new PointF();
        // Starts at 1 rather than 0; a pinch only divides by it after ACTION_POINTER_DOWN has set
        // it above 10.
        state.startDistance = 1.0F;
        state.startMatrix = new Matrix();
        state.touchPoints = new float[4];
        state.view = tiltView;
        state.imageWidth = imagewidth;
        state.imageHeight = imageHeight;
        Paint overlayPaint = state.overlayPaint;
        Paint dimPaint = state.dimPaint;
        Paint bandPaint =  state.bandPaint;
        Paint maskPaint =  state.maskPaint;
        Paint blendPaint =  state.blendPaint;
        // DST_IN keeps the layer's blurred pixels only where the shader is opaque, so each
        // shader's alpha acts as the blur mask.
        bandPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        blendPaint.setColor(Color.WHITE);
        overlayPaint.setColor(-536870913);
        dimPaint.setColor(-536870913);
        blendPaint.setFilterBitmap(true);
        // One context per mode is kept for the editor's lifetime, so switching back to a mode
        // finds its band where it was left.
        state.linearContext = new TiltContext(TiltContext.TiltMode.LINEAR, imagewidth, imageHeight);
        state.radialContext = new TiltContext(TiltContext.TiltMode.RADIAL, imagewidth, imageHeight);
        state.noneContext = new TiltContext(TiltContext.TiltMode.NONE, imagewidth, imageHeight);
        state.currentContext = state.linearContext;

        // setMode is not called for the starting mode, so the paints get the linear shaders here.
        bandPaint.setShader(state.currentContext.shader);
        maskPaint.setShader(state.currentContext.maskShader);

        Matrix imageMatrix = state.imageMatrix;
        imageMatrix.reset();
        // TiltView and saveImage both draw the blurred copy through this matrix at 2.5 times its
        // pixel size, so changing it changes both the preview and the saved result.
        imageMatrix.postScale(2.5F, 2.5F);
        tiltView.state = state;
        // fit the image inside the display while keeping its aspect ratio
        float scale = Math.min((float)displayWidth / (float)imagewidth, (float)displayHeight / (float)imageHeight);
        tiltView.scale = scale;
        Log.e("TiltView", "tilt view scale " + scale);
        // For a 1080 by 1920 display and a 2000 by 1500 photo, the scale is min(0.54, 1.28) =
        // 0.54, so the view measures 1080 by 810.
        tiltView.scaledWidth = (int)((float)imagewidth * scale);
        tiltView.scaledHeight = (int)((float)imageHeight * scale);
        tiltView.paint.setFilterBitmap(true);
        tiltView.post(new TiltFadeRunnable(tiltView, 25));
        this.tiltView = tiltView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centers the exactly measured view in its frame, leaving equal margins on the side the
        // photo does not fill.
        layoutParams.gravity = Gravity.CENTER;
        ((FrameLayout)viewGroup.findViewById(2131362700)).addView(this.tiltView, layoutParams);
        Button noneButton = (Button)viewGroup.findViewById(2131362691);
        TiltClickListener listener = this.clickListener;
        noneButton.setOnClickListener(listener);
        Button radialButton = (Button)viewGroup.findViewById(2131362692);
        radialButton.setOnClickListener(listener);
        Button linearButton = (Button)viewGroup.findViewById(2131362690);
        linearButton.setOnClickListener(listener);
        Button[] buttons = this.buttons;
        buttons[0] = noneButton;
        buttons[1] = radialButton;
        buttons[2] = linearButton;
        // Marks the linear button first, since currentContext starts as linearContext.
        this.highlightMode(this.tiltView.state.currentContext.mode);
        viewGroup.findViewById(2131362698).setOnClickListener(listener);
        viewGroup.findViewById(2131362693).setOnClickListener(listener);
        return (View)viewGroup;
    }

    /**
     * Resets every button to the plain background, then marks the one at the mode's index. It
     * needs the buttons array filled, so it only works after onCreateView.
     */
    public final void highlightMode(TiltContext.TiltMode tiltMode) {
        Button[] buttons = this.buttons;
        for (Button button : buttons) {
            button.setBackgroundResource(2131232201);
        }
        buttons[tiltMode.index].setBackgroundResource(2131099818);
    }



}
