/*
 * Given the error once a result fails, through the executor passed to whenFailed.
 */
package tasks;

public interface FailureCallback {
    void handleFailure(Exception error);
}
