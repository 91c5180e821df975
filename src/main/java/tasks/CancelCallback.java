/*
 * Called through the executor given to whenCanceled once the result is canceled.
 */
package tasks;

public interface CancelCallback {
    void onCanceled();
}
