package app.collage.layout;

import android.os.Environment;

import java.io.File;

import app.util.PathJoiner;

/**
 * Shared path constants for the Effects folder.
 */
public abstract class EffectsPaths {
    /** Path to the Effects folder in the public Pictures directory. */
    public static final String effectsPath;

    /** Path to the Effects folder in the public Pictures directory with trailing separator. */
    public static final String effectsPathWithSeparator;

    static {
        StringBuilder builder = new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String separator = File.separator;
        // Both values point to the same folder; the second one only adds a trailing separator, so
        // callers can append a file name to it directly.
        effectsPath = PathJoiner.join(builder, separator, "Effects");
        effectsPathWithSeparator = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + separator + "Effects" + separator;
    }
}
