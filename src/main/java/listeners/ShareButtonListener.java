/*
 * Shares the viewer's picture, found by the activity's imageUrl path, through a send intent
 * carrying a FileProvider content Uri; any failure on the way ends in a short toast instead.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.minebex.photocreation.LargeImageActivity;

import java.io.File;

/**
 * The viewer's Share button: sends the picture itself, as a content Uri of the app's FileProvider
 * that the receiving app may read.
 */
public final class ShareButtonListener implements View.OnClickListener {
    public final LargeImageActivity activity;

    public ShareButtonListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The authority is the package name plus .fileprovider and must match the provider the
            // manifest declares; getUriForFile throws IllegalArgumentException for a file outside
            // the provider's configured paths, which the catch below turns into the toast.
            Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider",
                    new File(this.activity.imageUrl));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app could not open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // Also reached when no installed app handles the send intent.
            Toast.makeText(this.activity.getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
