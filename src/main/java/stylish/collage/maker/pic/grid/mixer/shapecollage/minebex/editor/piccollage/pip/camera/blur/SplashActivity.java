package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.handlers.SplashInterstitialLoadCallback;
import app.handlers.SplashAdClosedListener;

/**
 * The launcher. It loads the start interstitial (SplashInterstitialLoadCallback mode 0, which retries
 * once in mode 1); when the ad has been dismissed (proceed) or none could be had
 * (continueWithoutAd) it goes on to MainActivity, through ActPermission while a permission the app
 * checks is missing, and finishes.
 */
public class SplashActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_splash);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback holds this activity and later calls proceed or continueWithoutAd on it.
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new SplashInterstitialLoadCallback(this, 0));
    }

    /** The start interstitial was shown and dismissed. */
    public final void proceed() {
        goOn(0);
    }

    /** No start interstitial could be loaded. */
    public final void continueWithoutAd() {
        goOn(1);
    }

    private void goOn(int action) {
        // Both outcomes go through the same permission check; only the action number passed on
        // differs.
        if (permissionsGranted()) {
            new SplashAdClosedListener(this, action).onAdClosed();
        } else {
            startActivity(new Intent(this, ActPermission.class));
            // Finished, so Back from the permission screen does not return to the splash.
            finish();
        }
    }

    /**
     * The permissions ActPermission checks on the running API level, all granted.
     */
    private boolean permissionsGranted() {
        String[] permissions;
        // From API 33, image access is READ_MEDIA_IMAGES, so the storage permissions are not
        // checked there.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER};
        } else if (Build.VERSION.SDK_INT >= 23) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.SET_WALLPAPER};
        } else {
            // Below API 23, permissions are granted at install, so there is nothing to check.
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to route through ActPermission.
                return false;
            }
        }
        return true;
    }
}
