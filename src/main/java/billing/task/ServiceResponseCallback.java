/*
 * Turns a service answer Bundle into a BillingResult, logs it when its code is not 0, then passes
 * it to the ResultCallback.
 */
package billing.task;

import android.os.Bundle;

public final class ServiceResponseCallback {
    public final plugin.ResultCallback listener;
    public final BillingLogger logger;

    public ServiceResponseCallback(plugin.ResultCallback listener, BillingLogger logger) {
        this.listener = listener;
        this.logger = logger;
    }

    public void onAnswer(Bundle answer) {
        // A missing DEBUG_MESSAGE becomes an empty string, and Bundle.getInt gives 0 for a missing
        // RESPONSE_CODE, which counts as success.
        com.android.billingclient.api.BillingResult result = new com.android.billingclient.api.BillingResult(
                answer.getInt("RESPONSE_CODE"), answer.getString("DEBUG_MESSAGE", ""));
        if (result.responseCode != 0) {
            // Reason 23: the service answered with an error.
            logger.log(LogEvents.failure(23, 14, result));
        }
        // Every answer reaches the listener, error or not; logging is only an extra step.
        listener.onServiceResult(result);
    }
}
