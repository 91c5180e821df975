/*
 * Writes each log event as a warning under the BillingLogger tag, as the event's toString text.
 */
package billing.task;

import android.util.Log;

import com.google.android.gms.internal.play_billing.LogEvent;

public final class DefaultBillingLogger implements BillingLogger {
    @Override
    public void log(LogEvent event) {
        Log.w("BillingLogger", event.toString());
    }
}
