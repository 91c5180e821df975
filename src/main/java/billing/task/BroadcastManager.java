package billing.task;

public final class BroadcastManager {
    // The purchases listener; may be null.
    public final Object listener;

    public BroadcastManager(Object listener) {
        this.listener = listener;
    }
}
