/*
 * Each setter completes the result through AsyncResult.complete; after the first, further calls do
 * nothing.
 */
package tasks;

/** An AsyncResult that its owner completes. */
public final class CompletableResult extends AsyncResult {
    public void setValue(Object value) {
        complete(value, null, false);
    }

    public void setError(Exception error) {
        complete(null, error, false);
    }

    public void cancel() {
        complete(null, null, true);
    }
}
