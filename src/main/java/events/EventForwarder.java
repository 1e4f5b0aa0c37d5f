package events;

/**
 * Receives the result of a loading step and passes it on.
 */
public interface EventForwarder {
    /**
     * A result whose message is null means the step went through. Otherwise the message says why
     * it did not.
     */
    void forwardEvent(EventResult result);
}
