/*
 * Gathers what billing tasks read: a context, the bound service, a logger, a library version and
 * the purchases listener wrapped in a BroadcastManager.
 */
package billing.task;

import android.content.Context;

import com.google.android.gms.internal.play_billing.BillingService;

public final class PlayBillingClient {
    public final BillingLogger logger = new DefaultBillingLogger();
    public final BroadcastManager broadcastManager;
    // Null while no service is bound.
    public final BillingService service;
    public final Context context;
    /**
     * The version checked against the service; tests expect a service without it to answer
     * "Library version 1.0 is not supported".
     */
    public final String libraryVersion = "1.0";

    public PlayBillingClient(Context context, BillingService service, plugin.PurchaseUpdateListener purchasesListener) {
        this.context = context;
        this.service = service;
        broadcastManager = new BroadcastManager(purchasesListener);
    }
}
