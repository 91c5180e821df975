package billing.task;

import com.google.android.gms.internal.play_billing.w3_2;

public interface BillingLogger {
    void log(w3_2 event);
}
