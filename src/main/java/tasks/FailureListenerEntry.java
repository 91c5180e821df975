/*
 * Wraps a FailureCallback for whenFailed, with a new lock object.
 */
package tasks;

/** The subject is the lock, the delegate the FailureCallback. */
public final class FailureListenerEntry extends ListenerEntry {
    public FailureListenerEntry(FailureCallback listener) {
        super(new Object(), listener);
    }
}
