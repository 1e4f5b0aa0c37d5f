package app.ads;

/**
 * What LibraryCallbackAdapter forwards events to; callback.AdStepCallback is the one kind.
 */
public interface EventTarget {
}
