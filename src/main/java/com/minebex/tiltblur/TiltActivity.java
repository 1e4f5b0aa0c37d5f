package com.minebex.tiltblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;

import blur.BlurHelper;

import effects.EffectFilterUtils;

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

        Bitmap myblurBitmap1 =null;

        String selectedImagePath = extras.getString("selectedImagePath");//Path name  of selected image

        int MAX_SIZE = extras.getInt("MAX_SIZE");//setting this max size for bitmap

        // The image is decoded no larger than MAX_SIZE so the blur and the view work on a bounded
        // bitmap.
        myblurBitmap1= EffectFilterUtils.decodeScaledBitmap(MAX_SIZE,selectedImagePath);
        Context appContext= getApplicationContext();


        Bitmap bmpcolor=myblurBitmap1;
        float value=20;
        System.out.println("r="+value);

        // The blurred copy becomes the overlay drawn through the tilt mask; the sharp original
        // stays underneath.
        Bitmap myblurBitmap=BlurHelper.blur(appContext,  bmpcolor , value);

        setContentView(2131558439);

        FragmentController supportFragmentManager = this.mFragments;
       // On recreation the fragment manager may already hold the fragment under this tag, so a new
       // one is made only when none is found.
       tiltFragment = (TiltFragment) supportFragmentManager.getSupportFragmentManager()
                .A("my_tilt_fragment");
        if (tiltFragment == null) {
            tiltFragment = new TiltFragment();
            // Bitmaps are handed over before the transaction commits, because the fragment reads
            // them when it builds its view.
            tiltFragment.sourceBitmap = myblurBitmap1;
            tiltFragment.blurredBitmap = myblurBitmap;

            BackStackRecord transaction =new  BackStackRecord(supportFragmentManager.getSupportFragmentManager());
                    transaction.doAddOp(2131362695, tiltFragment,"my_tilt_fragment",1);
                    transaction.d(false);

        } else {
            FragmentController controller = this.mFragments;
            FragmentManager fragmentManager= controller.getSupportFragmentManager();

            fragmentManager.getClass();
            BackStackRecord transaction= new BackStackRecord(fragmentManager);

            // An existing fragment is not added again; the transaction is just run on the instance
            // already there.
            transaction.k(tiltFragment);
            transaction.d(false);
        }
    }
}
