/*
 * Unchecked wrapper that AsyncResult.getValue throws around a failed result's error.
 */
package tasks;

public final class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
