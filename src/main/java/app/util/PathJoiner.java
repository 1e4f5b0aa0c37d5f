package app.util;

/**
 * Builds a path or file name: the builder's text followed by the two parts.
 */
public abstract class PathJoiner {

    public static String join(StringBuilder builder, String first, String second) {
        // Appends to the builder without resetting it, so the builder keeps the joined text
        // afterwards.
        return builder.append(first).append(second).toString();
    }
}
