/*
 * Given the value once a result succeeds without being canceled.
 */
package tasks;

public interface SuccessCallback {
    void handleSuccess(Object value);
}
