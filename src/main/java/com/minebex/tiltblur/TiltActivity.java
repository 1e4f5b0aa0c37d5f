package com.minebex.tiltblur;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minebex.photocreation.LargeImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import blur.BlurHelper;

import filterutil.EffectFilterUtils;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

/**
 * Hosts the tilt fragment, handing it the decoded image and a blurred copy of it.
 */
public class TiltActivity extends FragmentActivity {
    public TiltFragment tiltFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();

        Bitmap sourceBitmap =null;

        String selectedImagePath = extras.getString("selectedImagePath");//Path name  of selected image

        int MAX_SIZE = extras.getInt("MAX_SIZE");//setting this max size for bitmap

        // The image is decoded no larger than MAX_SIZE so the blur and the view work on a bounded
        // bitmap.
        sourceBitmap= EffectFilterUtils.decodeScaledBitmap(MAX_SIZE,selectedImagePath);
        Context appContext= getApplicationContext();


        float value=20;
        System.out.println("r="+value);

        // The blurred copy becomes the overlay drawn through the tilt mask; the sharp original
        // stays underneath.
        Bitmap blurredBitmap=BlurHelper.blur(appContext,  sourceBitmap , value);

        setContentView(2131558439);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
       // On recreation the fragment manager may already hold the fragment under this tag, so a new
       // one is made only when none is found.
       tiltFragment = (TiltFragment) supportFragmentManager
                .findFragmentByTag("my_tilt_fragment");
        if (tiltFragment == null) {
            tiltFragment = new TiltFragment();
            // Bitmaps are handed over before the transaction commits, because the fragment reads
            // them when it builds its view.
            tiltFragment.sourceBitmap = sourceBitmap;
            tiltFragment.blurredBitmap = blurredBitmap;

            supportFragmentManager.beginTransaction()
                    .add(2131362695, tiltFragment,"my_tilt_fragment")
                    .commit();

        } else {
            // The restored fragment has no bitmaps yet; it builds its view after this, in onStart.
            tiltFragment.sourceBitmap = sourceBitmap;
            tiltFragment.blurredBitmap = blurredBitmap;

            // An existing fragment is not added again; the transaction is just run on the instance
            // already there.
            supportFragmentManager.beginTransaction().show(tiltFragment).commit();
        }
    }

    /**
     * Apply: draws the photo and its blurred copy through the context's band at the photo's own
     * size, as TiltView draws them, saves that as a JPEG in the app's folder and shows it in the
     * viewer.
     */
    public final void saveImage(TiltContext tiltContext) {
        Bitmap source = tiltFragment.sourceBitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(1);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        if (tiltContext.mode != TiltContext.TiltMode.NONE) {
            int saveCount = canvas.saveLayer(0.0f, 0.0f, width, height, paint);
            canvas.drawBitmap(tiltFragment.blurredBitmap, tiltFragment.tiltView.state.imageMatrix, paint);
            Paint maskPaint = new Paint(1);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskPaint.setShader(tiltContext.shader);
            canvas.drawRect(0.0f, 0.0f, width, height, maskPaint);
            canvas.restoreToCount(saveCount);
        }
        // Named by the time in milliseconds, like the collage editor's saves.
        File file = new File(MyApplication.saveDirectory, System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress answers false when the stream fails, as on a full disk
            if (!result.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            result.recycle();
        }
        startActivity(new Intent(this, LargeImageActivity.class).putExtra("iimage", file.getAbsolutePath()));
    }
}
