/*
 * Builds a LogEvent from a failure reason, an operation number and the BillingResult that failed.
 */
package billing.task;

import com.google.android.gms.internal.play_billing.LogEvent;

public final class LogEvents {
    public static LogEvent failure(int reason, int operation, com.android.billingclient.api.BillingResult result) {
        return new LogEvent(reason, operation, result);
    }
}
