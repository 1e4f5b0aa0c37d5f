/*
 * Carries one result to an AssetLoadListener as a Runnable for an executor. kind decides how
 * target is read: 0 means an AssetFileLoader whose listener receives the result, and any other
 * value means target is the listener itself.
 */
package app.asset;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {
    /**
     * A target of the wrong type for its kind fails with ClassCastException when run executes.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public DispatchRunnable(Object target, int index, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AssetFileLoader) target).listener.onResult(index, payload);
                return;
            default:
                ((AssetLoadListener) target).onResult(index, payload);
                return;
        }
    }
}
