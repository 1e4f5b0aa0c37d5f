package events;

/**
 * The result of a loading step; message is null when the step went through.
 */
public final class EventResult {
    public final String message;

    /**
     * Pass null for success and a message for failure.
     */
    public EventResult(String message) {
        this.message = message;
    }
}
