package app.collage.layout;

/**
 * A screen that CropAndSaveTask reports to once the edited picture is saved.
 */
public interface EffectsHost {

    /** Called on the main thread with the saved file's path. */
    void onEffectSaved(String path);
}
