package collage;

/**
 * What ActivityTouchListener's default branch reads from its target: the item to select and the
 * handler that selects it.
 */
public class CollageHost {

    /** Selects an item; ActivityTouchListener calls it on every touch event. */
    public interface SelectionHandler {
        void select(Object item);
    }

    public SelectionHandler selectionHandler;
    /**
     * Handed to selectionHandler as it is. It may hold any object the handler accepts.
     */
    public Object selectedItem;
}
