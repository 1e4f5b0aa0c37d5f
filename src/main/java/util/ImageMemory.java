package util;

import app.handlers.AppBase;

/**
 * Sizes pictures to the memory the app has left, and lets go of the one it keeps between screens.
 */
public abstract class ImageMemory {

    /**
     * The largest side, in pixels, at which count square ARGB_8888 pictures (4 bytes a pixel) fit
     * in a quarter of the heap still free; never below minSize.
     */
    public static int computeMaxSize(int count, float minSize) {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free; subtracting it from max gives what the heap can still
        // grow by.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        // For example, with 64 MiB free and count 4: 67108864 / 4 / 4 / 4 = 1048576 pixels, a side
        // of 1024.
        double side = Math.sqrt(free / 4.0 / 4.0 / count);
        // A count of 0 divides to infinity, and the cast then gives Integer.MAX_VALUE.
        return (int) Math.max(minSize, side);
    }

    /**
     * Drops the picture kept in AppBase.cachedBitmap, so the next screen starts without it.
     */
    public static void release() {
        AppBase.cachedBitmap = null;
        System.gc();
    }
}
