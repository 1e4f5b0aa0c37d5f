package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.Date;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.QuadeLix.AppOpenManager;

/**
 * Application class. It installs extra dex code, records the time of the first launch and starts
 * the app-open ad manager.
 */
public class MyApplication extends MultiDexApplication {

    /** While set, a return to the foreground neither loads nor shows an app-open ad. */
    public static boolean appOpenAdPaused;

    public AppOpenManager appOpenManager;

    public static final File saveDirectory = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "StylishCollageMaker");

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The install runs straight after the base context attaches, before onCreate, so the code
        // it adds is available to anything loaded later.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // This is written only once. Later launches keep the original timestamp.
        if (p.contains("FIRST_LAUNCH") == false) {
            p.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
        // It registers itself for activity callbacks and for the process's foreground events.
        appOpenManager = new AppOpenManager(this);
    }
}
