/*
 * Adapts an EventTarget to the EventForwarder interface by handing each result to the target's
 * handleEvent.
 */
package app.ads;

import callback.AdStepCallback;
import events.EventForwarder;
import events.EventResult;

// Forwards events to the wrapped target.
public final class LibraryCallbackAdapter implements EventForwarder {
    /**
     * Must be an AdStepCallback, since forwardEvent casts it and throws ClassCastException
     * otherwise.
     */
    public final EventTarget target;
    @Override
    public final void forwardEvent(EventResult result) {
        ((AdStepCallback) target).handleEvent(result);
    }
    public LibraryCallbackAdapter(EventTarget target) {
        this.target = target;
    }
}
