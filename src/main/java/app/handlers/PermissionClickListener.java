/*
 * Click handler on the permission screen that finds which runtime permissions are still missing,
 * requests only those, and otherwise moves on to MainActivity. On API 33 and above it checks
 * media-image read, camera and wallpaper. On API 23 to 32 it checks external storage read and
 * write, camera and wallpaper. Below 23 it does no checks. Request results are delivered to
 * ActPermission under request code 123, not to this listener.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.ActPermission;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

public final class PermissionClickListener implements View.OnClickListener {

    public final ActPermission activity;

    public PermissionClickListener(ActPermission activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starting values only; each branch overwrites the ones it checks, and write_perm keeps
        // this value on API 33 and above.
        int read_perm = ActPermission.DEFAULT_VALUE;
        int write_perm = ActPermission.DEFAULT_VALUE;
        int camera_perm = ActPermission.DEFAULT_VALUE;
        int wallpaper_perm = ActPermission.DEFAULT_VALUE;

        ActPermission activity1 = this.activity;

        String[] permissions;
        // API 33 replaced the storage read permission with READ_MEDIA_IMAGES, so newer devices are
        // never asked for storage write.
        if (Build.VERSION.SDK_INT >= 33) {

            read_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_MEDIA_IMAGES);
            camera_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.CAMERA);
            wallpaper_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.SET_WALLPAPER);

            ArrayList<String> permList = new ArrayList<>();
            // Only missing permissions are collected. For example, with camera already granted on
            // API 33, the request carries two entries, not three.
            if (read_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.READ_MEDIA_IMAGES);
            if (camera_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.CAMERA);
            if (wallpaper_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.SET_WALLPAPER);

            if (!permList.isEmpty()) {
                permissions = new String[permList.size()];
                // toArray fills the presized array, giving one string per missing permission in
                // the order they were checked.
                permissions = permList.toArray(permissions);
                // Returning here means this click never opens MainActivity while anything is
                // missing; a later click checks again and proceeds once all are granted.
                ActivityCompat.requestPermissions(activity1, permissions, 123);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= 23) {

            read_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_EXTERNAL_STORAGE);
            write_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            camera_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.CAMERA);
            wallpaper_perm = ContextCompat.checkSelfPermission(activity1, Manifest.permission.SET_WALLPAPER);

            ArrayList<String> permList = new ArrayList<>();
            if (read_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (write_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (camera_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.CAMERA);
            if (wallpaper_perm != PackageManager.PERMISSION_GRANTED)
                permList.add(Manifest.permission.SET_WALLPAPER);

            if (!permList.isEmpty()) {
                permissions = new String[permList.size()];
                permissions = permList.toArray(permissions);
                ActivityCompat.requestPermissions(activity1, permissions, 123);
                return;
            }
        }
        // Reached when nothing is missing or the device is below API 23, where permissions are
        // granted at install time.
        activity1.startActivity(new Intent(activity1, MainActivity.class));
        // Finishing removes the permission screen from the back stack, so Back from MainActivity
        // does not return to it.
        activity1.finish();
    }
}
