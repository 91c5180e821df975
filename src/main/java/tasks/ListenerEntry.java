/*
 * Forwards each outcome to the CompletableResult in delegate, so the delegate ends the same way:
 * value, error or cancel.
 */
package tasks;

/** For a continuation: the ResultContinuation, and the CompletableResult that its result completes. */
public class ListenerEntry implements SuccessCallback, FailureCallback, CancelCallback {
    public final Object subject;
    public final Object delegate;

    public ListenerEntry(Object subject, Object delegate) {
        this.subject = subject;
        this.delegate = delegate;
    }

    /**
     * Each handler casts delegate, so these methods need delegate to be a CompletableResult or
     * they throw ClassCastException.
     */
    @Override
    public void handleSuccess(Object value) {
        ((CompletableResult) delegate).setValue(value);
    }

    @Override
    public void handleFailure(Exception error) {
        ((CompletableResult) delegate).setError(error);
    }

    @Override
    public void onCanceled() {
        ((CompletableResult) delegate).cancel();
    }
}
