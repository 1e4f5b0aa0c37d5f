/*
 * Loads assets for a listener: it opens assets as streams and hands results to the listener on a
 * given executor through DispatchRunnable. The constructor picks one of the FormatVersions byte
 * arrays by Android API level. openAssetStream reports compressed assets to the listener and
 * returns null for any asset it cannot open as a file descriptor, so callers must check for null.
 */
package app.asset;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import executor.TaskExecutor;

public final class AssetFileLoader {
    public final Executor executor;
    public final AssetLoadListener listener;
    public final String assetPath;
    public final File cacheFile;
    public final byte[] keyBytes;
    public byte[] buffer;
    public AssetChunk[] chunks;
    public boolean closed = false;

    public AssetFileLoader(AssetManager assetManager, TaskExecutor executor, AssetLoadListener listener, String assetPath, File cacheFile) {
        this.executor = executor;
        this.listener = listener;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;
        byte[] keyBytes = null;
        int apiLevel = Build.VERSION.SDK_INT;
        // Outside 24 to 33 no array is chosen and keyBytes stays null; inside, neighbouring levels
        // share arrays, so 29 and 30 both get forApi28.
        if (apiLevel >= 24 && apiLevel <= 33) {
            switch (apiLevel) {
                case 24:
                case 25:
                    keyBytes = FormatVersions.forApi24;
                    break;
                case 26:
                    keyBytes = FormatVersions.forApi26;
                    break;
                case 27:
                    keyBytes = FormatVersions.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    keyBytes = FormatVersions.forApi28;
                    break;
                case 31:
                case 32:
                case 33:
                    keyBytes = FormatVersions.forApi31;
                    break;
            }
        }
        this.keyBytes = keyBytes;
    }

    /**
     * Opens an asset as a FileInputStream.
     * Notifies the listener if the asset is stored compressed.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String assetPath) throws IOException {
        try {
            // openFd only works for assets stored uncompressed in the package; a compressed one
            // raises FileNotFoundException.
            AssetFileDescriptor afd = assetManager.openFd(assetPath);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // The message check tells a compressed asset apart from a missing one; both return
            // null, but only the compressed case notifies the listener.
            if (msg != null && msg.contains("compressed")) {
                listener.onCompressedAssetError();
            }
            return null;
        }
    }

    /**
     * Delivers a result to the listener through the executor.
     */
    public final void notifyAsync(int assetIndex, Serializable result) {
        DispatchRunnable task = new DispatchRunnable(this, assetIndex, result, 0);
        // Kind 0 tells DispatchRunnable that its target is this loader, so the result reaches
        // listener.onResult on whatever thread the executor uses.
        executor.execute(task);
    }
}
