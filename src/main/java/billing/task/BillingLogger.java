/*
 * Receives each billing log event; PlayBillingClient uses the DefaultBillingLogger implementation.
 */
package billing.task;

import com.google.android.gms.internal.play_billing.LogEvent;

public interface BillingLogger {
    void log(LogEvent event);
}
