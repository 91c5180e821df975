package billing.task;

import android.util.Log;

import com.google.android.gms.internal.play_billing.w3_2;

public final class DefaultBillingLogger implements BillingLogger {
    @Override
    public void log(w3_2 event) {
        Log.w("BillingLogger", event.toString());
    }
}
