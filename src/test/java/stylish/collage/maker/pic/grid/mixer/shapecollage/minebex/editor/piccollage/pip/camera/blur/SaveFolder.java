package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowEnvironment;

/** Test helper: the save folder (MyApplication.saveDirectory) as it lies on a phone, empty. */
public final class SaveFolder {
    private SaveFolder() {
    }

    /**
     * Deletes the save folder, then lays out storage as on a phone: the public Pictures folder,
     * and the save folder in it, lies in external storage, the root of the FileProvider's
     * external-path. Robolectric gives each test its own external storage (the save folder keeps
     * the one of the test that loaded MyApplication), while FileProvider keeps the roots it
     * resolved in a static cache for the whole run: that cache is emptied so they are resolved anew.
     */
    public static void reset() throws Exception {
        delete(MyApplication.saveDirectory);
        // The save folder lies in Pictures, which lies in the storage root: two parents up is the
        // root.
        ShadowEnvironment.setExternalStorageDirectory(MyApplication.saveDirectory.getParentFile().getParentFile().toPath());
        // sCache is a private field of androidx FileProvider; if it is renamed, this lookup throws
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void delete(File file) {
        File[] inside = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        for (int i = 0; inside != null && i < inside.length; i++) {
            delete(inside[i]);
        }
        // The result is ignored, so a folder that does not exist yet is not an error.
        file.delete();
    }
}
