/*
 * Pairs a SuccessCallback with its own lock object; whenSucceeded builds one for each listener.
 */
package tasks;

public final class SuccessListenerEntry {
    public final Object lock = new Object();
    public final SuccessCallback listener;

    public SuccessListenerEntry(SuccessCallback listener) {
        this.listener = listener;
    }
}
