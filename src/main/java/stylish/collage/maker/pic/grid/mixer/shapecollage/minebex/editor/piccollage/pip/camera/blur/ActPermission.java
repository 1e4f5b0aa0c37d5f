/*
 * Gates entry to MainActivity on runtime permissions. It shows a layout whose permission text
 * opens PermissionClickListener; when a permission result returns, it re-checks the permission set
 * that fits the running API level. If all are held, it opens MainActivity and finishes; otherwise
 * it shows a full-screen dialog offering deny or settings. Back presses never close the screen
 * directly but ask for confirmation first.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.handlers.DismissClickListener;
import app.handlers.FinishAppClickListener;
import app.handlers.PermissionClickListener;
import app.handlers.SettingsClickListener;

import androidx.core.content.ContextCompat;

public class ActPermission extends Activity {
    /**
     * Assigned 0 in the static block below, so it is not a compile-time constant even though it is
     * static final.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558564);
        ((TextView) findViewById(R.id.tvPermission)).setOnClickListener(new PermissionClickListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On API 33 and up, READ_MEDIA_IMAGES stands in for the storage pair checked in the next
        // branch.
        if (Build.VERSION.SDK_INT >= 33) { // Android 13
            int hasReadMediaImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasSetWallpaper = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
            if (hasReadMediaImages == PackageManager.PERMISSION_GRANTED &&
                    hasCamera == PackageManager.PERMISSION_GRANTED &&
                    hasSetWallpaper == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes this screen from the back stack, so back from MainActivity
                // does not return here.
                finish();
            } else {
                // Any single missing permission leads to the dialog; nothing is requested again
                // from here.
                showPermissionDialog();
            }
        } else if (Build.VERSION.SDK_INT >= 23) { // Android 6 - 12
            int hasWriteStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasSetWallpaper = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
            if (hasWriteStorage == PackageManager.PERMISSION_GRANTED &&
                    hasReadStorage == PackageManager.PERMISSION_GRANTED &&
                    hasCamera == PackageManager.PERMISSION_GRANTED &&
                    hasSetWallpaper == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                showPermissionDialog();
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Builds a new dialog on each call, so repeated denials can stack several dialogs.
     */
    public final void showPermissionDialog() {
        final Dialog popup = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(2131558468);
        // The transparent window background lets the dialog layout supply its own visible shape.
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not dismiss it, but the back key still can, since the dialog stays
        // cancelable.
        popup.setCanceledOnTouchOutside(false);
        TextView btnAppCancel = (TextView) popup.findViewById(R.id.tvDeny);
        TextView btnAppSetting = (TextView) popup.findViewById(R.id.tvSettings);
        btnAppCancel.setOnClickListener(new DismissClickListener(popup));
        btnAppSetting.setOnClickListener(new SettingsClickListener(this, popup));
        popup.show();
    }

    @Override
    public final void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            builder.setMessage("Are you sure want to exit this application?");
            builder.setCancelable(true);
            // Both buttons use FinishAppClickListener, told apart by the 0 or 1 passed in.
            builder.setPositiveButton("Yes", new FinishAppClickListener(this, 0));
            builder.setNegativeButton("No", new FinishAppClickListener(this, 1));
            final AlertDialog alert = builder.create();
            alert.show();
            // getButton returns the buttons only after show(), which is why the colours are set
            // afterwards.
            final Button okayButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            okayButton.setTextColor(this.getResources().getColor(2131099708));
            final Button cancelButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setTextColor(this.getResources().getColor(2131099708));
        } catch (Exception e) {
        }
    }
}
