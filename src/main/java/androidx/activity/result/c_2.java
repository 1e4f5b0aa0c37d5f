package androidx.activity.result;

/**
 * The app's own static helpers, in the package its code names (not part of androidx).
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Integer linear step: span * value / scale + start. PropertyAnimationTask's posterize branch
     * maps the slider (0..100) onto 1..50 colour levels with f(49, frame, 100, 1).
     */
    public static int f(int span, int value, int scale, int start) {
        return span * value / scale + start;
    }

    /** Joins three strings: CollageTask builds its ad URL as base + "#" + query. */
    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
