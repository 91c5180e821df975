/*
 * Holds the purchases listener that PlayBillingClient passes in from its constructor argument.
 */
package billing.task;

public final class BroadcastManager {
    // The purchases listener; may be null.
    public final plugin.PurchaseUpdateListener listener;

    public BroadcastManager(plugin.PurchaseUpdateListener listener) {
        this.listener = listener;
    }
}
